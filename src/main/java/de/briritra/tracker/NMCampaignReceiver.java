/*
 * Handles a broadcast whose action equals a fixed string. From such a broadcast it reads one
 * string extra and passes it, with the context, to the NMSessionStore singleton as the vending
 * referrer; any other action is ignored.
 */
package de.briritra.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.briritra.tracker.session.NMSessionStore;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import app.strings.NativeBridge;

/**
 * BroadcastReceiver that stores the referrer of a matching broadcast in the
 * session store.
 */
public class NMCampaignReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// RuntimeExceptions are caught and logged with the intent, so a failure does not escape
		// onReceive.
		try {
			final boolean lIsVerbose = NMLogger.isLoggable(NMLogTag.Session,
                    2);
			if (lIsVerbose)
			    NMLogger.v(NMLogTag.Session, NativeBridge.getString(7488) + intent);
			final String lAction = intent.getAction();
			// Calling equals on the constant tolerates an intent whose action is null.
			if(NativeBridge.getString(7489).equals(lAction)) {
				final String lReferrer = intent.getStringExtra(NativeBridge.getString(7490));
				if (lIsVerbose)
					NMLogger.v(NMLogTag.Session, NativeBridge.getString(7491) + lReferrer);
	
				NMSessionStore.getInstance().setVendingReferrer(context,
                        lReferrer);
			}
		} catch (final RuntimeException lErr) {
			NMLogger.w(NMLogTag.Session, NativeBridge.getString(7492) + intent, lErr);
		}
	}
}
