/*
 * Builds one tracking action. It is a parameter set, inherited from NMAppParameters, tagged with a
 * view, a sequence number and a timestamp, and serialize() writes these fields into the set before
 * delegating to the superclass. setAutoValues reads the NMAppConfig modes and decides which blocks
 * to add into mParameters: app, device, orientation, location, language, timezone, network and UV
 * attributes. Package info, screen resolution, window manager and location manager are cached in
 * static fields that every action shares, guarded by the NMAppAction class lock. When no recent
 * location is known, queryLocation starts one background listener per provider, tracked in
 * sProviderTimers and stopped by a location fix, a status change or a 30-second timer.
 */
package de.briritra.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.net.NMAppConnection;
import de.briritra.tracker.param.NMAppAutoValue;
import de.briritra.tracker.param.NMAppParameters;
import de.briritra.tracker.session.NMAppSession;
import de.briritra.tracker.session.NMAppUvAttributes;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import app.strings.NativeBridge;

/**
 * The constructors only record identity fields and look up shared services; nothing is sent from
 * here. The auto values are added later by setAutoValues, and the fixed fields are stamped at
 * serialize time.
 */
public class NMAppAction extends NMAppParameters {

	protected static final String EMPTY_VIEW = "-";

	/**
	 * A one-shot updater that is both the LocationListener registered with the manager and the
	 * TimerTask scheduled for the timeout. The same object is therefore removed whichever path
	 * ends the query. A received fix is not stored here; onLocationChanged only stops the updates.
	 */
	static class NMAppLocationListener extends TimerTask implements
			LocationListener {

		private final String mProvider;
		private final LocationManager mLocationMgr;

		private NMAppLocationListener(final LocationManager locationMgr,
                                      final String provider) {
			mProvider = provider;
			mLocationMgr = locationMgr;
		}

		/**
		 * Runs under the sProviderTimers lock, the same lock queryLocation uses. Removing the map
		 * entry lets a later queryLocation start a fresh listener for this provider. Exceptions
		 * from removeUpdates are swallowed so that they cannot escape a location callback or the
		 * timer thread.
		 */
		@SuppressLint("MissingPermission")
		private void stopUpdates() {
			synchronized (sProviderTimers) {
				Timer lTimer = sProviderTimers.get(mProvider);
				if (lTimer != null) {
					lTimer.cancel();
					sProviderTimers.remove(mProvider);
				}
				try {
					mLocationMgr.removeUpdates(this);
				} catch (RuntimeException e) {
					// ignored
				}
			}
		}

		@Override
		public void onLocationChanged(final Location location) {
			stopUpdates();
		}

		@Override
		@SuppressLint("MissingPermission")
		public void onProviderDisabled(final String provider) {
			// This path only unregisters the listener. The timer and its map entry stay in place
			// until the timeout fires run().
			if (provider.equals(mProvider)) {
				try {
					mLocationMgr.removeUpdates(this);
				} catch (RuntimeException e) {
					// ignored
				}
			}
		}

		@Override
		public void onProviderEnabled(final String provider) {
		}

		@Override
		public void onStatusChanged(final String provider, final int status,
                                    final Bundle extras) {
			// Any status other than AVAILABLE for this listener's provider ends the query early.
			if (status != LocationProvider.AVAILABLE
					&& provider.equals(mProvider)) {
				stopUpdates();
			}
		}

		@Override
		public void run() {
			// Timer expired: this also removes this updater from sProviderTimers
			stopUpdates();
		}
	}

	/**
	 * Holds at most one running timer per provider name, and also serves as the lock for starting
	 * and stopping queries.
	 */
	static final Map<String, Timer> sProviderTimers = new TreeMap<>();
	static volatile LocationManager sLocationMgr;
	/*
	 * buffered package information
	 */
	static PackageInfo sPackageInfo;

	/*
	 * buffered display resolution of the device
	 */
	static String sResolution;

