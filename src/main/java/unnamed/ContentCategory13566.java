/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13566 extends ContentCategory
{
    public ContentCategory13566()
    {
        super(NativeBridge.lookup(13566));
    }
}
