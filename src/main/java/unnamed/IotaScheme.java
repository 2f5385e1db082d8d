package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for.
 */
public class IotaScheme extends ContentCategory {
    public IotaScheme() {
        // The category key is read from NativeBridge each time one is constructed.
        super(NativeBridge.getString(13513));
    }
}
