package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface Resource extends ContentSource {
    /** Factory for producing {@link Resource} instances. */
    interface Factory {
        /**
         * Creates a new {@link Resource} instance.
         *
         * @throws IOException If an error occurs instantiating the {@link Resource}.
         */
        Resource open(int uriIndex) throws IOException;

        @Nullable
        default Factory getFallback() {
            return null;
        }
    }

    String getName();

    int getPriority();

    @Nullable
    HttpUtils.Headers2 getHeaders();

}
