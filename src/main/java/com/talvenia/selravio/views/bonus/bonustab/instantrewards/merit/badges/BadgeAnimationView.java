/*
 * A Lottie view that plays a badge's first animation. When a second asset name is given, it loads
 * that asset in the background and swaps it in at the next repeat of the current animation.
 */
package com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.AnimationComposition;
import unnamed.CompositionLoadListener;

public class BadgeAnimationView extends LottieAnimationView {

    private AnimationComposition pendingComposition;

    public BadgeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True only for exactly two entries with a non-null second; any other length, for example
     * three entries, plays just the first animation.
     */
    private boolean hasImageUrl(String[] rewardValues) {
        return rewardValues.length == 2 && rewardValues[1] != null;
    }

    public void setBadgeAnimation(final String[] rewardValues) {
        if (hasImageUrl(rewardValues)) { // Load the second animation in the background.
            AnimationComposition.Loader.load(getContext(), rewardValues[1], new CompositionLoadListener() {
                @Override
                public void onCompositionLoaded(AnimationComposition composition) {
                    pendingComposition = composition;
                }
            });
        }
        //swap in the loaded animation when the current one repeats
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // Swaps at most once per loaded composition, because the pending composition is
                // cleared after use, so later repeats keep looping the swapped animation.
                if (pendingComposition != null) {
                    setComposition(pendingComposition);
                    pendingComposition = null;
                }
            }
        };
        setAnimation(rewardValues[0]);
        // Looping is on only when a second animation is expected, since the swap happens on a
        // repeat; a single animation plays once.
        loop(hasImageUrl(rewardValues));
        addAnimatorListener(animatorListener);
        playAnimation();
    }

}
