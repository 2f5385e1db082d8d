/*
 * Coordinates customer account work for the app: registration, contact checks, security questions,
 * password reset, locally stored profile and registration data, account age and tracking pixels.
 * Most remote calls follow one pattern: build a positional argument list, hand it with a command
 * object to CustomerStore.fetchWithTask, and turn the ResultCallback into the matching method on
 * the caller's listener, so listeners only ever see success callbacks or a SelravioException. SMS,
 * telephone registration, newsletter and migration calls are delegated to the shared
 * CustomerService. Most getters read the current customer from customerStore on every call and
 * expect one to exist. Registration data is written directly through a Realm opened and closed
 * inside each method.
 */
package com.talvenia.selravio.controllers;

import android.content.Context;
import android.os.AsyncTask;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.services.registration.CustomerService;
import com.talvenia.selravio.controllers.services.registration.EmailRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.NickRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.PhoneRegistrationListener;
import com.talvenia.selravio.controllers.services.registration.QuestionsListener;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.entities.customer.ParcelableUpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.card.CreditCard;
import com.talvenia.selravio.data.models.card.fees.Fees;
import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.customer.CustomerPassword;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.ResponseCreateCustomer;
import com.talvenia.selravio.data.models.customer.ResponseResetPassword;
import com.talvenia.selravio.data.models.customer.ResultQuestion;
import com.talvenia.selravio.data.models.customer.ResultQuestions;
import com.talvenia.selravio.data.models.customer.ResultRegistration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.UpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.transaction.UserData;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountCallback;
import unnamed.ApiCallbacks.ResultCallback;
import unnamed.ApiCallbacks.SuccessListener;
import unnamed.ApiClient;
import unnamed.CheckNicknameCommand;
import unnamed.CreateSecurityQuestionCommand;
import unnamed.CustomerCreateCommand;
import unnamed.CustomerStore;
import unnamed.DateFormatter;
import unnamed.DebugLog;
import unnamed.DeviceInfoFactory;
import unnamed.EmailRegistrationCheck;
import unnamed.EmailValidator;
import unnamed.FeesCommand;
import unnamed.GetSecurityQuestionsCommand;
import unnamed.HandlerMainThreadPoster;
import unnamed.LocaleFormatter;
import unnamed.Observable;
import unnamed.PasswordChangeCommand;
import unnamed.Realm;
import unnamed.RealmManager;
import unnamed.RealmQuery;
import unnamed.RegistrationCopier;
import unnamed.ResetPasswordCommand;
import unnamed.SchufaCheckCommand;
import unnamed.SecurityQuestionCommand;
import unnamed.TextFormatUtils;
import unnamed.ThreadPoolTaskExecutor;
import unnamed.TransactionRepository;
import unnamed.UpdateCustomerDetailsTask;
import unnamed.UpdateRegistrationCommand;
import unnamed.UserRegistrationCheck;
import unnamed.UserStore;
import unnamed.WrappedObject;

public class CustomerController {

    /**
     * Static, so these values are shared by every CustomerController instance in the process; both
     * start as empty strings.
     */
    public static String pendingMobile = "";
    public static String pendingEmail = "";
    private CustomerStore customerStore;
    private UserStore userStore;
    /**
     * Instance used only by matchesPhoneOrEmail to normalize the compared value before matching it
     * against the stored mobile number.
     */
    private EmailValidator phoneNormalizer = new EmailValidator();
    private CustomerService customerService;

    /**
     * Uses the application context, so it can be built where no Context is at hand; the service is
     * a shared instance from getInstance, while the stores are new for each controller.
     */
    public CustomerController() {
        Context context = MyApplication.getAppContext();
        customerService = CustomerService.getInstance(context);
        initServices();
    }

    /**
     * Same setup as the no-argument constructor, but the service is obtained with the caller's
     * context.
     */
    public CustomerController(Context context) {
        customerService = CustomerService.getInstance(context);
        initServices();
    }

    /**
     * Buckets returned by getAntiquity, built from the week count and the month count since
     * account creation; the two counts are worked out independently, which is why every week/month
     * pairing has its own constant.
     */
    public enum CustomerAntiquity {
        LESS_THAN_WEEK_LESS_THAN_MONTH,
        LESS_THAN_WEEK_MORE_THAN_MONTH,
        MORE_THAN_WEEK_LESS_THAN_MONTH ,
        MORE_THAN_WEEK_MORE_THAN_MONTH ,
        MORE_THAN_SIX_MONTHS,
    }

