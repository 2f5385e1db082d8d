/*
 * Callbacks a login presenter uses to show progress and to report success, pending, failure, or a
 * move to registration.
 */
package unnamed;

public interface LoginScreen {

    public void showProgress();

    public void hideProgress();

    public void onLoginSuccess();

    public void onLoginPending();

    public void onLoginFailed();

    public void goToRegistration();

}
