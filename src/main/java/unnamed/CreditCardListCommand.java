/*
 * Loads the user's credit cards, stores the cards and their limits locally, and reports the first
 * card to the caller. execute initializes the API from the session and calls loadCreditCards with
 * the app URL as the auth header, and the anonymous retrofit Callback handles the asynchronous
 * reply. Each outcome also records SUCCESS or ERROR under the creditcard flag of the shared
 * FirstOnSuccess store.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.entities.card.Limits;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.ResultCreditCards;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import unnamed.ApiCallbacks.ResultCallback;

public class CreditCardListCommand extends OfflineMode {
    /**
     * Shared store of per-area update results; this command writes only the creditcard flag.
     */
    private FirstOnSuccessRepository firstOnSuccessRepository = FirstOnSuccessStore.getInstance();
    /**
     * Separate local stores for the cards and for their limits, both written only when a reply
     * holds at least one card.
     */
    private Repository<CreditCard> cards = new LocalRepository<>();
    private Repository<Limits> limits = new LocalRepository<>();

    @Override
    public void execute(final ResultCallback callback, List<Object> params, Map<String, String> session) throws SelravioException {
        initApi(session);
        loadCreditCards(callback, getAppUrl());
    }

    protected void loadCreditCards(final ResultCallback callback, String authHeader) {
        try {
            api.getCardsAsync(
                    authHeader,
                    new Callback() {
                        @Override
                        public void success(Object response, Response retrofitResponse) {
                            handleCards((ResultCreditCards) response, retrofitResponse);
                        }

                        public void handleCards(ResultCreditCards response, Response retrofitResponse) {
                            CreditCard creditCard = null;

                            // A null reply, null data or an empty list all count as no active
                            // card: the caller gets null, but the flag is still set to SUCCESS.
                            if (response != null && response.data != null && response.data.size() > 0) {
                                // Save Credit Cards
                                cards.saveList(response.data);
                                for (int i = 0; i < response.data.size(); i++) {
                                    // Save the limits as a separate entity.
                                    Limits newLimits = response.data.get(i).getLimits();
                                    // Cards with null limits are skipped; otherwise the limits are
                                    // stamped with the owning card's id before saving, so the
                                    // limits of the card at index 2 get that card's getId().
                                    if (newLimits != null) {
                                        newLimits.setCardId(response.data.get(i).getId());
                                        limits.saveOne(newLimits);
                                    }
                                }

                                // Only the first card in the list is returned, even when several
                                // were saved.
                                creditCard = response.data.get(0);
                                // Alert Listener Card was successfully updated.
                                callback.onRetrievedObject(creditCard);
                            } else {
                                // Alert that the user has no active card.
                                callback.onRetrievedObject(null);
                            }
                            firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.creditcard, FirstOnSuccess.RESULT.SUCCESS);
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            // Every asynchronous failure, whatever its cause, sets the flag to
                            // ERROR and reports a TECHNICAL / INVALID_CREDENTIALS exception with
                            // code -1 instead of the retrofit error.
                            firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.creditcard, FirstOnSuccess.RESULT.ERROR);
                            callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.INVALID_CREDENTIALS, -1));
                        }
                    });
        } catch (SelravioException e) {
            // Catches a synchronous SelravioException from starting the request, and reports it just
            // like an async failure.
            firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.creditcard, FirstOnSuccess.RESULT.ERROR);
            callback.onError(e);
        }
    }
}
