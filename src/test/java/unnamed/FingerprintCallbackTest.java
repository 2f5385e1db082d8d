package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The fingerprint backends hand the platform's result on to the app's BiometricCallback. */
public class FingerprintCallbackTest {

    /**
     * Entries are appended in arrival order, so each assertion checks both which callbacks ran and
     * their sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private final BiometricCallback recorder = new BiometricCallback() {
        @Override public void onSucceeded() { calls.add("succeeded"); }
        @Override public void onErrorOccurred(int i, CharSequence s) { calls.add("error " + i + " " + s); }
        @Override public void onCancelled() { calls.add("cancelled"); }
        @Override public void onHelpRequested(int i, CharSequence s) { calls.add("help " + i + " " + s); }
    };

    @Test
    public void compatCallbackReportsARecognisedFingerAsSuccessOnly() {
        CompatAuthCallback callback = new CompatAuthCallback(recorder);
        // A finger that is read but not recognised is passed on as onCancelled, not as an error.
        // Only a recognised finger reports success.
        callback.onAuthenticationFailed();
        callback.onAuthenticationHelp(1, "move");
        callback.onAuthenticationSucceeded(null);
        callback.onAuthenticationError(7, "locked");
        assertEquals(List.of("cancelled", "help 1 move", "succeeded", "error 7 locked"), calls);
    }

    @Test
    public void platformCallbackReportsARecognisedFingerAsSuccessOnly() {
        PlatformAuthCallback callback = new PlatformAuthCallback(recorder);
        callback.onAuthenticationFailed();
        // The platform result is null here and success is still reported.
        callback.onAuthenticationSucceeded(null);
        assertEquals(List.of("cancelled", "succeeded"), calls);
    }
}
