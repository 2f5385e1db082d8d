package de.briritra.tracker.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.briritra.tracker.NMAppResult;
import de.briritra.tracker.util.NMJsonUtils;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;

import app.strings.NativeBridge;

/**
 * User variable attributes stored for the permanent SID.
 */
public class NMAppUvAttributes {

    /**
     * Short suffixes passed through makeKey to build the preference keys.
     */
    private static final String SUFFIX_HISTORY = "h";

    private static final String SUFFIX_INTERVAL = "i";

    private static final String SUFFIX_VALUES = "v";

    /**
     * Flag is set if store data changed since last
     * {@link #load(Context, String)} or {@link #store(Context, String)} call.
     */
    boolean mDirty;
    /**
     * Intervals in days, 0 = no history
     */
    int mInterval = 30;

    /**
     * Session start times in seconds since epoch, kept sorted and without duplicates.
     */
    final Set<Long> mHistory = new TreeSet<Long>();

    final Map<String, Object> mValues = new HashMap<String, Object>();

    protected NMAppUvAttributes() {
        // disable constructor
    }

    private void cleanupHistory() {
        // Cutoff in seconds. With an interval of 30 days the cutoff is now minus 2,592,000 s;
        // older entries are dropped and mark the store dirty.
        final long minTime = (System.currentTimeMillis() / 1000L) - (24L * 60L * 60L * (long) mInterval);
        for (Iterator<Long> it = mHistory.iterator(); it.hasNext();) {
            if (it.next() < minTime) {
                mDirty = true;
                it.remove();
            }
        }
    }

    /**
     * Add session start (milliseconds since epoch) if inside tracking interval.
     * 
     * @param started
     */
    public synchronized void addSessionStart(long started) {
        if (mInterval > 0) {
            // Here the cutoff is in milliseconds because started is still in milliseconds; it is
            // divided by 1000 only after the check. A zero interval records nothing.
            final long minTime = System.currentTimeMillis() - 24L * 60L * 60L * 1000L * (long) mInterval;
            if (minTime < started) {
                mDirty = true;
                // clean up whole history
                cleanupHistory();
                // make secs since epoch
                started /= 1000L;
                // add time to history
                mHistory.add(started);
            }
        }
    }

    /**
     * @return current stored history
     */
    public synchronized List<Long> getHistory() {
        return new ArrayList<Long>(mHistory);
    }

    /**
     * @return current user variable retention interval in days
     */
    public synchronized int getInterval() {
        return mInterval;
    }

    /**
     * @param context
     * @param uvKey
     * @return the preferences storage or null
     * @see #makeKey(String)
     */
    protected SharedPreferences getUvStorage(Context context, String uvKey) {
        // Returns null if the encoding is not supported, which load and store report as a failure.
        SharedPreferences storage = null;
        try {
            // storage name is built from the uv key
            storage = context.getSharedPreferences(String.format(NativeBridge.lookupString(10527),
                            URLEncoder.encode(uvKey, NativeBridge.lookupString(10528))), Context.MODE_PRIVATE);
        } catch (UnsupportedEncodingException e) {
            // failed to initialize preferences
        }
        return storage;
    }

    /**
     * @param key
     * @return the stored value
     */
    public synchronized Object getValue(String key) {
        return mValues.get(key);
    }

    /**
     * @return all stored custom variable values
     */
    public synchronized Map<String, Object> getValues() {
        return new LinkedHashMap<String, Object>(mValues);
    }

    /**
     * @return data changed since last store operation
     */
    public synchronized boolean isDirty() {
        return mDirty;
    }

