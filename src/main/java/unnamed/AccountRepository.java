/*
 * Merges fresh account data with the account already stored under the same id, then saves it. Each
 * save loads the stored copy through fetchAccount, merges through a mergeWithLocal overload, then
 * writes with the parent's saveOne; the overridden saveOne sends generic saves through saveAccount
 * so they merge too.
 */
package unnamed;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.portfolios.PortfolioAccountAttributes;
import com.talvenia.selravio.data.models.portfolios.RetailAccount;
import com.talvenia.selravio.data.models.portfolios.SubscriberPermissions;

import app.strings.NativeBridge;

public class AccountRepository extends CachedRepository {

    /**
     * Returns the stored account matching the id, or a new blank Account when none is found, so
     * the merge methods never see null.
     */
    private Account fetchAccount(String id) {
        Object result = loadOne(new NamedValue(new Account(), NativeBridge.getString(2750), id));

        result = result == null ? new Account() : result;

        return (Account) result;
    }

    public void saveAccount(Account account) {
        // Calls super.saveOne on purpose: this class's saveOne comes back to saveAccount, so an
        // unqualified call would recurse.
        super.saveOne(mergeWithLocal(account));
    }

    public void saveRetailAccount(RetailAccount rAcc) {
        super.saveOne(mergeWithLocal(rAcc));
    }

    /**
     * Keeps transfer limit, transfer flag and role from the stored copy and takes every other
     * field from the incoming account; with nothing stored, those three come from a blank Account.
     */
    public Account mergeWithLocal(Account account) {
        Account localAccount = fetchAccount(account.getId());
        account.setTransferLimit(localAccount.getTransferLimit());
        account.setTransferEnabled(localAccount.isTransferEnabled());
        account.setRole(localAccount.getRole());

        return account;
    }

    public Account mergeWithLocal(RetailAccount rAcc) {
        Account localAccount = fetchAccount(rAcc.getId());

        PortfolioAccountAttributes attributes = rAcc.getAttributes();
        SubscriberPermissions permissions = attributes.getSubscriberPermissions();

        // Without subscriber permissions the account gets a limit of 0, transfers enabled and a
        // fixed role string.
        if(permissions != null)
            localAccount.parse(rAcc.getId(),
                    attributes.getIban(),
                    attributes.getBalance(),
                    attributes.getBalanceAvailable(),
                    attributes.getCurrency(),
                    attributes.getLastTransactionDate(),
                    permissions.getTransferLimit(),
                    permissions.getMobileCanCreateTransfers(),
                    permissions.getRole());
        else
            localAccount.parse(rAcc.getId(), attributes.getIban(), attributes.getBalance(), attributes.getBalanceAvailable(),
                    attributes.getCurrency(),attributes.getLastTransactionDate(), 0, true, NativeBridge.getString(2751));

        return localAccount;
    }

    @Override
    public void saveOne(Object model) {
        saveAccount((Account) model);
    }
}
