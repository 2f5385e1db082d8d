/*
 * Maps a transaction type string to a concrete TransactionType class and deserializes the trimmed
 * JSON details into it with Gson. It also offers accessors that read the remote IBAN, BIC and
 * subject from whichever detail class was produced. Type names are compared against NativeBridge
 * lookup strings group by group, and the first group that matches decides the class. Unrecognised
 * types are parsed as SepaCreditTransferDetails. The remote accessors handle only
 * InternalTransferDetails and SepaCreditTransferDetails; any other detail class yields null, or
 * the default subject.
 */
package unnamed;

import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transactiontype.Bonus;
import com.talvenia.selravio.data.models.transactiontype.CreditCardDetails;
import com.talvenia.selravio.data.models.transactiontype.InternalTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.PreauthCreditCardDetails;
import com.talvenia.selravio.data.models.transactiontype.PreauthGlobalMoneyTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.PreauthInternalTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.PrepaidMobileTopup;
import com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails;
import com.talvenia.selravio.data.models.transactiontype.TransactionType;
import com.google.gson.Gson;

import app.strings.NativeBridge;

public class TransactionTypeUtils {
    /**
     * Both arguments must be non-null, because type.equals and transactionDetails.trim are called
     * on them without a check.
     */
    public static TransactionType parseTransactionType(String transactionDetails, String type) {
        // A new Gson instance is created on every call; nothing is cached between parses.
        Gson gson = new Gson();
        TransactionType result;
        // Groups are tested in this order and the first match wins, so a name present in two
        // groups would map to the earlier one.
        if (type.equals(NativeBridge.lookupString(2474))
                || type.equals(NativeBridge.lookupString(2475))
                || type.equals(NativeBridge.lookupString(2476))
                || type.equals(NativeBridge.lookupString(2477))) {
            result = gson.fromJson(transactionDetails.trim(), SepaCreditTransferDetails.class);
        } else if (type.equals(NativeBridge.lookupString(2478))
                || type.equals(NativeBridge.lookupString(2479))
                || type.equals(NativeBridge.lookupString(2480))) {
            result = gson.fromJson(transactionDetails.trim(), InternalTransferDetails.class);
        } else if (type.equals(NativeBridge.lookupString(2481))) {
            result = gson.fromJson(transactionDetails.trim(), Bonus.class);
        } else if (type.equals(NativeBridge.lookupString(2482))
                || type.equals(NativeBridge.lookupString(2483))
                || type.equals(NativeBridge.lookupString(2484))
                || type.equals(NativeBridge.lookupString(2485))
                || type.equals(NativeBridge.lookupString(2486))
                || type.equals(NativeBridge.lookupString(2487))
                || type.equals(NativeBridge.lookupString(2488))
                || type.equals(NativeBridge.lookupString(2489))
                || type.equals(NativeBridge.lookupString(2490))
                || type.equals(NativeBridge.lookupString(2491))) {
            result = gson.fromJson(transactionDetails.trim(), CreditCardDetails.class);
        } else if (type.equals(NativeBridge.lookupString(2492))) {
            result = gson.fromJson(transactionDetails.trim(), PrepaidMobileTopup.class);
        } else if (type.equals(NativeBridge.lookupString(2493))) {
            // This single type and the four-name group below both deserialize into
            // PreauthCreditCardDetails.
            result = gson.fromJson(transactionDetails.trim(), PreauthCreditCardDetails.class);
        } else if (type.equals(NativeBridge.lookupString(2494))) {
            result = gson.fromJson(transactionDetails.trim(), PreauthInternalTransferDetails.class);
        } else if (type.equals(NativeBridge.lookupString(2495))) {
            result = gson.fromJson(transactionDetails.trim(), PreauthGlobalMoneyTransferDetails.class);
        } else if (type.equals(NativeBridge.lookupString(2496))
                || type.equals(NativeBridge.lookupString(2497))
                || type.equals(NativeBridge.lookupString(2498))
                || type.equals(NativeBridge.lookupString(2499))) {
            result = gson.fromJson(transactionDetails.trim(), PreauthCreditCardDetails.class);
        } else {
            // Any unmatched type name falls back to SEPA credit transfer parsing instead of
            // failing.
            result = gson.fromJson(transactionDetails.trim(), SepaCreditTransferDetails.class);
        }
        return result;
    }

    public static String getRemoteIban(TransactionType details) {
        String remoteIban = null;
        // Only internal and SEPA transfer details carry an IBAN here; every other detail class,
        // and null, gives null.
        if (details instanceof InternalTransferDetails)
            remoteIban = ((InternalTransferDetails) details).getRemote_iban();
        else if(details instanceof SepaCreditTransferDetails)
            remoteIban = ((SepaCreditTransferDetails) details).getRemote_iban();

        return remoteIban;
    }

    public static String getRemoteSubject(TransactionType details, Transaction tx) {
        // Starts from a looked-up default. Internal transfers use their own remote subject, and
        // SEPA transfers take the subject from tx, so tx must be non-null only in that case.
        String remoteSubject = NativeBridge.lookupString(2500);
        if (details instanceof InternalTransferDetails)
            remoteSubject = ((InternalTransferDetails) details).getRemote_subject();
        else if (details instanceof SepaCreditTransferDetails)
            remoteSubject = tx.getSubject();

        return remoteSubject;
    }

    public static boolean isKnownTypeName(String typeName) {
        // Checks seven names read from their own lookup indexes, separate from those used in
        // parseTransactionType; typeName must be non-null.
        return (typeName.equals(NativeBridge.lookupString(2501))
                || typeName.equals(NativeBridge.lookupString(2502))
                || typeName.equals(NativeBridge.lookupString(2503))
                || typeName.equals(NativeBridge.lookupString(2504))
                || typeName.equals(NativeBridge.lookupString(2505))
                || typeName.equals(NativeBridge.lookupString(2506))
                || typeName.equals(NativeBridge.lookupString(2507)));
    }

    public static String getRemoteBic(TransactionType details) {
        String remoteBic = null;
        // Follows the same two-class pattern as getRemoteIban, giving null for any other details.
        if (details instanceof InternalTransferDetails)
            remoteBic = ((InternalTransferDetails) details).getRemote_bic();
        else if(details instanceof SepaCreditTransferDetails)
            remoteBic = ((SepaCreditTransferDetails) details).getRemote_bic();

        return remoteBic;
    }
}
