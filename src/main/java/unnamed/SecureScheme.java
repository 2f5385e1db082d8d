/*
 * Category with a fixed table key; createCategory sets no value on it.
 */
package unnamed;

import app.strings.NativeBridge;

public class SecureScheme extends ContentCategory {

    public SecureScheme() {
        super(NativeBridge.getString(13465));
    }
}
