/*
 * Receives the outcome of fingerprint setup: completed or skipped.
 */
package unnamed;

public interface FingerprintSetupListener {

    void onSetupComplete();

    void onSetupSkipped();

}
