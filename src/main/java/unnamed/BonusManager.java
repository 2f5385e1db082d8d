/*
 * Runs the bonus feature. It fetches the dashboard, reward amounts, vouchers and bonus history
 * through one dashboard repository, keeps bonuses and transaction display models in cached
 * repositories, and tracks the reward balance in the user store. Every user-data lookup is keyed
 * by customerId, which is fixed once at construction. Asynchronous requests report through
 * anonymous callbacks whose onRetrievedObject casts the raw result and hands it to a typed
 * handler. Exchangeable items, their costs and their bookable status are read from whatever
 * dashboard the repository has cached, such as the one a successful refreshBonusDashboard saves.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.bonus.ExchangeableItem;
import com.talvenia.selravio.data.entities.bonus.ResponseRedeem;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transaction.TransactionDisplayModel;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.bonus.BookableStatus;
import com.talvenia.selravio.data.models.bonus.RewardTransactionResponse;
import com.talvenia.selravio.data.models.bonus.Voucher;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class BonusManager {

    private final BonusDashboardRepository requestSender;
    private final CachedRepository<Bonus> bonusStore;
    private final Repository<TransactionDisplayModel> transactionStore;
    private final CustomerStore customerStore;
    private final String customerId;
    private final FirstOnSuccessRepository firstOnSuccessRepo;
    private final UserStore userDataStore;

    public BonusManager()
    {
        requestSender = new BonusDashboardRepository();
        bonusStore = new CachedRepository<>();
        transactionStore = new CachedRepository<>();
        customerStore = new CustomerStore();
        Customer customer = customerStore.getCustomer();
        // When no customer is stored, a fixed looked-up string stands in as the id, so later keyed
        // calls still get a non-null key.
        customerId = customer == null ? NativeBridge.lookupString(12527) : customer.getId();
        firstOnSuccessRepo = FirstOnSuccessStore.getInstance();
        userDataStore = new UserStore();
    }

    /**
     * Returns NO_BOOKABLE_OTHER_REASON when the item is not in the cached dashboard. An item
     * reported as NO_BOOKABLE_NO_KYC is checked again against the local user data, which can turn
     * it into NO_BOOKABLE_KYC_PENDING.
     */
    private BookableStatus resolveBookableStatus(String itemName)
    {
        ExchangeableItem item = findExchangeableItem(itemName);
        BookableStatus bookableStatus;
        if (item != null) {
            bookableStatus = item.getBookableStatus();
            if (bookableStatus == BookableStatus.NO_BOOKABLE_NO_KYC) {
                bookableStatus = resolveKycStatus();
            }
        } else {
            bookableStatus = BookableStatus.NO_BOOKABLE_OTHER_REASON;
        }
        return bookableStatus;
    }

    /**
     * Does nothing without stored user data. When the stored old balance differs from the
     * dashboard's reward_balance (for example 10.0 against 12.5), it sets the user flag to true
     * and stores 12.5 as the new balance. Equal values leave both untouched.
     */
    private void syncRewardBalance(BonusDashboard dashboard, UserData userData)
    {
        if (userData != null) {
            double oldBalance = userData.getOldBonusBalance();
            double dashboardBalance = dashboard.getReward_balance();

            if (oldBalance != dashboardBalance) {
                setUserDataFlag(true);
                userDataStore.saveBonusBalance(customerId, dashboardBalance);
            }
        }
    }

    /**
     * Writes the amount only into a transaction model that already exists locally; a missing model
     * is not created.
     */
    private void storeBonusRewardsAmount(String someString, String anotherString)
    {
        TransactionDisplayModel transaction = loadTransactionModel(someString);
        if (transaction != null) {
            transaction.setBonusRewardsAmonut(anotherString);
            transactionStore.saveOne(transaction);
        }
    }

    /**
     * saveAmount decides whether the fetched amount is also cached on the local transaction model.
     * The caller gets the amount as the string form of the response's numeric amount in either
     * case.
     */
    private void fetchRewardAmount(final String transactionId, final boolean saveAmount, final ApiCallbacks.ResultCallback<String> callback)
    {
        List<String> fetchParam = new ArrayList<>();
        fetchParam.add(transactionId);
        requestSender.fetchWithTask(new RewardTransactionCommand(), fetchParam, null, new ApiCallbacks.ResultCallback() {
            public void handleRewardTransaction(RewardTransactionResponse response) {
                String amount = String.valueOf(response.getRewardTransaction().getAmount());
                if (saveAmount) {
                    storeBonusRewardsAmount(transactionId, amount);
                }
                callback.onRetrievedObject(amount);
            }

            public void onError(SelravioException exception) {
                callback.onError(exception);
            }

            @Override
            public void onRetrievedObject(Object object) {
                handleRewardTransaction((RewardTransactionResponse)object);
            }
        });
    }

    /**
     * Matches the identifier case-insensitively and returns the first match. Returns null when
     * there is no cached dashboard, it has no item list, or nothing matches.
     */
    private ExchangeableItem findExchangeableItem(String itemId)
    {
        BonusDashboard dashboard = getCachedDashboard();
        if (dashboard != null && dashboard.getExchangeableItems() != null) {
            for (int i = 0; i < dashboard.getExchangeableItems().size(); i++) {
                ExchangeableItem item = dashboard.getExchangeableItems().get(i);
                if (item.getIdentifier().equalsIgnoreCase(itemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    private TransactionDisplayModel loadTransactionModel(String transactionId)
    {
        return transactionStore.loadOne(new NamedValue(new TransactionDisplayModel(), NativeBridge.lookupString(12528), transactionId));
    }

    /**
     * Returns NO_BOOKABLE_KYC_PENDING only when user data exists and its video-ident flag is set;
     * otherwise it returns NO_BOOKABLE_NO_KYC.
     */
    private BookableStatus resolveKycStatus()
    {
        UserData userData = userDataStore.getUserData(customerId);
        boolean isKycPending = userData != null && userData.isVideoIdentSuccessful();
        if (isKycPending) {
            return BookableStatus.NO_BOOKABLE_KYC_PENDING;
        }
        return BookableStatus.NO_BOOKABLE_NO_KYC;
    }

    /**
     * Fire-and-forget: the only result is the success or error flag recorded in the
     * first-on-success repository under the bonus key.
     */
    public void refreshBonusDashboard()
    {
        List<String> fetchParam = new ArrayList<>();
        fetchParam.add(customerId);
        requestSender.fetchWithTask(new BonusDashboardCommand(), fetchParam, null, new ApiCallbacks.ResultCallback() {
            public void handleDashboard(BonusDashboard dashboard) {
                // User data is refreshed first, then the balance is synced against it, then the
                // dashboard is saved so later cached lookups see it, and only then is success
                // flagged.
                userDataStore.updateUserData(customerId);
                applyDashboard(dashboard);
                requestSender.saveOne(dashboard);
                firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.bonus, FirstOnSuccess.RESULT.SUCCESS);
            }

            public void onRetrievedObject(Object object) {
                handleDashboard((BonusDashboard) object);
            }

            public void onError(SelravioException exception) {
                firstOnSuccessRepo.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.bonus, FirstOnSuccess.RESULT.ERROR);
            }
        });
    }

    /**
     * Redeeming runs as a queued task on the thread pool, with results posted through the
     * main-thread poster. contact may be null, which is what redeemBonus passes.
     */
    public void redeemBonusWithContact(int amount, ContactsModel contact, ApiCallbacks.ResultCallback<ResponseRedeem.CustomerStatus> callback)
    {
        RedeemBonusTask task = new RedeemBonusTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), customerStore, amount, contact, callback);
        task.enqueue();
    }

    public void redeemBonus(int amount, ApiCallbacks.ResultCallback<ResponseRedeem.CustomerStatus> callback)
    {
        redeemBonusWithContact(amount, null, callback);
    }

    public void markBonusReversed(Bonus bonus)
    {
        // The bonus is inserted first and the returned instance is the one flagged and saved, so
        // the change lands on the stored copy and not on the caller's object.
        bonus = bonusStore.insert(bonus);
        bonus.setReversed(true);
        bonusStore.saveOne(bonus);
    }

    void applyDashboard(BonusDashboard dashboard)
    {
        syncRewardBalance(dashboard, userDataStore.getUserData(customerId));
    }

    /**
     * Builds a Bonus from the returned voucher: target, parsed creation date, a fixed sub-type,
     * and the amount widened to double. It is wrapped in a BonusItem and is not saved to
     * bonusStore.
     */
    public void fetchVoucherAsBonus(Customer customer , String mobileNumber, final ApiCallbacks.ResultCallback<BonusItem> callback)
    {
        List<String> fetchParam = new ArrayList<>();
        fetchParam.add(customer.getAdr_mobile());
        fetchParam.add(mobileNumber);
        requestSender.fetchWithTask(new ExchangeItemCall(), fetchParam, null, new ApiCallbacks.ResultCallback() {
            public void handleVoucher(Voucher voucher) {
                Bonus bonus = new Bonus();
                bonus.setTarget(voucher.getTarget());
                bonus.setCreatedAt(DateFormatter.toDate(voucher.getCreatedAt()));
                bonus.setSubType(NativeBridge.lookupString(2105));
                bonus.setAmount((double) voucher.getAmount());
                callback.onRetrievedObject(new BonusItem(bonus));
            }

            public void onError(SelravioException exception) {
                callback.onError(exception);
            }

            public void onRetrievedObject(Object response) {
                handleVoucher((Voucher) response);
            }
        });
    }

    /**
     * Answers from the local cache when possible. Three cases: a stored model with a non-empty
     * amount is returned at once; a stored model without one triggers a fetch that also saves the
     * amount; no stored model triggers a fetch that saves nothing.
     */
    public void getRewardAmount(String transactionId, ApiCallbacks.ResultCallback<String> callback)
    {
        TransactionDisplayModel model = loadTransactionModel(transactionId);
        if (model != null) {
            String bonusRewardsAmonut = model.getBonusRewardsAmonut();
            if (bonusRewardsAmonut != null && !bonusRewardsAmonut.isEmpty()) {
                callback.onRetrievedObject(bonusRewardsAmonut);
            } else {
                fetchRewardAmount(transactionId, true, callback);
            }
        } else {
            fetchRewardAmount(transactionId, false, callback);
        }
    }

    /**
     * Starts the dashboard refresh and the history fetch together without waiting between them, so
     * callback reports only the history fetch.
     */
    public void refreshAll(ApiCallbacks.ResultCallback callback)
    {
        refreshBonusDashboard();
        requestSender.fetchWithTask(new BonusHistoryFetch(bonusStore, customerStore, userDataStore), null, null, callback);
    }

    public void setUserDataFlag(boolean isVideIdentSuccessful)
    {
        userDataStore.setFlag(customerId, isVideIdentSuccessful);
    }

    public void refresh() {
        // Same as refreshAll, with no callback for the history result.
        refreshAll((ApiCallbacks.ResultCallback) null);
    }

    /**
     * Expects the store to hold a customer, because its mobile number is read without a null
     * check. The request carries that number first and mobileNumber second.
     */
    public void fetchVoucher(String mobileNumber, ApiCallbacks.ResultCallback<Voucher> callback)
    {
        Customer customer = customerStore.getCustomer();
        List<String> fetchParam = new ArrayList<>();
        fetchParam.add(customer.getAdr_mobile());
        fetchParam.add(mobileNumber);
        requestSender.fetchWithTask(new ExchangeItemCommand(), fetchParam, null, callback);
    }

    public void syncBonusData()
    {
        List<Object> fetchParam = new ArrayList<>();
        // Unlike refreshAll, the history fetch here gets a single true parameter and no callback.
        fetchParam.add(true);
        requestSender.fetchWithTask(new BonusHistoryFetch(bonusStore, customerStore, userDataStore), fetchParam, null, null);
    }

    /** CUSTOM ACCESSORS */

    public QueryResults<BonusDashboard> observeDashboard()
    {
        // Returns a query over stored dashboards, unlike getCachedDashboard, which returns a
        // single cached instance.
        return (QueryResults) requestSender.queryList(new WrappedObject(new BonusDashboard()));
    }

    BonusDashboard getCachedDashboard() {
        return requestSender.findCached(new WrappedObject(new BonusDashboard()));
    }

    public BookableStatus getFirstBookableStatus()
    {
        return resolveBookableStatus(NativeBridge.lookupString(12529));
    }

    public BookableStatus getSecondBookableStatus()
    {
        return resolveBookableStatus(NativeBridge.lookupString(12530));
    }

    public ExchangeableItem getFirstExchangeableItem()
    {
        return findExchangeableItem(NativeBridge.lookupString(12531));
    }

    ExchangeableItem getSecondExchangeableItem()
    {
        return findExchangeableItem(NativeBridge.lookupString(12532));
    }

    /**
     * Yields 0 when the item is not in the cached dashboard, so callers cannot tell a missing item
     * from a zero cost.
     */
    public int getSecondItemCost()
    {
        ExchangeableItem secondItem = getSecondExchangeableItem();
        return secondItem != null ? secondItem.getCostPerUnit() : 0;
    }

    public int getFirstItemCost()
    {
        ExchangeableItem firstItem = getFirstExchangeableItem();
        return firstItem != null ? firstItem.getCostPerUnit() : 0;
    }

    public QueryResults<Bonus> observeBonuses() {
        // Filters stored bonuses on two looked-up field names, one required to be true and the
        // other false.
        return (QueryResults) bonusStore.queryList(new NamedFlaggedValue(new Bonus(), NativeBridge.lookupString(12533), true, NativeBridge.lookupString(12534), false));
    }
}
