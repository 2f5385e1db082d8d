/*
 * Turns server card state strings into local status values, picks which stored card to show, and
 * sends card operations (ordering, activation, limits, geoblocking, PIN checks) through one
 * CreditCardRepository. Many remote calls build a payload list and a header map holding the PIN.
 * They pass both with a command object to fetchWithTask, which reports back through the callback
 * given. resolveStatus feeds getEffectiveCardStatus, selectCard and findFirstRelevantCard, and
 * getCardSelection runs the last two over the cards sorted by date. ATM limit changes go through
 * setCardLimits; on success the applied limits are saved in the LimitsStore, which isAtmLimitZero
 * reads. The static providerCode and legacyMode fields change the request body and the
 * card-selection rule for every instance.
 */
package com.talvenia.selravio.controllers;

import android.content.Context;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.data.entities.card.CreditCardOrder;
import com.talvenia.selravio.data.entities.card.Limits;
import com.talvenia.selravio.data.entities.cardselection.AvailableCard;
import com.talvenia.selravio.data.entities.cardselection.builder.AvailableCardBuilderImpl;
import com.talvenia.selravio.data.models.card.ActivateCard;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.CreditCardFee;
import com.talvenia.selravio.data.models.card.CreditCardLimits;
import com.talvenia.selravio.data.models.card.Renewal;
import com.talvenia.selravio.data.models.card.RequestLimits;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;
import com.talvenia.selravio.data.models.cardselection.ResultAvailableCards;
import com.talvenia.selravio.data.models.customer.SecurityQuestion;
import com.talvenia.selravio.data.repository.api.card.dto.CreditCardOrderDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.client.Response;

import unnamed.ApiCallbacks;
import unnamed.ThreadPoolTaskExecutor;
import unnamed.CardStatusPair;
import unnamed.CardWithStatus;
import unnamed.HandlerMainThreadPoster;
import unnamed.CreditCardRepository;
import unnamed.CustomerStore;
import unnamed.EncryptedPreferences;
import unnamed.FilterResultList;
import unnamed.LimitsRepository;
import unnamed.LimitsStore;
import unnamed.NamedValue;
import unnamed.WrappedObject;
import unnamed.CardDetailsTask;
import unnamed.CardLimitsRequest;
import unnamed.CardLimitsTask;
import unnamed.CardPinTask;
import unnamed.CardBlockCommand;
import unnamed.NewCardActivationCommand;
import unnamed.RenewalCardActivationCommand;
import unnamed.CardGeoblockingUpdateCommand;
import unnamed.CardLimitsUpdateCommand;
import unnamed.CreditCardLimitsUpdateCommand;
import unnamed.CreditCardListCommand;
import unnamed.CardGeoblockingCommand;
import unnamed.CardLockCommand;
import unnamed.CardOrderCommand;
import unnamed.NewCardOrderCommand;
import unnamed.CardUnlockCommand;
import unnamed.PayPinUnblockCommand;
import unnamed.CardUpgradeCommand;
import unnamed.AvailableCardsCommand;

/**
 * Each instance owns its own CreditCardRepository and LimitsStore, both created in the
 * constructor. The two static fields are shared by all instances.
 */
public class CreditCardController {

    /**
     * Result of validateAtmWithdrawal. Only one value is returned even when several limits are
     * exceeded, and the first check that fails decides which.
     */
    public enum ATMLimitValidator {
        ATM_WITHDRAWAL_EXCEEDED,
        DAILY_LIMIT_EXCEEDED,
        TRANSACTION_LIMIT_EXCEEDED,
        SUCCESSFUL
    }

    /**
     * Credit Card handler
     */

    CreditCardRepository cardRepository;

    /**
     * Written after resetAtmLimit and applySavedAtmLimit succeed, read by isAtmLimitZero, and
     * handed to each CardLimitsTask built in fetchCardLimits.
     */
    private LimitsStore limitsStore;

    /**
     * Public and static, so changing it switches the limits request format for every instance.
     * setCardLimits calls equals on it, so it must not be null.
     */
    public static String providerCode = "o2";

    /**
     * When true, selectCard scans for the first active-like card. When false, it takes the first
     * card of the list whatever its state.
     */
    public static boolean legacyMode = false;

    public CreditCardController() {
        // The repository must exist before any method runs, because nearly every public method
        // goes through cardRepository.
        initRepository();
        limitsStore = new LimitsRepository();
    }



