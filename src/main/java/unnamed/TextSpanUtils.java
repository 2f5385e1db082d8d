package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvenia.selravio.application.MyApplication;

import app.strings.NativeBridge;

/**
 * Helper class for string links formatting
 */
public class TextSpanUtils {

    /**
     * Mutable static defaults shared by every caller; changing them affects all users.
     */
    public static int defaultWidth = 140;
    public static int defaultHeight = 70;

    /**
     * Apply link to the part of view's text based on string resources.
     *
     * @param context current context
     * @param targetView view where link will be inserted
     * @param viewStringResId string id of target view's text
     * @param spannedStringResId string id of part of text which will be a link
     * @param linkListener click listener, to be run when link clicked
     */
    public static void applyLinkSpanByResource(Context context, TextView targetView, int viewStringResId, int spannedStringResId, ClickableSpan linkListener)
    {
        String viewString = context.getString(viewStringResId);
        applyLinkSpanByText(context, targetView, viewString, spannedStringResId, linkListener);
    }

    /**
     * Apply link to the part of view's text based on string resources.
     *
     * @param context current context
     * @param targetView view where link will be inserted
     * @param viewStringResId string id of target view's text
     * @param spannedStringResId string id of part of text which will be a link
     * @param isLandscape if set to true, the link is put on the last occurrence of the linked text
     *                    and the view is left unchanged when that text is not found
     * @param linkListener click listener, to be run when link clicked
     */
    public static void applyLinkSpanConditional(Context context, TextView targetView, int viewStringResId, int spannedStringResId, boolean isLandscape, ClickableSpan linkListener)
    {
        // In portrait the first occurrence is linked via indexOf; in landscape the last one, and
        // the view is left untouched when nothing matches.
        if (!isLandscape)
        {
            applyLinkSpanByResource( context, targetView, viewStringResId, spannedStringResId, linkListener );
        }
        else
        {
            String viewString = context.getString(viewStringResId);
            String stringToBeLinked = context.getString(spannedStringResId);
            // lastIndexOf picks the final copy when the linked phrase appears more than once.
            int startIndex = viewString.lastIndexOf(stringToBeLinked);
            if (startIndex > -1) {
                SpannableString spannableString = new SpannableString(viewString);
                spannableString.setSpan(linkListener, startIndex, startIndex + stringToBeLinked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                targetView.setText(spannableString);
                targetView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Apply several links to the part of view's text based on string resources
     *
     * @param context current context
     * @param targetView view where link will be inserted
     * @param viewStringResId string id of target view's text
     * @param spannedStringResIds string id of part of text which will be a link
     * @param linkListeners click listeners, to be run when link clicked
     */
    public static void applyLinkSpansByResource(Context context, TextView targetView, int viewStringResId, int[] spannedStringResIds, ClickableSpan[] linkListeners){
        String viewString = context.getString(viewStringResId);
        applyLinkSpansToText(context, targetView, viewString, spannedStringResIds, linkListeners);
    }

    public static void applyLinkSpanByText(Context context, TextView targetView, String viewString, int spannedStringResId, ClickableSpan linkListener){
        String stringToBeLinked = context.getString(spannedStringResId);
        applyLinkSpanToText(targetView, viewString, stringToBeLinked, linkListener);
    }

    
    /**
     * Same rule as applyLinkSpanConditional but with the full text passed directly.
     */
    public static void applyLinkSpanByTextConditional(Context context, TextView targetView, String viewString, int spannedStringResId, boolean expression, ClickableSpan linkListener ){
        if(!expression){
            applyLinkSpanByText(context, targetView, viewString, spannedStringResId, linkListener);
        } else{
            String stringToBeLinked = context.getString(spannedStringResId);
            int startIndex = viewString.lastIndexOf(stringToBeLinked);
            if (startIndex > -1) {
                SpannableString spannableString = new SpannableString(viewString);
                spannableString.setSpan(linkListener, startIndex, startIndex + stringToBeLinked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetView.setText(spannableString);
                targetView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Listeners pair with resource ids by index, so linkListeners must be at least as long as
     * spannedStringResIds.
     */
    public static void applyLinkSpansToText(Context context, TextView targetView, String viewString, int[] spannedStringResIds, ClickableSpan[] linkListeners){
        SpannableString spannableString = new SpannableString(viewString);
        for(int i =0; i < spannedStringResIds.length; i++) {
            String stringToBeLinked = context.getString(spannedStringResIds[i]);
            // Only the first occurrence of each phrase is linked; missing phrases are skipped
            // silently.
            int startIndex = viewString.indexOf(stringToBeLinked);
            if (startIndex > -1) {
                spannableString.setSpan(linkListeners[i], startIndex, startIndex + stringToBeLinked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        targetView.setLinksClickable(true);
        // The view's text is always replaced, even when no phrase matched.
        targetView.setText(spannableString, TextView.BufferType.SPANNABLE);
        targetView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Apply underline style to a part of text in a view.
     * @param targetView view where underlined text appears
     * @param viewString text of target view
     * @param stringToBeUnderlined part of text which will be underlined
     */
    public static void underlineText(TextView targetView, String viewString, String stringToBeUnderlined){
        // Null inputs or a missing phrase leave the view's text unchanged.
        if(viewString!=null && stringToBeUnderlined != null){
            int startIndex = viewString.indexOf(stringToBeUnderlined);
            if (startIndex > -1){
                SpannableString spannableString = new SpannableString(viewString);
                spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + stringToBeUnderlined.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                targetView.setText(spannableString);
            }
        }
    }

    public static void applyLinkSpanToText(TextView targetView, String viewString, String stringToBeLinked, ClickableSpan linkListener) {
        int startIndex = viewString.indexOf(stringToBeLinked);
        if (startIndex > -1) {
            SpannableString spannableString = new SpannableString(viewString);
            spannableString.setSpan(linkListener, startIndex, startIndex + stringToBeLinked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            targetView.setText(spannableString);
            targetView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no match the plain text is still set, so the view always shows viewString.
            targetView.setText(viewString);
        }
    }

    /**
     * Check if screen size is compact
     * @return true if screen size is < 4.2 inches.
     */
    public static boolean isSmallScreen(){
        double screenDiagonal = getScreenDiagonalInches();
        DebugLog.debug(NativeBridge.lookupString(13783), NativeBridge.lookupString(13784) + screenDiagonal + NativeBridge.lookupString(13785));
        // Threshold in inches, e.g. 720x1280 px at 320 dpi is 2.25 by 4.0, diagonal about 4.59, so
        // not small.
        return (screenDiagonal < 4.2);
    }

    public int getDefaultWidth(){
        return defaultWidth;
    }

    public static boolean supportsLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private static double getScreenDiagonalInches(){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) MyApplication.getAppContext().getSystemService(NativeBridge.lookupString(13786));
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        int densityDpi = dm.densityDpi;

        // densityDpi is the generalized bucket, not the physical dpi, so the diagonal is an
        // estimate.
        double wi = (double) widthPixels / (double) densityDpi;
        double hi = (double) heightPixels / (double) densityDpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        return Math.sqrt(x + y);
    }
}
