/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13571 extends ContentCategory
{
    public ContentCategory13571()
    {
        super(NativeBridge.lookup(13571));
    }
}
