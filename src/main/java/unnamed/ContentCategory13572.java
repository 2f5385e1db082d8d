/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13572 extends ContentCategory
{
    public ContentCategory13572()
    {
        super(NativeBridge.lookup(13572));
    }
}
