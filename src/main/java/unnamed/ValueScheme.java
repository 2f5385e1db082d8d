package unnamed;

import app.strings.NativeBridge;

/**
 * Category with the key ContentTypeResolver creates it for; it stores a value from the resolver.
 */
public class ValueScheme extends ContentCategory {
    public ValueScheme() {
        // The key is NativeBridge string 13501, read on each construction.
        super(NativeBridge.getString(13501));
    }
}
