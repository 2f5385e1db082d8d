package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message banner over the top of the screen's content, in the given colours; it goes away
 * after a few seconds, or when the screen stops (setEnabled(false)).
 */
public class SnackbarHelper {

    private static final long SHOW_MILLIS = 3000;

    private static TextView current;

    public static void show(Activity activity, String text, ViewGroup parent, Animation animation, int textColor, int backgroundColor) {
        // Without an activity or a parent nothing is shown, and any current banner stays.
        if (activity == null || parent == null) {
            return;
        }
        // Removes the previous banner first, so at most one is shown at a time.
        setEnabled(false);
        final TextView banner = new TextView(activity);
        banner.setText(text);
        banner.setTextColor(textColor);
        banner.setBackgroundColor(backgroundColor);
        // 16 dp in pixels. For example, a density of 2.0 gives 32 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(padding, padding, padding, padding);
        parent.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (animation != null) {
            banner.startAnimation(animation);
        }
        current = banner;
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A newer banner may have replaced this one, so only the banner that is still
                // current is removed.
                if (current == banner) {
                    setEnabled(false);
                }
            }
        }, SHOW_MILLIS);
    }

    /**
     * false takes the banner that shows off the screen.
     */
    public static void setEnabled(boolean enabled) {
        // Passing true does nothing.
        if (!enabled && current != null) {
            if (current.getParent() instanceof ViewGroup) {
                ((ViewGroup) current.getParent()).removeView(current);
            }
            current = null;
        }
    }
}
