package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class DeltaScheme extends ContentCategory {
    public DeltaScheme() {
        super(NativeBridge.getString(13508));
    }
}
