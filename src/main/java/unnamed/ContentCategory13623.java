/*
 * A ContentCategory built from NativeBridge's lookup result for one fixed key.
 */
package unnamed;

import app.strings.NativeBridge;

public class ContentCategory13623 extends ContentCategory
{
    public ContentCategory13623()
    {
        super(NativeBridge.lookup(13623));
    }
}
