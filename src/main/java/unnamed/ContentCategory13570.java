/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13570 extends ContentCategory
{
    public ContentCategory13570()
    {
        super(NativeBridge.lookup(13570));
    }
}
