/*
 * Shows a titled message to the user.
 */
package unnamed;

public interface MessageDisplay {
    void showMessage(String title, String message);
}
