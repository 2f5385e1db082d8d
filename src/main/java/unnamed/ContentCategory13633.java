/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13633 extends ContentCategory
{
    public ContentCategory13633()
    {
        super(NativeBridge.lookup(13633));
    }
}
