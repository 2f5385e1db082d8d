package unnamed;

import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.bonus.BonusLevel;
import com.talvenia.selravio.data.models.bonus.RewardDefinitions;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.EboxMessage;
import com.talvenia.selravio.data.models.customer.PiranhaCustomer;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.data.models.network.NetworkCacheEntity;
import com.talvenia.selravio.data.models.products.loans.InstallmentLoan;
import com.talvenia.selravio.data.models.products.loans.InstallmentLoanConfig;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.data.models.transaction.Transaction;
import com.talvenia.selravio.data.models.transaction.UserSessionData;

/**
 * Registers every persisted model type on application start.
 */
public class RealmSetup extends RealmManager {

    public static void init() {
        registerModels();
    }

    public static void registerModels() {
        coq realm = getRealmInstance();

        // Wraps the following steps in one transaction; an exception from o() is ignored so
        // registration still proceeds.
        realm.c();
        try {
            realm.o();
        } catch (Exception e) {

        }

        // Every model class used by the repositories must be listed here; adding a new model means
        // adding a line.
        realm.b(Transaction.class);
        realm.b(TransactionDisplayModel.class);
        realm.b(Account.class);
        realm.b(Customer.class);
        realm.b(CreditCard.class);
        realm.b(Registration.class);
        realm.b(PiranhaCustomer.class);
        realm.b(EboxMessage.class);
        realm.b(RewardDefinitions.class);
        realm.b(BonusDashboard.class);
        realm.b(Bonus.class);
        realm.b(BonusLevel.class);
        realm.b(ShortTermLoan.class);
        realm.b(Overdraft.class);
        realm.b(Slip.class);
        realm.b(FirstOnSuccess.class);
        realm.b(SepaStandingOrder.class);
        realm.b(Invitation.class);
        realm.b(NetworkCacheEntity.class);
        realm.b(UserSessionData.class);
        realm.b(InstallmentLoanConfig.class);
        realm.b(InstallmentLoan.class);
        // Commits the transaction before the realm is closed.
        realm.d();

        closeRealmSafely(realm);
    }
}