	/*
	 * buffered window manager for resolution queries
	 */
	static volatile WindowManager sWindowMgr;

	/**
	 * Read by setAutoValues: while this is false, the Once location mode adds the location even on
	 * actions that are not the first.
	 */
	static boolean sLocationSent;

	/**
	 * Sets the location manager shared by all actions.
	 *
	 * @param manager the location manager (may be <code>null</code>)
	 */
	public static void setLocationManager(final LocationManager manager) {
		// Takes the class lock so the setter cannot interleave with the lazy lookup in
		// getLocationManager.
		synchronized (NMAppAction.class) {
			sLocationMgr = manager;
		}
	}

	protected final Context mContext;

	/**
	 * A per-action buffer that getMetrics fills in. getResolution and setAutoOrientation both
	 * write it, so each synchronizes on it.
	 */
	protected final DisplayMetrics mDisplayMetrics = new DisplayMetrics(); // buffered display metrics
	protected final NMAppConnection mAppConnection;
	protected final String mAppName;

	protected final String mAppLogicalVersion; // app logical version passed in in the tracker creation
	protected final String mActionView;
	protected final int mSequence;
	/**
	 * Stays null until setTimestamp is called or the first serialize() call stamps the current
	 * time.
	 */
	private Long mTimestamp;
	protected NMAppAction(final Context context,
                          final NMAppConnection appConnection, final String appName,
                          final String appLogicalVersion, final String actionView,
                          final int actionSequence) {
		super();
		mContext = context;
		mAppConnection = appConnection;
		mAppName = appName;
		mAppLogicalVersion = appLogicalVersion;
		mActionView = actionView;
		mSequence = actionSequence;

		// Only the first action that has a context fetches the window manager. On failure it stays
		// null, so resolution is left unset and orientation falls back to its default.
		if (sWindowMgr == null && mContext != null) {
			try {
				sWindowMgr = (WindowManager) mContext
						.getSystemService(NativeBridge.getString(15069));
			} catch (final Exception e) {
				NMLogger.w(NMLogTag.Param, NativeBridge.getString(15070), e);
			}
		}
		setClick(true);
	}

	protected NMAppAction(final Context context, final NMAppConnection appConnection,
                        final String appName, final String logicalVersion,
                        final String actionGroup, final int actionSequence,
                        final NMAppParameters parameters) {
		this(context, appConnection, appName, logicalVersion, actionGroup, actionSequence);
		// The given parameters are merged only after the base constructor has run, including its
		// setClick call.
		merge(parameters);
	}

	/**
	 * Get the location manager set by {@link #setLocationManager}, or the
	 * system location manager if none was set.
	 *
	 * @return the location manager (may be <code>null</code>)
	 */
	public LocationManager getLocationManager() {
		synchronized (NMAppAction.class) {
			try {
				// Looked up lazily. With a null mContext the lookup throws, and the exception is
				// caught and logged, so the method returns whatever was cached, possibly null.
				if (sLocationMgr == null) {
					sLocationMgr = (LocationManager) mContext
							.getSystemService(NativeBridge.getString(15071));
				}
			} catch (final Exception e) {
				if (NMLogger.isLoggable(NMLogTag.Param, NMLogger.WARN)) {
					NMLogger.w(NMLogTag.Param,
							NativeBridge.getString(15072), e);
				}
			}
			return sLocationMgr;
		}
	}

	protected PackageInfo getPackageInfo() {
		synchronized (NMAppAction.class) {
			// Cached after the first success. A null context or a NameNotFoundException leaves it
			// null, and the next call tries again.
			if (sPackageInfo == null) {
				if (mContext != null) {
					try {
						sPackageInfo = mContext.getPackageManager()
								.getPackageInfo(mContext.getPackageName(), 0);
					} catch (final PackageManager.NameNotFoundException e) {
						NMLogger.e(NMLogTag.Param,
								NativeBridge.getString(15073), e);
					}
				}
			}
			return sPackageInfo;
		}
	}

