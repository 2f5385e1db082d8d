/*
 * Gives access to the stored customer record and starts background fetches for it. getCustomer
 * reads the store directly. The two fetch methods build a task that shares the same store, a
 * pooled executor and a main-thread poster, and they deliver results through a callback.
 * fetchTargetUrl adapts that callback so it hands back only the target URL.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.customer.PiranhaCustomer;

public class CustomerRepository {
    private PiranhaCustomerRepository customerStore;

    public CustomerRepository() {
        initStore();
    }

    private void initStore() {
        customerStore = new PiranhaCustomerRepositoryImpl();
    }

    public PiranhaCustomer getCustomer() {
        return customerStore.findFirst(PiranhaCustomer.class);
    }

    /**
     * Enqueues a task with the singleton executor and main-thread poster; the result arrives only
     * through the callback, never as a return value.
     */
    public void fetchCustomer(String associationToken, ApiCallbacks.ResultCallback<PiranhaCustomer> callback) {
        new PiranhaCustomerTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), customerStore, associationToken, callback)
                .enqueue();
    }

    public void fetchTargetUrl(String associationToken, final ApiCallbacks.ResultCallback<String> callback) {
        // Wraps the caller's callback so that success passes on just the customer's target URL and
        // errors pass through unchanged.
        new PiranhaCustomerTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), customerStore, associationToken, new ApiCallbacks.ResultCallback<PiranhaCustomer>() {
            @Override
            public void onRetrievedObject(PiranhaCustomer object) {
                callback.onRetrievedObject(object.getTarget_url());
            }

            @Override
            public void onError(SelravioException error) {
                callback.onError(error);
            }
        }).enqueue();
    }
}
