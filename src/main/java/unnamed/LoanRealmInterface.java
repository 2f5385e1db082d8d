/*
 * Declares Realm accessor pairs for a loan record that links one LoanConfig object and holds its
 * purposes as a RealmList of InstallmentLoanPurpose, alongside a string id.
 */
package unnamed;

import com.talvenia.selravio.data.models.products.loans.InstallmentLoanPurpose;
import com.talvenia.selravio.data.models.products.loans.LoanConfig;

public interface LoanRealmInterface {
    public RealmList<InstallmentLoanPurpose> realmGet$purposes();
    public void realmSet$purposes(RealmList<InstallmentLoanPurpose> value);
    public LoanConfig realmGet$loanConfig();
    public void realmSet$loanConfig(LoanConfig value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
