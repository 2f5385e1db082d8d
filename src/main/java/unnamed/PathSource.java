/*
 * A Content that can also supply an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

interface PathSource extends Content {
    Path getPath();
}
