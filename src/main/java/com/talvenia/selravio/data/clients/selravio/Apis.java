package com.talvenia.selravio.data.clients.selravio;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.bonus.ResponseRedeem;
import com.talvenia.selravio.data.entities.invitefriend.CreateInvitationBody;
import com.talvenia.selravio.data.entities.products.loans.ShortTermLoan;
import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;
import com.talvenia.selravio.data.entities.transaction.statistics.TransactionFilteredDetail;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostSepaCreditTransfer;
import com.talvenia.selravio.data.models.barzhalen.StoreDTO;
import com.talvenia.selravio.data.models.bonus.BonusDashboard;
import com.talvenia.selravio.data.models.bonus.ExchangeItemBody;
import com.talvenia.selravio.data.models.bonus.ExchangeItemDetails;
import com.talvenia.selravio.data.models.bonus.RedeemBody;
import com.talvenia.selravio.data.models.bonus.RewardTransactionResponse;
import com.talvenia.selravio.data.models.card.ActivateCard;
import com.talvenia.selravio.data.models.card.CreditCard;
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
import com.talvenia.selravio.data.models.crashreporter.CrashReport;
import com.talvenia.selravio.data.models.customer.CustomerNewsletter;
import com.talvenia.selravio.data.models.customer.CustomerPassword;
import com.talvenia.selravio.data.models.customer.PostPushNotification;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.RequestResetPassword;
import com.talvenia.selravio.data.models.customer.ResponseCreateCustomer;
import com.talvenia.selravio.data.models.customer.ResponsePiranha;
import com.talvenia.selravio.data.models.customer.ResponseResetPassword;
import com.talvenia.selravio.data.models.customer.ResultAccounts;
import com.talvenia.selravio.data.models.customer.ResultQuestion;
import com.talvenia.selravio.data.models.customer.ResultQuestions;
import com.talvenia.selravio.data.models.customer.ResultRegistration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.UpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.inappcommunications.ResultInAppBanner;
import com.talvenia.selravio.data.models.invitefriend.Invitation;
import com.talvenia.selravio.data.models.invitefriend.ResultCheckInvitation;
import com.talvenia.selravio.data.models.invitefriend.ResultInvitations;
import com.talvenia.selravio.data.models.minimumVersion.MinimumVersion;
import com.talvenia.selravio.data.models.products.loans.CreateLoanBody;
import com.talvenia.selravio.data.models.products.loans.ResultShortTermLoansNew;
import com.talvenia.selravio.data.models.products.overdrafts.CreateOverdraftBody;
import com.talvenia.selravio.data.models.products.overdrafts.Overdraft;
import com.talvenia.selravio.data.models.products.overdrafts.ResultOverdrafts;
import com.talvenia.selravio.data.models.securecode3d.ResultSecureCode3d;
import com.talvenia.selravio.data.models.slip.CreateSlipBodyDTO;
import com.talvenia.selravio.data.models.slip.FeesForSlipDTO;
import com.talvenia.selravio.data.models.slip.ResultSlipList;
import com.talvenia.selravio.data.models.slip.SlipDTO;
import com.talvenia.selravio.data.models.standingorders.CreateStandingOrderBody;
import com.talvenia.selravio.data.models.standingorders.ResultSepaStandingOrders;
import com.talvenia.selravio.data.models.standingorders.ScheduleTransferBody;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;
import com.talvenia.selravio.data.models.transaction.ResultTransactions;
import com.talvenia.selravio.data.models.transaction.pin.TransactionPinRequest;
import com.talvenia.selravio.data.models.transfer.ResultIbanCheck;
import com.talvenia.selravio.data.models.transfer.ResultTransferCart;
import com.talvenia.selravio.data.models.transfer.TransferCartRejectBody;
import com.talvenia.selravio.data.models.videoIdent.VideoIdentResponse;
import com.talvenia.selravio.data.repository.api.card.dto.CreditCardOrderDTO;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.EncodedPath;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import unnamed.ApiResponse;

