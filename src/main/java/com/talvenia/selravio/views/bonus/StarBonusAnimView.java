/*
 * A star badge view that shows a static star image until start plays the bundled star animation,
 * and stop cancels it.
 */
package com.talvenia.selravio.views.bonus;

import android.content.Context;
import android.util.AttributeSet;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.customviews.animator.AnimationView;

public class StarBonusAnimView extends AnimationView {

    public StarBonusAnimView(Context context) {
        super(context);
    }

    public StarBonusAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        // Sets a static star drawable, so the view shows a star before start loads the animation
        // asset.
        setImageResource(R.drawable.star_bonus_static);
    }

    public void playStarAnimation() {
        loadAnimation("badges/star.json", true);
    }

    public void start() {
        playStarAnimation();
    }

    public void stop() {
        cancelAnimation();
    }

}
