package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream or writer, ignoring a null and the IOException of closing. */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
