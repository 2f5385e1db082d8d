/*
 * Declares what the mobile-payments module must offer: the actions it runs, one event, a tracker,
 * and a request that carries the card and device ids and takes an error. A caller picks an action
 * with withAction and then asks buildIntent for the module's screen. It can also run an action
 * directly through execute with an ActionCallback. The navigation for each action comes from
 * getNavigation.
 */
package com.talvenia.selravio.views.mobilepayments.coordinator;

import android.content.Context;
import android.content.Intent;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.navigation.ActionNavigation;

import unnamed.ActionCallback;
import unnamed.CoordinatorCallback;
import unnamed.PluginFactory;

/**
 * The type of the mobile-payments module's coordinator, which PluginFactory loads by its class name
 * (MOBILE_PAYMENTS_COORDINATOR_CLASS_NAME; the module is not part of this build). No file of the first
 * commit holds it; written from its callers (MyCardPresenter, CardActionViewModel,
 * MobilePaymentsPresenter), with only the members they use.
 */
public abstract class MobilePaymentsCoordinator extends PluginFactory {

    public enum Action {
        changePin,
        activateMobilePayments,
        deactivateMobilePayments
    }

    public enum MobilePaymentEvent {
        onErrorSeqAnswer
    }

    /** Counts the user's actions for the module's statistics. */
    public interface Tracker {
        void track(Action action);
    }

    /** The action the module runs and what it runs on. */
    public interface Request {
        Action getAction();

        void setError(SelravioException error);

        String getCardId();

        String getDeviceId();
    }

    /**
     * Reports the action's outcome through the given callback.
     */
    public abstract void execute(Action action, ActionCallback callback);

    public abstract ActionNavigation getNavigation(Action action);

    public abstract Request getRequest();

    /**
     * Passes the single MobilePaymentEvent on, with a callback for its outcome.
     */
    public abstract void handleEvent(MobilePaymentEvent event, CoordinatorCallback callback);

    public abstract Tracker getTracker();

    /** Chooses the action that buildIntent opens the module's screen for. */
    public abstract MobilePaymentsCoordinator withAction(Action action);

    public abstract Intent buildIntent(Context context);
}
