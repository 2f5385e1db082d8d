/*
 * Drives the emergency product intro screen for either a loan or an overdraft. The constructor
 * stores the activity, binding and type, then setup links the disclaimer PDF into the title and
 * binds the screen for that type. Each variant's action button shows progress, asks a
 * ProductsProvider for the product and passes the result or error back to the activity.
 * openLoansTab returns to the main screen on the loans tab.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.products.EmergencyLoanActivity;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import java.io.Serializable;
import java.util.HashMap;

import app.strings.NativeBridge;

public class EmergencyLoanPresenter extends BasePresenter {
    private EmergencyLoanActivity activity;
    private ActivityEmergencyLoanBinding binding;
    private ProductsDisplayModel.Type type;

    public EmergencyLoanPresenter(EmergencyLoanActivity activity, ActivityEmergencyLoanBinding binding,
                                  ProductsDisplayModel.Type type){
        super(activity);
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        // setup reads all three fields, so it has to run after they are assigned.
        setup();
    }

    private void bindOverdraft(final ProductsProvider provider){
        // Replaces the icons, subtitle, captions and button label with overdraft texts; the loan
        // path changes only the subtitle.
        binding.logoImage.setImageResource(R.drawable.overdraft_icon);
        binding.imageView.setImageResource(R.drawable.overdraft_large);
        binding.subtitle.setText(R.string.description_intro_overdraft);
        binding.captionOne.setText(R.string.title_overdraft_one);
        binding.captionTwo.setText(R.string.title_overdraft_three);
        binding.captionThree.setText(R.string.title_limits);
        binding.actionButton.setText(R.string.action_overdraft_eligibility);

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track(activity, NativeBridge.lookupString(1401));
                // Progress is shown before the request, and hiding it is left to the activity's
                // result handlers.
                activity.showProgress();
                provider.fetchParcelableOverdraft(new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onError(SelravioException error) {
                        activity.onLoanError(error);
                    }

                    // Plain helper inside the callback, not part of ResultCallback.
                    public void handleOverdraft(ParcelableOverdraft overdraft) {
                        activity.onOverdraftApproved(overdraft);
                    }

                    @Override
                    public void onRetrievedObject(Object object) {
                        // The result is cast to ParcelableOverdraft, so a result of any other type
                        // throws ClassCastException.
                        handleOverdraft((ParcelableOverdraft) object);
                    }
                });
            }
        });
    }

    private void setup(){
        // The linked part of the message opens the disclaimer PDF inside the app.
        TextSpanUtils.applyLinkSpanByResource(activity, binding.title, R.string.message_to_emergency_loan,
                R.string.pdf_disclaimer, new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.url_pdf_disclaimer));
                    }
                });

        // type must not be null, since switching on a null enum throws NullPointerException; any
        // other type leaves the layout as inflated.
        switch (type){
            case LOAN:
                bindLoan(new ProductsProvider());
                break;
            case OVERDRAFT:
                bindOverdraft(new ProductsProvider());
                break;
            default:
                break;
        }
    }

    private void bindLoan(final ProductsProvider provider){
        // Checked once at setup, so the subtitle does not follow later changes in loan state while
        // the screen is open.
        if(provider.hasActiveLoan()){
            binding.subtitle.setText(activity.getString(R.string.description_intro_active_loan));
        }else{
            binding.subtitle.setText(activity.getString(R.string.description_intro_emergency_loan));
        }

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track(activity, NativeBridge.lookupString(1381));
                activity.showProgress();
                provider.fetchParcelableLoan(new ApiCallbacks.ResultCallback() {
                    @Override
                    public void onError(SelravioException error) {
                        activity.onLoanError(error);
                    }

                    public void handleLoan(ParcelableLoan loan) {
                        activity.onLoanEligible(loan);
                    }

                    @Override
                    public void onRetrievedObject(Object object) {
                        // Mirrors the overdraft path: the result is cast to ParcelableLoan, and
                        // errors go to onLoanError.
                        handleLoan((ParcelableLoan) object);
                    }
                });
            }
        });
    }

    public void openLoansTab(){
        // One entry maps a looked-up key to the ordinal of the loans tab.
        HashMap<String, Serializable> extras = new HashMap<>(1);
        extras.put(NativeBridge.lookupString(15143), TabSingleton.TAB_CONTAINERS.LOANS.ordinal());
        // CLEAR_TOP drops the activities above an existing MainActivity instead of stacking a new
        // one.
        ActionNavigation navigation = new ActionNavigation(MainActivity.class, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP}, extras);
        activity.handleNavigation(navigation);
    }
}
