// Stand-in for Lottie's LottieAnimationView (no lottie is served): a view that plays a composition, running its progress from 0 to 1 over the
// composition's duration, once or looping, and telling its animator listeners. Drawing the layers
// is the renderer's work and is not rebuilt: the view draws its LottieDrawable, which draws nothing.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.AnimationComposition;
import unnamed.LottieDrawable;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private AnimationComposition composition;
    private boolean playWhenLoaded;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the composition from the app's asset of that name. */
    public void setAnimation(String assetName) {
        AnimationComposition.Loader.load(getContext(), assetName, this::setComposition);
    }

    public void setComposition(AnimationComposition composition) {
        this.composition = composition;
        setImageDrawable(new LottieDrawable(composition));
        animator.setDuration(composition.getDuration());
        if (playWhenLoaded) {
            playWhenLoaded = false;
            animator.start();
        }
    }

    public AnimationComposition getComposition() {
        return composition;
    }

    /** Loops the animation, or plays it once. */
    public void loop(boolean loop) {
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    /** Adds a listener to the animation's start, end, cancel and repeats. */
    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    /** Plays the animation, as soon as its composition is there. */
    public void playAnimation() {
        if (composition == null) {
            playWhenLoaded = true;
        } else {
            animator.start();
        }
    }

    /** Plays the animation again (as playAnimation). */
    public void resumeAnimation() {
        // Restarts from progress 0, as ValueAnimator.start() does, whereas Lottie's
        // resumeAnimation carries on from the current progress.
        playAnimation();
    }

    /** Stops the animation, and a play waiting for its composition. */
    public void cancelAnimation() {
        playWhenLoaded = false;
        animator.cancel();
    }
}
