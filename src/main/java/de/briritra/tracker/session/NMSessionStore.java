/*
 * Keeps one process-wide registry of tracking sessions keyed by tracker URL, loaded from a single
 * preferences file on the first getSession call and written back in full by storeSessions. It also
 * caches user variable stores by their key for NMAppSession, and reads and writes a referrer
 * string in preferences. The instance monitor guards the maps, while mStoreLock serializes reading
 * and writing the session file, which lets storeSessions write outside the instance monitor.
 */
package de.briritra.tracker.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.strings.NativeBridge;

/**
 * Represents a collection of tracking sessions.
 */
public class NMSessionStore {

    protected static final String KEY_VENDING_REFERRER = "nm.app.vending-referrer";

    /**
     * Created when the class is loaded, so getInstance needs no lock and returns the same object
     * each time.
     */
    protected static final NMSessionStore sInstance = new NMSessionStore();

    public static NMSessionStore getInstance() {
        return sInstance;
    }

    /**
     * Null means the sessions have not been loaded yet; getSession tests for this and loads them.
     */
    protected Map<String, NMAppSession> mSessions;

    /**
     * A WeakHashMap holds its keys weakly, so an entry can vanish once nothing else refers to its
     * key string; the lookup then gives null and NMAppSession loads the store from disk again.
     */
    protected final Map<String, NMAppUvAttributes> mUvAttributes =
                    new WeakHashMap<String, NMAppUvAttributes>();

    /**
     * Serializes access to the session preferences file, separate from the monitor that guards the
     * maps.
     */
    private final Object mStoreLock = new Object();

    /**
     * @param context
     * @param trackerUrl
     * @return a new or stored tracker session
     */
    public synchronized NMAppSession getSession(Context context, String trackerUrl) {
        // load from preferences if not loaded yet
        if (mSessions == null)
            readSessions(context);
        // get requested session
        NMAppSession session = mSessions.get(trackerUrl);
        // An unknown URL gets a new empty session that is added to the map, so this never returns
        // null and later calls with the same URL get the same instance.
        if (session == null) {
            // create new session
            session = new NMAppSession(trackerUrl);
            // add session to store
            mSessions.put(trackerUrl, session);
        }
        return session;
    }

    /**
     * Get a cached UV storage.
     * 
     * @param uvKey
     * @return null if not cached yet
     * @see #setUvAttributes(String, NMAppUvAttributes)
     */
    protected synchronized NMAppUvAttributes getUvAttributes(String uvKey) {
        // Null when the key was never registered, was registered with null, or its entry was
        // dropped.
        return mUvAttributes.get(uvKey);
    }

    /**
     * @param context
     * @return the Google Play referrer
     */
    public synchronized String getVendingReferrer(Context context) {
        String referrer = null;
        try {
            // Reading errors are logged and leave the result null.
            SharedPreferences preferences = context.getSharedPreferences(NativeBridge.lookupString(11575), Context.MODE_PRIVATE);
            referrer = preferences.getString(NativeBridge.lookupString(11576), null);
        } catch (RuntimeException e) {
            NMLogger.w(NMLogTag.Session, NativeBridge.lookupString(11577), e);
        }
        return referrer;
    }