    /**
     * Local card states resolved from the server states
     */
    public enum status {
        NON_KYC, //customer is not verified
        ORDERED, // card is ordered
        ACTIVE, // card is ready for use
        LOCKED_TEMPORARY, // in case user lock his card temporally
        /**
         * Produced by resolveStatus for the server states "disabled" and "canceled".
         */
        BlOCKED_FOREVER,
        BLOCKED_AND_NEW_ORDERED, // blocked and new one is ordered
        /**
         * Produced for the server states "revoked" and "lost". hasBlockedOrLostCard treats it like
         * BlOCKED_FOREVER.
         */
        REVOKED_OR_LOST,
        PROCESSING, // currently order is in processing
        /**
         * Returned for any server state resolveStatus does not list, and by getEffectiveCardStatus
         * for a null card when tryToRetrieveCard is false.
         */
        UNDEFINED,
        EXPIRED,
        INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_ACTIVE,
        INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_ACTIVE,
        INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_UNUSABLE,
        INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_UNUSABLE,
        INCOMING_CARD_PROCESSING_WITH_ACTUAL_ONE_LOCKED_TEMPORARY,
        INCOMING_CARD_ORDERED_WITH_ACTUAL_ONE_LOCKED_TEMPORARY,
        ACTIVE_RENEWAL_INPROGRESS, // active card with a pending renewal
        /**
         * Returned only by getEffectiveCardStatus, for a verified customer with a null card and
         * tryToRetrieveCard set.
         */
        NO_CARD
    }



    /**
     * Iterate through cards give the wrapper class with card and status + Status might be processing or ordered depending if there are such ones or no
     */
    private CardWithStatus findFirstRelevantCard(List<CreditCard> cardsList, boolean isKycVerified) {

        // Stays null for an empty list or when no card resolves to PROCESSING or ORDERED. Without
        // KYC every card is NON_KYC, so the result is then always null.
        CardWithStatus wrapperObj = null;
        // Walks the list in its given order, so the earliest matching card wins and later ones are
        // never looked at.
        for(CreditCard cardAtm: cardsList) {

            status cardStatus;
            if(isKycVerified)
                cardStatus = resolveStatus(cardAtm);
            else
                cardStatus = status.NON_KYC;

            if(isProcessingOrOrdered(cardStatus)) {
                wrapperObj = new CardWithStatus(cardAtm, cardStatus);
                break;
            }
        }
        return wrapperObj;
    }

    /**
     * checks that provided status is processing or ordered
     */
    private boolean isProcessingOrOrdered(status cardStatus) {
        // Comparing from the constant side means a null cardStatus gives false rather than
        // throwing.
        return status.PROCESSING.equals(cardStatus) || status.ORDERED.equals(cardStatus);
    }

    /**
     * resolves server states to local ones
     * @param card is a card object received from server
     */
    private status resolveStatus(CreditCard card) {

        // The state must not be null, because a switch on a null String throws
        // NullPointerException.
        String state = card.getState();
        status cardStatus;

        switch (state) {
            // The disabled flag is tested before renewal, so a disabled card with a pending
            // renewal resolves to LOCKED_TEMPORARY, not ACTIVE_RENEWAL_INPROGRESS.
            case "active":
                if (card.isDisabled())
                   cardStatus = status.LOCKED_TEMPORARY;
                else if (isRenewalPending(card))
                    cardStatus = status.ACTIVE_RENEWAL_INPROGRESS;
                else // active and not deactivated by user and not in renewal
                   cardStatus = status.ACTIVE;
                break;
            // Seven server states, including a canceled registration, all collapse to PROCESSING.
            // Both spellings of the requirements-check state are listed, so either one reaches
            // this case.
            case "activation_locked":
            case "card_registration_pending":
            case "card_registration_requirments_check":
            case "card_registration_requirements_check":
            case "card_registration_in_progress":
            case "card_registration_canceled":
            case "mobile_tan_sent":
                cardStatus = status.PROCESSING;
                break;
            // getEffectiveCardStatus can later turn this ORDERED into BLOCKED_AND_NEW_ORDERED.
            case "card_registration_completed":
               cardStatus = status.ORDERED;
               break;
            case "disabled":
            case "canceled":
               cardStatus = status.BlOCKED_FOREVER;
               break;
            case "revoked":
            case "lost":
               cardStatus = status.REVOKED_OR_LOST;
               break;
            case "expired":
               cardStatus = status.EXPIRED;
               break;
            // Matching is case-sensitive. For example, "Active" or "ACTIVE" falls through to
            // UNDEFINED.
            default:
                cardStatus = status.UNDEFINED;
        }

        return cardStatus;

    }

