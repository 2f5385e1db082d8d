/*
 * Sends a new transaction PIN with the settings token and reports whether the server accepted it.
 * The result is true for a response status from 200 to 300 inclusive and false for any other
 * status or for no response. A SelravioException from the call goes to the error callback instead.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.transaction.pin.TransactionPinRequest;

import retrofit.client.Response;

public class TransactionPinTask extends BaseTask<Boolean> implements TransactionPinApi {

    private String pin;
    private ResultCallback<Boolean> callback;

    public TransactionPinTask(BaseTaskExecutor taskQueues, MainThreadPoster threadPoster, String pin, ResultCallback<Boolean> callback) {
        super(taskQueues, threadPoster);
        this.pin = pin;
        this.callback = callback;
    }

    @Override
    public void doWork() {
        TransactionPinRequest request = new TransactionPinRequest();
        request.setPin(pin);
        try {
            Response response = this.apis.setTransactionPin(getSettingsToken(), request);
            // Example: 204 posts true, while 301 or 400 posts false.
            if (response != null && response.getStatus() >= 200 && response.getStatus() <= 300) {
                this.postResult(true, callback);
            } else {
                this.postResult(false, callback);
            }
        } catch (SelravioException e) {
            this.postErrorToRetrievedCallback(e, callback);
        }
    }
}
