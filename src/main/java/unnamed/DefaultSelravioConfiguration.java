/*
 * Holds a static endpoint that, when non-null, ApiClientBase uses instead of the configured server
 * URL.
 */
package unnamed;

import com.talvenia.selravio.client.configuration.SelravioConfiguration;

public class DefaultSelravioConfiguration extends SelravioConfiguration {

    public static String defaultEndpoint;
}
