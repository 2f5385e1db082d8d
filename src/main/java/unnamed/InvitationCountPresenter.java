/*
 * Supplies the number of active invitations, and a bonus derived from the successful ones, to an
 * InvitationCountView. subscribe adds this presenter as a listener on the controller's invitation
 * observable, so each change pushes the count and the bonus to the view and records the count.
 * loadInvitations requests fresh data and marks the presenter loaded when a result arrives.
 * unsubscribe removes every listener from that observable, not only this one.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.InviteFriendController;
import com.talvenia.selravio.data.models.invitefriend.Invitation;

public class InvitationCountPresenter extends BasePresenter implements InvitationCountSource, ChangeListener<Observable<Invitation>> {
    private final InvitationCountView view;
    private final InviteFriendController controller;
    private Observable<Invitation> invitations;
    private int lastCount;
    private boolean loaded = false;

    public InvitationCountPresenter(InvitationCountView view) {
        this.view = view;
        this.controller = new InviteFriendController();
        observeInvitations();
    }

    private void observeInvitations() {
        invitations = controller.getInvitations();
    }

    @Override
    public void loadInvitations() {
        controller.loadInvitations(new ApiRequest.AsyncRequestListener() {
            @Override
            public void onError(SelravioException ex) {

            }

            @Override
            public void onRetrievedObject(Object object) {
                // Set only on success. Errors are ignored, so isLoaded stays false after a failed
                // load.
                loaded = true;
                view.onLoaded();
            }
        });
    }

    @Override
    public void onChanged(Observable<Invitation> invitationObservable) {
        int count = controller.countActive();
        view.showCount(count);
        view.showBonusAmount(getBonusAmount());
        // Recorded after the view is updated. getLastCount returns 0 until the first change
        // arrives.
        this.lastCount = count;
    }

    @Override
    public int getInviteCount() {
        return controller.countActive();
    }

    @Override
    public int getBonusAmount() {
        // Each successful invitation counts 1000; for example, three successful invitations give
        // 3000.
        return controller.countSuccessful() * 1000;
    }

    @Override
    public int getLastCount() {
        return lastCount;
    }

    @Override
    public void subscribe() {
        invitations.addListener(this);
    }

    @Override
    public void unsubscribe() {
        invitations.removeAllListeners();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }
}
