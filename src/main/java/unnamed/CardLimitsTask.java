/*
 * Loads the spending limits of one card and picks one of two API paths, depending on whether
 * CreditCardController.providerCode equals a NativeBridge string. Both paths build a CardLimits of
 * volume, single and ATM values for the callback. Both also store the raw ATM limit in encrypted
 * preferences and save a Limits entity tagged with the card id to the LimitsStore. A
 * SelravioException from the API goes to the callback's error path, and nothing is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.card.Limits;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.CreditCardLimits;
import com.talvenia.selravio.data.models.card.ResultCreditCardLimits;

import app.strings.NativeBridge;

public class CardLimitsTask extends BaseTask<CardLimits> implements CardLimitsRequest {

    private ResultCallback<CardLimits> callback;
    private CreditCard card;
    private String token;
    private final LimitsStore limitsStore;

    public CardLimitsTask(BaseTaskExecutor queue, MainThreadPoster executer, CreditCard card, LimitsStore limitsStore, ResultCallback<CardLimits>
            callback) {
        super(queue, executer);
        this.card = card;
        this.callback = callback;
        this.limitsStore = limitsStore;

        initialize();
    }

    /**
     * Only positive limits are written, so a zero or negative limit leaves any earlier stored
     * value in place.
     */
    private void saveAtmLimit(long limit) {
        if (limit > 0L) {
            Context context = MyApplication.getAppContext();
            SharedPreferences sharedPreferences = new EncryptedPreferences(
                context,
                context.getSharedPreferences(NativeBridge.getString(14231), Context.MODE_PRIVATE));

            LogcatLogger.debug(NativeBridge.getString(14232), NativeBridge.getString(14233) + limit);
            // The long limit is narrowed by the int cast, keeping only its low 32 bits.
            sharedPreferences.edit().putInt(NativeBridge.getString(14234), (int) limit).commit();
        }
    }

    private void initialize() {
        token = getSettingsToken();
    }

    @Override
    public void doWork() {
        String id = card.getId();
        try {
            if (CreditCardController.providerCode.equals(NativeBridge.getString(14235))) {
                CreditCardLimits o2Limits = apis.getO2CardLimits(token, id);
                // Integer division by 100 drops the remainder before the values become strings, so
                // a raw limit of 250099 shows as 2500. The undivided values are what go to
                // preferences and the store.
                CardLimits cardLimits = new CardLimits(String.valueOf(o2Limits.getTransaction_volume_limit() / 100), 
                    String.valueOf(o2Limits.getTransaction_single_limit() / 100), 
                    String.valueOf(o2Limits.getAtm_limit() / 100));
                saveAtmLimit(o2Limits.getAtm_limit());
                Limits limits = new Limits();
                limits.setCardId(card.getId());
                limits.setAtm(o2Limits.getAtm_limit());
                limits.setSingle(o2Limits.getTransaction_single_limit());
                limits.setVolume(o2Limits.getTransaction_volume_limit());
                limitsStore.saveOne(limits);
                postResult(cardLimits, callback);
            } else {

                // In this path the API result already carries a Limits object. Its normalized
                // getters feed CardLimits, while its raw ATM value is saved and the object itself
                // is stored after receiving the card id.
                ResultCreditCardLimits limits = apis.getCardLimits(token, id);
                CardLimits cardLimits = new CardLimits(limits.getLimits().getTransactionVolumeLimitNormalized(),
                        limits.getLimits().getTransactionSingleLimitNormalized(),
                        limits.getLimits().getAtmLimitNormalized());
                saveAtmLimit(limits.getLimits().getAtm());
                limits.getLimits().setCardId(card.getId());
                limitsStore.saveOne(limits.getLimits());

                postResult(cardLimits, callback);
            }
        } catch (SelravioException e) {
            postErrorToRetrievedCallback(e, callback);
        }
    }
}