    /**
     * Load attributes. Returns a failure if the attribute store could not be
     * accessed or read.
     * 
     * @param context
     * @param uvKey
     * @return status
     * @see #makeKey(String)
     */
    protected synchronized NMAppResult load(Context context, String uvKey) {
        // All data is cleared and the dirty flag reset before reading, so a failed or partial read
        // leaves an empty or partly filled store that counts as clean.
        NMAppResult status = NMAppResult.Success;
        long time = System.currentTimeMillis();
        // get shared preferences, clear previous data
        SharedPreferences prefs = getUvStorage(context, uvKey);
        mValues.clear();
        mHistory.clear();
        mDirty = false;
        if (prefs != null) {
            // read values
            try {
                // get interval length
                mInterval = prefs.getInt(makeKey(NativeBridge.lookupString(10529)), 0);
                // get history
                String values = prefs.getString(makeKey(NativeBridge.lookupString(10530)), null);
                if (values != null) {
                    try {
                        // build history
                        List<?> history = NMJsonUtils.unserializeList(values);
                        // An element that is not a Number raises a ClassCastException, caught
                        // below as a RuntimeException; entries added before it stay.
                        for (Number current : (List<? extends Number>) history)
                            mHistory.add(current.longValue());
                        if (NMLogger.isLoggable(NMLogTag.UV, Log.VERBOSE))
                            NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10535) + mHistory);
                    } catch (JSONException e) {
                        NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10531), e);
                        status = NMAppResult.Failure;
                    } catch (RuntimeException e) {
                        NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10536), e);
                        status = NMAppResult.Failure;
                    }
                }
                // get values
                String attrs = prefs.getString(makeKey(NativeBridge.lookupString(10532)), null);
                if (attrs != null) {
                    try {
                        // build custom variable list
                        Map<String, Object> valueMap = NMJsonUtils.unserializeMap(attrs);
                        mValues.putAll(valueMap);
                        if (NMLogger.isLoggable(NMLogTag.UV, Log.VERBOSE))
                            NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10533) + mValues);
                    } catch (JSONException e) {
                        NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10537), e);
                        status = NMAppResult.Failure;
                    } catch (RuntimeException e) {
                        NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10538), e);
                        status = NMAppResult.Failure;
                    }
                }
            } catch (RuntimeException e) {
                NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10539), e);
                status = NMAppResult.Failure;
            }
        }
        else {
            NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10540));
            status = NMAppResult.Failure;
        }
        if (NMLogger.isLoggable(NMLogTag.UV, Log.VERBOSE))
            NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10534) + (System.currentTimeMillis() - time));
        return status;
    }

    /**
     * @param key
     * @return full shared preferences key
     */
    protected String makeKey(String key) {
        // Identity mapping; the place to add a prefix or namespace to every stored key.
        return key;
    }

    /**
     * Remove all stored values.
     */
    public synchronized void removeAllValues() {
        // Only a non-empty store is marked dirty, so clearing an empty store causes no write.
        if (mValues.size() > 0) {
            mDirty = true;
            mValues.clear();
        }
    }

    /**
     * Remove stored user variable.
     * 
     * @param name
     * @return true if the variable was set, false otherwise
     */
    public synchronized boolean removeValue(String name) {
        boolean hasValue = mValues.containsKey(name);
        if (hasValue) {
            mDirty = true;
            mValues.remove(name);
        }
        return hasValue;
    }

    /**
     * Define interval in days to keep user variable history.
     * 
     * @param interval in days
     */
    public synchronized void setInterval(int interval) {
        // mDirty if store changed
        if (mInterval != interval) {
            mInterval = interval;
            mDirty = true;
        }
        if (mHistory.size() > 0) {
            if (mInterval == 0) {
                mDirty = true;
                mHistory.clear();
            }
            else
                // cleanup cached history
                cleanupHistory();
        }
    }

    /**
     * Set value. A null value will remove the attribute.
     * 
     * @param name
     * @param value
     */
    public synchronized void setValue(String name, Object value) {
        if (value == null)
            mDirty |= mValues.remove(name) != null;
        else {
            mDirty = true;
            mValues.put(name, value);
        }
    }

    /**
     * Store attributes.
     * 
     * @param context
     * @param uvKey
     * @return status
     * @see #makeKey(String)
     */
    protected NMAppResult store(Context context, String uvKey) {
        // State is copied and the dirty flag cleared under the monitor, then written from the
        // copies. An interval of -1 marks "nothing to store".
        NMAppResult status;
        synchronized (this) {
            status = NMAppResult.Success;
            int interval = -1;
            List<Long> history = null;
            Map<String, Object> values = null;
            // make local state consistent
            synchronized (this) {
                // make sure there is something to store
                if (mDirty) {
                    // get interval
                    interval = mInterval;
                    // (1) history (copy)
                    history = getHistory();
                    // (2) values (copy)
                    values = getValues();
                    // mark store clean for new updates until now
                    mDirty = false;
                }
            }
            if (interval >= 0) {
                // store values
                long time = System.currentTimeMillis();
                boolean failed = false;
                try {
                    try {
                        NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10541));
                        SharedPreferences prefs = getUvStorage(context, uvKey);
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            // set interval
                            editor.putInt(makeKey(NativeBridge.lookupString(10542)), interval);
                            // write history
                            try {
                                String historyStream = NMJsonUtils.serialize(history);
                                if (NMLogger.isLoggable(NMLogTag.UV, Log.VERBOSE))
                                    NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10543) + historyStream);
                                editor.putString(makeKey(NativeBridge.lookupString(10544)), historyStream);
                            } catch (Exception e) {
                                NMLogger.e(NMLogTag.UV, NativeBridge.lookupString(10548), e);
                                status = NMAppResult.Failure;
                            }
                            // write values
                            try {
                                String attributeStream = NMJsonUtils.serialize(values);
                                if (NMLogger.isLoggable(NMLogTag.UV, Log.VERBOSE))
                                    NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10545) + attributeStream);
                                editor.putString(makeKey(NativeBridge.lookupString(10546)), attributeStream);
                            } catch (Exception e) {
                                NMLogger.e(NMLogTag.UV, NativeBridge.lookupString(10549), e);
                                status = NMAppResult.Failure;
                            }
                            // apply writes asynchronously; a failed serialization of one part
                            // still stores the other parts and the interval.
                            editor.apply();
                        }
                        else {
                            NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10550));
                            // The flag is set again only when the storage cannot be opened, so a
                            // later store retries; runtime failures below leave it cleared.
                            mDirty = true;
                            status = NMAppResult.Failure;
                        }
                    } catch (RuntimeException e) {
                        NMLogger.w(NMLogTag.UV, NativeBridge.lookupString(10551), e);
                        status = NMAppResult.Failure;
                        failed = true;
                    }
                } catch (Throwable e) {
                    if (NMLogger.isLoggable(NMLogTag.Session, Log.VERBOSE))
                        NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(10553) + (System.currentTimeMillis() - time));
                    throw e;
                }
                if (NMLogger.isLoggable(NMLogTag.Session, Log.VERBOSE)) {
                    if (failed)
                        NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(10552) + (System.currentTimeMillis() - time));
                    else
                        NMLogger.v(NMLogTag.Session, NativeBridge.lookupString(10547) + (System.currentTimeMillis() - time));
                }
            }
            else {
                NMLogger.v(NMLogTag.UV, NativeBridge.lookupString(10554));
            }
        }
        return status;
    }
}
