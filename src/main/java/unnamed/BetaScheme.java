package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class BetaScheme extends ContentCategory {
    public BetaScheme() {
        super(NativeBridge.getString(13505));
    }
}
