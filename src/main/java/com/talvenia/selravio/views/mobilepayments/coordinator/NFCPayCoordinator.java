package com.talvenia.selravio.views.mobilepayments.coordinator;

import android.content.Context;
import android.content.Intent;

import unnamed.PluginFactory;

/**
 * The type of the NFC payment module's coordinator, which PluginFactory loads by its class name
 * (NFC_PAY_COORDINATOR_CLASS_NAME; the module is not part of this build). No file of the first commit
 * holds it; written from MobilePaymentsPresenter.payWithNfc.
 */
public abstract class NFCPayCoordinator extends PluginFactory {

    /** The screen the payment was started from. */
    public enum From {
        /**
         * MAIN is the only value.
         */
        MAIN
    }

    /**
     * Sets the starting screen before buildIntent and returns a coordinator, so the two calls
     * chain.
     */
    public abstract NFCPayCoordinator from(From from);

    public abstract Intent buildIntent(Context context);
}
