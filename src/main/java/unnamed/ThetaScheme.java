package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class ThetaScheme extends ContentCategory {
    public ThetaScheme() {
        // The category key comes from NativeBridge by number rather than being written here.
        super(NativeBridge.getString(13512));
    }
}
