/*
 * Shows an approved loan offer and starts its payout. setup puts the loan into the binding, builds
 * the title from the amount in cents, links the SECCI PDF after the description, and makes the
 * icon open PayPinActivity in loan mode for a result. Both the null check and the click handler
 * read the loan back from the binding.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.products.EmergencyLoanActivity;
import com.talvenia.selravio.views.products.LoanEligibleActivity;

import app.strings.NativeBridge;

public class LoanEligiblePresenter {
    LoanEligibleActivity activity;
    LoanSummaryBinding binding;
    ParcelableLoan loan;

    public LoanEligiblePresenter(LoanEligibleActivity activity, LoanSummaryBinding binding,
                                 ParcelableLoan loan){
        this.activity = activity;
        this.binding = binding;
        this.loan = loan;
        setup();
    }

    private void setup(){
        // The null check below and the click handler both read the loan from the binding, not from
        // the field.
        binding.setLoan(this.loan);

        if(binding.getLoan()!=null) {
            // The amount is in cents and is formatted as euros, then joined with a looked-up
            // separator and a suffix resource.
            binding.titleText.setText(LocaleFormatter.formatCentsAsEuro(loan.getLoanAmount()) + NativeBridge.lookupString(15048)
                    + activity.getString(R.string.title_eligible_loan_6));
        }

        String text = activity.getString(R.string.description_eligible_loan);
        String linkText = activity.getString(R.string.pdf_secci_web);
        // The link text is appended to the description before both are passed to the span helper
        // along with the link's resource id.
        TextSpanUtils.applyLinkSpanByText(activity, binding.sectionLabel, text.concat(linkText),
                R.string.pdf_secci_web,
                new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        // The PDF URL comes from a resource and passes through addHTTPSIfNecessary
                        // before it is opened.
                        PdfHelper.openPdfInsideTheApp(activity, PdfHelper.addHTTPSIfNecessary(activity, R.string.pdf_secci_web_url));
                    }
                }
        );

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.getLoan()==null){
                    return;
                }
                // An amount of exactly 100 cents logs one analytics event; every other amount logs
                // the other.
                if(binding.getLoan().getLoanAmount()==100){
                    Analytics.track(activity, NativeBridge.lookupString(9515));
                }else{
                    Analytics.track(activity, NativeBridge.lookupString(9518));
                }

                Intent intent = new Intent(activity, PayPinActivity.class);
                intent.putExtra(NativeBridge.lookupString(9516), MyCardFragment.Mode.LOAN);
                intent.putExtra(NativeBridge.lookupString(9517), binding.getLoan().getLoanAmount());
                // The request code routes the PIN screen's result back to this activity's
                // onActivityResult.
                activity.startActivityForResult(intent, EmergencyLoanActivity.REQUEST_CODE);
            }
        });
    }
}
