/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13562 extends ContentCategory
{
    public ContentCategory13562()
    {
        super(NativeBridge.lookup(13562));
    }
}