    /**
     * Called by getSession under the instance monitor; running it again would clear the loaded
     * sessions and replace them with what is on disk.
     */
    protected void readSessions(Context context) {
        synchronized (mStoreLock) {
            // create missing session cache
            if (mSessions == null)
                mSessions = new HashMap<String, NMAppSession>();
            else
                mSessions.clear();
            if (NMLogger.isLoggable(NMLogTag.Session, Log.VERBOSE))
                NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(11578));
            try {
                // restore all URLs
                SharedPreferences prefs =
                                context.getSharedPreferences(NativeBridge.lookupString(11579),
                                                Context.MODE_PRIVATE);
                final Map<String, ?> prefMap = prefs.getAll();
                // An entry whose key ends with the suffix checked here has the tracker URL as its
                // value; every other entry is skipped here and read by NMAppSession.read through
                // its URL-prefixed keys.
                for (Map.Entry<String, ?> pref : prefMap.entrySet()) {
                    // skip other entries
                    if (!pref.getKey().endsWith(NativeBridge.lookupString(11580)))
                        continue;
                    // get tracker URL
                    String trackerURL = (String) pref.getValue();
                    // A value that is not a string throws here; the catch below keeps the sessions
                    // read so far.
                    NMAppSession session = new NMAppSession(trackerURL);
                    mSessions.put(trackerURL, session.read(prefs));
                }
            } catch (RuntimeException e) {
                if (NMLogger.isLoggable(NMLogTag.Session, Log.ERROR))
                    NMLogger.e(NMLogTag.Session, NativeBridge.lookupString(11581), e);
            }
            if (NMLogger.isLoggable(NMLogTag.Session, Log.VERBOSE))
                NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(11582) + mSessions.size() + NativeBridge.lookupString(11583));
        }
    }

    /**
     * @param context
     * @param trackerURL
     * @param netmindSID
     * @param permNetmindSID
     * @param lastSessionAction
     * @param lastAction
     * @return the modified session
     */
    public synchronized NMAppSession resumeSession(Context context, String trackerURL,
                    String netmindSID, String permNetmindSID, Long lastSessionAction,
                    Long lastAction) {
        final NMAppSession session = getSession(context, trackerURL);
        // Overwrites all state with the given values and marks the session as reset.
        session.setSessionState(netmindSID, permNetmindSID, lastSessionAction, lastAction);
        return session;
    }

    /**
     * Register user variable control.
     * 
     * @param uvKey
     * @param control may be null
     */
    protected synchronized void setUvAttributes(String uvKey, NMAppUvAttributes control) {
        // A null control is stored as a null value, so later lookups for that key return null.
        mUvAttributes.put(uvKey, control);
    }

    /**
     * @param context
     * @param referrer
     */
    public synchronized void setVendingReferrer(Context context, String referrer) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(NativeBridge.lookupString(11584), Context.MODE_PRIVATE);
            // A null referrer removes the stored entry instead of writing one.
            if (referrer != null) {
                preferences.edit().putString(NativeBridge.lookupString(11585), referrer).apply();
            }
            else {
                preferences.edit().remove(NativeBridge.lookupString(11586)).apply();
            }
        } catch (RuntimeException e) {
            // Failures are only logged; the caller is not told.
            NMLogger.w(NMLogTag.Session, NativeBridge.lookupString(11587) + referrer, e);
        }
    }

    /**
     * Store tracking sessions.
     * 
     * @param context
     * @param synchronous commit instead of apply
     */
    @SuppressLint("CommitPrefEdits")
    public void storeSessions(Context context, boolean synchronous) {
        if (NMLogger.isLoggable(NMLogTag.Session, Log.VERBOSE))
            NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(11588));
        // copy map
        Map<String, NMAppSession> copyMap = null;
        // Only the map copy is made under the instance monitor, so getSession is not held up while
        // the file is written.
        synchronized (this) {
            if (mSessions != null)
                copyMap = new HashMap<String, NMAppSession>(mSessions);
        }
        try {
            // write all sessions
            synchronized (mStoreLock) {
                SharedPreferences prefs = context.getSharedPreferences(NativeBridge.lookupString(11589), Context.MODE_PRIVATE);
                // The editor is cleared first, so sessions no longer in the map disappear from the
                // file; with synchronous set, commit writes before returning, otherwise apply
                // writes in the background.
                SharedPreferences.Editor editor = prefs.edit();
                // clear previous sessions
                editor.clear();
                if (copyMap != null) {
                    // Each session takes its own state lock while it writes its keys.
                    for (Map.Entry<?, NMAppSession> session : copyMap.entrySet()) {
                        // write session to shared preferences
                        session.getValue().storeSession(editor);
                    }
                }
                // write preferences, may take some time
                if (synchronous)
                    editor.commit();
                else
                    editor.apply();
            }
            if (NMLogger.isLoggable(NMLogTag.Session, Log.VERBOSE)) {
                if (copyMap != null)
                    NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(11591) + copyMap.size() + NativeBridge.lookupString(11592));
                else
                    NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(11593));
            }
        } catch (Exception e) {
            // Any failure is logged and dropped, so the caller cannot tell whether the sessions
            // were written.
            if (NMLogger.isLoggable(NMLogTag.Session, Log.ERROR))
                NMLogger.e(NMLogTag.Session, NativeBridge.lookupString(11590), e);
        }
    }

}
