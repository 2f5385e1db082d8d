/*
 * Builds the short-term loan card for the products list and sends loan requests through a
 * repository. getDisplayModel fills a ProductsDisplayModel from the current loan and the
 * customer's account type. With no current loan it shows an inactive card whose text depends on
 * whether hasLoans finds any stored loans. The request methods each pair a command object with
 * optional argument and parameter collections and pass them to loanRepository. Results go to the
 * caller's callback, or for refreshLoans are fetched as ShortTermLoan records.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.entities.products.loans.ParcelableLoan;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.models.products.loans.CreateLoanBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class LoanProductManager {
    /**
     * The same repository serves remote commands (fetchAll, fetchWithTask) and local queries
     * (queryList) for ShortTermLoan data.
     */
    private final Repository<ShortTermLoan> loanRepository;
    private final CustomerStore customerStore;
    private final AccountController accountController;

    public LoanProductManager() {
        this.loanRepository = new LocalRepository<>();
        this.customerStore = new CustomerStore();
        this.accountController = new AccountController();
    }

    public ProductsDisplayModel getDisplayModel(Context context) {
        ProductsDisplayModel.Builder builder = new ProductsDisplayModel.Builder();
        builder = builder.setType(ProductsDisplayModel.Type.LOAN);
        builder = builder.setTitle(context.getString(R.string.agreements_short_term_loan_title));
        ShortTermLoan loan = this.findCurrentLoan();
        // The account type is set only when it is non-null, so otherwise the builder keeps its
        // default; getCustomer() must return a customer here or this line throws.
        if (this.customerStore.getCustomer().getAccount_type() != null) {
            builder = builder.setCustomerType(this.customerStore.getCustomer().getAccount_type());
        }

        if (loan != null) {
            // The total is formatted once and reused in the summary subtitle and in subtitle 4, so
            // both show the same string.
            String totalAmount = LocaleFormatter.formatEuro(loan.getTotalAmountNormalized());
            // The summary subtitle joins the total, two looked-up strings around a localized
            // label, and the redemption date; subtitle 2 repeats that date on its own.
            builder = builder.setStatus(ProductsDisplayModel.Status.ACTIVE).setAmountWithEuro(totalAmount).setAmountWithEuroWithoutFee(LocaleFormatter.formatEuro(loan.getLoanAmountNormalized())).setSubTitle(totalAmount + NativeBridge.lookupString(12908) + context.getString(R.string.agreement_list_card_text_for) + NativeBridge.lookupString(12909) + DateFormatter.formatDate(loan.getRedemptionAt())).setSubTitle1(context.getString(R.string.signing_contract)).setSubTitle2(DateFormatter.formatDate(loan.getRedemptionAt()));
            builder = builder.setSubTitle3(context.getString(R.string.condition_interests_challenge));
            builder = builder.setSubTitle4(totalAmount);
        } else {
            builder = builder.setStatus(ProductsDisplayModel.Status.INACTIVE);
            // With no current loan, customers who have loans matching hasLoans' filter get a
            // different card text from those who have none.
            if (this.hasLoans()) {
                builder = builder.setSubTitleRes(R.string.agreements_short_term_loan_card_text_proposition);
            } else {
                builder = builder.setSubTitleRes(R.string.agreements_short_term_loan_card_text);
            }
        }

        return builder.build();
    }

    public void refreshLoans() {
        ShortTermLoanListCommand command = new ShortTermLoanListCommand();
        // Null argument and parameter collections mean the list command runs with no extra inputs;
        // ShortTermLoan.class is passed as the record type.
        this.loanRepository.fetchAll(command, (List)null, (Map)null, ShortTermLoan.class);
    }

    public void fetchParcelableLoans(ApiCallbacks.ResultCallback<ParcelableLoan> callback) {
        LoansEligibilityCommand command = new LoansEligibilityCommand();
        this.loanRepository.fetchWithTask(command, (List)null, (Map)null, callback);
    }

    /**
     * The only argument is a body holding the current account id, and paramValue is sent under a
     * looked-up key.
     */
    public void createLoan(ApiCallbacks.ResultCallback<ShortTermLoan> callback, String paramValue) {
        ArrayList args = new ArrayList();
        args.add(this.buildCreateLoanBody());
        HashMap params = new HashMap();
        params.put(NativeBridge.lookupString(12910), paramValue);
        ShortTermLoanCreateCommand command = new ShortTermLoanCreateCommand();
        this.loanRepository.fetchWithTask(command, args, params, callback);
    }

    /**
     * Unlike createLoan, the first argument is the loan id rather than a body, and the repay
     * command is used.
     */
    public void updateLoan(ApiCallbacks.ResultCallback<ShortTermLoan> callback, String loanId, String paramValue) {
        ArrayList args = new ArrayList();
        args.add(loanId);
        HashMap params = new HashMap();
        params.put(NativeBridge.lookupString(12911), paramValue);
        ShortTermLoanRepayCommand command = new ShortTermLoanRepayCommand();
        this.loanRepository.fetchWithTask(command, args, params, callback);
    }

    public CreateLoanBody buildCreateLoanBody() {
        // getAccount() must be non-null; the body carries nothing but the account id.
        String accountId = this.accountController.getAccount().getId();
        return new CreateLoanBody(accountId);
    }

    public FilterResultList<ShortTermLoan> getLoan() {
        WrappedObject filter = new WrappedObject(new ShortTermLoan());
        // The filter wraps an empty ShortTermLoan, and the untyped query result is cast to
        // FilterResultList.
        return (FilterResultList)this.loanRepository.queryList(filter);
    }

    public boolean hasLoans() {
        // A null result and an empty list both count as having no loans.
        NamedValue filter = new NamedValue(new ShortTermLoan(), NativeBridge.lookupString(12912), NativeBridge.lookupString(12913));
        List loans = this.loanRepository.queryList(filter);
        return loans != null && !loans.isEmpty();
    }

    public ShortTermLoan findCurrentLoan() {
        // This queries the database directly instead of going through loanRepository. It returns
        // the first match or null, and getDisplayModel treats null as no active loan.
        return RealmSetup.getInstance().where(ShortTermLoan.class).equalTo(NativeBridge.lookupString(12914), NativeBridge.lookupString(12915)).findFirst();
    }
}
