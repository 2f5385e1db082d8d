/*
 * Screen for booking an ATM withdrawal with bonus, driven by ExchangeAtmPresenter through the
 * WithdrawalView methods. The first setAccountInfo adds the booking form into the content view.
 * Later showUi, showTitle and setMessage write into that form, so they rely on setAccountInfo
 * having come first. Fragment callbacks are passed to the presenter or open the top-up and
 * identity screens. Once showItem replaces the form with the booked item, the shared
 * noActivityStarted callback closes the screen instead.
 */
package com.talvenia.selravio.views.bonus.exchangeatm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.data.models.bonus.BookableStatus;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.overview.HelpHowToAddFundsActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import unnamed.BonusItem;
import unnamed.BonusItemDetailFragment;
import unnamed.ExchangeAtmPresenter;
import unnamed.BookWithdrawalFragment;
import unnamed.WithdrawalView;

/**
 * ATM bonus exchange screen, opened from AtmExplanationActivity, the bonus redeem tab and push
 * commands. ExchangeAtmPresenter runs it: once the card's ATM details are in, the booking form
 * (BookWithdrawalFragment) shows the account and its bookable status, and a booked bonus is shown
 * in BonusItemDetailFragment. Both fragments take the screen's content view as their container.
 */
public class ExchangeAtmActivity extends SelravioActivity implements WithdrawalView,
        BookWithdrawalFragment.BookWithdrawalListener, BonusItemDetailFragment.OnActionListener {

    private ExchangeAtmPresenter presenter;
    private BookWithdrawalFragment bookingForm;
    private boolean itemShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this screen as its view before anything is shown, and onBonusChanged
        // is its first call on each creation.
        presenter = new ExchangeAtmPresenter(this);
        presenter.onBonusChanged();
    }

    /** The presenter follows the customer, dashboard and cards while the screen shows. */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onDismiss();
    }

    @Override
    protected void onStop() {
        presenter.onAction();
        super.onStop();
    }

    @Override
    public void showLoadingState() {
        showProgress();
    }

    @Override
    public void hideLoadingState() {
        hideProgress();
    }

    @Override
    public void setAccountInfo(String accountName, String accountNumber, int balance) {
        // On the first call the form is created with these values and added. Nothing else creates
        // it.
        if (bookingForm == null) {
            bookingForm = BookWithdrawalFragment.newInstance(accountName, accountNumber, balance);
            addFragment(bookingForm, android.R.id.content);
        } else if (bookingForm.getView() != null) {
            bookingForm.setAccountInfo(accountName, accountNumber, balance);
        }
    }

    /**
     * Both fragments call this: the booking form when its view is ready (the presenter works out
     * what it may book), the booked item's menu when it is done (the screen closes).
     */
    @Override
    public void noActivityStarted() {
        // itemShown tells the two callers apart: after showItem the callback means done, before it
        // the callback means the form is ready.
        if (itemShown) {
            finish();
        } else {
            presenter.onTopUpClicked();
        }
    }

    @Override
    public void showUi(BookableStatus status) {
        // bookingForm is null until the first setAccountInfo, so this call must come after it.
        bookingForm.setBookableStatus(status);
    }

    @Override
    public void showTitle(String title) {
        bookingForm.setTitle(title);
    }

    @Override
    public void setMessage(String message) {
        bookingForm.setMessage(message);
    }

    @Override
    public void onBookWithdrawalClick(View clickedView) {
        // A booking tap is handed to presenter.onKycRequired; nothing is booked here.
        presenter.onKycRequired();
    }

    @Override
    public void onTopUpClick() {
        startActivity(new Intent(this, HelpHowToAddFundsActivity.class));
    }

    @Override
    public void onKycClick() {
        startActivity(new Intent(this, VerifyIdentityActivity.class));
    }

    @Override
    public void showItem(BonusItem item) {
        // Set before the replace, so the detail fragment's callback closes the screen.
        itemShown = true;
        replaceFragment(BonusItemDetailFragment.newInstance(item), android.R.id.content, BonusItemDetailFragment.class.getName());
    }

    @Override
    public SelravioActivity getSelravioActivity() {
        return this;
    }
}
