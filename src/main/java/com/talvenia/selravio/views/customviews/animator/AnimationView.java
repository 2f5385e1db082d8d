/*
 * Lottie view base whose initView hook runs from the constructor and whose loadAnimation plays a
 * named asset.
 */
package com.talvenia.selravio.views.customviews.animator;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * An image that can play an animation from the app's assets (StarBonusAnimView). No file of the first
 * commit holds it; written from its subclass: initView() runs once the view is built, and
 * loadAnimation plays an asset, looping or not.
 */
public class AnimationView extends LottieAnimationView {

    public AnimationView(Context context) {
        this(context, null);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs inside the constructor, before a subclass's own field initialisers, so an
        // override can only use state that the base views have already set.
        initView();
    }

    public void initView() {
    }

    public void loadAnimation(String assetName, boolean loop) {
        setAnimation(assetName);
        // The loop flag is set before playback starts, so it applies to this run.
        loop(loop);
        playAnimation();
    }
}
