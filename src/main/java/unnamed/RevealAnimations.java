/*
 * Runs view animations: a rotation loaded from a resource, and circular reveals that grow a view
 * into sight or shrink it out of sight. The public reveal methods work out a center and radius
 * from the view's current size and pass them to one of two private workers. The grow path makes
 * the view visible; the shrink path hides the view and then notifies an AnimationEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * A bunch of animation utils
 */
public class RevealAnimations {

    public static void playAnimation(Activity activity, View view) {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.selravio_icon_rotate_animation);
        view.startAnimation(animation);
    }

    /**
     * Starts a circular reveal animation.
     *
     * @param view the view to start the animation on
     * @param cX center X coordinate
     * @param cY center Y coordinate
     * @param endRadius radius of final circle
     * @param duration duration of the animation
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void revealCircular(final View view, int cX, int cY, float endRadius,
                                       long duration) {
        // createCircularReveal cannot run on a detached view, so a detached view is just made
        // visible without animation.
        if (view.isAttachedToWindow()) {
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cX, cY, 0, endRadius);
            // A duration of 0 or less keeps the animator's default duration.
            if (duration > 0) {
                anim.setDuration(duration);
            }
            // Made visible before start so the growing circle is drawn from the first frame.
            view.setVisibility(View.VISIBLE);
            anim.start();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void revealCircularThenHide(final View view, int cX, int cY, float startRadius,
                                               long duration, final AnimationEndListener listener) {

        // The circle shrinks from startRadius down to 0.
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, cX, cY, startRadius, 0);

        if (duration > 0) {
            anim.setDuration(duration);
        }
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view is hidden only after the animation ends, and then the listener runs. A
                // null listener makes this callback throw.
                view.setVisibility(View.INVISIBLE);
                listener.onAnimationFinished(animation);
            }
        });

        anim.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealFromCenter(final View view, long duration){
        // Center in view-local coordinates, e.g. width 200 gives cX 100.
        int cX = view.getWidth() / 2;
        int cY = view.getHeight() / 2;
        // max(width, height) is at least the half-diagonal, so the final circle covers the view.
        // For example, 200×100 gives center (100, 50) and radius 200, while the corners are about
        // 112 away.
        float endRadius = Math.max(view.getWidth(), view.getHeight());
        revealCircular(view, cX, cY, endRadius, duration);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealFromCenterThenHide(final View view, long duration, AnimationEndListener listener) {
        int cX = view.getWidth() / 2;
        int cY = view.getHeight() / 2;
        float startRadius = Math.max(view.getWidth(), view.getHeight());
        revealCircularThenHide(view, cX, cY, startRadius, duration, listener);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealFromRight(final View view, long duration){
        // Centered on the right edge's midpoint. For example, 300×200 gives center (300, 100) and
        // radius 600, and the far left corners are about 316 away.
        int cX = view.getWidth();
        int cY = view.getHeight() / 2;
        float endRadius = 2 * view.getWidth();
        revealCircular(view, cX, cY, endRadius, duration);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealFromRightThenHide(final View view, long duration, final AnimationEndListener listener){
        int cX = view.getWidth();
        int cY = view.getHeight() / 2;
        // 2 × max(width, height) exceeds the distance to every corner, so the circle starts beyond
        // the view even when height is greater than width.
        float startRadius = 2 * Math.max(view.getWidth(), view.getHeight());
        revealCircularThenHide(view, cX, cY, startRadius, duration, listener);
    }


    /**
     * Called once the shrinking reveal has ended and the view has been set INVISIBLE.
     */
    public interface AnimationEndListener {
        void onAnimationFinished(Animator anim);
    }
}