	protected String getResolution() {
		synchronized (NMAppAction.class) {
			// Computed once and then reused for all actions. The smaller side always comes first:
			// for 1920 by 1080 the height branch yields 1080 then 1920, and for 1080 by 1920 the
			// width branch also yields 1080 then 1920.
			if (sResolution == null && sWindowMgr != null) {
				synchronized (mDisplayMetrics) {
					sWindowMgr.getDefaultDisplay().getMetrics(mDisplayMetrics);
					if (mDisplayMetrics.widthPixels > mDisplayMetrics.heightPixels)
						sResolution = mDisplayMetrics.heightPixels + NativeBridge.getString(15074) + mDisplayMetrics.widthPixels;
					else
						sResolution = mDisplayMetrics.widthPixels + NativeBridge.getString(15076) + mDisplayMetrics.heightPixels;
				}

				if (NMLogger.isLoggable(NMLogTag.Param, NMLogger.DEBUG))
					NMLogger.d(NMLogTag.Param, NativeBridge.getString(15075) + sResolution);
			}
			return sResolution;
		}
	}

	public int getSequence() {
		return mSequence;
	}

	public Long getTimestamp() {
		return mTimestamp;
	}

	/**
	 * Does this action have an auto detected location?
	 * 
	 * @return <code>true</code> if yes
	 */
	public boolean hasAutoLocation() {
		// True when the single value under that key is non-null.
		return getSingleValue(NativeBridge.getString(15077)) != null;
	}

	protected boolean isSendAutoValue(final NMAppAutoValue mode,
			final boolean isFirst) {
		// Always returns true, Once returns true only when isFirst, and every other mode returns
		// false.
		return (mode == NMAppAutoValue.Always || (mode == NMAppAutoValue.Once && isFirst));
	}

	@SuppressLint("MissingPermission")
	protected void queryLocation(final LocationManager manager,
                                 final String provider) {
		synchronized (sProviderTimers) {
			Timer lTimer = sProviderTimers.get(provider);
			// If a timer already exists, a query is running for that provider and the call does
			// nothing. If the request throws, no timer is stored, so the next call retries.
			if (lTimer == null) {
				// Create and start a new updater.
				NMAppLocationListener lsnr = new NMAppLocationListener(manager, provider);
				try {
					manager.requestLocationUpdates(provider, 0, 0, lsnr);
					// Auto-stop the updates by timer.
					lTimer = new Timer(NativeBridge.getString(15078) + provider, true);
					lTimer.schedule(lsnr, 30000); // 30 seconds
					sProviderTimers.put(provider, lTimer);
				} catch (final RuntimeException e) {
					if (NMLogger.isLoggable(NMLogTag.Param, NMLogger.WARN)) {
						NMLogger.w(NMLogTag.Param,
								NativeBridge.getString(15079)
										+ provider, e);
					}
				}
			}
		}
	}

	@Override
	public String serialize() {
		// The timestamp is fixed on the first call, so serializing the same action again reports
		// the same time. It is written in seconds, for example 12345678 ms becomes 12345.
		if(mTimestamp==null){
			mTimestamp = System.currentTimeMillis();
		}
		setSingleValue(NativeBridge.getString(15080), mTimestamp / 1000);
		setSingleValue(NativeBridge.getString(15081), 1);
		setSingleValue(NativeBridge.getString(15082), mSequence);
		setSingleValue(NativeBridge.getString(15083), mActionView);
		setSingleValue(NativeBridge.getString(15084), NativeBridge.getString(15085));
		String s = super.serialize();
		if (NMLogger.isLoggable(NMLogTag.Action, NMLogger.VERBOSE)) {
			NMLogger.v(NMLogTag.Action, NativeBridge.getString(15086) + s);
		}
		return s;
	}

