package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class KappaScheme extends ContentCategory {
    public KappaScheme() {
        // The category key comes from NativeBridge whenever an instance is constructed.
        super(NativeBridge.getString(13514));
    }
}
