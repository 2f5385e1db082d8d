/*
 * Manages friend invitations: creating them, checking whether a phone number can be invited,
 * refreshing and renewing them, and counting them by state. Tasks run on the shared thread pool,
 * post results through the main-thread poster and write into the invitations RealmRepository,
 * which getInvitations then reads, sorted newest first by activatedAt. The counters iterate that
 * stored list, so their results reflect the last fetch or creation.
 */
package com.talvenia.selravio.controllers;

import com.talvenia.selravio.data.entities.invitefriend.CreateInvitationBody;
import com.talvenia.selravio.data.models.invitefriend.Invitation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallbacks.ResultCallback;
import unnamed.CachedRepository;
import unnamed.InvitationCheckTask;
import unnamed.CreateInvitationTask;
import unnamed.HandlerMainThreadPoster;
import unnamed.FetchInvitationsTask;
import unnamed.Observable;
import unnamed.RealmRepository;
import unnamed.RenewInvitationCommand;
import unnamed.Repository;
import unnamed.TextFormatUtils;
import unnamed.ThreadPoolTaskExecutor;

public class InviteFriendController {
    /**
     * Used only by fetchInvitation for the renew command.
     */
    private Repository<Invitation> invitationRepository;
    /**
     * Local store that the fetch and create tasks write to and that getInvitations reads from.
     */
    private RealmRepository<Invitation> invitations;
    public InviteFriendController() {
        initStores();
    }

    private void initStores() {
        this.invitationRepository = new CachedRepository<>();
        this.invitations = new RealmRepository<>();
    }

    public void refreshInvitations() {
        new FetchInvitationsTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), invitations).enqueue();
    }

    public void createInvitation(final String phone, String firstName, String lastName, ResultCallback<Invitation> callback) {
        // The phone is sent as given with the "msisdn" type, while checkInvitation normalizes it
        // first.
        final CreateInvitationBody body = new CreateInvitationBody("msisdn", phone, firstName, lastName);
         new CreateInvitationTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), body, invitations, callback).enqueue();
    }

    public enum CheckInvitation{
        VALID,CUSTOMER_EXISTS,INVITATION_EXISTS,
    }

    public void checkInvitation(String phone, ResultCallback<CheckInvitation> callback) {
        new InvitationCheckTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), callback, TextFormatUtils.normalizePhone(phone)).enqueue();
    }

    public void loadInvitations(ResultCallback callback) {
        // Same task as refreshInvitations, with a callback to report when the fetch completes.
        new FetchInvitationsTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), invitations, callback).enqueue();
    }

    public Observable<Invitation> getInvitations() {
        return invitations.findAllSortedDesc(Invitation.class, "activatedAt");
    }

    public void fetchInvitation(String invitationId, ResultCallback<Invitation> callback) {
        List<Object> args = new ArrayList<>();
        args.add(invitationId);
        invitationRepository.fetchWithTask(new RenewInvitationCommand(), args, null, callback);
    }

    public int countSuccessful() {
        int acum = 0;
        // Each counter walks the whole stored list once, so calling all three means three passes;
        // missing state matches none.
        for (Invitation invitation : getInvitations()) {
            acum = invitation.getStateType() == Invitation.TypeState.SUCCESS? acum + 1 : acum;
        }
        return acum;
    }

    public int countExpired() {
        int acum = 0;
        for (Invitation invitation : getInvitations()) {
            acum = invitation.getStateType() == Invitation.TypeState.EXPIRED? acum + 1 : acum;
        }
        return acum;
    }

    public int countActive() {
        int acum = 0;
        for (Invitation invitation : getInvitations()) {
            acum = invitation.getStateType() == Invitation.TypeState.ACTIVE? acum + 1 : acum;
        }
        return acum;
    }
}
