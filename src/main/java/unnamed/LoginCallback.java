package unnamed;

/**
 * The login screen as its login flow reaches it besides AccountView: reload the account after the
 * session is reopened, and show an error message by its resource id.
 */
public interface LoginCallback {
    void refreshLogin();

    /**
     * The argument is a resource id, not message text.
     */
    void showMessage(int messageId);
}
