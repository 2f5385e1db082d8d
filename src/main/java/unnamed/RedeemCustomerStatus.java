/*
 * A public holder for a redeem result; toString formats all five fields in the US locale, using a
 * looked-up pattern.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONObject;

import app.strings.NativeBridge;

public class RedeemCustomerStatus {
    public String status;
    public String message;
    public String code;
    public boolean isRedeemed;
    public JSONObject data;

    @Override
    public String toString() {
        return String.format(Locale.US, NativeBridge.lookup(6728), status, message, code, isRedeemed, data);
    }
}
