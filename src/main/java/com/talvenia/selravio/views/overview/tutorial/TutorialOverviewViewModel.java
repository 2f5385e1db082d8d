/*
 * Steps through up to three banners on one clickable card and turns the final click into an
 * activity result. showBanner picks the start: the loan banner when showOnlyLoans is set,
 * otherwise the bonus banner with its icon chosen by hasLoan. A click moves from bonus to payment,
 * then from payment to loan when a loan exists. Without a loan, the payment click finishes with
 * result 1, and a click on the loan banner finishes with result 2.
 */
package com.talvenia.selravio.views.overview.tutorial;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.CardListItemBinding;
import unnamed.RevealAnimations;

public class TutorialOverviewViewModel {

    public enum BannerType {
        BANNER_BONUS,
        BANNER_PAYMENT,
        BANNER_LOAN
    }

    private CardListItemBinding binding;
    private Activity activity;
    private final boolean hasLoan;
    private final boolean showOnlyLoans;
    /**
     * Null until showBanner sets it. Switching on a null enum throws, so showBanner must run
     * before the card can be clicked.
     */
    private BannerType bannerType;

    public TutorialOverviewViewModel(Activity activity, CardListItemBinding binding, boolean hasLoan, boolean showOnlyLoans, int extraPadding) {
        this.binding = binding;
        this.activity = activity;
        this.hasLoan = hasLoan;
        this.showOnlyLoans = showOnlyLoans;
        // A positive extraPadding becomes the height of titleText, in pixels, and the view is kept
        // INVISIBLE so it still takes up that space. For example, 48 leaves a 48-pixel blank gap.
        // Zero or less removes the view with GONE.
        if (extraPadding > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleText.getLayoutParams();
            layoutParams.height = extraPadding;
            binding.titleText.setLayoutParams(layoutParams);
            binding.titleText.setVisibility(View.INVISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        setupBannerClick();
    }

    private void setupBannerClick() {
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With hasLoan true, the bonus click shows the payment banner, the payment click
                // shows the loan banner, and the loan click finishes with result 2. With hasLoan
                // false, the payment click finishes with result 1.
                switch (bannerType) {
                    case BANNER_BONUS:
                        showPaymentBanner();
                        RevealAnimations.playAnimation(activity, binding.percentLayout);
                        break;
                    case BANNER_PAYMENT:
                        if (!hasLoan) {
                            activity.setResult(1);
                            activity.finish();
                        } else {
                            showLoanBanner();
                            RevealAnimations.playAnimation(activity, binding.rowTwo);
                        }
                        break;
                    case BANNER_LOAN:
                        activity.setResult(2);
                        activity.finish();
                        break;
                }
            }
        });
    }

    private void showLoanBanner() {
        // percentLayout holds the payment banner and rowTwo the loan banner, so this hides the
        // first and shows the second.
        bannerType = BannerType.BANNER_LOAN;
        binding.percentLayout.setVisibility(View.GONE);
        binding.rowTwo.setVisibility(View.VISIBLE);
    }

    private void showPaymentBanner() {
        bannerType = BannerType.BANNER_PAYMENT;
        binding.rowOne.setVisibility(View.GONE);
        binding.percentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * rowOne is shared by both bonus variants, which differ only in the icon shown. INVISIBLE
     * keeps the hidden icon's space in the layout.
     */
    private void showFirstBanner() {
        binding.rowOne.setVisibility(View.VISIBLE);
        binding.iconOne.setVisibility(View.VISIBLE);
        binding.iconTwo.setVisibility(View.INVISIBLE);
    }

    private void showSecondBanner() {
        binding.rowOne.setVisibility(View.VISIBLE);
        binding.iconTwo.setVisibility(View.VISIBLE);
        binding.iconOne.setVisibility(View.INVISIBLE);
    }

    public void showBanner() {
        if (!showOnlyLoans) {
            if (!hasLoan) {
                showFirstBanner();
            } else {
                showSecondBanner();
            }
            bannerType = BannerType.BANNER_BONUS;
            RevealAnimations.playAnimation(activity, binding.rowOne);
        } else {
            showLoanBanner();
            RevealAnimations.playAnimation(activity, binding.rowTwo);
        }
    }
}