	protected NMAppAction setAutoAppInfo() {
		Map<String, Object> lApplicationData = new TreeMap<>();
		PackageInfo lPackageInfo = getPackageInfo();
		// Name priority is the explicit mAppName first, then the application label resource, then
		// the package name.
		if (mAppName != null) {
			lApplicationData.put(NativeBridge.getString(15087), mAppName);
		} else if (lPackageInfo != null) {
			// Use the application label, falling back to the package name
			String lAppName = null;
			int lLabelId = lPackageInfo.applicationInfo.labelRes;
			if (lLabelId != 0) {
				lAppName = mContext.getString(lLabelId);
			}
			if (lAppName == null) {
				lAppName = mContext.getPackageName();
			}
			if (lAppName != null) {
				lApplicationData.put(NativeBridge.getString(15092), lAppName);
			}
		}
		if (mAppLogicalVersion != null) {
			lApplicationData.put(NativeBridge.getString(15088), mAppLogicalVersion);
		}
		if (lPackageInfo != null) {
			lApplicationData.put(NativeBridge.getString(15089), lPackageInfo.versionName);
			// versionCode is stored as a string.
			lApplicationData.put(NativeBridge.getString(15090), String.valueOf(lPackageInfo.versionCode));
		}
		mParameters.put(NativeBridge.getString(15091), lApplicationData);
		
		return this;
	}

	/**
	 * Set automatically the device information (device, brand, OS version and
	 * resolution).
	 * 
	 * @return this (updated) action
	 */
	protected NMAppAction setAutoDeviceInfo() {
		Map<String, Object> lDeviceData = new TreeMap<>();
		// The device value is Build.DEVICE and Build.BRAND joined by a fixed separator.
		lDeviceData.put(NativeBridge.getString(15093), Build.DEVICE + NativeBridge.getString(15094) + Build.BRAND);
		lDeviceData.put(NativeBridge.getString(15095), NativeBridge.getString(15096) + Build.VERSION.RELEASE);

		//we'll keep the buffered first resolution
		lDeviceData.put(NativeBridge.getString(15097), getResolution());
		mParameters.put(NativeBridge.getString(15098), lDeviceData);
		return this;
	}

	/**
	 * 
	 * @return {@link NMAppAction} with added information about system language
	 */
	protected NMAppAction setAutoLanguage() {
		// Uses the language code of the default locale at the moment of the call.
		setSingleValue(NativeBridge.getString(15099), Locale.getDefault().getLanguage());
		return this;
	}

	/**
	 * Set automatically the current location of the user from the most
	 * suitable last known location of all providers. If no recent location is
	 * available but a provider is enabled, an asynchronous query for location
	 * updates is started.
	 * 
	 * @return this (updated) action
	 */
	@SuppressLint("MissingPermission")
	public NMAppAction setAutoLocation() {
		LocationManager locationMgr = getLocationManager();
		if (locationMgr != null) {
			Location location = null;
			boolean enabled = false;
			List<String> providers = locationMgr.getAllProviders();
			if (providers != null && providers.size() > 0) {
				// Get most recent location from all providers
				for (final String provider : providers) {
					try {
						Location loc = locationMgr.getLastKnownLocation(provider);
						if (loc != null) {
							// A candidate replaces the current pick if there is none yet, or if
							// the candidate is more than 15 minutes newer. It also replaces it if
							// it has an accuracy that beats the current one (or the current one
							// has none), is at most 5 minutes older, and lies within 1000 m.
							// Example: current at t=0 with 50 m accuracy, candidate at t-3 min
							// with 10 m accuracy and 200 m away, so the candidate wins.
							if (location == null
									|| location.getTime()
											+ (1000 * 60 * 15) < loc.getTime()
									|| (loc.hasAccuracy()
                                    && (!location.hasAccuracy()
                                    || location.getAccuracy() > loc
											.getAccuracy())
                                    && location.getTime() - (1000 * 60 * 5) < loc
											.getTime() && loc.distanceTo(location) < 1000))
								location = loc;
						}
						// enabled becomes true if any provider is enabled, even one that had no
						// last known location.
						if (locationMgr.isProviderEnabled(provider))
							enabled = true;
					} catch (final RuntimeException e) {
						if (NMLogger.isLoggable(NMLogTag.Param, NMLogger.WARN)) {
							NMLogger.w(NMLogTag.Param,
									NativeBridge.getString(15100)
											+ provider, e);
						}
					}
				}
				// Discard locations older than 30 minutes
				if (location != null
						&& location.getTime() + (1000 * 60 * 30) < System
								.currentTimeMillis())
					location = null;
				// A query is started only when no usable location was found and some provider is
				// enabled, and only for one specific provider, which must itself be enabled. Its
				// result can reach only later actions, not this one.
				if (location == null && enabled) {
 					if (locationMgr
							.isProviderEnabled(NativeBridge.getString(15101))) {
						queryLocation(locationMgr, NativeBridge.getString(15102));
					}
				} else if (location != null) {
					// Store location
					Map<String, Object> lLocationData = new TreeMap<>();
					lLocationData.put(NativeBridge.getString(15103), location.getLatitude());
					lLocationData.put(NativeBridge.getString(15104), location.getLongitude());
					mParameters.put(NativeBridge.getString(15105), lLocationData);
				}
			}
			
		}
		return this;
	}