    /**
     * Requests the security question associated to a phone number.
     *
     * @param listener    the callback.
     * @param phoneNumber the phone number, normalized before sending.
     */
    private void fetchSecurityQuestion(final QuestionsListener listener, String phoneNumber) {
        // The phone is normalized before it is sent, so callers may pass it in any format
        // TextFormatUtils.normalizePhone accepts.
        List<Object> arguments = new ArrayList<>();
        arguments.add(TextFormatUtils.normalizePhone(phoneNumber));
        customerStore.fetchWithTask(new SecurityQuestionCommand(), arguments, null, new ResultCallback<ResultQuestion>() {
            @Override
            public void onRetrievedObject(ResultQuestion object) {
                handleResult(object);
            }

            public void handleResult(ResultQuestion object) {
                // A missing response or a response without question text goes to onError as a
                // business error, so onSuccesCurrent never gets a null question.
                if (object != null && object.getQuestion() != null)
                    listener.onSuccesCurrent(object.getQuestion());
                else
                    listener.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS,
                            SelravioException.REASON_OF_ERROR.USER_DOES_NOT_HAVE_SECURITY_QUESTION_ASSOCIATED, null));
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Inits the services needed to work with in the controller.
     */
    private void initServices() {
        customerStore = new CustomerStore();
        userStore = new UserStore();
    }

    /**
     * Calculates the months since creation of the account.
     *
     * @param user current user
     * @param end  the end date
     * @return the calculated number.
     */
    public int monthsSinceCreation(Customer user, Date end) {
        // Precondition: the customer's created_at must parse through LocaleFormatter.parseDate,
        // since start is dereferenced right away.
        Date start = LocaleFormatter.parseDate(user.getCreated_at());
        DebugLog.error("CREATION_DATE", start.toString());
        Calendar startCal = new GregorianCalendar();
        startCal.setTime(start);

        Calendar endCal = new GregorianCalendar();
        endCal.setTime(end);

        // Only year and month fields count and the day is ignored. Example: created in month index
        // 10 of one year and ended in month index 1 of the next year gives 1 * 12 + 1 - 10 = 3,
        // and an account created on the last day of a month counts as 1 month old on the next day.
        int diffYear = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR);
        return diffYear * 12 + endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH);
    }

    /**
     * Gets the current customer from the app store
     * @return the current customer.
     */
    public Customer getCustomer(){
        return customerStore.getCustomer();
    }

    /**
     * Requests the security question of the current customer's phone number.
     *
     * @param listener the callback.
     */
    public void requestSecurityQuestion(final QuestionsListener listener) {
        // Throws if there is no current customer, because getCustomer() is dereferenced directly.
        fetchSecurityQuestion(listener, getCustomer().getAdr_mobile());
    }

    /**
     * Requests a security question associated to a phone number.
     *
     * @param listener    the callback.
     * @param phoneNumber the phone number.
     */
    public void requestSecurityQuestionByPhone(final QuestionsListener listener, String phoneNumber) {
        fetchSecurityQuestion(listener, phoneNumber);
    }

