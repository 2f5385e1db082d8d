package unnamed;

import com.selravio.commons.exceptions.SelravioException;

/**
 * Screen callbacks for the invite flow: progress indicators, send button state, validity flags,
 * error display and the notification that an invitation was sent.
 */
public interface InviteFriendView {
    void hideProgress();
    void disableSend();
    void showError(SelravioException error);
    void setInviteValid(boolean valid);
    void showErrorMessage(int messageResId);
    void enableSend();
    void setInvitable(boolean invitable);
    void hideCheckProgress();
    void onInvitationSent();
    void showProgress();
}
