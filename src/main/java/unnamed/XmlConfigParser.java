/*
 * Reads an XML resource into a config model by streaming its start tags and handing typed
 * key-value pairs to an XmlConfigListener. loadResource opens the resource through the device
 * Context, and parseXml walks the events. For four specific tag names it reads a key attribute and
 * the element text, passing them on as string, attribute, boolean or int. After the walk, or after
 * a parse or I/O error, the listener's build result is returned, so a partly read file still
 * yields a model.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.strings.NativeBridge;

class XmlConfigParser<T extends XmlConfigModel> extends AnalyticsComponent {
    private XmlConfigListener<T> listener;

    public XmlConfigParser(AppComponents components, XmlConfigListener<T> listener) {
        super(components);
        this.listener = listener;
    }

    private final T parseXml(XmlResourceParser parser) {
        try {
            // Moves past START_DOCUMENT so the loop begins at the first real event.
            parser.next();
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT;
                 eventType = parser.next()) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    // Lowercasing with Locale.US makes tag matching case-insensitive and
                    // independent of the device locale, such as Turkish dotted and dotless i.
                    String tag = parser.getName().toLowerCase(Locale.US);

                    if (tag.equals(NativeBridge.lookup(15373))) {
                        String key = parser.getAttributeValue(null, NativeBridge.lookup(15374));
                        // nextText reads the element text and advances to its end tag; the text is
                        // trimmed, and an empty key or value skips the entry.
                        String value = parser.nextText().trim();

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            listener.putString(key, value);
                        }
                    } else if (tag.equals(NativeBridge.lookup(15375))) {
                        String key = parser.getAttributeValue(null, NativeBridge.lookup(15376));
                        String value = parser.nextText().trim();

                        // Unlike the other branches, empty text is accepted here, so an attribute
                        // entry may carry an empty value.
                        if (!TextUtils.isEmpty(key) && value != null) {
                            listener.putAttribute(key, value);
                        }
                    } else if (tag.equals(NativeBridge.lookup(15378))) {
                        String key = parser.getAttributeValue(null, NativeBridge.lookup(15379));
                        String valueStr = parser.nextText().trim();

                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(valueStr)) {
                            try {
                                // Boolean.parseBoolean returns false for any text other than a
                                // case-insensitive true, e.g. yes yields false.
                                boolean value = Boolean.parseBoolean(valueStr);
                                listener.putBoolean(key, value);
                            } catch (NumberFormatException ex) {
                                warn(NativeBridge.lookup(15380), valueStr, ex);
                            }
                        }
                    } else if (tag.equals(NativeBridge.lookup(15381))) {
                        String key = parser.getAttributeValue(null, NativeBridge.lookup(15382));
                        String valueStr = parser.nextText().trim();
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(valueStr)) {
                            try {
                                // Non-numeric or out-of-range text such as 3000000000 throws; it
                                // is logged as a warning, the entry is skipped and parsing
                                // continues.
                                int value = Integer.parseInt(valueStr);
                                listener.putInt(key, value);
                            } catch (NumberFormatException ex) {
                                warn(NativeBridge.lookup(15383), valueStr, ex);
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException ex) {
            // A parse error ends the walk early but still falls through to build.
            error(NativeBridge.lookup(15377), ex);
        } catch (IOException ex) {
            error(NativeBridge.lookup(15377), ex);
        }
        return listener.build();
    }

    /**
     * Returns null when the resource id is not found; every other outcome returns the listener's
     * build result.
     */
    public final T loadResource(int resId) {
        T config = null;
        try {
            Context context = getComponents().getDeviceContext();
            config = parseXml(context.getResources().getXml(resId));
        } catch (Resources.NotFoundException notFoundEx) {
            warn(NativeBridge.lookup(15384), notFoundEx);
        }
        return config;
    }
}