/**
 * The bank's REST API as the commands (OfflineMode), the tasks (BaseTask) and the controllers call
 * it, built by ApiRestClient. Each method is what its callers use: a trailing Callback runs the call
 * asynchronously, the others run on the caller's thread and throw what the client's error handler
 * makes of a failure (RetrofitErrorHandler: a SelravioException). The first commit names no paths;
 * these are plain REST paths after each method's name (see the README). The Authorization header
 * carries what the callers hand over as their first argument (getAppUrl(), buildAuthHeader(), the
 * session token); the "host" the commands pass is sent as the X-Host header.
 */
public interface Apis {

    // --- customer and accounts

    @GET("/accounts")
    void getAccountsAsync(@Header("Authorization") String authorization, Callback<ResultAccounts> callback) throws SelravioException;

    /**
     * Synchronous twin of getAccountsAsync on the same path, but no Authorization header is passed
     * here. It blocks the calling thread until the answer or the mapped SelravioException.
     */
    @GET("/accounts")
    ResultAccounts getAccounts() throws SelravioException;

    /**
     * No Authorization header; the raw String is handed to the client's converter as the whole
     * body.
     */
    @POST("/customers/migrate_bancos")
    Response migrateBancos(@Body String body) throws SelravioException;

    /**
     * The parameter is named pin yet fills the Authorization header. account_id is URL-encoded
     * into the path; a null id makes Retrofit reject the call before anything is sent.
     */
    @PUT("/accounts/{account_id}/customer")
    Response updateCustomer(@Header("Authorization") String pin, @Path("account_id") String accountId, @Body CustomerNewsletter newsletter) throws SelravioException;

    /**
     * Two headers plus a token query. A null token drops the query parameter entirely instead of
     * sending an empty one.
     */
    @PUT("/customers/details")
    Response updateCustomerDetails(@Header("Authorization") String authorization, @Header("X-Customer") String customer,
                                   @Query("token") String token, @Body UpdateCustomerDetailsBody body) throws SelravioException;

    @POST("/customers")
    void createCustomer(@Header("Authorization") String authorization, @Body Registration registration, Callback<ResponseCreateCustomer> callback) throws SelravioException;

    /**
     * The caller chooses the Content-Type per request. Queries follow parameter order: step "2"
     * and id "17" give /customers/registration?step=2&id=17.
     */
    @PUT("/customers/registration")
    void updateCustomerRegistration(@Header("Authorization") String authorization, @Header("Content-Type") String contentType,
                                    @Query("step") String step, @Query("id") String id, @Body Registration registration, Callback<Response> callback) throws SelravioException;

    /**
     * Shares /customers/registered with isUserMailAlreadyRegisteredAsync; this form asks by phone
     * only.
     */
    @GET("/customers/registered")
    void isUserAlreadyRegistered(@Header("Authorization") String authorization, @Query("phone") String phone, Callback<ResultRegistration> callback) throws SelravioException;

    /**
     * Same path, email query instead of phone; a null email sends the request with no query at
     * all.
     */
    @GET("/customers/registered")
    void isUserMailAlreadyRegisteredAsync(@Header("Authorization") String authorization, @Query("email") String email, Callback<ResultRegistration> callback) throws SelravioException;

    @GET("/customers/nickname")
    void checkNickname(@Header("Authorization") String authorization, @Query("nickname") String nickname, Callback<ResultRegistration> callback) throws SelravioException;

    /**
     * X-Host carries the host the command passes; id goes in the query, not the path.
     */
    @PUT("/customers/password")
    void changePassword(@Header("Authorization") String authorization, @Header("X-Host") String host, @Query("id") String id,
                        @Body CustomerPassword password, Callback<Response> callback) throws SelravioException;

    @GET("/customers/schufa")
    void checkSchufa(@Header("Authorization") String authorization, Callback<SchufaCheck> callback) throws SelravioException;

    @GET("/customers/fees")
    void getFees(@Header("Authorization") String authorization, Callback<Fees> callback) throws SelravioException;

    @GET("/customers/security_questions")
    void getSecurityQuestions(@Header("Authorization") String authorization, Callback<ResultQuestions> callback) throws SelravioException;

