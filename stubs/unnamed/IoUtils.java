// Stand-in for Google Play services' IO helper, flattened into package unnamed under this name.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

final class IoUtils {
    private IoUtils() {
    }

    /** Closes, ignoring null and any IOException. */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