	/**
	 * Set automatically the current network type of the device.
	 * 
	 * @return this (updated) action
	 */
	protected NMAppAction setAutoNetworkInfo() {
		// Stores the key of the connection's current network type.
		final String lNetworkType = mAppConnection.getCurrentNetworkType().key;
		mParameters.put(NativeBridge.getString(15106), lNetworkType);
		return this;
	}

	/**
	 * Set automatically the current display orientation, derived from the
	 * display width and height.
	 *
	 * @return this (updated) action
	 */
	protected NMAppAction setAutoOrientation() {
		Display lDisplay;
		// This default is kept when no window manager is available.
		String lOrientation = NativeBridge.getString(15107);
		if (sWindowMgr != null) {
			lDisplay = sWindowMgr.getDefaultDisplay();
			synchronized (mDisplayMetrics) {
				lDisplay.getMetrics(mDisplayMetrics);
				// Width greater than height, width smaller than height and equal sides each select
				// a different value.
				if (mDisplayMetrics.widthPixels > mDisplayMetrics.heightPixels) {
					lOrientation = NativeBridge.getString(15108);
				} else if (mDisplayMetrics.widthPixels < mDisplayMetrics.heightPixels) {
					lOrientation = NativeBridge.getString(15113);
				} else {
					lOrientation = NativeBridge.getString(15114);
				}
				if (NMLogger.isLoggable(NMLogTag.Param, NMLogger.DEBUG)) {
					NMLogger.d(NMLogTag.Param, NativeBridge.getString(15109) + mDisplayMetrics.widthPixels + NativeBridge.getString(15110) + mDisplayMetrics.heightPixels + NativeBridge.getString(15111)
                            + lOrientation);
				}
			}
		}
		setSingleValue(NativeBridge.getString(15112), lOrientation);
		return this;
	}

	/**
	 * Set automatically the current timezone of the user.
	 * 
	 * @return this (updated) action
	 */
	protected NMAppAction setAutoTimezone() {
		Date lDate = new Date();
		// Use the device timezone setting
		TimeZone lTZ = TimeZone.getDefault();
		boolean lDST = lTZ.inDaylightTime(lDate);
		Map<String, Object> lTimeZoneData = new TreeMap<>();
		// The offset is in seconds and includes DST for the current instant: for example 7200000
		// ms becomes 7200.
		lTimeZoneData.put(NativeBridge.getString(15115), lTZ.getOffset(lDate.getTime()) / 1000);
		// The short zone name is in English, and its DST variant is chosen by lDST.
		lTimeZoneData.put(NativeBridge.getString(15116), lTZ.getDisplayName(lDST, TimeZone.SHORT, Locale.ENGLISH));
		mParameters.put(NativeBridge.getString(15117), lTimeZoneData);
		return this;
	}

