/*
 * Explains why a loan or overdraft request was turned down. setup links the disclaimer PDF into
 * the footnote. For a known type, it fills the subtitle and four captions from the rejection
 * reason, and an overdraft also swaps the hero image and sets a red badge. Texts are chosen by the
 * type field and the reason together, and any pair with no match keeps the layout's own texts.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.views.products.LoanNotEligibleActivity;

public class LoanNotEligiblePresenter {
    LoanNotEligibleActivity activity;
    CollapsingToolbarListBinding binding;
    ProductsDisplayModel.Type type;
    /**
     * May be null, in which case no reason texts are set.
     */
    SelravioException.REASON_OF_ERROR reason;

    public LoanNotEligiblePresenter(LoanNotEligibleActivity activity,
                                    CollapsingToolbarListBinding binding,
                                    ProductsDisplayModel.Type type,
                                    SelravioException.REASON_OF_ERROR reason) {
        this.activity = activity;
        this.binding = binding;
        this.type = type;
        this.reason = reason;
        setup();
    }

    private void setup(){
        TextSpanUtils.applyLinkSpanByResource(activity, binding.footnote, R.string.message_to_emergency_loan,
                R.string.pdf_disclaimer, new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.url_pdf_disclaimer));
                    }
                });

        // A null type is guarded here and leaves the screen with only the footnote link.
        if(type!=null) {
            switch (type) {
                case LOAN:
                    bindReasonTexts(reason);
                    break;
                case OVERDRAFT:
                    bindOverdraftState(reason);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the overdraft path changes the image and badge; its texts come from the same reason
     * lookup the loan path uses.
     */
    private void bindOverdraftState(SelravioException.REASON_OF_ERROR reason){
        binding.imageView.setImageResource(R.drawable.overdraft_large);
        bindReasonTexts(reason);
        binding.badgeImage.setImageResource(R.drawable.bubble_red);
    }

    /**
     * Branches on the type field rather than a parameter: OVERDRAFT uses overdraft texts, and
     * every other type, LOAN included, uses loan texts.
     */
    private void bindReasonTexts(SelravioException.REASON_OF_ERROR reason){
        if(reason!=null) {
            if(type==ProductsDisplayModel.Type.OVERDRAFT) {
                // Only three reasons have overdraft texts, so UNMET_REQUIREMENTS or
                // ACTIVE_OVERDRAFT here fall to default and set nothing.
                switch (reason) {
                    // Each case sets the subtitle and all four captions together, so a matched
                    // reason never mixes its texts with the layout defaults.
                    case ACCOUNT_NOT_ELIGIBLE:
                        binding.subtitle.setText(R.string.title_overdraft_error_account_type);
                        binding.captionOne.setText(R.string.value_overdraft_error_account_type_1);
                        binding.captionTwo.setText(R.string.value_overdraft_error_account_type_2);
                        binding.captionThree.setText(R.string.value_overdraft_error_account_type_3);
                        binding.captionFour.setText(R.string.value_overdraft_error_account_type_4);
                        break;
                    case ACTIVE_SHORT_TERM_LOAN:
                        binding.subtitle.setText(R.string.title_overdraft_error_active_loan);
                        binding.captionOne.setText(R.string.value_overdraft_error_active_loan_1);
                        binding.captionTwo.setText(R.string.value_overdraft_error_active_loan_2);
                        binding.captionThree.setText(R.string.value_overdraft_error_active_loan_3);
                        binding.captionFour.setText(R.string.value_overdraft_error_active_loan_4);
                        break;
                    case INSUFFICIENT_CASHFLOW:
                        binding.subtitle.setText(R.string.title_overdraft_error_cashflow);
                        binding.captionOne.setText(R.string.value_overdraft_error_cashflow_1);
                        binding.captionTwo.setText(R.string.value_overdraft_error_cashflow_2);
                        binding.captionThree.setText(R.string.value_overdraft_error_cashflow_3);
                        binding.captionFour.setText(R.string.value_overdraft_error_cashflow_4);
                        break;
                    default:
                        break;
                }
            }else {
                // The loan side covers a different three reasons, so ACTIVE_SHORT_TERM_LOAN or
                // INSUFFICIENT_CASHFLOW on a loan set nothing.
                switch (reason) {
                    case ACCOUNT_NOT_ELIGIBLE:
                        binding.subtitle.setText(R.string.title_loan_error_account_type);
                        binding.captionOne.setText(R.string.value_loan_error_account_type_1);
                        binding.captionTwo.setText(R.string.value_loan_error_account_type_2);
                        binding.captionThree.setText(R.string.value_loan_error_account_type_3);
                        binding.captionFour.setText(R.string.value_loan_error_account_type_4);
                        break;
                    case UNMET_REQUIREMENTS:
                        binding.subtitle.setText(R.string.title_loan_error);
                        binding.captionOne.setText(R.string.value_loan_error_1);
                        binding.captionTwo.setText(R.string.value_loan_error_2);
                        binding.captionThree.setText(R.string.value_loan_error_3);
                        binding.captionFour.setText(R.string.value_loan_error_4);
                        break;
                    case ACTIVE_OVERDRAFT:
                        binding.subtitle.setText(R.string.title_loan_error_active_overdraft);
                        binding.captionOne.setText(R.string.value_loan_error_active_overdraft_1);
                        binding.captionTwo.setText(R.string.value_loan_error_active_overdraft_2);
                        binding.captionThree.setText(R.string.value_loan_error_active_overdraft_3);
                        binding.captionFour.setText(R.string.value_loan_error_active_overdraft_4);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
