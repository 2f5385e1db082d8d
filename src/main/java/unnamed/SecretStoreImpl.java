/*
 * Passes a secret to a PasswordStore obtained once per instance: with the flag set the secret goes
 * to savePassword, otherwise to verifyPassword.
 */
package unnamed;

import app.strings.NativeBridge;

public class SecretStoreImpl implements SecretStore {

    private final PasswordStore storage;

    public SecretStoreImpl() {
        this.storage = (PasswordStore) PasswordStore.getInstance(NativeBridge.getString(15831));
    }


    @Override
    public void storeOrClear(boolean password, char[] secret) {
        if (password) {
            storage.savePassword(secret);
        } else {
            storage.verifyPassword(secret);
        }
    }
}
