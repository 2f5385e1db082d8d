/*
 * Plain holder for one page's fields, which toString renders through a format string fetched from
 * NativeBridge; Locale.US keeps that output independent of the device locale.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

import app.strings.NativeBridge;

public class PageInfo {
    public String title;
    public String link;
    public String author;
    public String summary;
    public boolean enabled;
    public JSONObject extras;

    @Override
    public String toString() {
        return String.format(Locale.US, NativeBridge.getString(6617),
                title, link, author, summary, enabled, extras);
    }
}
