/*
 * Asks the server for the minimum compatible version for appVersion and stores the maintenance
 * mode it returns. A non-null result is posted to the callback first and then passed to
 * updateMaintenanceMode. A null result becomes an API_ERROR with status 0, and SelravioExceptions
 * from the call go to the error callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.commons.exceptions.SelravioException.REASON_OF_ERROR;
import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;
import com.talvenia.selravio.data.models.minimumVersion.MinimumVersion;

import strings.StringTable;

public class VersionCheckTask extends BaseTask<MinimumVersion> implements MinimumVersionApi {

    private String appVersion;
    private final ResultCallback<MinimumVersion> callback;
    private final CachedRepository<MaintenanceMode> maintenanceModeHolder;


    public VersionCheckTask(BaseTaskExecutor taskQueue, MainThreadPoster threadPoster, ResultCallback<MinimumVersion> callback, String appVersion) {
        super(taskQueue, threadPoster);
        this.appVersion = appVersion;
        this.callback = callback;
        // A new CachedRepository is created for each task; it is not passed in.
        maintenanceModeHolder = new CachedRepository<>();
    }

    private void handleVersion(MinimumVersion minimumVersion) {
        this.updateMaintenanceMode(minimumVersion);
    }

    private void updateMaintenanceMode(MinimumVersion minimumVersion) {
        MaintenanceMode mode = minimumVersion.getMaintenanceMode();
        if (mode != null) {
            // The id is always set to 1 before saving, so every maintenance mode is saved under
            // the same id.
            mode.setId(1);
            maintenanceModeHolder.saveOne(mode);
        } else {
            // When the response has no mode, deleting a wrapped empty MaintenanceMode removes what
            // the holder stores.
            maintenanceModeHolder.delete(new WrappedObject<MaintenanceMode>(new MaintenanceMode()));
        }
    }

    @Override
    public void doWork() {
        try {
            MinimumVersion result = this.apis.getMinimumCompatibleVersion(appVersion, StringTable.get(14674));
            if (result != null) {
                // The result is posted before the maintenance mode is stored, so the callback may
                // run before the holder is updated.
                postResult(result, callback);
                handleVersion(result);
            } else
                postErrorToRetrievedCallback(new SelravioException(SelravioException.TYPE_OF_ERROR.BUSINESS, REASON_OF_ERROR.API_ERROR, 0), callback);
        } catch (SelravioException e) {
            // Posts the error through the main-thread poster, as the other error paths do.
            postErrorToRetrievedCallback(e, callback);
        }
    }
}
