/*
 * Returns a new LoginInteractor on each call, ignoring all three arguments.
 */
package unnamed;

public class LoginInteractorFactory {
    public static LogoutHandler create(String base, String base2, boolean z) {
        return new LoginInteractor();
    }
}
