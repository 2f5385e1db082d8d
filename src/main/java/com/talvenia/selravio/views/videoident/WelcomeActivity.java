/*
 * Plays a chained welcome animation and then hands over to the main screen. After a 500 ms delay
 * the card fades in, flips, and is hidden. The logo appears and disappears, and finally the expiry
 * text fades in. Every animation reports to this activity, and the listener callbacks start the
 * next stage by comparing object identity. The action button opens MainActivity on a cleared task.
 */
package com.talvenia.selravio.views.videoident;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;

import unnamed.CreditCardHeaderBinding;
import unnamed.DefaultUserNameProvider;
import unnamed.UserNameProvider;
import unnamed.WelcomeListener;

public class WelcomeActivity extends SelravioActivity
    implements Animator.AnimatorListener, View.OnClickListener, Animation.AnimationListener,
    WelcomeListener {

    /**
     * Supplies the name shown on the card; it is created on demand if none is set.
     */
    private UserNameProvider presenter;
    private CreditCardHeaderBinding binding;
    private AnimatorSet introAnimator;
    private AnimatorSet middleAnimator;
    private AnimatorSet outroAnimator;
    private Animation fadeInAnimation;
    private ObjectAnimator finalAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.welcome);
        initialize();
    }


    /**
     * Order matters: the name provider must exist before the name is read, and animations must be
     * loaded and their listeners attached before the delayed fade-in starts the chain.
     */
    private void initialize() {
        ensurePresenter();
        setSupportActionBar(binding.toolbar);
        setUserName();
        noActivityStarted();
        attachListeners();
        startDelayedFadeIn();
    }

    private void setUserName() {
        this.binding.cardView.setName(presenter.getUserName());
    }

    private void ensurePresenter() {
        if (presenter == null) {
            presenter = new DefaultUserNameProvider(this);
        }
    }

    /**
     * Loads every animation and binds each to its view; the casts need each animator resource to
     * inflate to the matching type.
     */
    private void noActivityStarted() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        introAnimator =
            (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.flip_to_credit_card);
        middleAnimator =
            (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.selravio_logo_appear);
        outroAnimator =
            (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.selravio_logo_disappear);
        finalAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.alpha);

        introAnimator.setTarget(binding.cardView);
        middleAnimator.setTarget(binding.logoImage);
        outroAnimator.setTarget(binding.logoImage);
        finalAnimator.setTarget(binding.expiryText);
    }

    private void attachListeners() {
        fadeInAnimation.setAnimationListener(this);
        introAnimator.addListener(this);
        middleAnimator.addListener(this);
        outroAnimator.addListener(this);
        finalAnimator.addListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    private void startDelayedFadeIn() {
        // The Handler is bound to the thread running onCreate, so the fade-in starts on that
        // thread 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.cardView.startAnimation(fadeInAnimation);
            }
        }, 500);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        //NO-OP
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // One listener serves all four animators, so the source is matched by identity to decide
        // the next stage; finalAnimator ending does nothing.
        if (animation == introAnimator) {
            // The card is hidden once its flip ends, so the logo animation plays without it.
            binding.cardView.setVisibility(View.INVISIBLE);
            middleAnimator.start();
        } else if (animation == middleAnimator) {
            outroAnimator.start();
        } else if (animation == outroAnimator) {
            binding.logoImage.setVisibility(View.GONE);
            finalAnimator.start();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only fadeInAnimation uses this listener, so the end of any view animation starts the
        // card flip.
        introAnimator.start();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        //NO-OP
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //NO-OP
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visibility changes at the start of each animator, so the view is shown as its animation
        // begins.
        if (animation == middleAnimator) {
            binding.logoImage.setVisibility(View.VISIBLE);
        } else if (animation == finalAnimator) {
            binding.expiryText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The card is made visible only when its fade-in begins, so it does not show during the
        // 500 ms delay.
        binding.cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity becomes its
        // root and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        finish();
    }
}
