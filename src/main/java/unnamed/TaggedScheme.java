/*
 * Category with a fixed table key; createCategory also sets its value.
 */
package unnamed;

import app.strings.NativeBridge;

public class TaggedScheme extends ContentCategory {
    public TaggedScheme() {
        super(NativeBridge.getString(13423));
    }
}