    /**
     * Singular path, unlike getSecurityQuestions; the nickname goes as a query parameter.
     */
    @GET("/customers/security_question")
    void getCurrentSecurityQuestion(@Header("Authorization") String authorization, @Query("nickname") String nickname, Callback<ResultQuestion> callback) throws SelravioException;

    @PUT("/customers/password/reset")
    void resetPassword(@Header("Authorization") String authorization, @Body RequestResetPassword body,
                       Callback<ResponseResetPassword> callback) throws SelravioException;

    /**
     * Synchronous: blocks until the server answers; a failure surfaces as SelravioException from
     * the error handler.
     */
    @PUT("/customers/transaction_pin")
    Response setTransactionPin(@Header("Authorization") String authorization, @Body TransactionPinRequest body) throws SelravioException;

    /**
     * Form-encoded: the question travels in the body, while the answer travels in the X-Answer
     * header rather than in the form.
     */
    @FormUrlEncoded

    @POST("/customers/security_question")
    void createSecurityQuestion(@Header("Authorization") String authorization, @Field("question") String question,
                                @Header("X-Answer") String answer, Callback<ResultQuestion> callback) throws SelravioException;

    /**
     * A null scope is omitted from the query. Returns the parsed body directly, so the call
     * blocks.
     */
    @GET("/customers/{customer_id}/piranha")
    ResponsePiranha piranha(@Header("Authorization") String authorization, @Path("customer_id") String customerId, @Query("scope") String scope) throws SelravioException;

    /**
     * No Authorization header is passed; the answer is converted straight into a String.
     */
    @GET("/customers/subscriber_number")
    void getSubscriberNumber(Callback<String> callback) throws SelravioException;

    /**
     * The form body holds the single field, e.g. type "a" gives type=a; a null type is left out.
     */
    @FormUrlEncoded

    @POST("/customers/identification")
    void postIdentification(@Header("Authorization") String authorization, @Field("type") String type, Callback<Response> callback) throws SelravioException;

    @GET("/customers/video_ident_token")
    void getVideoIdentToken(@Header("Authorization") String authorization, @Query("type") String type, Callback<VideoIdentResponse> callback) throws SelravioException;

    /**
     * No Authorization header is passed; the notification object is the whole body.
     */
    @POST("/push_notifications")
    Response pushNotifications(@Body PostPushNotification notification) throws SelravioException;

    /**
     * Neither argument is a header; both go in the query string, and a null one is left out.
     */
    @GET("/minimum_version")
    MinimumVersion getMinimumCompatibleVersion(@Query("version") String version, @Query("platform") String platform) throws SelravioException;

    /**
     * X-Client goes next to Authorization; the crash report object is the body.
     */
    @POST("/crash_reports")
    Response sendCrash(@Header("Authorization") String authorization, @Header("X-Client") String client, @Body CrashReport report) throws SelravioException;

    /**
     * EncodedPath inserts file unescaped, so slashes stay path separators: "docs/a.pdf" requests
     * /docs/a.pdf, where Path would send /docs%2Fa.pdf. Declares no SelravioException; errors come
     * through the callback.
     */
    @GET("/{file}")
    void downloadFile(@EncodedPath("file") String file, Callback<Response> callback);

    // --- transactions

