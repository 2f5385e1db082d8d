/*
 * Request that expects no reply of its own. It completes with the Bundle nested under a fixed key
 * of the response, or with Bundle.EMPTY when that key is absent.
 */
package unnamed;

import android.os.Bundle;

import static app.strings.NativeBridge.lookupString;

final class BundleResponseRequest extends ResponseRequest<Bundle> {

    BundleResponseRequest(int messageType, int version, Bundle extras) {
        // The superclass gets version 1 whatever version is passed in.
        super(messageType, 1, extras);
    }

    @Override
    final boolean expectsResponse() {
        return false;
    }

    @Override
    final void handleResponse(Bundle response) {
        Bundle bundle = response.getBundle(lookupString(4802));
        complete(bundle != null ? bundle : Bundle.EMPTY);
    }
}
