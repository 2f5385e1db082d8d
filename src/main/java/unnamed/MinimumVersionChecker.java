/*
 * Checks whether the installed app version meets the server's minimum. It asks the version helper
 * for the minimum version and reports to a listener whether the app may run, or why the check
 * failed.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.minimumVersion.MinimumVersion;

public class MinimumVersionChecker {

    private final PasswordStore versionSource;
    private final CachedRepository versionStore;

    /** CONSTRUCTORS */

    public MinimumVersionChecker()
    {
        versionStore = new CachedRepository<>();
        versionSource = null;
    }

    /** METHODS */

    private boolean isMinimumVersionMet(MinimumVersion minimumVersion)
    {
        return minimumVersion != null
                && minimumVersion.getMinimum() != null
                && AppVersionHelper.isAppVersionAllowed(minimumVersion.getMinimum().getVersion());
    }

    private void checkMinimumVersion(final VersionCheckListener listener)
    {
        AppVersionHelper.checkMinimumVersion(new ApiCallbacks.ResultCallback() {
            public void onError(SelravioException exception) {
                listener.onCheckFailed(exception);
            }

            public void onRetrievedObject(Object object) {
                handleVersion((MinimumVersion) object);
            }

            // Every response reaches onVersionChecked, with the version object passed on even when
            // it is null.
            public void handleVersion(MinimumVersion version) {
                if (isMinimumVersionMet(version)) {
                    listener.onVersionChecked(version, true);
                } else {
                    listener.onVersionChecked(version, false);
                }
            }
        });
    }

    public void checkVersion(VersionCheckListener listener)
    {
        checkMinimumVersion(listener);
    }

    /** CALLBACKS */

    public interface VersionCheckListener {

        /**
         * isAllowed is true only when the response and its minimum are present and the helper
         * accepts that version.
         */
        void onVersionChecked(MinimumVersion minimumVersion, boolean isAllowed);

        /**
         * Called with the request error; onVersionChecked is not called in that case.
         */
        void onCheckFailed(SelravioException exception);
    }
}
