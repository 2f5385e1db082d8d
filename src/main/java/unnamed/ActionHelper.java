/*
 * Captures a blurred snapshot of an Activity's whole window and hands it to a listener inside a
 * Bundle. captureWhenReady finds the root view. If that view already has a width, it captures at
 * once; otherwise it registers a one-shot layout listener that captures after the next layout
 * pass. Either way, captureBlur renders and blurs the view through BlurUtils, wraps the bitmap in
 * a BitmapCoding and passes the Bundle to ActionListener2.onBlurred. The Activity is held only
 * weakly, while the listener is held strongly.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talvenia.customviews.blur.BitmapCoding;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

public class ActionHelper {
    private static transient boolean[] $jacocoData;
    /**
     * Weak, so this helper does not keep the Activity alive; get() returns null once the Activity
     * has been collected.
     */
    private final WeakReference<Activity> activityRef;
    private final ActionListener2 listener;

    public interface ActionListener2 {
        /**
         * Called once per capture: either directly from captureWhenReady, or later from the layout
         * callback.
         */
        void onBlurred(Bundle bundle);
    }

    public ActionHelper(Activity activity, ActionListener2 pListener) {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
        this.activityRef = new WeakReference<>(activity);
        this.listener = pListener;
        $jacocoInit[1] = true;
    }

    private Activity getActivity() {
        boolean[] $jacocoInit = $jacocoInit();
        // Returns null after the Activity is collected, and captureWhenReady dereferences the
        // result directly, so capture must be requested while the Activity is alive.
        Activity activity = this.activityRef.get();
        $jacocoInit[2] = true;
        return activity;
    }

    private void captureBlur(View view) {
        boolean[] $jacocoInit = $jacocoInit();
        Bitmap viewBlurred = BlurUtils.captureViewBlurred(view);
        $jacocoInit[10] = true;
        BitmapCoding bitmapCoding = new BitmapCoding();
        $jacocoInit[11] = true;
        bitmapCoding.setBitmap(viewBlurred);
        $jacocoInit[12] = true;
        Bundle bundle = new Bundle();
        $jacocoInit[13] = true;
        // The key comes from NativeBridge, and receivers must use the same key to read the
        // BitmapCoding back.
        bundle.putSerializable(NativeBridge.getString(11776), bitmapCoding);
        $jacocoInit[14] = true;
        this.listener.onBlurred(bundle);
        $jacocoInit[15] = true;
    }

    public void captureWhenReady() {
        boolean[] $jacocoInit = $jacocoInit();
        // getRootView climbs from the content frame to the top of the window's view hierarchy, so
        // the capture covers the whole window rather than only the content frame.
        View rootView = getActivity().findViewById(android.R.id.content).getRootView();
        $jacocoInit[3] = true;
        // Only width is checked: a width of 0 is taken to mean that no layout pass has happened
        // yet.
        if (rootView.getWidth() > 0) {
            $jacocoInit[4] = true;
            captureBlur(rootView);
            $jacocoInit[5] = true;
        } else {
            // Not laid out yet: wait for the first layout pass before capturing
            $jacocoInit[6] = true;
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            LayoutReadyListener layoutListener = new LayoutReadyListener(this, rootView);
            $jacocoInit[7] = true;
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            $jacocoInit[8] = true;
        }
        $jacocoInit[9] = true;
    }

    /**
     * A static nested class holding a strong reference to the helper; it keeps the helper and the
     * root view reachable until it fires and removes itself.
     */
    static class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private static transient boolean[] $jacocoData;
        private final ActionHelper helper;
        private final View rootView;

        LayoutReadyListener(ActionHelper helper, View view) {
            this.helper = helper;
            this.rootView = view;
            boolean[] $jacocoInit = $jacocoInit();
            $jacocoInit[0] = true;
        }

        @Override
        public void onGlobalLayout() {
            boolean[] $jacocoInit = $jacocoInit();
            // Deregisters before capturing so that later layout passes do not capture again; this
            // listener triggers at most one capture.
            this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            $jacocoInit[1] = true;
            this.helper.captureBlur(this.rootView);
            $jacocoInit[2] = true;
        }

        private static boolean[] $jacocoInit() {
            boolean[] probes = $jacocoData;
            if (probes != null) {
                return probes;
            }
            probes = CoverageProbes.get(-7649433869001408441L, NativeBridge.getString(7413), 3);
            $jacocoData = probes;
            return probes;
        }
    }

    /**
     * Fetches this class's 17-entry probe array from CoverageProbes on first use and caches it in
     * the static field; later calls return the cached array.
     */
    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = ActionHelper.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] $jacocoInit = CoverageProbes.get(-598008420467618673L, NativeBridge.getString(11777), 17);
        ActionHelper.$jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
