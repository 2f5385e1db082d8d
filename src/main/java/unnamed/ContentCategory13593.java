/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13593 extends ContentCategory
{
    public ContentCategory13593()
    {
        super(NativeBridge.lookup(13593));
    }
}
