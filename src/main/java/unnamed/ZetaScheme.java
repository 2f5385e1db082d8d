package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class ZetaScheme extends ContentCategory {
    public ZetaScheme() {
        // The key is NativeBridge string 13510, read on each construction.
        super(NativeBridge.getString(13510));
    }
}
