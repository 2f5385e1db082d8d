/*
 * Narrows a fixed list of transactions to SEPA credit transfers whose remote name or IBAN contains
 * a search text. Every public entry point funnels into one private filter, with flags that turn
 * the name test, the IBAN test or both on; the match methods are public and can also be called on
 * their own. A constraint equal to one looked-up default string returns the stored list itself,
 * while any other builds a new, size-capped list.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.TransactionType;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

/**
 *
 * Filter a list of transactions by name and/or IBAN.
 *
 */
public class SepaTransferFilter {

    /**
     * Stored as passed, and the unfiltered path returns this very list, so callers of that path
     * share it.
     */
    private final List<Transaction> transactions;

    public SepaTransferFilter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    private List<Transaction> filter(CharSequence nameConstraint, boolean filterByName,
                                     boolean filterByIban, boolean filterByBankCode,
                                     boolean filterByAccountNumber, boolean filterByUnavailableIban) {

        // A null constraint becomes the default string and is matched as such.
        String constraint = (nameConstraint == null) ? NativeBridge.lookupString(16481) : nameConstraint.toString().replace(NativeBridge.lookupString(16483), NativeBridge.lookupString(16484));

        List<Transaction> results = transactions;
        // With the default constraint the full list is returned unchanged and unlimited.
        if(!NativeBridge.lookupString(16482).equals(constraint)) {
            results = new ArrayList<>();
            for (Transaction t : transactions) {
                // The type is parsed again for every transaction on every call.
                TransactionType type = TransactionTypeUtils.parseTransactionType(t.getTransaction_type_details(), t.getTransaction_type());
                SepaCreditTransferDetails transferTransactionDetails = (type instanceof SepaCreditTransferDetails) ? (SepaCreditTransferDetails) type : null;
                // Only SEPA credit transfers can match; other types are always left out.
                if (transferTransactionDetails != null && (filterByName && matchesName(transferTransactionDetails, constraint) || filterByIban && matchesIban(transferTransactionDetails, constraint))) {
                    results.add(t);
                }
            }

            // More than 10 matches are cut to the first 9, while exactly 10 are all kept.
            if (results.size() > 10) {
                // subList returns a view backed by the new ArrayList, not a separate copy.
                results = results.subList(0, 9);
            }
        }

        return results;
    }

    public List<Transaction> filterAll(CharSequence constraint) {
        // The bank code, account number and unavailable-IBAN flags are passed but not read by
        // filter.
        return filter(constraint, true, true, true, true, true);
    }

    public boolean matchesName(SepaCreditTransferDetails details, CharSequence constraint) {
        String name = details.getRemote_name();

        // Matching is a case-insensitive substring test; a null name never matches.
        return (constraint != null && name != null && name.toLowerCase().contains(constraint.toString().toLowerCase()));
    }

    public List<Transaction> filterByName(CharSequence name) {
        // Name-only search: the IBAN test is off, so text that appears only in an IBAN finds
        // nothing here.
        return filter(name, true, false, false, false, false);
    }

    public boolean matchesIban(SepaCreditTransferDetails details, CharSequence constraint) {
        String iban = details.getRemote_iban();
        if (iban != null) {
            // The IBAN is normalized before the substring test, but the constraint is not.
            iban = iban.replace(NativeBridge.lookupString(16485), NativeBridge.lookupString(16486));
        }

        // Both sides are lower-cased, so for example the constraint de89 matches an IBAN beginning
        // DE89.
        return (constraint != null && iban != null && iban.toLowerCase().contains(constraint.toString().toLowerCase()));
    }

    public List<Transaction> filterByIban(CharSequence iban) {
        return filter(iban, false, true, false, false, false);
    }
}
