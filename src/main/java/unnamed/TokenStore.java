/*
 * Persists instance ID data. String entries live in one private SharedPreferences file under keys
 * built from their parts. Registrations are loaded through RegistrationStorage and cached in
 * memory by authorized entity. All public methods lock the store, and TopicOperationQueue also
 * locks it around its read-modify-write of the value behind getToken and saveToken. A marker file
 * in the no-backup directory is checked on construction; when it is missing but preferences
 * already hold data, everything is wiped and the instance ID storage is reset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.zzaa;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.strings.NativeBridge;

public final class TokenStore {
    private final SharedPreferences preferences;
    private final Context context;
    private final Map<String, InstanceRegistration> tokenCache = new ArrayMap<>();
    private final RegistrationStorage storage;

    public TokenStore(Context context) {
        this(context, new RegistrationStorage());
    }

    private TokenStore(Context context, RegistrationStorage storage) {
        this.context = context;
        this.preferences = context.getSharedPreferences(NativeBridge.lookup(5135), Context.MODE_PRIVATE);
        this.storage = storage;
        // Files in getNoBackupFilesDir are left out of Android backups, unlike the preferences
        // file.
        String testFileName = NativeBridge.lookup(5136);
        File testFile = new File(ContextCompat.getNoBackupFilesDir(this.context), testFileName);
        if(!testFile.exists()) {
            try {
                // Returns early when the file already exists by the time createNewFile runs, or
                // when there is nothing stored to clear.
                if(!testFile.createNewFile() || this.isStoreEmpty()) {
                    return;
                }

                Log.i(NativeBridge.lookup(5137), NativeBridge.lookup(5138));
                this.clearAll();
                FirebaseInstanceId.getInstance().resetStorage();
            } catch (IOException e) {
                if(android.util.Log.isLoggable(NativeBridge.lookup(5139), 3)) {
                    String msg = e.getMessage();
                    String tag = NativeBridge.lookup(5140);
                    String msgText = NativeBridge.lookup(5141);
                    String msgValue = String.valueOf(msg);
                    android.util.Log.d(tag, msgValue.length() != 0?msgText.concat(msgValue):new String(msgText));
                }
            }
        }

    }

    /**
     * Joins the two parts around the lookup(5142) separator; String.valueOf makes a null part
     * appear as the text null.
     */
    static String joinKey(String option, String sender) {
        final String optionStr = String.valueOf(option);
        String senderStr = String.valueOf(sender);
        return optionStr + NativeBridge.lookup(5142) + senderStr;
    }

    /**
     * The key is entity, separator, scope, separator, local; with the two looked-up separators s1
     * and s2, inputs a, b, c become a + s1 + b + s2 + c.
     */
    private static String buildScopedKey(String authorizedEntity, String scope, String local) {
        final String entityStr = String.valueOf(authorizedEntity);
        String scopeStr = String.valueOf(scope);
        String localStr = String.valueOf(local);
        return entityStr + NativeBridge.lookup(5143) + scopeStr + NativeBridge.lookup(5144) + localStr;
    }

    private final synchronized boolean isStoreEmpty() {
        return this.preferences.getAll().isEmpty();
    }

    public final synchronized TokenEntry getEntry(String authorizedEntity, String scope, String local) {
        return TokenEntry.parse(this.preferences.getString(buildScopedKey(authorizedEntity, scope, local), (String)null));
    }

    /**
     * Returns the looked-up default when the key has never been written.
     */
    public final synchronized String getToken() {
        return this.preferences.getString(NativeBridge.lookup(5145), NativeBridge.lookup(5146));
    }

    /**
     * apply updates memory at once and writes to disk in the background, while saveEntry and the
     * clearing methods use commit, which writes synchronously.
     */
    public final synchronized void saveToken(String token) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(NativeBridge.lookup(5147), token);
        editor.apply();
    }

    /**
     * Nothing is written when encoding returns null, so a previous value under the same key stays
     * in place.
     */
    public final synchronized void saveEntry(String authorizedEntity, String scope, String local, String appVersion, String token) {
        String value = TokenEntry.encode(appVersion, token, System.currentTimeMillis());
        if(value != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(buildScopedKey(authorizedEntity, scope, local), value);
            editor.commit();
        }

    }

    /**
     * Loads a missing registration once and caches it. When load throws zzaa, the instance ID
     * storage is reset and a new registration is created and cached in its place.
     */
    public final synchronized InstanceRegistration getRegistration(String authorizedEntity) {
        InstanceRegistration cachedToken = this.tokenCache.get(authorizedEntity);
        if(cachedToken == null) {
            try {
                cachedToken = this.storage.load(this.context, authorizedEntity);
            } catch (zzaa e) {
                Log.w(NativeBridge.lookup(5148), NativeBridge.lookup(5149));
                FirebaseInstanceId.getInstance().resetStorage();
                cachedToken = this.storage.create(this.context, authorizedEntity);
            }

            this.tokenCache.put(authorizedEntity, cachedToken);
        }

        return cachedToken;
    }

    /**
     * Clears the memory cache, the registration storage and every preference, committing
     * synchronously.
     */
    public final synchronized void clearAll() {
        this.tokenCache.clear();
        RegistrationStorage.clear(this.context);
        this.preferences.edit().clear().commit();
    }

    /**
     * Removes every key starting with prefix plus the lookup(5150) separator, so keys that merely
     * begin with prefix and go on without the separator are kept. All removals go into one commit.
     */
    public final synchronized void deleteKeysWithPrefix(String prefix) {
        String fullPrefix = String.valueOf(prefix).concat(NativeBridge.lookup(5150));
        SharedPreferences.Editor editor = this.preferences.edit();

        for (String key : this.preferences.getAll().keySet()) {
            if (key.startsWith(fullPrefix)) {
                editor.remove(key);
            }
        }

        editor.commit();
    }
}
