package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class EpsilonScheme extends ContentCategory {
    /**
     * The key is looked up through NativeBridge and not written in this file.
     */
    public EpsilonScheme() {
        super(NativeBridge.getString(13509));
    }
}