    /**
     * checks whether the card is in renewal and the renewal confirmation is pending
     */
    private boolean isRenewalPending(CreditCard ccard) {
        // True only when three things hold: the in-renewal flag is set, a Renewal object is
        // present, and its state equals the pending-confirmation literal. A missing Renewal or a
        // null state gives false.
        boolean isPending = false;
        if(ccard.isIn_renewal()) {
            Renewal renewal = ccard.getRenewal();
            if(renewal != null) {
                String renewalState = renewal.getState();
                if("card_confirm_renew_pending".equals(renewalState))
                    isPending = true;
            }
        }

        return isPending;
    }

    private void initRepository() {
        cardRepository = new CreditCardRepository();
    }

    /**
     * The same literal orderBonusDebitCard sends as the order type. buildAvailableCard uses it
     * when a card has no type.
     */
    public String getDefaultCardType() {
        return "o2_debit_master_card_bonus";
    }

    /**
     * Called after a successful unlockCard. It issues a CreditCardListCommand through
     * requestCreditCard.
     */
    private void fetchCreditCard() {
        requestCreditCard(new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {

            }

            @Override
            public void onRetrievedObject(Object obj) {
                // The cast requires the command's result object to be a CreditCard.
                CreditCard retrievedCard = (CreditCard) obj;
                handleCard(retrievedCard);
            }

            public void handleCard(CreditCard card) {

            }
        });
    }

    /**
     * Resolves the actual card and the first processing or ordered card from the cards sorted by date
     * @param isKycVerified  whether the customer is kyc verified
     * @return pair of the actual card and the first processing or ordered card, null if there are no cards
     */
    public CardStatusPair getCardSelection(boolean isKycVerified) {
        // Only a null list from the repository gives null. An empty list still yields a pair, with
        // both sides null.
        CardStatusPair retVal = null;

        List<CreditCard> sortedCreditCards = cardRepository.findAllSortedByDate();
        if (sortedCreditCards != null) {
            // Both lookups scan the same list on their own. Outside legacy mode, if the first card
            // resolves to ORDERED, both sides of the pair wrap that same card.
            CardWithStatus actualCard = selectCard(sortedCreditCards, isKycVerified);
            CardWithStatus firstActualCard = findFirstRelevantCard(sortedCreditCards, isKycVerified);
            retVal = new CardStatusPair(actualCard, firstActualCard);
        }
        return retVal;
    }

