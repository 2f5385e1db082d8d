/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13653 extends ContentCategory
{
    public ContentCategory13653()
    {
        super(NativeBridge.lookup(13653));
    }
}
