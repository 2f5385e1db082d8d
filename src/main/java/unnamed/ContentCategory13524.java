/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13524 extends ContentCategory
{
    public ContentCategory13524()
    {
        super(NativeBridge.lookup(13524));
    }
}
