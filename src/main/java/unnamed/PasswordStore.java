/*
 * Abstract contract, built on PluginFactory, for password and profile security data. It covers
 * checking and storing the password, the photo URI, and asynchronous loads of the password hash,
 * profile, security questions, recovery data and account lock.
 */
package unnamed;

import android.net.Uri;

public abstract class PasswordStore extends PluginFactory {

    public PasswordStore() {

    }

    abstract public boolean hasPassword();

    /**
     * Asynchronous: results come back through callback, not as a return value.
     */
    abstract public void loadPasswordHash(ApiCallbacks.ResultCallback callback);


    abstract public void loadProfile(ApiCallbacks.ResultCallback callback);

    /**
     * Takes the password as a char array, not a String.
     */
    abstract public void savePassword(char[] passwordHash);

    abstract public void setPhotoUri(Uri photoUri);

    abstract public void verifyPassword(char[] password);

    abstract public boolean isPasswordEnabled();

    abstract public void loadSecurityQuestions(ApiCallbacks.ResultCallback callback);

    abstract public void loadRecoveryData(ApiCallbacks.ResultCallback callback);

    abstract public void loadAccountLock(ApiCallbacks.ResultCallback callback);
}
