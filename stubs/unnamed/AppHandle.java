// Stand-in for Firebase's FirebaseApp (Firebase is not served at a version the app's names fit),
// flattened into package unnamed under this name: the app's Firebase options.
package unnamed;

import android.content.Context;

public class AppHandle {
    private final Options options;
    private Context context;

    /**
     * Built from options alone, the handle's context stays null, whereas FirebaseApp always holds
     * an application context.
     */
    public AppHandle(Options options) {
        this.options = options;
    }

    public AppHandle(Context context, Options options) {
        this(options);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Options getOptions() {
        return options;
    }

    /** The Firebase project settings of the app. */
    public static final class Options {
        private final String applicationId;
        private final String senderId;

        public Options(String applicationId, String senderId) {
            this.applicationId = applicationId;
            this.senderId = senderId;
        }

        public String getApplicationId() {
            return applicationId;
        }

        public String getSenderId() {
            return senderId;
        }
    }
}
