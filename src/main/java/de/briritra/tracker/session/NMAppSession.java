/*
 * Holds the tracking state of one tracker URL: the current and permanent session ids and the
 * timestamps of the last local and last transmitted action, all guarded by one lock.
 * NMSessionStore creates instances, fills them from shared preferences through read, and writes
 * them back through storeSession. Each key is prefixed with the tracker URL, so many sessions
 * share one preferences file. The permanent id joined with the URL forms the key of the user
 * variable store, which is found first through a weak local reference, then through the store's
 * shared cache, and last by loading it from disk.
 */
package de.briritra.tracker.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

/**
 * Tracking session.
 */
public class NMAppSession {

    protected static final String SUFFIX_BUFFER_FILE = "|{BUFFER_FILE}";

    protected static final String SUFFIX_LAST_ACTION = "|{LAST_ACTION}";
    protected static final String SUFFIX_LAST_TRANSMITTED_ACTION = "|{LAST_TRANSMITTED_ACTION}";
    protected static final String SUFFIX_NETMIND_PERM_SID = "|{NETMIND_PERM_SID}";
    protected static final String SUFFIX_NETMIND_SID = "|{NETMIND_SID}";
    protected static final String SUFFIX_TRACKER_URL = "|{TRACKER_URL}";

    /**
     * Guards every mutable field below; getStateLock hands it out so callers can read or update
     * several fields as one step.
     */
    private final Object mStateLock = new Object();
    /**
     * Fixed for the life of the session; it keys the session in NMSessionStore, prefixes every
     * preference key and is part of the user variable key.
     */
    protected final String mTrackerURL;
    protected String mNetmindSID;
    protected String mNetmindPermSID;
    protected Long mLastTransmittedAction;
    protected Long mLastAction;

    /**
     * reset and setSessionState set it to true.
     */
    private boolean mReset;
    /**
     * Weak, so this session does not keep the attributes alive; once the reference is empty,
     * getUvAttributes looks the store up again.
     */
    private WeakReference<NMAppUvAttributes> mUvAttributes;

    /**
     * @param trackerURL
     *            the tracker URL
     */
    protected NMAppSession(String trackerURL) {
        // Only the URL is set; ids and timestamps stay null until read, setSessionState or a
        // transmission fills them.
        mTrackerURL = trackerURL;
    }

    /**
     * @return copy of this session
     */
    public NMAppSession copySession() {
        // The copy gets its state through setSessionState, so it is marked as reset and starts
        // without a local attributes reference; getUvAttributes on the copy then looks the store
        // up under the same key.
        NMAppSession session = new NMAppSession(mTrackerURL);
        synchronized (mStateLock) {
            session.setSessionState(mNetmindSID, mNetmindPermSID, mLastTransmittedAction, mLastAction);
        }
        return session;
    }

    /**
     * @return the last locally processed action timestamp
     */
    public Long getLastAction() {
        // Read without the lock, like the other getters; hold getStateLock to read several fields
        // together.
        return mLastAction;
    }

    /**
     * @return the last timestamp of transmitted action
     */
    public Long getLastTransmittedAction() {
        return mLastTransmittedAction;
    }

    protected NMAppUvAttributes getLocalUvAttributes() {
        // Null when no reference was set yet, when setNetmindPermSID dropped it, or when the
        // collector reclaimed the store.
        return mUvAttributes != null ? mUvAttributes.get() : null;
    }

    /**
     * @return the permanent session id
     */
    public String getNetmindPermSID() {
        return mNetmindPermSID;
    }

    /**
     * @return the current session id, may differ from
     *         {@link #getNetmindPermSID()}
     */
    public String getNetmindSID() {
        return mNetmindSID;
    }

    protected String getPreferenceKey(String suffix) {
        // Example: URL "T" with suffix "|{LAST_ACTION}" gives "T|{LAST_ACTION}", which keeps the
        // keys of different trackers apart in one file.
        return mTrackerURL + suffix;
    }

    /**
     * @return session state access lock
     */
    public Object getStateLock() {
        return mStateLock;
    }

    /**
     * @return the tracker URL.
     */
    public String getTrackerURL() {
        return mTrackerURL;
    }

