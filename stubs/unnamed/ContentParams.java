// Stand-in for the analytics library's screen field set of a hit, flattened into package unnamed under this name
// (the library is not served): the device's language and screen sizes, as its callers set and read them.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

public class ContentParams extends HitParams<ContentParams> {
    private String language;
    public int colorDepth;
    public int screenWidth;
    public int screenHeight;
    public int viewportWidth;
    public int viewportHeight;

    public String getLanguage() {
        return language;
    }

    /** The device's language and screen size. */
    static ContentParams of(Context context) {
        ContentParams params = new ContentParams();
        params.language = ConfigUtil.formatLocale(Locale.getDefault());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.screenWidth = metrics.widthPixels;
        params.screenHeight = metrics.heightPixels;
        return params;
    }

    @Override
    public void mergeInto(ContentParams target) {
        if (isSet(language)) {
            target.language = language;
        }
        if (colorDepth != 0) {
            target.colorDepth = colorDepth;
        }
        if (screenWidth != 0) {
            target.screenWidth = screenWidth;
        }
        if (screenHeight != 0) {
            target.screenHeight = screenHeight;
        }
        if (viewportWidth != 0) {
            target.viewportWidth = viewportWidth;
        }
        if (viewportHeight != 0) {
            target.viewportHeight = viewportHeight;
        }
    }
}