/*
    Selects latest actual card: creates wrapper class of the card and current status
 */
    public CardWithStatus selectCard(List<CreditCard> cards, boolean isKycVerified) {
        CardWithStatus actualCard = null; // card shown in the category of "your card"

        // In legacy mode an unverified customer gets NON_KYC for every card, and NON_KYC is not
        // active-like, so the result is null.
        if(legacyMode)
        {
            for(CreditCard creditCard: cards) {

                status cardStatus;
                if(isKycVerified)
                    cardStatus = resolveStatus(creditCard);
                else
                    cardStatus = status.NON_KYC;

               // take only active like cards
                if(isActiveLikeStatus(cardStatus))
                {
                    actualCard = new CardWithStatus(creditCard, cardStatus);
                    break;
                }
            }
        }
        else
        {
            // This branch ignores isKycVerified and always resolves the real status of the card at
            // index 0.
            if(cards != null && !cards.isEmpty())
                actualCard = new CardWithStatus(cards.get(0), resolveStatus(cards.get(0)));
        }

        return actualCard;
    }

    /**
     * validates ATM Withdrawal and return the different Values of the Enum ATMLimit Validator
     * <p/>
     * atmWithdrawal > limitForATMWithdawal ---> ATM_WITHDRAWAL_EXCEEDED
     * atmWithdrawal > dailyLimit ---> DAILY_LIMIT_EXCEEDED
     * atmWithdrawal > transactionLimit ---> TRANSACTION_LIMIT_EXCEEDED
     *
     * @param dailyLimit              daily limit of the transaction
     * @param transactionLimit        limit of the transaction
     * @param atmWithdrawal           amount of the atmWithdrawal
     * @param limitForATMWithdrawal   a loaded atm limit
     * @return Enum value of the {@link ATMLimitValidator}
     */
    public ATMLimitValidator validateAtmWithdrawal(double dailyLimit, double transactionLimit, double atmWithdrawal, double limitForATMWithdrawal) {
        // Checks run in a fixed order with strict comparisons, so an amount equal to a limit
        // passes. Example: daily 500, transaction 300, ATM limit 1000, withdrawal 400 gives
        // TRANSACTION_LIMIT_EXCEEDED. A withdrawal of 1200 gives ATM_WITHDRAWAL_EXCEEDED, even
        // though it also exceeds the daily limit.
        ATMLimitValidator retVal = ATMLimitValidator.SUCCESSFUL;

        if (atmWithdrawal > limitForATMWithdrawal) {
            retVal = ATMLimitValidator.ATM_WITHDRAWAL_EXCEEDED;
        } else if (atmWithdrawal > dailyLimit) {
            retVal = ATMLimitValidator.DAILY_LIMIT_EXCEEDED;
        } else if (atmWithdrawal > transactionLimit) {
            retVal = ATMLimitValidator.TRANSACTION_LIMIT_EXCEEDED;
        }
        return retVal;
    }


    public status getCardStatus(CreditCard creditCard, boolean isKycVerified){
        // With tryToRetrieveCard false, a null card resolves to UNDEFINED, not NO_CARD.
        return getEffectiveCardStatus(creditCard, isKycVerified, false);
    }

    /**
     * check credit card status and returns concrete status
     * @param isKycVerified whether the customer is kyc verified
     * @param tryToRetrieveCard if set, a missing card results in NO_CARD instead of UNDEFINED
     */
    public status getEffectiveCardStatus(CreditCard creditCard, boolean isKycVerified, boolean tryToRetrieveCard) {
        status cardStatus;

        // KYC is checked first, so an unverified customer gets NON_KYC even when the card is null.
        if(!isKycVerified) {
            cardStatus = status.NON_KYC;
        } else if(creditCard != null) {
            cardStatus = resolveStatus(creditCard);
            // Only ORDERED is refined here; every other resolved status is returned unchanged.
            switch (cardStatus) {
                // hasBlockedOrLostCard looks at all stored cards, not just this one. An ORDERED
                // card becomes BLOCKED_AND_NEW_ORDERED when the repository holds more than one
                // card and any of them is blocked, revoked or lost.
                case ORDERED : {
                    // means if one card is blocked or lost and new one is ordered
                    // need to check if its really like this and not problem with cards order
                    if(hasBlockedOrLostCard())
                        cardStatus = status.BLOCKED_AND_NEW_ORDERED;
                }
            }
        } else {
            if(tryToRetrieveCard){
                cardStatus = status.NO_CARD;
            }
            else cardStatus = status.UNDEFINED;
        }
        return cardStatus;
    }

    public boolean isDigitalCard() {
        // Reads the latest stored card and inverts its physical flag, so a stored latest card is
        // required here.
        CreditCard current = cardRepository.findLatestCard();
        return !current.isPhysical();
    }


    /**
     * resetAtmLimit and applySavedAtmLimit take the card id and the current single and volume
     * limits from this card.
     */
    public CreditCard getCurrentCard() {
        // return latest credit card
        return cardRepository.findLatestCopy();
    }

    public CreditCard getCardById(String id) {
        // Queries the repository for one card whose "id" field equals the given id.
        return cardRepository.queryOne(new NamedValue<CreditCard>(new CreditCard(), "id", id));
    }

    public void fetchCreditCards(final CardsCallback callback) {
        List<Object> payload = new ArrayList<>();
        HashMap<String, String> headers = new HashMap<>();
        // Fetches page 0 of AvailableCardsCommand with an empty payload and no headers.
        cardRepository.fetchPage(new AvailableCardsCommand(), payload, headers, 0, new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onFailure(error);
            }

            @Override
            public void onRetrievedObject(Object result) {
                // The cast requires the command's result object to be a ResultAvailableCards.
                handleCards((ResultAvailableCards) result);
            }

            public void handleCards(ResultAvailableCards cards) {
                // An empty data list is routed to onNoCards, so onCardsLoaded only ever receives a
                // non-empty list.
                if(cards.getData().isEmpty()) {
                    callback.onNoCards();
                } else {
                    callback.onCardsLoaded(cards.getData());
                }
            }
        });
    }

    public void submitCardOrder(final OrderCallback callback, final CreditCardOrder creditCard) {
        // The new PIN goes in the request body while the old PIN goes in the "pin" header, so the
        // order carries both.
        CreditCardOrderDTO payload = new CreditCardOrderDTO();
        payload.setPin(creditCard.getNewPin());
        payload.setAccount_id(creditCard.getAccount_id());
        payload.setType(creditCard.getType());

        List<Object> listPayload = new ArrayList<Object>();
        listPayload.add(payload);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", creditCard.getOldPin());

        cardRepository.fetchWithTask(new NewCardOrderCommand(), listPayload, headers, new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onFailure(error);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                // The response object is ignored; any success is reported as a plain onOrdered.
                callback.onOrdered();
            }
        });
    }

    /**
     * Two requests run in a chain. The card id is sent with the old PIN, and only if that succeeds
     * does submitCardOrder run with the same callback. The caller therefore sees either a failure
     * from one step or a single onOrdered.
     */
    public void verifyPinAndOrder(final OrderCallback callback, final CreditCardOrder creditCard, String cardId) {
        List<Object> payload = new ArrayList<>();
        payload.add(cardId);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", creditCard.getOldPin());

        cardRepository.fetchWithTask(new CardBlockCommand(), payload, headers, new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onFailure(error);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResponse((Response) obj);
            }

            // The response contents are not examined; success of the first step alone triggers the
            // order.
            private void handleResponse(Response response) {
                submitCardOrder(callback, creditCard);
            }
        });
    }

    public interface OrderCallback extends CreditCardController.ErrorCallback {
        void onOrdered();
    }

    public interface CardsCallback extends CreditCardController.ErrorCallback {
        void onCardsLoaded(List<AvailableCard> cards);
        void onNoCards();
    }

    /**
     * Base of every callback interface declared in this class, so each one also receives failures
     * through onFailure.
     */
    public interface ErrorCallback {
        void onFailure(SelravioException error);
    }

    public void updateCard(CreditCard card, String pin, ApiCallbacks.ResultCallback<CreditCard> callback) {
        // The task gets the shared executor and main-thread poster singletons and starts on
        // enqueue; its outcome reaches callback through the task.
        new CardDetailsTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), card, pin, callback).enqueue();
    }

    public void answerSecurityQuestion(SecurityQuestion answer, ApiCallbacks.ResultCallback<String> callback) {
        // Built the same way as updateCard: a task with the shared executor and poster, started
        // with enqueue.
        new CardPinTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), answer, callback).enqueue();
    }

    public void setCardLimits(String id, String pin, long atmLimit, long transactionSingleLimit, long transactionVolumeLimit, ApiCallbacks.ResultCallback<Response> callback) {
        List<Object> objects = new ArrayList<>();
        // The card id always comes first in the payload, followed by one limits body.
        objects.add(id);
        // The default provider code sends a flat CreditCardLimits body with
        // CreditCardLimitsUpdateCommand. Any other code wraps a Limits inside a RequestLimits and
        // uses CardLimitsUpdateCommand. Both branches send the PIN header, and the callback
        // receives the raw Response.
        if (providerCode.equals("o2")) {
            CreditCardLimits creditCardLimits = new CreditCardLimits();
            creditCardLimits.setAtm_limit(atmLimit);
            creditCardLimits.setTransaction_single_limit(transactionSingleLimit);
            creditCardLimits.setTransaction_volume_limit(transactionVolumeLimit);
            objects.add(creditCardLimits);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pin", pin);
            cardRepository.fetchWithTask(new CreditCardLimitsUpdateCommand(), objects, headers, callback);
        } else {
            RequestLimits requestLimits = new RequestLimits();
            Limits limits = new Limits();
            limits.setAtm(atmLimit);
            limits.setSingle(transactionSingleLimit);
            limits.setVolume(transactionVolumeLimit);
            requestLimits.setLimits(limits);
            objects.add(requestLimits);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("pin", pin);
            cardRepository.fetchWithTask(new CardLimitsUpdateCommand(), objects, headers, callback);
        }
    }

    public void unlockCard(String pin, String cardid, final CompletionCallback callback) {
        List<Object> objects = new ArrayList<>();
        objects.add(cardid);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);
        cardRepository.fetchWithTask(new CardLockCommand(), objects, headers, new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onFailure(error);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                // onCompleted is called right after fetchCreditCard starts, without waiting for
                // that request's callback.
                fetchCreditCard();
                callback.onCompleted();
            }
        });
    }


    public interface CompletionCallback extends ErrorCallback
    {
        void onCompleted();
    }

    public interface CardCallback extends ErrorCallback {
        void onCardLoaded(CreditCard card);
    }

    public void requestCardInfo(String id, String pin, final CardCallback callback) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);


        List<Object> payload = new ArrayList<Object>();
        payload.add(id);

        // The card id and the PIN header are sent, and the response must be a CreditCard.
        cardRepository.fetchWithTask(new CardUpgradeCommand(), payload, headers, new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onFailure(error);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleCard((CreditCard) obj);
            }
            public void handleCard(CreditCard card) {
                // The returned card is saved before the caller is told, so repository lookups such
                // as getCardById return the updated card.
                cardRepository.saveOne(card);
                callback.onCardLoaded(card);
            }
        });
    }

    public void setGeoblocking(String id, String pin, ResultCardGeoblocking geoblocking, ApiCallbacks.ResultCallback<Response> callback) {
        // The payload order is card id, then the geoblocking settings, with the PIN in the header.
        List<Object> payload = new ArrayList<Object>();
        payload.add(id);
        payload.add(geoblocking);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);

        cardRepository.fetchWithTask(new CardGeoblockingUpdateCommand(), payload, headers, callback);
    }

        public void sendSecurityAnswer(String pin, String answerId, String answer, String cardId, ApiCallbacks.ResultCallback callback) {
            // Unlike the other calls, the PIN travels in the payload. The header values carry the
            // answer id and the answer joined to the card id with a colon; for answer "x" and card
            // "42" that gives "x:42".
            List<Object> payload = new ArrayList<Object>();
            payload.add(pin);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("cvc=", answerId);
            headers.put(", question=", answer + ":" + cardId);

            cardRepository.fetchWithTask(new PayPinUnblockCommand(), payload, headers, callback);
    }


    public void activateCardWithCvc(String cardId, String pin, String cvc, ApiCallbacks.ResultCallback callback) {
        List<Object> payload = new ArrayList<Object>();
        // An empty ActivateCard body goes first and the card id second, the reverse of the other
        // calls. The PIN and CVC travel as headers.
        ActivateCard activateCard = new ActivateCard();
        payload.add(activateCard);
        payload.add(cardId);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);
        headers.put("cvc=", cvc);

        cardRepository.fetchWithTask(new NewCardActivationCommand(), payload, headers, callback);
    }

    public void orderBonusDebitCard(String pin, String accountId, ApiCallbacks.ResultCallback callback) {
        // The PIN is sent both in the body and in the "pin" header. The type is fixed to the same
        // literal getDefaultCardType returns, whatever the account.
        CreditCardOrderDTO payload = new CreditCardOrderDTO();
        payload.setAccount_id(accountId);
        payload.setPin(pin);
        payload.setType("o2_debit_master_card_bonus");

        List<Object> listPayload = new ArrayList<Object>();
        listPayload.add(payload);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);

        cardRepository.fetchWithTask(new CardOrderCommand(), listPayload, headers, callback);
    }

    /**
     * Holds only the most recent limits task; each fetchCardLimits call overwrites it.
     */
    private CardLimitsRequest atmLimitTask;

    public void fetchCardLimits(String cardId, final ApiCallbacks.ResultCallback<CardLimits> callback) {
        // The task receives a card built from the id alone.
        CreditCard card = new CreditCard(cardId);
        // Each call makes its own task, so the limits of this card reach this callback.
        atmLimitTask = new CardLimitsTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), card, limitsStore, callback);
        atmLimitTask.enqueue();
    }

    /**
     * Opens the encrypted preferences on every call and returns the stored "last_atm_limit". The
     * value is 1000 when nothing is stored.
     */
    private int getLastAtmLimit() {
        Context ctx = MyApplication.getAppContext();
        EncryptedPreferences prefs = new EncryptedPreferences(ctx, ctx.getSharedPreferences("tracking_preferences", Context.MODE_PRIVATE));
        return prefs.getInt("last_atm_limit", 1000);
    }

    /**
     * Reads only the local LimitsStore, not the server. It returns false for a null card, no
     * store, or no stored limits, and true only for an ATM limit of exactly 0, as saved by
     * resetAtmLimit.
     */
    public boolean isAtmLimitZero(CreditCard card) {
        boolean retVal = false;
        if (card != null && limitsStore != null) {
            Limits limits = limitsStore.findLimits(card);
            if (limits != null && limits.getAtm() == 0) {
                retVal = true;
            }
        }
        return retVal;
    }

    public void requestCreditCard(final ApiCallbacks.ResultCallback<CreditCard> callback) {
        // Sends null for both payload and headers, so no PIN is involved.
        cardRepository.fetchWithTask(new CreditCardListCommand(), null, null, callback);
    }

    public void verifyPin(ApiCallbacks.ResultCallback callback, String id, String pin) {
        List<Object> payload = new ArrayList<Object>();
        payload.add(id);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);

        // Sends the card id with the PIN header through CardUnlockCommand and passes the raw
        // callback on.
        cardRepository.fetchWithTask(new CardUnlockCommand(), payload, headers, callback);
    }

    /**
     * Seven statuses count as active-like. PROCESSING, ORDERED, NON_KYC, UNDEFINED and NO_CARD
     * never do, so selectCard in legacy mode skips cards that are only ordered or in processing.
     */
    public boolean isActiveLikeStatus(status cardStatus) {
        return status.ACTIVE.equals(cardStatus) || status.REVOKED_OR_LOST.equals(cardStatus) || status.BlOCKED_FOREVER.equals(cardStatus) || status.BLOCKED_AND_NEW_ORDERED.equals(cardStatus)
                || status.EXPIRED.equals(cardStatus) || status.LOCKED_TEMPORARY.equals(cardStatus) || status.ACTIVE_RENEWAL_INPROGRESS.equals(cardStatus);
    }

    public FilterResultList<CreditCard> getAllCards() {
        // Queries with a WrappedObject around a blank CreditCard and casts the result, which must
        // therefore be a FilterResultList.
        WrappedObject<CreditCard> wObj = new WrappedObject<CreditCard>(new CreditCard());
        return (FilterResultList<CreditCard>)cardRepository.queryList(wObj);
    }

    public void unlockCardWithCvc(String cardId, String pin, String cvc, ApiCallbacks.ResultCallback callback) {
        List<Object> payload = new ArrayList<Object>();
        payload.add(cardId);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);
        headers.put("cvc=", cvc);

        // Sends the card id in the payload with the PIN and CVC as headers, through
        // RenewalCardActivationCommand.
        cardRepository.fetchWithTask(new RenewalCardActivationCommand(), payload, headers, callback);
    }

    // check case when user has more than one card and one already blocked
    private boolean hasBlockedOrLostCard() {
        // A single stored card always gives false, whatever its state. Example: stored cards
        // ORDERED and "lost" give true, while one lost card alone gives false.
        boolean hasBlockedOrLost = false;
        FilterResultList<CreditCard> allCards = getAllCards();
        if (allCards.size() > 1) {
            for (CreditCard ccard : allCards) {
                status cardStatus = resolveStatus(ccard);
                if (cardStatus == status.BlOCKED_FOREVER || cardStatus == status.REVOKED_OR_LOST) {
                    hasBlockedOrLost = true;
                    break;
                }
            }
        }
        return hasBlockedOrLost;
    }

    public void resetAtmLimit(String pin, final ApiCallbacks.ResultCallback<CardLimits> callback) {
        final CreditCard card = getCurrentCard();
        // Sends an ATM limit of 0 while keeping the card's current single and volume limits. The
        // current card must not be null.
        setCardLimits(card.getId(), pin, 0, card.getTransaction_single_limit(), card.getTransaction_volume_limit(), new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onError(error);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResponse((Response) obj);
            }

            public void handleResponse(Response response) {
                Limits limits = new Limits();
                limits.setCardId(card.getId());
                limits.setAtm(0);
                limits.setSingle(card.getTransaction_single_limit());
                limits.setVolume(card.getTransaction_volume_limit());

                // Saving 0 locally is what lets isAtmLimitZero return true for this card
                // afterwards.
                limitsStore.saveOne(limits); // store currently applied limit
                // The server response carries no limits, so the callback receives null.
                callback.onRetrievedObject(null);
            }
        });
    }

    public void checkPin(ApiCallbacks.ResultCallback callback, String id, String pin) {
        List<Object> payload = new ArrayList<Object>();
        payload.add(id);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);

        // Sends the same command, payload and PIN header as the first step of verifyPinAndOrder,
        // but hands the result straight to the caller's callback.
        cardRepository.fetchWithTask(new CardBlockCommand(), payload, headers, callback);
    }

    public CreditCardController.status getCurrentCardStatus() {
        // Stays UNDEFINED when no latest card is stored.
        CreditCardController.status status = CreditCardController.status.UNDEFINED;

        CustomerStore customerHolder = new CustomerStore();

        CreditCard card = cardRepository.findLatestCard();
        if (card != null) {
            // The KYC flag is read from a fresh CustomerStore on every call; with no latest card
            // the result stays UNDEFINED.
            status = getCardStatus(card, customerHolder.isCustomerVerified());
        }
        return status;
    }

    public AvailableCard buildAvailableCard(CreditCard card, CreditCardFee fee) {
        String type;
        // A null type falls back to the default card type; otherwise the type's toString value is
        // used.
        if (card.getType() == null) {
            type = getDefaultCardType();
        } else {
            type = card.getType().toString();
        }
        // Design and physical flag come from the card and both fees from the CreditCardFee;
        // orderable is always set to true.
        return new AvailableCardBuilderImpl()
                .setCardType(type)
                .setDesign(card.getDesign())
                .setPhysical(card.isPhysical())
                .setAnnualFee(fee.getAnnualFee())
                .setOrderable(true)
                .setIssuingFee(fee.getIssuingFee())
                .build();
    }

    public void applySavedAtmLimit(String pin, final ApiCallbacks.ResultCallback<CardLimits> callback) {
        final CreditCard card = getCurrentCard();
        // Same flow as resetAtmLimit, but the ATM limit comes from the stored preference, which is
        // 1000 when none is saved.
        setCardLimits(card.getId(), pin, getLastAtmLimit(), card.getTransaction_single_limit(), card.getTransaction_volume_limit(), new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException error) {
                callback.onError(error);
            }

            @Override
            public void onRetrievedObject(Object obj) {
                handleResponse((Response) obj);
            }

            public void handleResponse(Response response) {
                Limits limits = new Limits();
                limits.setCardId(card.getId());
                // The preference is read again here, so the locally saved ATM limit is whatever it
                // holds at the time the response arrives.
                limits.setAtm(getLastAtmLimit());
                limits.setSingle(card.getTransaction_single_limit());
                limits.setVolume(card.getTransaction_volume_limit());

                limitsStore.saveOne(limits); // store currently applied limit
                callback.onRetrievedObject(null); // Limit set and response body doesn't contain any limits, so null is popped to callback.
            }
        });
    }

    public void loadCardSettings(String cardId, ApiCallbacks.ResultCallback callback) {
        List<Object> payload = new ArrayList<Object>();
        payload.add(cardId);

        HashMap<String, String> headers = new HashMap<>();
        // The header map is empty, so this request carries no PIN, unlike the update made by
        // setGeoblocking.
        cardRepository.fetchWithTask(new CardGeoblockingCommand(), payload, headers, callback);
    }

    public enum ProcessingStates{PROCESSING, PROCESSING_DIGITAL, ACTIVATION_LOCKED}
    public CreditCardController.ProcessingStates getProcessingState() {
        // Defaults to PROCESSING when there is no latest card, or when the card is physical and
        // not activation-locked.
        CreditCardController.ProcessingStates pstate = ProcessingStates.PROCESSING;
        CreditCard ccard = cardRepository.findLatestCard();
        if(ccard != null) {
            String state = ccard.getState();
            // Unlike resolveStatus, this comparison ignores case. The locked state is tested
            // first, so a digital card in "activation_locked" gives ACTIVATION_LOCKED, not
            // PROCESSING_DIGITAL.
            if(state != null && state.equalsIgnoreCase("activation_locked"))
                pstate = ProcessingStates.ACTIVATION_LOCKED;
            else if(!ccard.isPhysical())
                pstate = ProcessingStates.PROCESSING_DIGITAL;
        }
        return pstate;
    }

}