    /**
     * Get user variable attributes.
     * 
     * @return session user variable store
     */
    public NMAppUvAttributes getUvAttributes(Context context) {
        // Records whether the weak reference still held a store, so the reference is only replaced
        // when it was empty or cleared.
        boolean haveLocalStore = false;
        synchronized (mStateLock) {
            // get key from current session
            final String uvKey = getUvKey();
            // load local attributes, if set
            NMAppUvAttributes uvAttributes = null;
            if (mUvAttributes != null) {
                uvAttributes = mUvAttributes.get();
                haveLocalStore = uvAttributes != null;
            }
            // get underlying storage, if local store incomplete
            if (uvAttributes == null && uvKey != null) {
                // Without a permanent id there is no key, so this lookup and the disk load are
                // skipped.
                uvAttributes = NMSessionStore.getInstance().getUvAttributes(uvKey);
            }
            // create new storage
            if (uvAttributes == null) {
                uvAttributes = new NMAppUvAttributes();
                // load from disk
                if (uvKey != null) {
                    uvAttributes.load(context, uvKey);
                    // Registered in the shared cache so a session with the same key gets this
                    // instance instead of loading again.
                    NMSessionStore.getInstance().setUvAttributes(uvKey, uvAttributes);
                }
            }
            // update local store reference
            if (!haveLocalStore) {
                // set reference to storage (if any)
                mUvAttributes = new WeakReference<NMAppUvAttributes>(uvAttributes);
            }
            // Without a permanent id the result is a fresh empty store reachable only through the
            // weak reference, so the caller has to keep hold of it.
            return uvAttributes;
        }
    }

    protected String getUvKey() {
        synchronized (mStateLock) {
            String uvKey = null;
            // Example: permanent id "abc" and URL "T" give "abc{T}"; the key is null while no
            // permanent id is known.
            if (mNetmindPermSID != null)
                uvKey = new StringBuilder(mNetmindPermSID).append('{').append(mTrackerURL).append('}').toString();
            return uvKey;
        }
    }

    /**
     * @return the session reset flag
     */
    public boolean isReset() {
        synchronized (mStateLock) {
            return mReset;
        }
    }

    /**
     * Not locked; NMSessionStore calls it on a new session before putting that session into its
     * map.
     */
    protected NMAppSession read(SharedPreferences prefs) {
        try {
            mNetmindSID = prefs.getString(getPreferenceKey(NativeBridge.lookupString(12590)), null);
            mNetmindPermSID = prefs.getString(getPreferenceKey(NativeBridge.lookupString(12591)), null);
            String prefKey = getPreferenceKey(NativeBridge.lookupString(12592));
            // contains is checked first so an absent timestamp stays null; the default 0 is only
            // reached when the key exists.
            if (prefs.contains(prefKey))
                mLastAction = prefs.getLong(prefKey, 0);
            else
                mLastAction = null;
            prefKey = getPreferenceKey(NativeBridge.lookupString(12593));
            if (prefs.contains(prefKey))
                mLastTransmittedAction = prefs.getLong(prefKey, 0);
            else
                mLastTransmittedAction = null;
            if (NMLogger.isLoggable(NMLogTag.Session, Log.DEBUG))
                NMLogger.d(NMLogTag.Session, NativeBridge.lookupString(12594) + this);
        } catch (Exception e) {
            // A failure keeps the fields read up to that point and still returns this session.
            if (NMLogger.isLoggable(NMLogTag.Session, Log.ERROR))
                NMLogger.e(NMLogTag.Session, NativeBridge.lookupString(12595) + mNetmindSID, e);
        }
        // Returned so the caller can put the filled session straight into its map.
        return this;
    }

    /**
     * Reset the session state for consecutive reuse. Keeps the tracking URL and
     * the permanent session id unchanged.
     * 
     * @see #mReset
     */
    public void reset() {
        // The permanent id, URL and user variable reference stay, so the same store remains
        // attached after the reset.
        synchronized (mStateLock) {
            mLastAction = null;
            mLastTransmittedAction = null;
            mNetmindSID = null;
            mReset = true;
        }
    }

    /**
     * Set the timestamp of the current action.
     * 
     * @param lastAction
     */
    public void setLastAction(long lastAction) {
        synchronized (mStateLock) {
            // Only moves forward: with 100 stored, 90 is ignored and 120 replaces it; the first
            // call after a reset always sets it.
            if (mLastAction == null || mLastAction < lastAction)
                mLastAction = lastAction;
        }
    }

    /**
     * @param timestamp
     * @param netmindSID
     *            the current session id, may differ from permanent SID
     */
    public void setLastTransmittedAction(long timestamp, String netmindSID) {
        synchronized (mStateLock) {
            // Uses <= so an equal timestamp still updates the session id, while an older
            // transmission changes nothing.
            if (mLastTransmittedAction == null || mLastTransmittedAction <= timestamp) {
                mLastTransmittedAction = timestamp;
                // The first transmitted id also becomes the permanent id; later ones leave it
                // unchanged.
                mNetmindSID = netmindSID;
                // set also permanent SID for the first time
                if (mNetmindPermSID == null)
                    mNetmindPermSID = netmindSID;
            }
        }
    }

