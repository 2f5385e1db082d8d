/*
 * Category with a fixed table key; createCategory leaves its value unset.
 */
package unnamed;

import app.strings.NativeBridge;

public class EmptyScheme extends ContentCategory {

    public EmptyScheme() {
        super(NativeBridge.getString(13490));
    }
}
