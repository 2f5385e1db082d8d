package com.talvenia.selravio.data.clients.selravio;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.bonus.ResponseRedeem;
import com.talvenia.selravio.data.entities.invitefriend.CreateInvitationBody;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.bonus.ExchangeItemBody;
import com.talvenia.selravio.data.models.bonus.RedeemBody;
import com.talvenia.selravio.data.models.bonus.RewardTransaction;
import com.talvenia.selravio.data.models.card.ActivateCard;
import com.talvenia.selravio.data.models.card.CreditCardLimits;
import com.talvenia.selravio.data.models.card.RequestLimits;
import com.talvenia.selravio.data.models.card.ResultCardGeoblocking;
import com.talvenia.selravio.data.models.card.ResultCreditCardCVC;
import com.talvenia.selravio.data.models.card.ResultCreditCardLimits;
import com.talvenia.selravio.data.models.card.ResultCreditCardPan;
import com.talvenia.selravio.data.models.card.ResultCreditCardPin;
import com.talvenia.selravio.data.models.card.ResultCreditCards;
import com.talvenia.selravio.data.models.card.fees.Fees;
import com.talvenia.selravio.data.models.cardselection.ResultAvailableCards;
import com.talvenia.selravio.data.models.customer.CustomerNewsletter;
import com.talvenia.selravio.data.models.customer.CustomerPassword;
import com.talvenia.selravio.data.models.customer.PostPushNotification;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.RequestResetPassword;
import com.talvenia.selravio.data.models.customer.ResponseCreateCustomer;
import com.talvenia.selravio.data.models.customer.ResponseResetPassword;
import com.talvenia.selravio.data.models.customer.ResultAccounts;
import com.talvenia.selravio.data.models.customer.ResultEbox;
import com.talvenia.selravio.data.models.customer.ResultQuestion;
import com.talvenia.selravio.data.models.customer.ResultQuestions;
import com.talvenia.selravio.data.models.customer.ResultRegistration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.UpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.data.models.products.loans.CreateLoanBody;
import com.talvenia.selravio.data.models.products.loans.ResultShortTermLoansNew;
import com.talvenia.selravio.data.models.securecode3d.ResultSecureCode3d;
import com.talvenia.selravio.data.models.standingorders.CreateStandingOrderBody;
import com.talvenia.selravio.data.models.standingorders.ResultSepaStandingOrders;
import com.talvenia.selravio.data.models.standingorders.ScheduleTransferBody;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.pin.TransactionPinRequest;
import com.talvenia.selravio.data.models.transfer.ResultTransferCart;
import com.talvenia.selravio.data.models.transfer.TransferCartRejectBody;
import com.talvenia.selravio.data.repository.api.card.dto.CreditCardOrderDTO;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * The bank's REST API as Retrofit 1 builds it (SelravioRestClient.buildApi...): one method a call.
 * The first String of most calls is the session's Authorization header (the callers name it
 * appUrl/authHeader); a method with a trailing Callback runs asynchronously, the others block and
 * throw the client's error (SelravioException) through the error handler.
 */
public interface Apis {

    // accounts and customer

    @GET("/accounts")
    ResultAccounts getAccounts() throws SelravioException;

    @GET("/accounts")
    void getAccountsAsync(@Header("Authorization") String auth, Callback<ResultAccounts> callback);

    @POST("/customers/migrate_bancos")
    Response migrateBancos(@Body String empty) throws SelravioException;

    @PUT("/customers/{id}/newsletter")
    Response updateCustomer(@Header("Authorization") String auth, @Path("id") String accountId, @Body CustomerNewsletter newsletter) throws SelravioException;

    @PATCH("/customers/details")
    Response updateCustomerDetails(@Header("Authorization") String auth, @Header("Session-Id") String sessionId,
                                   @Query("phone") String phoneNumber, @Body UpdateCustomerDetailsBody body);

    @POST("/customers")
    void createCustomer(@Header("Authorization") String auth, @Body Registration registration, Callback<ResponseCreateCustomer> callback);

    @PUT("/customers/{id}/registration")
    void updateCustomerRegistration(@Header("Authorization") String auth, @Header("Session-Id") String sessionId,
                                    @Path("id") String customerId, @Query("step") String step, @Body Registration registration,
                                    Callback<Object> callback);

    @GET("/customers/nickname")
    void checkNickname(@Header("Authorization") String auth, @Query("nickname") String nickname, Callback<ResultRegistration> callback);

