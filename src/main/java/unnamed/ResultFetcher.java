/*
 * Sends PostIdentificationCommand through a LocalRepository with no content or parameters, and
 * reports through the caller's callback.
 */
package unnamed;

public class ResultFetcher {
    Repository requestExecutor;

    public ResultFetcher() {
        requestExecutor = new LocalRepository();
    }

    public void fetchResult(ApiCallbacks.ResultCallback callback){
        requestExecutor.fetchWithTask(new PostIdentificationCommand(), null, null, callback);
    }
}