    @GET("/transactions")
    void getTransactionsAsync(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                              @Query("sort") String sort, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * Same /transactions path as getTransactionsAsync, with from_id before the paging parameters:
     * from_id "t1", page 1, per_page 20 gives ?from_id=t1&page=1&per_page=20.
     */
    @GET("/transactions")
    void getTransactionsByIdFromAsync(@Header("Authorization") String authorization, @Query("from_id") String fromId, @Query("page") int page,
                                      @Query("per_page") int perPage, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * Mirror of getTransactionsByIdFromAsync; only the query name to_id differs.
     */
    @GET("/transactions")
    void getTransactionsByIdToAsync(@Header("Authorization") String authorization, @Query("to_id") String toId, @Query("page") int page,
                                    @Query("per_page") int perPage, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * filtered is a primitive and always sent. Both maps are appended after it; a key present in
     * both is sent twice, not overwritten.
     */
    @GET("/transactions")
    void getTransactionsFiltered(@Header("Authorization") String authorization, @Query("filtered") boolean filtered,
                                 @QueryMap Map<String, String> filters, @QueryMap Map<String, Integer> paging, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * type comes before the paging map, so the paging keys always follow it in the query.
     */
    @GET("/transactions")
    void getShortTermTransactions(@Header("Authorization") String authorization, @Query("filtered") boolean filtered, @Query("type") String type,
                                  @QueryMap Map<String, Integer> paging, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * Everything but Authorization comes from the filters map; an empty map sends a bare
     * /transactions.
     */
    @GET("/transactions")
    void getTransactionsBySequence(@Header("Authorization") String authorization, @QueryMap Map<String, String> filters, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * transaction_id is URL-encoded into the path; a null id is rejected before sending.
     */
    @GET("/transactions/{transaction_id}")
    void getTransaction(@Header("Authorization") String authorization, @Path("transaction_id") String id, Callback<TransactionFilteredDetail> callback) throws SelravioException;

    /**
     * Separate /preauth_transactions path; version is a primitive and always sent alongside page
     * and per_page.
     */
    @GET("/preauth_transactions")
    void getTransactionsPreauthAsync(@Header("Authorization") String authorization, @Query("version") int version, @Query("page") int page,
                                     @Query("per_page") int perPage, @Query("sort") String sort, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * Map-driven like getTransactionsBySequence, but against the preauth path.
     */
    @GET("/preauth_transactions")
    void getTransactionsPreauthBySequence(@Header("Authorization") String authorization, @QueryMap Map<String, String> filters, Callback<ResultTransactions> callback) throws SelravioException;

    /**
     * include is declared before the header yet ends up first in the query; the String queries are
     * left out when null. The answer is the generic ApiResponse.
     */
    @GET("/portfolios")
    void getPortfolios(@Query("include") int include, @Header("Authorization") String authorization, @Query("fields") String fields,
                       @Query("sort") String sort, @Query("filter") String filter, @Query("type") String type, Callback<ApiResponse> callback) throws SelravioException;

    /**
     * Paging ints are always sent; sort, fields and filter only when non-null.
     */
    @GET("/beneficiaries")
    void getBeneficiaries(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                          @Query("sort") String sort, @Query("fields") String fields, @Query("filter") String filter, Callback<ApiResponse> callback) throws SelravioException;

    // --- transfers and standing orders

    @POST("/sepa_credit_transfers")
    void postSepaCreditTransfers(@Header("Authorization") String authorization, @Header("X-Host") String host,
                                 @Body PostSepaCreditTransfer transfer, Callback<PostSepaCreditTransfer> callback) throws SelravioException;

    /**
     * Same shape as the SEPA transfer: the posted body type is also what the callback receives.
     */
    @POST("/internal_transfers")
    void postInternalTransfers(@Header("Authorization") String authorization, @Header("X-Host") String host,
                               @Body PostInternalTransfer transfer, Callback<PostInternalTransfer> callback) throws SelravioException;

    /**
     * The IBAN goes in the query string, URL-encoded by Retrofit.
     */
    @GET("/iban_check")
    void checkIban(@Header("Authorization") String authorization, @Query("iban") String iban, Callback<ResultIbanCheck> callback) throws SelravioException;

    /**
     * page and per_page are primitives and always sent.
     */
    @GET("/sepa_standing_orders")
    void getSepaStandingOrders(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                               Callback<ResultSepaStandingOrders> callback) throws SelravioException;

    @GET("/sepa_standing_orders/{id}")
    void getOneStandingOrder(@Header("Authorization") String authorization, @Path("id") String id, Callback<SepaStandingOrder> callback) throws SelravioException;

    /**
     * Create and update share CreateStandingOrderBody; only the method and the id in the path
     * differ.
     */
    @POST("/sepa_standing_orders")
    void createStandingOrder(@Header("Authorization") String authorization, @Header("X-Host") String host,
                             @Body CreateStandingOrderBody body, Callback<SepaStandingOrder> callback) throws SelravioException;

    @PUT("/sepa_standing_orders/{id}")
    void updateStandingOrder(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("id") String id,
                             @Body CreateStandingOrderBody body, Callback<SepaStandingOrder> callback) throws SelravioException;

    /**
     * DELETE carries no body; the id in the path selects the order.
     */
    @DELETE("/sepa_standing_orders/{id}")
    void deleteStandingOrder(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("id") String id,
                             Callback<Response> callback) throws SelravioException;

    /**
     * A different resource from standing orders: /scheduled_transfers takes ScheduleTransferBody.
     */
    @PUT("/scheduled_transfers/{id}")
    void updateScheduledTransfer(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("id") String id,
                                 @Body ScheduleTransferBody body, Callback<Response> callback) throws SelravioException;

    /**
     * No X-Host here, unlike most writes in this group.
     */
    @PUT("/transfer_cart/reject")
    void rejectTransferCart(@Header("Authorization") String authorization, @Body TransferCartRejectBody body,
                            Callback<Response> callback) throws SelravioException;

    /**
     * X-Jwt travels as a header between the queries; parameter order sets the query order: type,
     * state, sort, page, per_page.
     */
    @GET("/transfer_cart")
    void getTransferCart(@Header("Authorization") String authorization, @Query("type") String type, @Header("X-Jwt") String jwt,
                         @Query("state") String state, @Query("sort") String sort, @Query("page") int page, @Query("per_page") int perPage,
                         Callback<ResultTransferCart> callback) throws SelravioException;

    // --- cards

    @GET("/cards")
    void getCardsAsync(@Header("Authorization") String authorization, Callback<ResultCreditCards> callback) throws SelravioException;

    @GET("/cards/available")
    void getAvailableCards(@Header("Authorization") String authorization, Callback<ResultAvailableCards> callback) throws SelravioException;

    /**
     * Form-encoded PUT: reason goes in the body, e.g. reason "lost" gives reason=lost; a null
     * reason is left out of the form.
     */
    @FormUrlEncoded

    @PUT("/cards/{card_id}/block")
    void blockCard(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                   @Field("reason") String reason, Callback<Response> callback) throws SelravioException;

    /**
     * Lock and unlock differ only in path; each sends state as a form field.
     */
    @FormUrlEncoded

    @PUT("/cards/{card_id}/lock")
    void cardLock(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                  @Field("state") String state, Callback<Response> callback) throws SelravioException;

    /**
     * Counterpart of cardLock; same headers and form field, other path.
     */
    @FormUrlEncoded

    @PUT("/cards/{card_id}/unlock")
    void cardUnlock(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                    @Field("state") String state, Callback<Response> callback) throws SelravioException;

    /**
     * Unlike the other card PUTs, the callback receives a CreditCard.
     */
    @FormUrlEncoded

    @PUT("/cards/{card_id}/upgrade")
    void upgradeCard(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                     @Field("type") String type, Callback<CreditCard> callback) throws SelravioException;

    /**
     * Mixes a body object with a card_id query parameter, not a path segment.
     */
    @PUT("/cards/activate")
    void activateNewCard(@Header("Authorization") String authorization, @Header("X-Host") String host, @Body ActivateCard activateCard,
                         @Query("card_id") String cardId, Callback<Response> callback) throws SelravioException;

    /**
     * Both state and card_id go in the form body; the card is not in the path.
     */
    @FormUrlEncoded

    @PUT("/cards/activate_renewal")
    void activateRenewalCard(@Header("Authorization") String authorization, @Header("X-Host") String host, @Field("state") String state,
                             @Field("card_id") String cardId, Callback<Response> callback) throws SelravioException;

    /**
     * Form fields go in declaration order: card_id first, then state.
     */
    @FormUrlEncoded

    @PUT("/cards/pay_pin/unblock")
    void unblockPayPin(@Header("Authorization") String authorization, @Header("X-Host") String host, @Field("card_id") String cardId,
                       @Field("state") String state, Callback<Response> callback) throws SelravioException;

    /**
     * orderCard and orderNewCard post the same DTO, to /cards and /cards/new.
     */
    @POST("/cards")
    void orderCard(@Header("Authorization") String authorization, @Header("X-Host") String host, @Body CreditCardOrderDTO order,
                   Callback<CreditCard> callback) throws SelravioException;

    @POST("/cards/new")
    void orderNewCard(@Header("Authorization") String authorization, @Header("X-Host") String host, @Body CreditCardOrderDTO order,
                      Callback<CreditCard> callback) throws SelravioException;

    @PUT("/cards/{card_id}/geoblocking")
    void changeGeoblocking(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                           @Body ResultCardGeoblocking geoblocking, Callback<Response> callback) throws SelravioException;

    /**
     * limit_settings takes RequestLimits; changeO2CardLimits writes /limits with CreditCardLimits
     * instead.
     */
    @PUT("/cards/{card_id}/limit_settings")
    void changeCardLimits(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                          @Body RequestLimits limits, Callback<Response> callback) throws SelravioException;

    /**
     * The answer arrives as a raw Response, not a parsed ResultCardGeoblocking.
     */
    @GET("/cards/{card_id}/geoblocking")
    void getCardGeoblocking(@Header("Authorization") String authorization, @Path("card_id") String cardId, Callback<Response> callback) throws SelravioException;

    /**
     * Counterpart on /limits; keep it apart from the limit_settings pair.
     */
    @PUT("/cards/{card_id}/limits")
    void changeO2CardLimits(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("card_id") String cardId,
                            @Body CreditCardLimits limits, Callback<Response> callback) throws SelravioException;

    /**
     * Synchronous read of /limits; blocks the calling thread.
     */
    @GET("/cards/{card_id}/limits")
    CreditCardLimits getO2CardLimits(@Header("Authorization") String authorization, @Path("card_id") String cardId) throws SelravioException;

    @GET("/cards/{card_id}/limit_settings")
    ResultCreditCardLimits getCardLimits(@Header("Authorization") String authorization, @Path("card_id") String cardId) throws SelravioException;

    /**
     * The card id goes twice: prefixed in the X-Card header and plain, URL-encoded, in the path.
     * Blocks the caller.
     */
    @GET("/cards/{card_id}/pan")
    ResultCreditCardPan getCardPan(@Header("Authorization") String authorization, @Header("X-Card") String prefixedCardId,
                                   @Path("card_id") String cardId) throws SelravioException;

    /**
     * Same header and path pair as getCardPan; also blocks.
     */
    @GET("/cards/{card_id}/cvc")
    ResultCreditCardCVC getCardCVC(@Header("Authorization") String authorization, @Header("X-Card") String prefixedCardId,
                                   @Path("card_id") String cardId) throws SelravioException;

    /**
     * X-Security-Question carries its value as a header, not a query; the call blocks.
     */
    @GET("/cards/{card_id}/pin")
    ResultCreditCardPin getCardPin(@Header("Authorization") String authorization, @Header("X-Security-Question") String securityQuestion,
                                   @Path("card_id") String cardId) throws SelravioException;

    /**
     * Queries go as state, page, per_page, sort; the ints always, state and sort only when
     * non-null.
     */
    @GET("/secure_codes")
    void getSecureCodes3DPending(@Header("Authorization") String authorization, @Query("state") String state, @Query("page") int page,
                                 @Query("per_page") int perPage, @Query("sort") String sort, Callback<ResultSecureCode3d> callback) throws SelravioException;

    /**
     * One code by id, still answered as a ResultSecureCode3d.
     */
    @GET("/secure_codes/{id}")
    void getOneSecureCodes3D(@Header("Authorization") String authorization, @Path("id") String id, Callback<ResultSecureCode3d> callback) throws SelravioException;

    /**
     * Confirm and reject differ only in path; both send state as a form field.
     */
    @FormUrlEncoded

    @PUT("/secure_codes/{id}/confirm")
    void confirmSecureCode(@Header("Authorization") String authorization, @Path("id") String id, @Field("state") String state, Callback<Response> callback) throws SelravioException;

    @FormUrlEncoded

    @PUT("/secure_codes/{id}/reject")
    void rejectSecureCode(@Header("Authorization") String authorization, @Path("id") String id, @Field("state") String state, Callback<Response> callback) throws SelravioException;

    // --- products

    @GET("/overdrafts")
    void getOverdrafts(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                       Callback<ResultOverdrafts> callback) throws SelravioException;

    @GET("/overdrafts/current")
    void getCurrentOverdraft(@Header("Authorization") String authorization, Callback<Overdraft> callback) throws SelravioException;

    /**
     * Eligibility answers as ParcelableOverdraft, not Overdraft.
     */
    @GET("/overdrafts/eligibility")
    void getOverdraftsEligibility(@Header("Authorization") String authorization, Callback<ParcelableOverdraft> callback) throws SelravioException;

    @POST("/overdrafts")
    void createOverdraft(@Header("Authorization") String authorization, @Header("X-Host") String host, @Body CreateOverdraftBody body,
                         Callback<Overdraft> callback) throws SelravioException;

    /**
     * Form-encoded; the callback receives an Overdraft rather than a raw Response.
     */
    @FormUrlEncoded

    @PUT("/overdrafts/{id}/deactivate")
    void deactivateOverdraft(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("id") String id,
                             @Field("state") String state, Callback<Overdraft> callback) throws SelravioException;

    /**
     * Paging ints are always sent.
     */
    @GET("/short_term_loans")
    void getShortTermLoans(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                           Callback<ResultShortTermLoansNew> callback) throws SelravioException;

    @GET("/short_term_loans/current")
    void getCurrentShortTermLoan(@Header("Authorization") String authorization, Callback<ShortTermLoan> callback) throws SelravioException;

    /**
     * Raw Response: the caller reads status or body itself.
     */
    @GET("/short_term_loans/eligibility")
    void getLoansEligibility(@Header("Authorization") String authorization, Callback<Response> callback) throws SelravioException;

    @POST("/short_term_loans")
    void createShortTermLoan(@Header("Authorization") String authorization, @Header("X-Host") String host, @Body CreateLoanBody body,
                             Callback<ShortTermLoan> callback) throws SelravioException;

    /**
     * The form field state is the only body content.
     */
    @FormUrlEncoded

    @PUT("/short_term_loans/{id}/pay_back")
    void payBackShortTermLoan(@Header("Authorization") String authorization, @Header("X-Host") String host, @Path("id") String id,
                              @Field("state") String state, Callback<Response> callback) throws SelravioException;

    // --- bonus, invitations, slips, banners, ebox

    @GET("/customers/{customer_id}/bonus_dashboard")
    void getBonusDashboard(@Header("Authorization") String authorization, @Path("customer_id") String customerId, Callback<BonusDashboard> callback) throws SelravioException;

    /**
     * Declares no SelravioException; errors come through the callback.
     */
    @GET("/bonus_history")
    void getBonusHistory(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                         Callback<ApiResponse> callback);

    /**
     * Same path plus created_at_to; a null value makes it the same request as getBonusHistory.
     */
    @GET("/bonus_history")
    void getBonusHistoryTo(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                           @Query("created_at_to") String createdAtTo, Callback<ApiResponse> callback);

    @GET("/reward_transactions/{transaction_id}")
    void getRewardTransaction(@Header("Authorization") String authorization, @Path("transaction_id") String transactionId,
                              Callback<RewardTransactionResponse> callback) throws SelravioException;

    /**
     * Synchronous POST; blocks until the redeem answer or an error.
     */
    @POST("/customers/{customer_id}/redeem")
    ResponseRedeem redeemBonus(@Header("Authorization") String authorization, @Path("customer_id") String customerId, @Body RedeemBody body) throws SelravioException;

    /**
     * exchangeItem and exchangeAtm send the same body type to different paths.
     */
    @POST("/exchange_items")
    void exchangeItem(@Header("Authorization") String authorization, @Body ExchangeItemBody body, Callback<ExchangeItemDetails> callback) throws SelravioException;

    @POST("/exchange_atm")
    void exchangeAtm(@Header("Authorization") String authorization, @Body ExchangeItemBody body, Callback<ExchangeItemDetails> callback) throws SelravioException;

    /**
     * Synchronous paged read; both ints always go in the query.
     */
    @GET("/invitations")
    ResultInvitations getInvitations(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage) throws SelravioException;

    /**
     * Synchronous; the created Invitation is the parsed return value.
     */
    @POST("/invitations")
    Invitation createInvitation(@Header("Authorization") String authorization, @Body CreateInvitationBody body) throws SelravioException;

    /**
     * type and phone are both queries; a null phone is left out.
     */
    @GET("/invitations/possible")
    ResultCheckInvitation isInvitationPossible(@Header("Authorization") String authorization, @Query("type") String type, @Query("phone") String phone) throws SelravioException;

    /**
     * The form field option is the only body content.
     */
    @FormUrlEncoded

    @PUT("/invitations/{id}/renew")
    void renewInvitation(@Header("Authorization") String authorization, @Path("id") String id, @Field("option") String option, Callback<Invitation> callback) throws SelravioException;

    @POST("/slips")
    void createASlip(@Header("Authorization") String authorization, @Header("X-Host") String host, @Body CreateSlipBodyDTO body, Callback<SlipDTO> callback) throws SelravioException;

    /**
     * DELETE by id; no X-Host, unlike createASlip.
     */
    @DELETE("/slips/{id}")
    void invalidateASlip(@Header("Authorization") String authorization, @Path("id") String id, Callback<Response> callback) throws SelravioException;

    /**
     * Boxed ttl: null leaves ttl out, while 30 gives ?ttl=30.
     */
    @GET("/slips/{id}/fees")
    void getSlipFees(@Header("Authorization") String authorization, @Path("id") String id, @Query("ttl") Integer ttl, Callback<FeesForSlipDTO> callback) throws SelravioException;

    @GET("/slips")
    void getSlipsBy(@Header("Authorization") String authorization, @Query("status") String status, Callback<ResultSlipList> callback) throws SelravioException;

    /**
     * Boxed coordinates: a null latitude or longitude is dropped from the query.
     */
    @GET("/stores")
    void getNearbyStores(@Header("Authorization") String authorization, @Query("latitude") Double latitude, @Query("longitude") Double longitude,
                         Callback<List<StoreDTO>> callback) throws SelravioException;

    /**
     * All three queries are boxed or String, so any null one is omitted.
     */
    @GET("/in_app_banners")
    void retrieveInAppBanners(@Header("Authorization") String authorization, @Query("enabled") Boolean enabled, @Query("platform") String platform,
                              @Query("last_updated") Integer lastUpdated, Callback<ResultInAppBanner> callback) throws SelravioException;

    @GET("/ebox_messages")
    void getEboxMessagesAsync(@Header("Authorization") String authorization, @Query("page") int page, @Query("per_page") int perPage,
                              Callback<ApiResponse> callback) throws SelravioException;

    /**
     * The HTML comes back as a raw Response; nothing is converted.
     */
    @GET("/ebox_messages/{id}/html")
    void getEboxHtml(@Header("Authorization") String authorization, @Path("id") String id, Callback<Response> callback) throws SelravioException;

    @GET("/documents/{id}")
    void getDocument(@Header("Authorization") String authorization, @Path("id") String id, Callback<Response> callback) throws SelravioException;

    /** The registration client's calls (ApiRestClient.buildAuthApi). */
    interface AuthApi {

        /**
         * Form POST with no Authorization header; the whole answer is converted to a String.
         */
        @FormUrlEncoded

        @POST("/msisdn/check")
        String checkMSISDN(@Field("msisdn") String msisdn, @Field("platform") String platform, @Field("app_id") String appId) throws SelravioException;

        /**
         * Same form style; msisdn then code in the body, and the answer is a String.
         */
        @FormUrlEncoded

        @POST("/msisdn/register")
        String registerMSISDN(@Field("msisdn") String msisdn, @Field("code") String code) throws SelravioException;
    }
}
