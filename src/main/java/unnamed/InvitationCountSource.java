/*
 * Operations a screen uses to load, read and observe invitation counts and the bonus amount.
 */
package unnamed;

public interface InvitationCountSource {
    void loadInvitations();
    int getInviteCount();
    int getBonusAmount();
    int getLastCount();
    void subscribe();
    void unsubscribe();

    boolean isLoaded();
}
