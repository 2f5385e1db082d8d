/*
 * Serves U2F registration and signing through one shared instance: register asks U2fKeyManager for
 * a new key pair and keeps it as the current registration, which getKeyHandle, getPrivateKey,
 * getCertificate and toString then read. Signing looks private keys up through U2fKeyManager per
 * request, and counters come from the shared CounterStore. Calls that read the registration need
 * register to have run first.
 */
package unnamed;

import com.presseverykey.u2f.U2F;

import java.security.KeyPair;
import java.security.PrivateKey;

import app.strings.NativeBridge;
import unnamed.U2fKeyManager.KeyPairData;

/**
 * Key manager that keeps the latest registration in memory and looks up
 * private keys through {@link U2fKeyManager}.
 */
public class CachedKeyManager extends KeyManagerBase {

  /**
   * Reading the stores here needs BaseStore.init to have been called before getInstance.
   */
  private final CounterStore counterStore = BaseStore.getStores().counterStore;
  private static CachedKeyManager instance;
  private KeyPairData registration;

  private CachedKeyManager() {}

  /**
   * Lazily creates the one instance on the first call; later calls return that same object.
   */
  public static CachedKeyManager getInstance() {
    if (instance == null) {
      instance = new CachedKeyManager();
    }
    return instance;
  }

  @Override
  protected KeyPair register(U2F.RegisterRequest register) {
    registration = U2fKeyManager.getInstance().generateKeyPair(register);
    return registration.keyPair;
  }

  @Override
  protected void onRegistered(KeyPair keyPair, byte[] keyHandle, byte[] certificate) {
    // nothing to do.
  }

  @Override
  protected boolean hasKey(U2F.SignRequest sign) {
    try {
      return loadPrivateKey(sign) != null;
    } catch (U2F.U2FNoKeyException e) {
      return false;
    }
  }

  /**
   * Compares by reference, so only the exact KeyPair returned by the latest register is accepted;
   * any other pair throws.
   */
  @Override
  protected byte[] getKeyHandle(KeyPair keyPair) {
    if (registration.keyPair != keyPair) {
      throw new RuntimeException(NativeBridge.lookupString(12401));
    } else {
      return registration.keyHandle;
    }
  }

  @Override
  protected PrivateKey loadPrivateKey(U2F.SignRequest sign) throws U2F.U2FNoKeyException {
    PrivateKey result = U2fKeyManager.getInstance().getPrivateKey(sign);
    if (result == null) {
      throw new U2F.U2FNoKeyException();
    }
    return result;
  }

  @Override
  protected boolean isUserPresent() {
    return true;
  }

  /**
   * Returns the counter's value before this request and bumps the stored one, keyed per key handle
   * and app id.
   */
  @Override
  protected long getCounter(U2F.SignRequest req) {
    return counterStore.incrementCounter(req);
  }

  @Override
  protected PrivateKey getPrivateKey() {
    return registration.privateKey;
  }

  @Override
  protected byte[] getCertificate() {
    return registration.attestationCert;
  }

  @Override
  public String toString() {
    return NativeBridge.lookupString(12402) +
        registration +
        NativeBridge.lookupString(12403) + counterStore +
        '}';
  }
}
