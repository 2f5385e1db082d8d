package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class EtaScheme extends ContentCategory {
    /**
     * The key is looked up through NativeBridge and not written in this file.
     */
    public EtaScheme() {
        super(NativeBridge.getString(13511));
    }
}
