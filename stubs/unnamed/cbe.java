// Stand-in for the place selection listener of Google Play services' places library (flattened,
// obfuscated names): told the place picked, or the status of a failed search.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface cbe {
    void a(Place place);

    void a(Status status);
}
