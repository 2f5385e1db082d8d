package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class MuScheme extends ContentCategory {
    public MuScheme() {
        // The key comes from NativeBridge, so every instance has the same one.
        super(NativeBridge.getString(13516));
    }
}
