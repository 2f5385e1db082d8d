package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class LambdaScheme extends ContentCategory {
    public LambdaScheme() {
        // The category key is read from NativeBridge on each construction.
        super(NativeBridge.getString(13515));
    }
}