    /**
     * @param netmindSID
     *            permanent session id
     */
    public void setNetmindPermSID(String netmindSID) {
        // A change of id, including from or to null, drops the local store reference, because the
        // store belongs to the key of the old id.
        synchronized (mStateLock) {
            // clear UV control if SID changed
            if ((mNetmindPermSID != null && !mNetmindPermSID.equals(netmindSID))
                            || (mNetmindPermSID == null && netmindSID != null))
                mUvAttributes = null;
            mNetmindPermSID = netmindSID;
            // register current UV store under the new key if available
            if (mNetmindPermSID != null && mUvAttributes != null) {
                // A live reference reaches this point only when the id is unchanged, since a
                // change cleared it above; the store is then registered again under its key.
                NMAppUvAttributes uvAttributes = mUvAttributes.get();
                if (uvAttributes != null)
                    NMSessionStore.getInstance().setUvAttributes(getUvKey(), uvAttributes);
            }
        }
    }

    protected void setSessionState(String netmindSID, String permNetmindSID, Long lastSessionState,
                    Long lastAction) {
        // Intrinsic locks are reentrant, so the nested lock taken in setNetmindPermSID does not
        // block.
        synchronized (mStateLock) {
            // Overwrites all values, nulls included, without the ordering checks of the setters,
            // and marks the session as reset.
            mNetmindSID = netmindSID;
            setNetmindPermSID(permNetmindSID);
            mLastTransmittedAction = lastSessionState;
            mLastAction = lastAction;
            mReset = true;
        }
    }

    /**
     * Writes into the caller's editor without applying it; NMSessionStore clears the editor first
     * and commits or applies once all sessions are written.
     */
    protected void storeSession(SharedPreferences.Editor editor) {
        synchronized (mStateLock) {
            // A null field removes its key rather than writing it, so the stored state matches the
            // field.
            try {
                // tracker URL: store always
                editor.putString(getPreferenceKey(NativeBridge.lookupString(12596)), mTrackerURL);
                // session id: may be null
                if (mNetmindSID == null)
                    editor.remove(getPreferenceKey(NativeBridge.lookupString(12597)));
                else
                    editor.putString(getPreferenceKey(NativeBridge.lookupString(12601)), mNetmindSID);
                // permanent session id: may be null, too
                if (mNetmindPermSID == null)
                    editor.remove(getPreferenceKey(NativeBridge.lookupString(12598)));
                else
                    editor.putString(getPreferenceKey(NativeBridge.lookupString(12603)), mNetmindPermSID);
                // timestamps: may be null
                if (mLastAction == null)
                    editor.remove(getPreferenceKey(NativeBridge.lookupString(12599)));
                else
                    editor.putLong(getPreferenceKey(NativeBridge.lookupString(12604)), mLastAction);
                if (mLastTransmittedAction == null)
                    editor.remove(getPreferenceKey(NativeBridge.lookupString(12600)));
                else
                    editor.putLong(getPreferenceKey(NativeBridge.lookupString(12605)), mLastTransmittedAction);
            } catch (Exception e) {
                // log error
                if (NMLogger.isLoggable(NMLogTag.Session, Log.ERROR))
                    NMLogger.e(NMLogTag.Session, NativeBridge.lookupString(12602) + mNetmindSID, e);
            }
        }
    }

    /**
     * Store user variable cache.
     * 
     * @param context
     */
    public void storeUvAttributes(Context context) {
        // Does nothing when there is no permanent id, when the weak reference is empty, or when
        // the store has no unsaved changes.
        synchronized (mStateLock) {
            String uvKey = getUvKey();
            if (uvKey != null) {
                NMAppUvAttributes uvAttributes = getLocalUvAttributes();
                if (uvAttributes != null) {
                    // Holding the store's monitor keeps the dirty check and the write together
                    // against its synchronized setters.
                    synchronized (uvAttributes) {
                        if (uvAttributes.isDirty())
                            uvAttributes.store(context, uvKey);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Locked so the printed fields belong to one consistent state.
        synchronized (mStateLock) {
            return NativeBridge.lookupString(12606) + mTrackerURL + NativeBridge.lookupString(12607) + mNetmindSID
                            + NativeBridge.lookupString(12608) + mNetmindPermSID + NativeBridge.lookupString(12609) + mLastTransmittedAction
                            + NativeBridge.lookupString(12610) + mLastAction + NativeBridge.lookupString(12611);
        }
    }

}
