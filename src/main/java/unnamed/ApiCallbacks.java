/*
 * Callback contracts for async requests: a typed result or a SelravioException, a success signal
 * or an error, and enqueue.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

public interface ApiCallbacks {
    public interface ResultCallback<T> {
        public void onRetrievedObject(T result);
        public void onError(SelravioException error);
    }
    
    public interface SuccessListener {
        public void onSuccess();
        public void onError(SelravioException error);
    }
    
    void enqueue();
}
