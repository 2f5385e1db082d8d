package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class AlphaScheme extends ContentCategory {
    public AlphaScheme() {
        // The category's key is native string number 13503.
        super(NativeBridge.getString(13503));
    }
}
