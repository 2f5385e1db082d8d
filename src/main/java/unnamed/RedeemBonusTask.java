/*
 * Redeems a bonus amount for the current customer. The session token is captured at construction.
 * doWork reads the customer from the CustomerStore and builds a RedeemBody with the amount and,
 * when contacts were given, a normalized phone as the target. It then calls redeemBonus and posts
 * the returned CustomerStatus. An API SelravioException goes to the callback's error path and is
 * logged. A customer without an id gets a locally built error and no request is sent.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.entities.bonus.ResponseRedeem;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.models.bonus.RedeemBody;
import com.talvenia.selravio.data.models.customer.Customer;

import java.net.HttpURLConnection;

public class RedeemBonusTask extends BaseTask<ResponseRedeem.CustomerStatus> implements RedeemTask {

    private ResultCallback<ResponseRedeem.CustomerStatus> callback;
    private CustomerStore customerProvider;
    private ContactsModel contacts;
    private String sessionToken;
    private int amount;

    public RedeemBonusTask(BaseTaskExecutor queue, MainThreadPoster executer, CustomerStore customerProvider, int
            amount, ContactsModel contacts, ResultCallback<ResponseRedeem.CustomerStatus> callback) {
        super(queue, executer);

        this.customerProvider = customerProvider;
        this.amount = amount;
        this.callback = callback;
        this.contacts = contacts;

        initialize();
    }

    /**
     * Called from the constructor, so the token is the one current when the task is created.
     */
    private void initialize() {
        sessionToken = getSettingsToken();
    }

    @Override
    public void doWork() {
        Customer customer = customerProvider.getCustomer();
        ResponseRedeem.CustomerStatus customerStatus;

        if (customer.getId() != null) {
            String customer_id = customer.getId();
            try {
                RedeemBody redeemBody = new RedeemBody();

                redeemBody.amount = amount;
                // Without contacts the target stays at its default and only the amount is sent.
                if (contacts != null) {
                    redeemBody.target = TextFormatUtils.normalizePhone(contacts.getTelephone());
                }
                customerStatus = apis.redeemBonus(sessionToken, customer_id, redeemBody).getCustomerStatus();

                postResult(customerStatus, callback);

            } catch (SelravioException e) {
                postErrorToRetrievedCallback(e, callback);
                LogcatLogger.error(getClass().getSimpleName(), e.getMessage());
            }
        } else {
            // No request is made here; the callback receives a TECHNICAL, UNEXPECTED_ERROR
            // exception carrying HTTP_INTERNAL_ERROR (500).
            SelravioException excp = new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL,
                    SelravioException.REASON_OF_ERROR.UNEXPECTED_ERROR, HttpURLConnection.HTTP_INTERNAL_ERROR);
            postErrorToRetrievedCallback(excp, callback);
        }
    }
}
