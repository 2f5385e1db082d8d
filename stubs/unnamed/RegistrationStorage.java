// Stand-in for firebase-iid's storage of instance registrations (obfuscated; not served at a version
// whose names fit), flattened into package unnamed: each entity's RSA key pair and creation time, kept
// in the app's private preferences; a stored pair that can't be read back fails with zzaa.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.iid.zzaa;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

final class RegistrationStorage {
    private static final String PREFS = "instance-registrations";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored registration of the entity, made and stored first if there is none. */
    InstanceRegistration load(Context context, String entity) throws zzaa {
        SharedPreferences prefs = prefs(context);
        String pub = prefs.getString(entity + "|pub", null);
        String priv = prefs.getString(entity + "|priv", null);
        if (pub == null || priv == null) {
            return create(context, entity);
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            KeyPair pair = new KeyPair(factory.generatePublic(new X509EncodedKeySpec(Base64.decode(pub, Base64.NO_WRAP))),
                    factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(priv, Base64.NO_WRAP))));
            return new InstanceRegistration(pair, prefs.getLong(entity + "|cre", 0L));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new zzaa(e);
        }
    }

    /** Makes a new key pair for the entity and stores it in place of any earlier one. */
    InstanceRegistration create(Context context, String entity) {
        KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            pair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        prefs(context).edit()
                .putString(entity + "|pub", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP))
                .putString(entity + "|priv", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP))
                .putLong(entity + "|cre", now)
                .commit();
        return new InstanceRegistration(pair, now);
    }

    /** Forgets every stored registration. */
    static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }
}
