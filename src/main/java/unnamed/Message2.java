package unnamed;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public interface Message2 extends Readable {

    void writeTo(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    Parser<? extends Message2> getParserForType();

    MessageBuilder newBuilderForType();

    MessageBuilder toBuilder();

    interface MessageBuilder extends Cloneable, Readable {

        MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;

        Message2 build();
    }
}
