package de.briritra.tracker.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

/**
 * The device's current network connection, as the transmitter and the actions report it.
 */
public class NMAppConnection {

	/**
	 * Kind of connection; its key is what an action reports as the network type.
	 */
	public enum ConnectionType {
		None("none"),
		Mobile("mobile"),
		Wifi("wifi"),
		Ethernet("ethernet"),
		Other("other");

		public final String key;

		ConnectionType(final String key) {
			this.key = key;
		}
	}

	private final Context mContext;

	public NMAppConnection(final Context context) {
		// Only the application context is kept, so this object holds no activity.
		mContext = context.getApplicationContext();
	}

	/**
	 * @return the kind of the active connection, {@link ConnectionType#None} without one
	 */
	public ConnectionType getCurrentConnectivity() {
		try {
			final ConnectivityManager manager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A missing service or a missing active network counts as no connection.
			final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
			// A network that exists but is not connected is also reported as None.
			if (info == null || !info.isConnected()) {
				return ConnectionType.None;
			}
			switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return ConnectionType.Wifi;
			case ConnectivityManager.TYPE_ETHERNET:
				return ConnectionType.Ethernet;
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectionType.Mobile;
			// Any other platform type, such as Bluetooth or VPN, is reported as Other.
			default:
				return ConnectionType.Other;
			}
		} catch (final RuntimeException e) {
			// Any RuntimeException while reading the connectivity is logged and reported as None.
			// One example is the SecurityException thrown without the network-state permission.
			NMLogger.w(NMLogTag.Http, "Could not read the connectivity", e);
			return ConnectionType.None;
		}
	}

	/**
	 * @return the network type that actions report
	 */
	public ConnectionType getCurrentNetworkType() {
		return getCurrentConnectivity();
	}
}
