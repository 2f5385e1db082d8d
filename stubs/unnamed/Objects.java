// Stand-in for Google Play services' Objects helper, flattened into package unnamed under this
// name: the hash code of several values together.
package unnamed;

import java.util.Arrays;

final class Objects {
    private Objects() {
    }

    static int hashAll(Object... values) {
        return Arrays.hashCode(values);
    }
}
