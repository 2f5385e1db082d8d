/*
 * Fetches one customer record for customerId and reports it through the result callback. doWork
 * calls the API and takes the nested customer; when that is absent, toCustomer copies the
 * top-level response fields instead. handleCustomer then either posts the customer, saves and then
 * posts it, or posts a validation error. SelravioExceptions from the call go to handleError.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.talvenia.selravio.data.models.customer.PiranhaCustomer;
import com.talvenia.selravio.data.models.customer.ResponsePiranha;

import strings.StringTable;

public class PiranhaCustomerTask extends BaseTask<PiranhaCustomer> implements PiranhaCustomerApi {

    private String customerId;
    private PiranhaCustomerRepository customerRepository;
    private ResultCallback<PiranhaCustomer> callback;

    public PiranhaCustomerTask(BaseTaskExecutor taskQueue, MainThreadPoster mainThreadPoster, PiranhaCustomerRepository customerRepository, String customerId, ResultCallback<PiranhaCustomer> callback) {
        super(taskQueue, mainThreadPoster);
        this.customerRepository = customerRepository;
        this.customerId = customerId;
        this.callback = callback;
    }

    /**
     * Copies the name, birthday, email, address and target URL fields one for one. Any field the
     * response lacks stays null, and handleCustomer checks the URL and email for that.
     */
    private PiranhaCustomer toCustomer(ResponsePiranha response) {
        PiranhaCustomer piranhaCustomer = new PiranhaCustomer();
        piranhaCustomer.setFirst_name(response.getFirst_name());
        piranhaCustomer.setBirthday(response.getBirthday());
        piranhaCustomer.setEmail(response.getEmail());
        piranhaCustomer.setAdr_street(response.getAdr_street());
        piranhaCustomer.setAdr_street_number(response.getAdr_street_number());
        piranhaCustomer.setAdr_city(response.getAdr_city());
        piranhaCustomer.setLast_name(response.getLast_name());
        piranhaCustomer.setAdr_post_code(response.getAdr_post_code());
        piranhaCustomer.setTarget_url(response.getTarget_url());

        return piranhaCustomer;
    }

    private void handleError(SelravioException exception) {
        // Any VALIDATION_FAILED error is replaced by a new BUSINESS one with status 422, so
        // callers see the same type and status as in the missing-email case. Other errors pass
        // through unchanged.
        this.postErrorToRetrievedCallback(
                exception.getReason() == REASON_OF_ERROR.VALIDATION_FAILED
                        ? new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.VALIDATION_FAILED, 422) : exception, callback);
    }

    private void handleCustomer(PiranhaCustomer customer) {
        // A customer with a target URL is posted as is, without being saved. Only a customer
        // without a URL but with an email is stored in the repository, and one with neither
        // becomes a VALIDATION_FAILED error.
        if (customer.getTarget_url() != null)
            this.postResult(customer, this.callback);
        else
            if (customer.getEmail() != null) {
                // Saving comes before posting, so the record is already in the repository when the
                // result is posted.
                this.customerRepository.saveOne(customer);
                this.postResult(customer, this.callback);
            }
            else this.postErrorToRetrievedCallback(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.VALIDATION_FAILED, 422), callback);
    }

    @Override
    public void doWork() {
        try {
            String credentials = ResponseUtils.encodeCredentials(StringTable.get(14604), StringTable.get(14605));
            ResponsePiranha response = apis.piranha(credentials, customerId, StringTable.get(14606));
            PiranhaCustomer customer = response.getCustomer();
            if (customer == null)
                customer = toCustomer(response);
            this.handleCustomer(customer);
        } catch (SelravioException exception) {
            this.handleError(exception);
        }
    }
}
