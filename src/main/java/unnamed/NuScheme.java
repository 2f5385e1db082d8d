package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class NuScheme extends ContentCategory {
    public NuScheme() {
        // Each instance reads its key from the bridge when it is built.
        super(NativeBridge.getString(13517));
    }
}
