/*
 * Holds a non-null panorama delegate for a ready panorama.
 */
package unnamed;

import app.strings.NativeBridge;

public class StreetViewPanorama {
    private final IStreetViewPanoramaDelegate delegate;

    public StreetViewPanorama(IStreetViewPanoramaDelegate delegate) {
        // A null delegate is caught in the constructor, with a message.
        this.delegate = Preconditions.checkNotNullWithMessage(delegate, NativeBridge.lookup(17972));
    }
}
