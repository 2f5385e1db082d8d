package unnamed;

import android.app.Activity;

/**
 * What the verify-identity screen asks of the identification module that PluginFactory loads by
 * name: start the identification for a transaction in the given activity.
 */
public interface IdentProvider {

    /**
     * Hands the subscription key and transaction id to the identification module, with act as
     * host.
     */
    void goToIDnow(String subscriptionKey, String id, Activity act);
}
