/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13591 extends ContentCategory
{
    public ContentCategory13591()
    {
        super(NativeBridge.lookup(13591));
    }
}
