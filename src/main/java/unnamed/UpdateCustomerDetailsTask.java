/*
 * Sends the customer details together with the settings token, the value of prefix(countryCode)
 * and the phone number. The constructor computes the token and the prefix once, through
 * initialize, so a task sends the token that was current when the task was built, not when doWork
 * runs.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.UpdateCustomerDetailsBody;

import retrofit.client.Response;

/**
 * Sends the customer-details update and reports plain success or a SelravioException through the
 * success callback.
 */
public class UpdateCustomerDetailsTask extends BaseTask<Response> implements UpdateCustomerDetailsApi {

    private final UpdateCustomerDetailsBody customerDetails;
    private final CustomerStore apiClient;
    private final String countryCode;
    private final SuccessListener callback;
    private String phoneNumber;
    private String accessToken;
    private String sessionId;

    public UpdateCustomerDetailsTask(BaseTaskExecutor taskQueue, MainThreadPoster mainThreadPoster, UpdateCustomerDetailsBody customerData, String countryCode, String phoneNumber, CustomerStore apiClient, SuccessListener callback) {
        super(taskQueue, mainThreadPoster);
        this.callback = callback;
        this.customerDetails = customerData;
        this.apiClient = apiClient;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.initialize();
    }


    @Override
    public void doWork() {
        try {
            apis.updateCustomerDetails(accessToken, sessionId, phoneNumber, customerDetails);
            // onSuccess is called directly inside doWork, while the error path goes through
            // postErrorToSuccessCallback.
            callback.onSuccess();
        } catch (SelravioException e) {
            e.printStackTrace();
            this.postErrorToSuccessCallback(e, callback);
        }
    }

    /**
     * Package-private and called from the constructor after countryCode has been assigned, which
     * prefix needs. Calling it again recomputes both values.
     */
    void initialize(){
        accessToken = this.getSettingsToken();
        sessionId = this.prefix(countryCode);
    }
}
