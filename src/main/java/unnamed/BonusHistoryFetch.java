/*
 * Downloads bonus history in pages of 50, converts reward and redemption items into Bonus records,
 * saves them to a cached repository and stores a per-customer flag through UserStore. execute
 * picks the mode. When arguments[0] is true and the repository already holds bonuses matching a
 * flag query, fetchBonusHistoryFrom requests entries relative to the last of those bonuses' raw
 * creation time; otherwise fetchBonusHistory loads the first page. In both modes the flag is set
 * to true when the returned page has fewer than 50 items, and fetchBonusHistory first resets it to
 * false. The callback gets a bare Object on success and TECHNICAL/API_ERROR on any failure.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.CallbackHelper;
import com.talvenia.selravio.data.models.bonus.Bonus;
import com.talvenia.selravio.data.models.bonus.BonusReward;
import com.talvenia.selravio.data.models.bonus.BonusRewardRedemption;
import com.talvenia.selravio.data.models.customer.Customer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import app.strings.NativeBridge;

public class BonusHistoryFetch extends OfflineMode {
    private final CustomerStore customerRepo;
    private final CachedRepository<Bonus> bonusRepo;
    private final UserStore settingsRepo;

    public BonusHistoryFetch(CachedRepository<Bonus> bonusRepo, CustomerStore customerRepo, UserStore settingsRepo) {
        this.bonusRepo = bonusRepo;
        this.settingsRepo = settingsRepo;
        this.customerRepo = customerRepo;
    }

    private void fetchBonusHistoryFrom(final List<Bonus> flaggedBonuses, final ApiCallbacks.ResultCallback callback) {
        // The list's last element supplies the creation time, so the repository's query order
        // decides which bonus is used. New items are added with saveList, and nothing is cleared
        // first.
        this.api.getBonusHistoryTo(getAppUrl(), 1, 50, flaggedBonuses.get(flaggedBonuses.size() - 1).getRawCreatedAt(), new CallbackHelper() {
            public void handleResponse(ApiResponse result, Response response) {
                // A null result calls neither notifySuccess nor notifyError, so the callback gets
                // no answer. An empty page skips saving but still runs the page-size check.
                if (result != null) {
                    ArrayList<Bonus> bonuses = BonusHistoryFetch.this.convertToBonuses(result);
                    if (!bonuses.isEmpty()) {
                        BonusHistoryFetch.this.bonusRepo.saveList(bonuses);
                    }
                    // Example: a page of 30 sets the flag to true; a page of 50 leaves it
                    // unchanged here.
                    if (!BonusHistoryFetch.this.hasFullPage(result)) {
                        BonusHistoryFetch.this.markTotalSyncRequired();
                    }
                    BonusHistoryFetch.this.notifySuccess(callback);
                }
            }

            @Override
            public void success(Object t, Response response) {
                handleResponse((ApiResponse) t, response);
            }

            @Override
            public void failure(ErrorInfo error) {
                BonusHistoryFetch.this.notifyError(callback);
            }
        });
    }

    /**
     * True only for non-null data with at least 50 entries, the page size both requests ask for.
     * 49 gives false, 50 gives true, and null gives false.
     */
    private boolean hasFullPage(ApiResponse bonusApiResponse) {
        return (bonusApiResponse == null || bonusApiResponse.getData() == null || bonusApiResponse.getData().size() < 50) ? false : true;
    }

    /**
     * Rewards take their name from the attributes, plus a sequence and a cleared flag. Redemptions
     * use the attribute type as the name and add self-redemption, target and details. Both parse
     * createdAt into the granted and created dates and keep the raw string, which
     * fetchBonusHistoryFrom later sends back as its starting point.
     */
    private ArrayList<Bonus> convertToBonuses(ApiResponse bonusApiResponse) {
        ArrayList<Bonus> parsedBonuses = new ArrayList<>();
        if (bonusApiResponse.getData() != null) {
            for (AccountItem resource : bonusApiResponse.getData()) {
                Bonus bonus = new Bonus();
                bonus.setInstantRewards(true);
                if (resource instanceof BonusReward) {
                    BonusReward reward = (BonusReward) resource;
                    bonus.setId(reward.getId() + reward.getType());
                    bonus.setName(reward.getAttributes().getName());
                    bonus.setReward_type(reward.getType());
                    bonus.setSubType(reward.getAttributes().getType());
                    // intValue drops any fraction, so an amount of 12.9 is stored as 12.0.
                    bonus.setAmount((double) reward.getAttributes().getAmount().intValue());
                    bonus.setGranted_at(DateFormatter.parseApiDate(reward.getAttributes().getCreatedAt()));
                    bonus.setCreatedAt(DateFormatter.parseApiDate(reward.getAttributes().getCreatedAt()));
                    bonus.setRawCreatedAt(reward.getAttributes().getCreatedAt());
                    bonus.setSequence(reward.getAttributes().getSequence());
                    bonus.setTxCleared(reward.getAttributes().isTxCleared());
                } else if (resource instanceof BonusRewardRedemption) {
                    BonusRewardRedemption redeemed = (BonusRewardRedemption) resource;
                    bonus.setId(redeemed.getId() + redeemed.getType());
                    bonus.setName(redeemed.getAttributes().getType());
                    bonus.setReward_type(redeemed.getType());
                    bonus.setSubType(redeemed.getAttributes().getType());
                    bonus.setSelfRedemption(redeemed.getAttributes().getSelfRedemption());
                    bonus.setTarget(redeemed.getAttributes().getTarget());
                    bonus.setGranted_at(DateFormatter.parseApiDate(redeemed.getAttributes().getCreatedAt()));
                    bonus.setCreatedAt(DateFormatter.parseApiDate(redeemed.getAttributes().getCreatedAt()));
                    bonus.setRawCreatedAt(redeemed.getAttributes().getCreatedAt());
                    bonus.setAmount((double) redeemed.getAttributes().getAmount());
                    bonus.setMetadata(redeemed.getAttributes().getDetails());
                }
                // Items of neither type get no id here, and any bonus whose id is null is left out
                // of the result.
                if (bonus.getId() != null) {
                    parsedBonuses.add(bonus);
                }
            }
        }
        return parsedBonuses;
    }

    /**
     * Resets the flag to false before saving, then sets it to true if the page is short. After a
     * full page the flag ends false, and after a short page it ends true. saveListAs runs even for
     * an empty list.
     */
    private void fetchBonusHistory(final ApiCallbacks.ResultCallback callback) {
        this.api.getBonusHistory(getAppUrl(), 1, 50, new CallbackHelper() {
            public void handleResponse(ApiResponse result, Response response) {
                if (result != null) {
                    BonusHistoryFetch.this.markBonusesUnsynced();
                    BonusHistoryFetch.this.bonusRepo.saveListAs(BonusHistoryFetch.this.convertToBonuses(result), Bonus.class);
                    if (!BonusHistoryFetch.this.hasFullPage(result)) {
                        BonusHistoryFetch.this.markTotalSyncRequired();
                    }
                    BonusHistoryFetch.this.notifySuccess(callback);
                }
            }

            @Override
            public void success(Object t, Response response) {
                handleResponse((ApiResponse) t, response);
            }

            @Override
            public void failure(ErrorInfo error) {
                BonusHistoryFetch.this.notifyError(callback);
            }
        });
    }

    /**
     * When no customer is stored, a fixed NativeBridge key is used, so all flags written without a
     * customer share that one key.
     */
    private void storeBonusFlag(boolean totalSyncRequiredForNext) {
        Customer customer = this.customerRepo.getCustomer();
        String customerId = customer != null ? customer.getId() : NativeBridge.getString(16318);
        this.settingsRepo.setBonusFlag(totalSyncRequiredForNext, customerId);
    }

    /**
     * Every failure, whatever its cause, becomes TECHNICAL/API_ERROR with code 0; with a null
     * callback it is ignored.
     */
    private void notifyError(ApiCallbacks.ResultCallback callback) {
        if (callback != null) {
            callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.API_ERROR, Integer.valueOf(0)));
        }
    }

    /**
     * The fetched bonuses are not passed along; they exist only in bonusRepo.
     */
    private void notifySuccess(ApiCallbacks.ResultCallback callback) {
        if (callback != null) {
            callback.onRetrievedObject(new Object());
        }
    }

    private void markTotalSyncRequired() {
        storeBonusFlag(true);
    }

    private void markBonusesUnsynced() {
        storeBonusFlag(false);
    }

    @Override
    public void execute(ApiCallbacks.ResultCallback callback, List<Object> arguments, Map<String, String> uriData) throws SelravioException {
        initApi(uriData);
        // When present, arguments[0] must be a Boolean or the cast throws ClassCastException. A
        // null or empty list means false.
        boolean notFirstBonuses = arguments != null && !arguments.isEmpty() ? ((Boolean) arguments.get(0)).booleanValue() : false;
        List<Bonus> bonusesFlaggedAsDownloaded = this.bonusRepo.queryList(new NamedFlaggedValue(new Bonus(), NativeBridge.getString(16319), Boolean.valueOf(true), NativeBridge.getString(16320), false));
        if (bonusesFlaggedAsDownloaded != null && !bonusesFlaggedAsDownloaded.isEmpty() && notFirstBonuses) {
            fetchBonusHistoryFrom(bonusesFlaggedAsDownloaded, callback);
        } else if (bonusesFlaggedAsDownloaded != null) {
            fetchBonusHistory(callback);
        }
    }
}
