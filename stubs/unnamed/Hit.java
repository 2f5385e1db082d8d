// Stand-in for the analytics library's hit target, flattened into package unnamed under this name (the
// library is not served): where a built hit goes (one tracking id's endpoint) and what sends it there.
package unnamed;

import android.net.Uri;

public interface Hit {
    Uri getUri();

    void send(HitParameters hitParameters);
}
