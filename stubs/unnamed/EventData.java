// Stand-in for the Adjust SDK's event (com.adjust.sdk:adjust-android 4.x is not served): its token,
// optional revenue with currency, and the callback and partner parameters that PackageBuilder puts
// into an event package.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventData {
    final String eventToken;
    Double revenue;
    String currency;
    Map<String, String> callbackParams;
    Map<String, String> partnerParams;

    public EventData(String eventToken) {
        this.eventToken = eventToken;
    }
}
