/*
 * A RelativeLayout that inflates its card layout into itself through data binding and hands that
 * binding to a CardViewPresenter. The one-argument addView is routed to the presenter instead of
 * adding the child to this layout; the other addView overloads keep RelativeLayout behaviour.
 */
package com.talvenia.customviews.cardview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.AppResources;
import unnamed.CardViewLayoutBinding;
import unnamed.CardViewPresenter;

public class CardViewLayout extends RelativeLayout {

    private CardViewLayoutBinding binding;
    private CardViewPresenter cardPresenter;

    public CardViewLayout(Context context) {
        super(context);
        setupLayout(context);
    }

    private void setupLayout(Context context) {
        binding = inflateBinding(context);
        // The presenter is created after inflation because it takes the finished binding.
        cardPresenter = new CardViewPresenter(binding);
    }

    private CardViewLayoutBinding inflateBinding(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return DataBindingUtil.inflate(layoutInflater, AppResources.layout.card_view_layout, this, true);
    }

    @Override
    public void addView(View child) {
        cardPresenter.addChildView(child);
    }

    public CardViewLayoutBinding getBinding() {
        return binding;
    }
}
