package unnamed;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * Whether the device can pay by NFC (PaymentsMenuActivity). No file of the first commit holds it;
 * written from its caller.
 */
public final class NfcUtils {

    /**
     * Static helpers only; no instances.
     */
    private NfcUtils() {
    }

    /** True when the device has an NFC adapter and it is switched on. */
    public static boolean isAvailable(Context context) {
        // Null on a device without NFC hardware, which counts as unavailable.
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
