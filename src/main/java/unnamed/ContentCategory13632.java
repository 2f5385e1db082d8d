/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13632 extends ContentCategory
{
    public ContentCategory13632()
    {
        super(NativeBridge.lookup(13632));
    }
}