    @GET("/customers/email")
    void isUserMailAlreadyRegisteredAsync(@Header("Authorization") String auth, @Query("email") String email, Callback<ResultRegistration> callback);

    @GET("/customers/phone")
    void isUserAlreadyRegistered(@Header("Authorization") String auth, @Query("phone") String phone, Callback<ResultRegistration> callback);

    @GET("/customers/schufa")
    void checkSchufa(@Header("Authorization") String auth, Callback<SchufaCheck> callback);

    @GET("/security_questions")
    void getSecurityQuestions(@Header("Authorization") String auth, Callback<ResultQuestions> callback);

    @GET("/security_question")
    void getCurrentSecurityQuestion(@Header("Authorization") String auth, @Query("identifier") String identifier, Callback<ResultQuestion> callback);

    @POST("/security_question")
    void createSecurityQuestion(@Header("Authorization") String auth, @Query("question") String question,
                                @Query("answer") String answer, Callback<ResultQuestion> callback);

    @PUT("/customers/password")
    void changePassword(@Header("Authorization") String auth, @Query("old") String oldPassword, @Query("new") String newPassword,
                        @Body CustomerPassword body, Callback<Response> callback);

    @POST("/customers/reset_password")
    void resetPassword(@Header("Authorization") String auth, @Body RequestResetPassword body, Callback<ResponseResetPassword> callback);

    @POST("/push_notifications")
    Response pushNotifications(@Body PostPushNotification body) throws SelravioException;

    @POST("/identifications")
    void postIdentification(@Header("Authorization") String auth, @Query("type") String type, Callback<Response> callback);

    @GET("/identifications/token")
    void getVideoIdentToken(@Header("Authorization") String auth, @Query("type") String type, Callback<Object> callback);

    @GET("/fees")
    void getFees(@Header("Authorization") String auth, Callback<Fees> callback);

    // cards

    @GET("/cards")
    void getCardsAsync(@Header("Authorization") String auth, Callback<ResultCreditCards> callback);

    @GET("/cards/available")
    void getAvailableCards(@Header("Authorization") String auth, Callback<ResultAvailableCards> callback);

    @GET("/cards/{id}/pan")
    ResultCreditCardPan getCardPan(@Header("Authorization") String auth, @Query("card") String prefixedCardId, @Path("id") String cardId) throws SelravioException;

    @GET("/cards/{id}/cvc")
    ResultCreditCardCVC getCardCVC(@Header("Authorization") String auth, @Query("card") String prefixedCardId, @Path("id") String cardId) throws SelravioException;

    @GET("/cards/{id}/pin")
    ResultCreditCardPin getCardPin(@Header("Authorization") String auth, @Query("answer") String answer, @Path("id") String cardId) throws SelravioException;

    @GET("/cards/{id}/limits")
    ResultCreditCardLimits getCardLimits(@Header("Authorization") String auth, @Path("id") String cardId) throws SelravioException;

    @GET("/credit_cards/{id}/limits")
    CreditCardLimits getO2CardLimits(@Header("Authorization") String auth, @Path("id") String cardId) throws SelravioException;

    @PUT("/cards/{id}/limits")
    void changeCardLimits(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                          @Body RequestLimits limits, Callback<Response> callback);

    @PUT("/credit_cards/{id}/limits")
    void changeO2CardLimits(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                            @Body CreditCardLimits limits, Callback<Response> callback);

    @GET("/cards/{id}/geoblocking")
    void getCardGeoblocking(@Header("Authorization") String auth, @Path("id") String cardId, Callback<ResultCardGeoblocking> callback);

    @PUT("/cards/{id}/geoblocking")
    void changeGeoblocking(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                           @Body ResultCardGeoblocking geoblocking, Callback<Response> callback);

    @PUT("/cards/{id}/block")
    void blockCard(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                   @Query("reason") String reason, Callback<Response> callback);

    @PUT("/cards/{id}/lock")
    void cardLock(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                  @Query("pin") String pin, Callback<Response> callback);

    @PUT("/cards/{id}/unlock")
    void cardUnlock(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                    @Query("pin") String pin, Callback<Response> callback);

    @PUT("/cards/{id}/upgrade")
    void upgradeCard(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                     @Query("type") String type, Callback<Response> callback);

    @PUT("/cards/{id}/unblock_pin")
    void unblockPayPin(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                       @Query("type") String type, Callback<Response> callback);

    @PUT("/cards/activate")
    void activateNewCard(@Header("Authorization") String auth, @Header("Host-Id") String host, @Body ActivateCard body,
                         @Query("type") String type, Callback<Response> callback);

