/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13547 extends ContentCategory
{
    public ContentCategory13547()
    {
        super(NativeBridge.lookup(13547));
    }
}
