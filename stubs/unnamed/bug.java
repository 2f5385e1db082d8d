// Stand-in for Google Play services' internal handler class, flattened into package unnamed under
// its obfuscated name: a Handler on the given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class bug extends Handler {
    bug(Looper looper) {
        super(looper);
    }
}