    @PUT("/cards/{id}/activate_renewal")
    void activateRenewalCard(@Header("Authorization") String auth, @Header("Host-Id") String host, @Path("id") String cardId,
                             @Query("cvc") String cvc, Callback<Response> callback);

    @POST("/cards")
    void orderCard(@Header("Authorization") String auth, @Header("Host-Id") String host, @Body CreditCardOrderDTO order, Callback<Response> callback);

    @POST("/cards/new")
    void orderNewCard(@Header("Authorization") String auth, @Header("Host-Id") String host, @Body CreditCardOrderDTO order, Callback<Response> callback);

    @PUT("/transaction_pin")
    Response setTransactionPin(@Header("Authorization") String auth, @Body TransactionPinRequest request) throws SelravioException;

    // transactions

    @GET("/transactions")
    void getTransactionsAsync(@Header("Authorization") String auth, @Query("page") int page, @Query("per_page") int perPage,
                              @Query("type") String type, Callback<ResultTransactions> callback);

    @GET("/transactions")
    void getTransactionsByIdFromAsync(@Header("Authorization") String auth, @Query("from_id") String fromId, @Query("page") int page,
                                      @Query("per_page") int perPage, Callback<ResultTransactions> callback);

    @GET("/transactions")
    void getTransactionsByIdToAsync(@Header("Authorization") String auth, @Query("to_id") String toId, @Query("page") int page,
                                    @Query("per_page") int perPage, Callback<ResultTransactions> callback);

    @GET("/transactions")
    void getTransactionsBySequence(@Header("Authorization") String auth, @QueryMap Map<String, String> filters, Callback<ResultTransactions> callback);

    @GET("/transactions/preauth")
    void getTransactionsPreauthAsync(@Header("Authorization") String auth, @Query("preauth") int preauth, @Query("page") int page,
                                     @Query("per_page") int perPage, @Query("type") String type, Callback<ResultTransactions> callback);

    @GET("/transactions/preauth")
    void getTransactionsPreauthBySequence(@Header("Authorization") String auth, @QueryMap Map<String, String> filters, Callback<ResultTransactions> callback);

    @GET("/transactions/filtered")
    void getTransactionsFiltered(@Header("Authorization") String auth, @Query("statistics") boolean statistics,
                                 @QueryMap Map<String, String> filters, @QueryMap Map<String, Integer> paging, Callback<Object> callback);

    @GET("/transactions/short_term")
    void getShortTermTransactions(@Header("Authorization") String auth, @Query("statistics") boolean statistics, @Query("type") String type,
                                  @QueryMap Map<String, Integer> paging, Callback<Object> callback);

    @GET("/transactions/{id}")
    void getTransaction(@Header("Authorization") String auth, @Path("id") String id, Callback<TransactionFilteredDetail> callback);

    // bonus

    @GET("/bonus/dashboard/{customer}")
    void getBonusDashboard(@Header("Authorization") String auth, @Path("customer") String customerId, Callback<BonusDashboard> callback);

    @GET("/bonus/history")
    void getBonusHistory(@Header("Authorization") String auth, @Query("page") int page, @Query("per_page") int perPage, Callback<Object> callback);

    @GET("/bonus/history")
    void getBonusHistoryTo(@Header("Authorization") String auth, @Query("page") int page, @Query("per_page") int perPage,
                           @Query("to") String to, Callback<Object> callback);

    @GET("/bonus/transactions/{id}")
    void getRewardTransaction(@Header("Authorization") String auth, @Path("id") String transactionId, Callback<RewardTransaction> callback);

    @POST("/bonus/{customer}/redeem")
    ResponseRedeem redeemBonus(@Header("Authorization") String auth, @Path("customer") String customerId, @Body RedeemBody body) throws SelravioException;

    @POST("/bonus/exchange")
    void exchangeItem(@Header("Authorization") String auth, @Body ExchangeItemBody body, Callback<Response> callback);

    @POST("/bonus/exchange_atm")
    void exchangeAtm(@Header("Authorization") String auth, @Body ExchangeItemBody body, Callback<Response> callback);

    // loans

    @GET("/loans/short_term")
    void getShortTermLoans(@Header("Authorization") String auth, @Query("page") int page, @Query("per_page") int perPage,
                           Callback<ResultShortTermLoansNew> callback);

    @GET("/loans/short_term/current")
    void getCurrentShortTermLoan(@Header("Authorization") String auth, Callback<Object> callback);

    @GET("/loans/eligibility")
    void getLoansEligibility(@Header("Authorization") String auth, Callback<Object> callback);