    /**
     * Given a and b answerValues try to set them as the answers for user's security questions.
     *
     * @param listener the callback.
     * @param a        the a answer value.
     * @param b        the b answer value.
     */
    public void setSecurityQuestionAnswers(final QuestionsListener listener, String a, String b) {
        // The two answers are passed to the command in this order, a first then b.
        List<Object> arguments = new ArrayList<>();
        arguments.add(a);
        arguments.add(b);

        customerStore.fetchWithTask(new CreateSecurityQuestionCommand(), arguments, null, new ResultCallback<ResultQuestion>() {
            @Override
            public void onRetrievedObject(ResultQuestion object) {
                handleResult(object);
            }

            public void handleResult(ResultQuestion object) {
                // The returned object is not inspected; any response that reaches
                // onRetrievedObject counts as success.
                listener.onSuccesSet();
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Requests the Schufa check of the user.
     *
     * @param listener the callback.
     */
    public void checkSchufa(final RegistrationListener listener) {
        // The command is sent with an empty argument list, not null, unlike fetchFees and
        // fetchSecurityQuestions.
        ArrayList<Object> arguments = new ArrayList<>();
        customerStore.fetchWithTask(new SchufaCheckCommand(), arguments, null, new ResultCallback<SchufaCheck>() {
            @Override
            public void onRetrievedObject(SchufaCheck object) {
                handleResult(object);
            }

            public void handleResult(SchufaCheck object) {
                listener.onSuccessSchufaChecked(object);
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Creates a new customer.
     *
     * @param listener     callback the callback.
     * @param registration the data needed to create the customer.
     */
    public void createCustomer(final RegistrationListener listener, Registration registration) {
        DebugLog.debug("REGISTRATION", registration.getFirst_name());
        // The caller's Registration is changed in place: its mobile number is normalized and its
        // affiliate uid overwritten before it is sent, so the caller sees these changes after the
        // call.
        registration.setAdr_mobile(TextFormatUtils.normalizePhone(registration.getAdr_mobile()));
        // The affiliate id is set manually.
        registration.setAffiliate_uid("YOUR_AFFILIATE_UID");
        List<Object> arguments = new ArrayList<>();
        arguments.add(registration);
        customerStore.fetchWithTask(new CustomerCreateCommand(), arguments, null, new ResultCallback<ResponseCreateCustomer>() {
            @Override
            public void onRetrievedObject(ResponseCreateCustomer object) {
                handleResult(object);
            }

            public void handleResult(ResponseCreateCustomer object) {
                // The server response is converted back into a Registration, so the listener gets
                // a fresh object rather than the one passed in.
                Registration registration = RegistrationCopier.fromCustomerResponse(object);
                listener.onSuccessUserCreated(registration);
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Sends the sms to validate the mobile number of the new user.
     *
     * @param listener the callback.
     * @param phone    the phone number.
     */
    public void sendRegistrationSms(final RegistrationListener listener, String phone) {
        // Normalizing here means CustomerService always receives the normalized form of the
        // number.
        String parsedPhone = TextFormatUtils.normalizePhone(phone);
        customerService.sendTelephoneToRegister(listener, parsedPhone);
    }

    /**
     * Updates the user data on the server.
     *
     * @param listener     callback listener;
     * @param id           user's id.
     * @param registration user to be updated.
     */
    public void updateCustomer(final RegistrationListener listener, String id, Registration registration) {
        List<Object> arguments = new ArrayList<>();
        arguments.add(id);
        arguments.add(registration);
        // The id comes before the registration in the argument list; the response body is ignored
        // and only success or failure is reported.
        customerStore.fetchWithTask(new UpdateRegistrationCommand(), arguments, null, new ResultCallback<Object>() {
            @Override
            public void onRetrievedObject(Object object) {
                listener.onSuccessUserUpdated();
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Sends the code to try to register the telephone number.
     *
     * @param listener the callback.
     * @param phone    the phone number.
     * @param code     the code.
     */
    public void registerTelephone(final RegistrationListener listener, String phone, String code) {
        // Uses the same normalization as sendRegistrationSms, so the code is checked against the
        // number in the same form it was sent to.
        String parsedPhone = TextFormatUtils.normalizePhone(phone);
        customerService.registerTelephone(listener, parsedPhone, code);
    }

    /**
     * Updates the customer details.
     *
     * @param updateCustomerDetailsBody the body of the customer.
     */
    public void updateCustomerDetails(final ParcelableUpdateCustomerDetailsBody updateCustomerDetailsBody) {

        // Gets current user and updates his info.
        Customer customer = getCustomer();
        // With no stored customer a blank one is created, so the address and tax fields below are
        // saved even before any profile exists; only these five fields are changed and nothing is
        // sent to the server here.
        if (customer == null) customer = new Customer();
        customer.setAdr_street(updateCustomerDetailsBody.getAdrStreet());
        customer.setAdr_street_number(updateCustomerDetailsBody.getAdrStreetNumber());
        customer.setAdr_post_code(updateCustomerDetailsBody.getAdrPostCode());
        customer.setAdr_city(updateCustomerDetailsBody.getAdrCity());
        customer.setPersonal_tax_no(updateCustomerDetailsBody.getPersonalTaxNo());

        // Save the new user in the db.
        ApiClient.saveCustomer(customer);
    }

    /**
     * Sets the registration status.
     * @param statusOfRegistration the status to store on the saved registration.
     */
    public void setRegistrationStatus(Registration.STATUS_OF_REGISTRATION statusOfRegistration){
        // Only the first stored Registration is updated; when the realm cannot be opened or holds
        // no registration, the call does nothing.
        Realm realm = ApiClient.openRealm();
        Registration registration;
        if(realm != null) {
            RealmQuery<Registration> query = realm.where(Registration.class);
            registration = query.findFirst();
            if (registration != null) {
                realm.beginTransaction();
                // The enum's ordinal is stored, so reordering the STATUS_OF_REGISTRATION constants
                // would change the meaning of values already saved.
                query.findFirst().setStatusOfRegistration(statusOfRegistration.ordinal());
                realm.commitTransaction();
            }
        }
        // Runs on every path, so the realm opened above is closed whether or not a registration
        // was found.
        RealmManager.closeRealmSafely(realm);
    }


    public void saveRegistration(Registration registration){
        Realm realm = ApiClient.openRealm();
        if(realm != null) {
            // The write happens inside a begin/commit pair; if openRealm returns null the
            // registration is simply not saved.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(registration);
            realm.commitTransaction();
        }
        RealmManager.closeRealmSafely(realm);
    }

     /**
     * Updates the customer details calling the API.
     *
     * @param updateCustomerDetailsBody the body of the update.
     * @param listener                  the callback.
     * @param id                        the customer id.
     * @param accessToken               the access token - required.
     */
    public void updateCustomerDetailsRemote(UpdateCustomerDetailsBody updateCustomerDetailsBody,
                                            SuccessListener listener,
                                            String id,
                                            String accessToken) {
        // Runs as a queued task on the shared thread pool with results posted through the
        // main-thread poster; the store is passed in so the task can work with this controller's
        // customer data.
        new UpdateCustomerDetailsTask(ThreadPoolTaskExecutor.getInstance(),
                HandlerMainThreadPoster.getInstance(),
                updateCustomerDetailsBody,
                id,
                accessToken,
                this.customerStore,
                listener
        )
                .enqueue();
    }

    /**
     * Given an email it checks if such email is already attached to an account.
     *
     * @param email    the email to be checked.
     * @param listener the listener to receive the callback.
     */
    public void checkEmailExists(String email, final EmailRegistrationListener listener) {
        List<Object> arguments = new ArrayList<>();
        arguments.add(email);
        customerStore.fetchWithTask(new EmailRegistrationCheck(), arguments, null, new ResultCallback<ResultRegistration>() {
            @Override
            public void onRetrievedObject(ResultRegistration object) {
                handleResult(object);
            }

            public void handleResult(ResultRegistration object) {
                // The listener gets only a boolean: true when the server reports the email as
                // already attached.
                listener.onSuccessMailExists(object.isPresent());
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Given an nick it checks if such nick is already attached to an account.
     *
     * @param nick     the nick to be checked.
     * @param listener the listener to receive the callback.
     */
    public void checkNickExists(String nick, final NickRegistrationListener listener) {
        List<Object> arguments = new ArrayList<>();
        arguments.add(nick);
        customerStore.fetchWithTask(new CheckNicknameCommand(), arguments, null, new ResultCallback<ResultRegistration>() {
            @Override
            public void onRetrievedObject(ResultRegistration object) {
                handleResult(object);
            }

            public void handleResult(ResultRegistration object) {
                // Same shape as checkEmailExists, but uses the nickname command and reports
                // through onSuccessNickExists.
                listener.onSuccessNickExists(object.isPresent());
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Given a phone number it checks if such phone is already attached to an account.
     *
     * @param phoneNumber the phone to be checked.
     * @param listener    the listener to receive the callback.
     */
    public void checkTelephoneExists(String phoneNumber, final PhoneRegistrationListener listener) {
        List<Object> arguments = new ArrayList<>();
        // Unlike the email and nick checks, the phone number is normalized before the lookup.
        arguments.add(TextFormatUtils.normalizePhone(phoneNumber));
        customerStore.fetchWithTask(new UserRegistrationCheck(), arguments, null, new ResultCallback<ResultRegistration>() {
            @Override
            public void onRetrievedObject(ResultRegistration object) {
                handleResult(object);
            }

            public void handleResult(ResultRegistration object) {
                listener.onSuccessTelephoneExists(object.isPresent());
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Resets user password.
     *
     * @param login    user email.
     * @param code     sms code.
     * @param pass     password to be set.
     * @param password password repeated.
     * @param listener the listener to receive the callback.
     */
    public void resetPassword(String login, String code, String pass, String password, final QuestionsListener listener) {
        // Login, code and both password fields are sent in this order; both password values are
        // forwarded unchanged, with no comparison here.
        List<Object> arguments = new ArrayList<>();
        arguments.add(login);
        arguments.add(code);
        arguments.add(pass);
        arguments.add(password);
        customerStore.fetchWithTask(new ResetPasswordCommand(), arguments, null, new ResultCallback<ResponseResetPassword>() {
            @Override
            public void onRetrievedObject(ResponseResetPassword object) {
                handleResult(object);
            }

            public void handleResult(ResponseResetPassword object) {
                // A null response or one whose isSuccess() is false becomes a
                // NOT_POSSIBLE_RESET_PASSWORD business error, so onSuccess only fires on explicit
                // success.
                if (object != null && object.isSuccess())
                    listener.onSuccess();
                else
                    listener.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS,
                            SelravioException.REASON_OF_ERROR.NOT_POSSIBLE_RESET_PASSWORD, null));
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    /**
     * Submits a password using a pin.
     *
     * @param login    user email.
     * @param pin      sms pin.
     * @param password password to be set.
     * @param callback the callback.
     */
    public void submitPasswordWithPin(String login, String pin, String password, final ResultCallback callback) {
        // The new password goes in the request body while the pin travels as the "pin" header; the
        // raw callback receives the command's result directly with no mapping.
        CustomerPassword body = new CustomerPassword();
        body.setPassword(password);
        List<Object> arguments = new ArrayList<>();
        arguments.add(login);
        arguments.add(body);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("pin", pin);
        customerStore.fetchWithTask(new PasswordChangeCommand(), arguments, headers, callback);
    }

    /**
     * Same check as checkEmailExists, but reports through a generic ResultCallback<Boolean>
     * instead of an EmailRegistrationListener.
     */
    public void checkEmailExistsAsync(final String email, final ResultCallback<Boolean> requestListener) {
        List<Object> arguments = new ArrayList<>();
        arguments.add(email);
        customerStore.fetchWithTask(new EmailRegistrationCheck(), arguments, null, new ResultCallback<ResultRegistration>() {
            @Override
            public void onRetrievedObject(ResultRegistration object) {
                handleResult(object);
            }

            public void handleResult(ResultRegistration registration) {
                requestListener.onRetrievedObject(registration.isPresent());
            }

            @Override
            public void onError(SelravioException e) {
                requestListener.onError(e);
            }
        });
    }

    public void migrateBancos(AccountCallback accountCallback) {
        customerService.migrateBancos(accountCallback);
    }

    /**
     * Fetches the customer fees.
     *
     * @param callback callback.
     */
    public void fetchFees(final ResultCallback<Fees> callback) {
        // The fees command takes no arguments and no headers, and its result goes straight to the
        // caller's callback.
        customerStore.fetchWithTask(new FeesCommand(), null, null, callback);
    }

    public void updateNewsletter(boolean newsletter, String adrMobile, String email, AccountCallback accountCallback) {
        customerService.updateNewsletter(newsletter, adrMobile, email, accountCallback);
    }

    /**
     * Checks the given value against the current customer's mobile number and e-mail.
     *
     * @param value the value to check.
     * @return true if it matches.
     */
    public boolean isOwnPhoneOrEmail(String value) {
        // Requires a current customer; getCustomer() is called twice and both calls are
        // dereferenced.
        return matchesPhoneOrEmail(value, getCustomer().getAdr_mobile(), getCustomer().getEmail());
    }

    public boolean matchesPhoneOrEmail(String value, String mobileNumber, String email) {
        boolean samePhoneNumber = false;
        if (mobileNumber != null) {
            // Only the checked value is normalized; the stored number is compared as it is, so
            // both must end up in the same form for a match.
            samePhoneNumber = mobileNumber.equals(phoneNormalizer.normalizePhoneNumber(value));
        }
        if (samePhoneNumber) {
            return true;
        } else if (email != null) {
            // Email matching is exact and case-sensitive, with no normalization; a null mobile
            // number and a null email both lead to false.
            return email.equals(value);
        }
        return false;
    }

    /**
     * Calculates the number of weeks since creation of the account.
     *
     * @param user current user.
     * @param end  the end date.
     * @return number of weeks since creation of account.
     */
    public int weeksSinceCreation(Customer user, Date end) {

        Date start = LocaleFormatter.parseDate(user.getCreated_at());
        // Integer division truncates, so 13 days gives 1 week and 6 days gives 0.
        return DateFormatter.daysBetween(start, end) / 7;
    }

    /**
     * Returns the current customer's id
     * @return the user's id
     */
    public String getCustomerId() {
        // A null id becomes "", so callers such as the pixel methods always get a non-null key.
        return customerStore.getCustomer().getId() == null ? "" : customerStore.getCustomer().getId();
    }

    /**
     * @return the id of the customer's current (latest) credit card, or "" without a card
     */
    public String getCreditCardId() {
        // A new CreditCardController is built on every call; no card, or a card without an id,
        // gives "".
        CreditCard card = new CreditCardController().getCurrentCard();
        return card == null || card.getId() == null ? "" : card.getId();
    }

    public void fetchSecurityQuestions(final QuestionsListener listener) {
        customerStore.fetchWithTask(new GetSecurityQuestionsCommand(), null, null, new ResultCallback<ResultQuestions>() {
            @Override
            public void onRetrievedObject(ResultQuestions object) {
                handleResult(object);
            }

            public void handleResult(ResultQuestions object) {
                // A null response, a null list or an empty list all become the same business error
                // used for a missing single question.
                if (object != null && object.data != null && !object.data.isEmpty()) {
                    ArrayList<String> result = new ArrayList<>();
                    // Keeps only each entry's question text, in the order the server returned
                    // them.
                    for (ResultQuestion resultQuestion : object.data) {
                        result.add(resultQuestion.getQuestion());
                    }
                    listener.onSuccessQuestions(result);
                } else {
                    listener.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, SelravioException.REASON_OF_ERROR.USER_DOES_NOT_HAVE_SECURITY_QUESTION_ASSOCIATED, null));
                }
            }

            @Override
            public void onError(SelravioException e) {
                listener.onError(e);
            }
        });
    }

    public void recordFestgeldPixel(final String url) {
        // The pixel flag is kept per customer id, so each customer triggers the request at most
        // once while the flag stays true.
        final String id = getCustomerId();
        if (!userStore.hasFestgeldPixel(id)) {
            new AsyncTask() {

                protected Void fetchUrl(Object... voids) {
                    try {
                        URL viewPixelTracker = new URL(url);
                        // getContent() performs the request; its result is discarded because only
                        // the hit matters.
                        viewPixelTracker.getContent();
                    } catch (Exception e) {
                        // On failure the pixel is marked as not sent, so it is tried again next time.
                        userStore.setFestgeldPixel(false, id);
                    }

                    return null;
                }

                protected void onResult(Void aVoid) {
                    DebugLog.debug("ViewPixel", "Festgeld");
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    return fetchUrl(params);
                }

                @Override
                protected void onPostExecute(Object o) {
                    // onPostExecute runs on the main thread after the background fetch and only
                    // logs.
                    onResult((Void) o);
                }
            }.execute();
            // The flag is set right after the task is started, before the request finishes, so
            // repeated calls during the fetch do not start a second request; a failed fetch then
            // resets it to false.
            userStore.setFestgeldPixel(true, id);
        }
    }

    public Observable<Customer> loadCustomer() {
        // The raw Observable cast turns the store's query result into Observable<Customer> without
        // a compile-time element type check.
        return (Observable) customerStore.queryList(new WrappedObject(new Customer()));
    }

    public void recordWeltinvestPixel(final String url) {
        final String id = getCustomerId();
        // Same flow as recordFestgeldPixel, with a separate per-customer flag for this pixel.
        if (!userStore.hasWeltinvestPixel(id)) {
            new AsyncTask() {

                protected Void fetchUrl(Object... voids) {
                    try {
                        URL viewPixelTracker = new URL(url);
                        viewPixelTracker.getContent();
                    } catch (Exception e) {
                        // On failure the pixel is marked as not sent, so it is tried again next time.
                        userStore.setWeltinvestPixel(false, id);
                    }

                    return null;
                }

                protected void onResult(Void aVoid) {
                    DebugLog.debug("ViewPixel", "Weltinvest");
                }

                @Override
                protected Object doInBackground(Object[] params) {
                    return fetchUrl(params);
                }

                @Override
                protected void onPostExecute(Object o) {
                    onResult((Void) o);
                }
            }.execute();
            // Marked as sent before the background request completes; a failure inside fetchUrl
            // clears the flag again.
            userStore.setWeltinvestPixel(true, id);
        }
    }

    public boolean hasSession() {
        return customerStore.isLoggedIn();
    }

    public CustomerAntiquity getAntiquity() {
        Customer customer = getCustomer();
        // Requires a current customer with a parseable creation date; both counts use their own
        // new Date(), so they measure up to nearly the same moment.
        int week_difference = weeksSinceCreation(customer, new Date());
        int month_difference = monthsSinceCreation(customer, new Date());
        DebugLog.error("WEEK_DIFFERENCE", "" + week_difference);
        DebugLog.error("MONTH_DIFFERENCE", "" + month_difference);

        // Example: created on the last day of a month and checked two days later gives 0 weeks and
        // 1 month, which is LESS_THAN_WEEK_MORE_THAN_MONTH.
        if (week_difference < 1 && month_difference < 1)
            return CustomerAntiquity.LESS_THAN_WEEK_LESS_THAN_MONTH;
        else if (week_difference < 1 && month_difference >= 1)
            return CustomerAntiquity.LESS_THAN_WEEK_MORE_THAN_MONTH;
        else if (month_difference < 1)
            return CustomerAntiquity.MORE_THAN_WEEK_LESS_THAN_MONTH;
        else if (month_difference < 6)
            return CustomerAntiquity.MORE_THAN_WEEK_MORE_THAN_MONTH;
        else
            return CustomerAntiquity.MORE_THAN_SIX_MONTHS;
    }

    public boolean hasVideoIdent() {
        boolean videoIdent = false;
        // This local named userStore is a TransactionRepository and hides the UserStore field
        // inside this method.
        TransactionRepository userStore = new TransactionRepository();
        Customer customer = getCustomer();
        // No customer, no customer id or no stored user data all give false.
        if (customer != null && customer.getId() != null) {
            final UserData userData = userStore.findUserData(customer.getId());
            if (userData != null) {
                videoIdent = userData.isVideoIdentSuccessful();
            }
        }
        return videoIdent;
    }

    public String buildSupportInfo() {
        Customer user = getCustomer();
        DeviceInfoFactory.DeviceInfo deviceInfo = new DeviceInfoFactory().createDeviceInfo();
        final String platformString = deviceInfo.getPlatform();
        final String osString = deviceInfo.getRelease();
        final String apiString = String.valueOf(deviceInfo.getSdkVersion());
        final String makeString = deviceInfo.getManufacturer();
        final String modelString = deviceInfo.getModel();

        // Only the user id part ends with a newline; the device fields are joined with no
        // separator between them. Requires a current customer.
        final String uiString = "User id: " + user.getId() + "\n";
        final String phoneString = "Handynummer: " + TextFormatUtils.formatPhone(user.getAdr_mobile());

        return platformString +
                osString +
                apiString +
                makeString +
                modelString +
                uiString +
                phoneString;
    }

    public String getMobileNumber(){
        Customer customer = getCustomer();
        String mobileNumber = "";
        // Unlike the name getters below, this one handles a missing customer and a missing number,
        // returning "" in both cases.
        if(customer != null){
            mobileNumber = customer.getAdr_mobile();
            if(mobileNumber == null){
                mobileNumber = "";
            }
        }
        return mobileNumber;
    }

    public String getFirstName() {
        // Requires a current customer; only a null first name is mapped to "".
        return getCustomer().getFirst_name() == null ? "" : getCustomer().getFirst_name();
    }
    public String getAdditionalFirstName() {
        return getCustomer().getAdditional_first_name() == null ? "" : getCustomer().getAdditional_first_name();
    }

    public String getLastName() {
        return getCustomer().getLast_name() == null ? "" : getCustomer().getLast_name();
    }

    public int getAccountTypeLabelRes() {
        return isCorporate() ? R.string.account_data_business : R.string.account_data_private;
    }

    public boolean isCorporate() {
        // A null account type counts as not corporate, so getAccountTypeLabelRes then returns the
        // private label.
        if (getCustomer().getAccount_type() != null) {
            // Compared case-insensitively with the enum constant's name, so any capitalization of
            // that name matches.
            return getCustomer().getAccount_type().equalsIgnoreCase(Account.ACCOUNT_TYPE.CORPORATE.name());
        }
        return false;
    }

    public boolean isLegacyMode(){
        return false;
    }

}