	/**
	 * Set automatically the UV attributes set in the session.
	 * @param session the session
	 * 
	 * @param includeValues
	 *            if the history should be included
	 */
	protected void setAutoUvAttributes(final NMAppSession session, 
			final boolean includeValues) {
		boolean lStored = false;
		// Requires both a context and a session; otherwise nothing is added and only a debug
		// message is logged.
		if (mContext != null && session!=null) {
			NMAppUvAttributes lAttributes = session.getUvAttributes(mContext);
			Map<String, Object> lUvAttributeData = new LinkedHashMap<>();
			// The history is included only when requested and non-empty, and the whole UV block is
			// put only if it ended up non-empty.
			if (includeValues) {
				List<Long> lValues = lAttributes.getHistory();
				int lCount = lValues.size();
				if (lCount > 0) {
					Map<String, Object> lValueData = new LinkedHashMap<>();
					lValueData.put(NativeBridge.getString(15119), lAttributes.getInterval());
					lValueData.put(NativeBridge.getString(15120), lValues);
					lUvAttributeData.put(NativeBridge.getString(15121), lValueData);
				}
			}
			Map<String, Object> lValues = lAttributes.getValues();
			int lCount = lValues.size();
			if (lCount > 0) {
				lUvAttributeData.put(NativeBridge.getString(15122), lValues);
			}
			if (lUvAttributeData.size() > 0) {
				mParameters.put(NativeBridge.getString(15123), lUvAttributeData);
			}
			lStored = true;
		}
		if (!lStored) {
			NMLogger.d(NMLogTag.Action, NativeBridge.getString(15118));
		}
	}

	/**
	 * Set automatically selected values of the device, depending on the
	 * configuration (once, always or never).
	 * 
	 * @param session the session
	 * @param config the app configuration
	 * @param isFirst
	 *            if values are sent for the first time
	 */
	public void setAutoValues(final NMAppSession session, final NMAppConfig config,
			final boolean isFirst) {
		if (isSendAutoValue(config.getSendAppInfo(), isFirst)) {
			setAutoAppInfo();
		}
		if (isSendAutoValue(config.getSendDeviceInfo(), isFirst)) {
			setAutoDeviceInfo();
		}
		if (isSendAutoValue(config.getSendOrientation(), isFirst)) {
			setAutoOrientation();
		}
		// Location is also added when the mode is Once and the static sLocationSent flag is false,
		// even on actions that are not the first.
		if (isSendAutoValue(config.getSendLocation(), isFirst)
				|| (config.getSendLocation() == NMAppAutoValue.Once && !sLocationSent)) {
			setAutoLocation();
		}
		if (isSendAutoValue(config.getSendLanguage(), isFirst)) {
			setAutoLanguage();
		}
		if (isSendAutoValue(config.getSendTimezone(), isFirst)) {
			setAutoTimezone();
		}
		if (isSendAutoValue(config.getSendNetworkInfo(), isFirst)) {
			setAutoNetworkInfo();
		}
		if (isSendAutoValue(config.getSendUvAttributes(), isFirst)) {
			setAutoUvAttributes(session, true);
		}
	}

	protected void setCampaign(final String campaignId) {
		// A null campaign id removes the campaign entry instead of storing null.
		if (campaignId != null) {
			setSingleValue(NativeBridge.getString(15124), campaignId);
		} else {
			mParameters.remove(NativeBridge.getString(15125));
		}
	}
	
	public void setTimestamp(Long timestamp){
		this.mTimestamp=timestamp;
	}

	/**
	 * Returns a human-readable representation of this action.
	 * 
	 * @return a human-readable representation of this action
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return NativeBridge.getString(15126) + mActionView
				+ NativeBridge.getString(15127) + mSequence + NativeBridge.getString(15128) + mTimestamp + NativeBridge.getString(15129);
	}
}
