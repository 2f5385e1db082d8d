// Stand-in for the Adjust SDK's attribution response data, flattened into package unnamed under
// this name: the answer to an attribution package, with the deep link it may carry.
package unnamed;

import android.net.Uri;

public class UriHolder extends AdjustActivityRecord {
    public Uri uri;
}
