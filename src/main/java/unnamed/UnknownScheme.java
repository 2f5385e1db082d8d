/*
 * Category that createCategory returns when no known key matches.
 */
package unnamed;

import app.strings.NativeBridge;

public class UnknownScheme extends ContentCategory {

    public UnknownScheme() {
        super(NativeBridge.getString(13522));
    }
}
