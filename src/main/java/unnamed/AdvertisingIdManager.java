/*
 * Fetches the platform advertising id info at most once per 1000 ms of throttle time. It keeps a
 * hash of the advertising id joined with the install id in a private file, so a change of
 * advertising id can be detected across runs. Both public getters go through getAdvertisingInfo,
 * which requests fresh info and passes it, with the previous info, to shouldUpdateId. That method
 * loads the stored hash on first use and compares it with the new hash; on a mismatch with a
 * non-empty stored hash it refreshes the install id and writes a new hash. When shouldUpdateId
 * returns false, a placeholder info replaces the real one.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import app.strings.NativeBridge;

public final class AdvertisingIdManager extends StartableComponent {
    /**
     * Static, so the detailed warning for an unexpected request failure is logged once per
     * process, not once per instance.
     */
    private static boolean reportedFailure = false;

    /**
     * getAdvertisingInfo asks the platform again only after the throttle reports 1000 ms since its
     * last start.
     */
    private final Throttle throttle;
    private boolean cacheLoaded = false; //whether we have loaded the cached id.
    private AdvertisingIdClient.Info advertisingInfo;
    private String cachedId; //hash of the cached advertising id
    /**
     * Guards cacheLoaded and cachedId inside shouldUpdateId, including the cachedId update done by
     * writeCachedId when called from there.
     */
    private final Object lock = new Object();

    AdvertisingIdManager(AppComponents components) {
        super(components);
        throttle = new Throttle(components.getClock());
    }

    /**
     * Returns null when ConfigUtil yields no digest. Otherwise it digests the platform-default
     * bytes of value and formats the result, read as a non-negative BigInteger, with the looked-up
     * pattern in the US locale.
     */
    private static String hashId(String value) {
        MessageDigest digest = ConfigUtil.getDigest(NativeBridge.lookup(14545));
        if (digest == null) {
            return null;
        }
        return String.format(Locale.US, NativeBridge.lookup(14546), new BigInteger(1, digest.digest(value.getBytes())));
    }

    /**
     * Returns true when the new info may be used; a missing or empty new id is accepted without
     * touching the cache. The first call only loads the stored hash before comparing. Later calls
     * with an empty cache either seed it from the old id or, when there is no old id, write
     * straight from the new id. Returns false when the new hash is empty or a file write fails.
     */
    private final boolean shouldUpdateId(AdvertisingIdClient.Info newInfo, AdvertisingIdClient.Info oldInfo) {
        final String newId = newInfo == null ? null : newInfo.getId();
        if (TextUtils.isEmpty(newId)) {
            return true;
        }
        // Read outside the lock; the install id can change below only through refreshId.
        final String clientId = getClientIds().getId();
        synchronized (lock) {
            if (!cacheLoaded) { //load cached id
                cachedId = readCachedId();
                cacheLoaded = true;
            } else if (TextUtils.isEmpty(cachedId)) {
                //If the cache is empty, set the value to the hash of the previous advertising id
                String oldId = oldInfo == null ? null : oldInfo.getId();
                if (oldId == null) { //fresh
                    return writeCachedId(newId + clientId);
                }
                //Hash of the previous advertising id
                cachedId = hashId(oldId + clientId);
            }
            // Example: the file holds the hash of id A plus install id X, and the platform now
            // reports B. The hash of B plus X differs, so the install id is refreshed to Y and the
            // hash of B plus Y is stored.
            String hash = hashId(newId + clientId);
            if (TextUtils.isEmpty(hash)) {
                return false;
            } else {
                if (hash.equals(cachedId)) { //no change
                    return true;
                } else if (!TextUtils.isEmpty(cachedId)) {
                    verbose(NativeBridge.lookup(14547));
                    //install id changed as a result of advertising id change
                    final String newInstallId = getClientIds().refreshId();
                    verbose(NativeBridge.lookup(14548), newInstallId);
                    return writeCachedId(newId + newInstallId);
                } else { //Write to the cache
                    return writeCachedId(newId + clientId);
                }
            }
        }
    }

    /**
     * Synchronized so only one caller refreshes at a time. Inside the throttle window it returns
     * the stored info unchanged, which is null until a refresh has stored something.
     */
    private final synchronized AdvertisingIdClient.Info getAdvertisingInfo() {
        if (throttle.hasElapsed(1000L)) {
            throttle.start();
            AdvertisingIdClient.Info info = requestAdvertisingInfo();
            if (shouldUpdateId(info, advertisingInfo)) {
                advertisingInfo = info;
            } else {
                error(NativeBridge.lookup(14549));
                // The placeholder's second argument marks ad tracking as not limited, so
                // isAdTrackingEnabled reports true for it.
                advertisingInfo = new AdvertisingIdClient.Info(NativeBridge.lookup(14550), false);
            }
        }
        return advertisingInfo;
    }

    /**
     * Returns null on any failure. An IllegalStateException logs a warning every time, while any
     * other exception warns only on the first failure in the process.
     */
    private final AdvertisingIdClient.Info requestAdvertisingInfo() {
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(getContext());
        } catch (IllegalStateException ex) {
            warn(NativeBridge.lookup(14551));
        } catch (Exception ex) {
            if (!reportedFailure) {
                reportedFailure = true;
                warn(NativeBridge.lookup(14552), ex);
            }
        }
        return info;
    }

    /**
     * Read the cached id
     */
    private final String readCachedId() {
        // Reads at most 128 bytes. A longer file is deleted and null returned, an empty read
        // returns null, a missing file returns null silently, and an IOException deletes the file.
        String cachedId = null;
        try {
            final FileInputStream inputStream = getContext().openFileInput(NativeBridge.lookup(14553));
            final byte[] buffer = new byte[128];
            int len = inputStream.read(buffer, 0, 128);
            if (inputStream.available() > 0) {
                //file size > 128b
                warn(NativeBridge.lookup(14554));
                inputStream.close();
                getContext().deleteFile(NativeBridge.lookup(14555));
                return cachedId;
            }
            if (len <= 0) {
                //File was corrupt. Empty file.
                verbose(NativeBridge.lookup(14556));
                inputStream.close();
                return cachedId;
            }
            // Decoded with the platform default charset, matching the getBytes used by
            // writeCachedId.
            cachedId = new String(buffer, 0, len);
            inputStream.close();
        } catch (FileNotFoundException ex) {
            //nothing to do
        } catch (IOException ex) {
            //file is corrupt
            warn(NativeBridge.lookup(14557), ex);
            //Delete the corrupted file.
            getContext().deleteFile(NativeBridge.lookup(14558));
        }
        return cachedId;
    }

    /**
     * Hashes value and writes the hash over the private file with mode 0. Only after a successful
     * write does it update cachedId, so an IOException is logged and leaves the previous cachedId
     * in place.
     */
    private final boolean writeCachedId(String value) {
        boolean written = false;
        try {
            final String hash = hashId(value);
            verbose(NativeBridge.lookup(14559));
            final FileOutputStream outputStream = getContext().openFileOutput(NativeBridge.lookup(14560), 0);
            outputStream.write(hash.getBytes());
            outputStream.close();
            cachedId = hash;
            written = true;
        } catch (IOException ex) {
            error(NativeBridge.lookup(14561), ex);
        }
        return written;
    }

    @Override
    protected final void onStart() {
        //nothing to do here
    }

    /**
     * True only when info exists and its limit-ad-tracking flag is off; throws
     * IllegalStateException if start has not run.
     */
    public final boolean isAdTrackingEnabled() {
        ensureStarted();
        AdvertisingIdClient.Info id = getAdvertisingInfo();
        return id != null && !id.isLimitAdTrackingEnabled();
    }

    /**
     * An empty id is normalized to null, as is missing info.
     */
    public final String getAdvertisingId() {
        ensureStarted();
        AdvertisingIdClient.Info id = getAdvertisingInfo();
        String advertisingId = id != null ? id.getId() : null;
        return !TextUtils.isEmpty(advertisingId) ? advertisingId : null;
    }
}
