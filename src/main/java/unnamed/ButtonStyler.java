/*
 * Static helpers for view styling and resource lookup: converting dp to pixels, finding resource
 * ids by name with a fallback, loading drawables by name, and switching text colors, visibility
 * and switch state. The four color fields are resource ids copied from AppResources at class load.
 * Each helper that sets a color resolves its id through ContextCompat.getColor with the caller's
 * Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ButtonStyler {
    private static transient boolean[] $jacocoData;

    /**
     * These are color resource ids, not color values; they must go through ContextCompat.getColor
     * before use.
     */
    public static final int colorButtonLinkNormal;
    public static final int colorMain;
    public static final int colorLightGrey;
    public static final int colorLabelPrimary;

    static {
        // Runs once at class load, so these ids stay fixed for the life of the process.
        boolean[] $jacocoInit = $jacocoInit();
        colorButtonLinkNormal = AppResources.ValueResources.buttonLinkNormal;
        colorMain = AppResources.ValueResources.main;
        colorLightGrey = AppResources.ValueResources.lightGrey;
        colorLabelPrimary = AppResources.ValueResources.labelPrimary;
        $jacocoInit[44] = true;
    }

    public static void clearTextStyle(Context context, TextView textView) {
        boolean[] $jacocoInit = $jacocoInit();
        textView.setTextColor(ContextCompat.getColor(context, colorLightGrey));
        $jacocoInit[20] = true;
        // Resource id 0 removes the background.
        textView.setBackgroundResource(0);
        $jacocoInit[21] = true;
        // Drops any click handler the view had.
        textView.setOnClickListener(null);
        $jacocoInit[22] = true;
    }

    public static float dpToPxFloat(float dp, Context context) {
        boolean[] $jacocoInit = $jacocoInit();
        Resources resources = context.getResources();
        $jacocoInit[2] = true;
        // densityDpi / 160 gives the scale factor: for example, 480 dpi gives 3.0, so 10 dp
        // becomes 30.0 px. Unlike dpToPx, this result is not rounded, and the argument order (dp,
        // context) is the reverse of dpToPx.
        float f = resources.getDisplayMetrics().densityDpi / 160.0f * dp;
        $jacocoInit[3] = true;
        return f;
    }

    public static int dpToPx(Context context, float dp) {
        boolean[] $jacocoInit = $jacocoInit();
        // Adding 0.5 before the int cast rounds positive values half up. For example, density 2.0
        // and 10.25 dp give 20.5 + 0.5 = 21.0, which becomes 21.
        int px = (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
        $jacocoInit[1] = true;
        return px;
    }

    public static int getResourceId(Context context, String pVariableName) {
        boolean[] $jacocoInit = $jacocoInit();
        Resources resources = context.getResources();
        $jacocoInit[10] = true;
        // getIdentifier returns 0 when the app's package has no resource of that name and type.
        // The type string comes from NativeBridge.
        int resID = resources.getIdentifier(pVariableName, NativeBridge.getString(11690), context.getPackageName());
        $jacocoInit[11] = true;
        return resID;
    }

    /**
     * The fallback name is looked up only when the first lookup finds no resource (id 0) or throws
     * NotFoundException.
     */
    public static int getResourceIdOrFallback(Context context, String pVariableName, String fallback) {
        int getResourceId;
        boolean[] $jacocoInit = $jacocoInit();
        try {
            // Example: an unknown pVariableName yields 0, so the fallback is looked up; if the
            // fallback is unknown too, the result is 0.
            getResourceId = getResourceId(context, pVariableName);
            if (getResourceId == 0) {
                getResourceId = getResourceId(context, fallback);
            }
            $jacocoInit[6] = true;
        } catch (Resources.NotFoundException e) {
            $jacocoInit[7] = true;
            // This second lookup sits outside the try, so an exception thrown here reaches the
            // caller.
            getResourceId = getResourceId(context, fallback);
            $jacocoInit[8] = true;
        }
        $jacocoInit[9] = true;
        return getResourceId;
    }

    public static <T extends View> T findView(Activity activity, int pViewId) {
        View view;
        boolean[] $jacocoInit = $jacocoInit();
        View findViewById = activity.findViewById(pViewId);
        if (findViewById != null) {
            $jacocoInit[12] = true;
            view = findViewById;
        } else {
            view = null;
            $jacocoInit[13] = true;
        }
        // Unchecked cast: a mismatch between T and the actual view class surfaces as a
        // ClassCastException where the caller assigns the result, not here.
        return (T) view;
    }

    /** Returns the drawable with the given resource name, or null if it cannot be found. */
    public static Drawable loadDrawableByName(Context context, String name) {
        Drawable drawable = null;
        boolean[] $jacocoInit = $jacocoInit();
        try {
            $jacocoInit[14] = true;
            // An unknown name gives id 0, which getDrawable rejects with NotFoundException; the
            // catch below turns that into a null result.
            int identifier = context.getResources().getIdentifier(name, NativeBridge.getString(11692), context.getPackageName());
            $jacocoInit[15] = true;
            drawable = ResourcesCompat.getDrawable(context.getResources(), identifier, null);
        } catch (Resources.NotFoundException e) {
            $jacocoInit[17] = true;
            return drawable;
        }
        $jacocoInit[16] = true;
        return drawable;
    }

    public static void applyCardTitleStyle(Context context, TextView textView) {
        boolean[] $jacocoInit = $jacocoInit();
        textView.setTextColor(ContextCompat.getColor(context, colorMain));
        $jacocoInit[18] = true;
        // The text appearance is applied after the color, so a text color set by the style
        // replaces colorMain.
        TextViewCompat.setTextAppearance(textView, AppResources.StyleRes.labelCardStyle);
        $jacocoInit[19] = true;
    }

    public static void setTextColorRes(Context context, TextView textView, int colorId) {
        boolean[] $jacocoInit = $jacocoInit();
        textView.setTextColor(ContextCompat.getColor(context, colorId));
        $jacocoInit[27] = true;
    }

    public static void setTextColorConditional(Context context, TextView textView, int trueColor, int falseColor, boolean condition) {
        boolean[] $jacocoInit = $jacocoInit();
        // Example: when condition is true the view gets trueColor, otherwise falseColor; both are
        // color resource ids.
        if (condition) {
            $jacocoInit[28] = true;
            setTextColorRes(context, textView, trueColor);
            $jacocoInit[29] = true;
        } else {
            setTextColorRes(context, textView, falseColor);
            $jacocoInit[30] = true;
        }
        $jacocoInit[31] = true;
    }

    /** Shows a control of a screen (MyCardPresenter's card options). */
    public static void show(Context context, View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Takes a control out of the screen's layout (MyCardPresenter's card options). */
    public static void hide(Context context, View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Pairs with styleDisabledSwitch: enabled switches get colorMain text and disabled ones
     * colorLightGrey. Both methods set the color before changing the enabled state.
     */
    public static void styleEnabledSwitch(Context context, SwitchCompat switchCompat) {
        boolean[] $jacocoInit = $jacocoInit();
        switchCompat.setTextColor(ContextCompat.getColor(context, colorMain));
        $jacocoInit[25] = true;
        switchCompat.setEnabled(true);
        $jacocoInit[26] = true;
    }

    public static void styleDisabledSwitch(Context context, SwitchCompat switchCompat) {
        boolean[] $jacocoInit = $jacocoInit();
        switchCompat.setTextColor(ContextCompat.getColor(context, colorLightGrey));
        $jacocoInit[23] = true;
        switchCompat.setEnabled(false);
        $jacocoInit[24] = true;
    }

    /**
     * Lazily fetches and caches this class's 45-entry probe array. The static block above is its
     * first caller, at class load.
     */
    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes != null) {
            return probes;
        }
        probes = CoverageProbes.get(-6109765450146862633L, NativeBridge.getString(11691), 45);
        $jacocoData = probes;
        return probes;
    }
}
