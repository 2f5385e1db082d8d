/*
 * Fetches a value with GetSubscriberNumberCommand through a LocalRepository and writes the result
 * into a PreferenceStore, from which readToken reads it back later. The request runs
 * asynchronously and its callback does the write, so reads see the value only after the callback
 * has fired. Both preference keys come from NativeBridge lookups.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;

import java.util.List;
import java.util.Map;

import app.strings.NativeBridge;

public class SubscriberNumberStore {
    private PreferenceStore tokenStorage;
    private LocalRepository requestManager;

    /**
     * Each instance builds its own store and repository objects.
     */
    public SubscriberNumberStore() {
        this.tokenStorage = new SharedPreferencesStore();
        this.requestManager = new LocalRepository<>();
    }

    /**
     * The token is passed as the first argument of put and a fixed string as the second. readToken
     * looks up a different fixed string.
     */
    private void storeToken(String token) {
        this.tokenStorage.put(token, NativeBridge.lookupString(12918));
    }

    public void requestToken() {
        GetSubscriberNumberCommand command = new GetSubscriberNumberCommand();
        // Errors are ignored, so a failed request leaves any previously stored value unchanged.
        ApiCallbacks.ResultCallback callback = new ApiCallbacks.ResultCallback<String>() {
            @Override
            public void onRetrievedObject(String token) {
                // saveToken only forwards to the outer storeToken.
                this.saveToken(token);
            }

            public void saveToken(String token) {
                storeToken(token);
            }

            @Override
            public void onError(SelravioException e) {
            }
        };
        // Asynchronous; readToken called straight afterwards may still return the old value.
        this.requestManager.fetchWithTask(command, (List)null, (Map)null, callback);
    }

    public String readToken() {
        return (String)this.tokenStorage.get(NativeBridge.lookupString(12919));
    }
}
