/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13569 extends ContentCategory
{
    public ContentCategory13569()
    {
        super(NativeBridge.lookup(13569));
    }
}