    @POST("/loans/short_term")
    void createShortTermLoan(@Header("Authorization") String auth, @Header("Public-Key") String publicKey, @Body CreateLoanBody body,
                             Callback<Object> callback);

    @PUT("/loans/short_term/{id}/pay_back")
    void payBackShortTermLoan(@Header("Authorization") String auth, @Header("Public-Key") String publicKey, @Path("id") String loanId,
                              @Query("amount") String amount, Callback<Object> callback);

    // ebox, documents

    @GET("/ebox")
    void getEboxMessagesAsync(@Header("Authorization") String auth, @Query("page") int page, @Query("per_page") int perPage,
                              Callback<ResultEbox> callback);

    @GET("/ebox/{id}/html")
    void getEboxHtml(@Header("Authorization") String auth, @Path("id") String id, Callback<Response> callback);

    @GET("/documents/{id}")
    void getDocument(@Header("Authorization") String auth, @Path("id") String id, Callback<Response> callback);

    @GET("/{file}")
    void downloadFile(@Path(value = "file", encode = false) String file, Callback<Response> callback);

    // standing orders, transfer cart

    @GET("/standing_orders")
    void getSepaStandingOrders(@Header("Authorization") String auth, @Query("page") int page, @Query("per_page") int perPage,
                               Callback<ResultSepaStandingOrders> callback);

    @GET("/standing_orders/{id}")
    void getOneStandingOrder(@Header("Authorization") String auth, @Path("id") String id, Callback<Object> callback);

    @POST("/standing_orders")
    void createStandingOrder(@Header("Authorization") String auth, @Header("Public-Key") String publicKey,
                             @Body CreateStandingOrderBody body, Callback<Object> callback);

    @PUT("/standing_orders/{id}")
    void updateStandingOrder(@Header("Authorization") String auth, @Header("Public-Key") String publicKey, @Path("id") String id,
                             @Body CreateStandingOrderBody body, Callback<Object> callback);

    @DELETE("/standing_orders/{id}")
    void deleteStandingOrder(@Header("Authorization") String auth, @Header("Public-Key") String publicKey, @Path("id") String id,
                             Callback<Response> callback);

    @PUT("/scheduled_transfers/{id}")
    void updateScheduledTransfer(@Header("Authorization") String auth, @Header("Public-Key") String publicKey, @Path("id") String id,
                                 @Body ScheduleTransferBody body, Callback<Object> callback);

    @GET("/transfer_cart")
    void getTransferCart(@Header("Authorization") String auth, @Query("state") String state, @Query("type") String type,
                         @Query("sort") String sort, @Query("direction") String direction, @Query("page") int page,
                         @Query("per_page") int perPage, Callback<ResultTransferCart> callback);

    @PUT("/transfer_cart/reject")
    void rejectTransferCart(@Header("Authorization") String auth, @Body TransferCartRejectBody body, Callback<Response> callback);

    // 3-D secure codes

    @GET("/secure_codes/{id}")
    void getOneSecureCodes3D(@Header("Authorization") String auth, @Path("id") String id, Callback<Object> callback);

    @GET("/secure_codes")
    void getSecureCodes3DPending(@Header("Authorization") String auth, @Query("state") String state, @Query("page") int page,
                                 @Query("per_page") int perPage, @Query("type") String type, Callback<ResultSecureCode3d> callback);

    @PUT("/secure_codes/{id}/confirm")
    void confirmSecureCode(@Header("Authorization") String auth, @Path("id") String id, @Query("state") String state, Callback<Response> callback);

    @PUT("/secure_codes/{id}/reject")
    void rejectSecureCode(@Header("Authorization") String auth, @Path("id") String id, @Query("state") String state, Callback<Response> callback);

    // invitations

    @POST("/invitations")
    Invitation createInvitation(@Header("Authorization") String auth, @Body CreateInvitationBody body) throws SelravioException;

    @PUT("/invitations/{id}/renew")
    void renewInvitation(@Header("Authorization") String auth, @Path("id") String id, @Query("option") String option, Callback<Invitation> callback);

    /** The registration's phone checks (no session yet). */
    interface AuthApi {
        @GET("/registration/msisdn")
        String checkMSISDN(@Query("msisdn") String msisdn, @Query("platform") String platform, @Query("app_id") String appId) throws SelravioException;

        @POST("/registration/msisdn")
        String registerMSISDN(@Query("msisdn") String msisdn, @Query("code") String code) throws SelravioException;
    }
}
