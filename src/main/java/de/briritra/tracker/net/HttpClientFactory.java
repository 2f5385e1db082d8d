/*
 * Process-wide singleton factory; each createHttpClient() call returns a new NMPlainHttpClient
 * built from the given configuration, user agent, URL and connection timeout, with nothing cached
 * or reused.
 */
package de.briritra.tracker.net;

import de.briritra.tracker.cfg.NMAppConfig;
import de.briritra.tracker.net.plain.NMPlainHttpClient;

/**
 * Factory creating HTTP client instances
 *
 */
public class HttpClientFactory {

    private static final HttpClientFactory instance = new HttpClientFactory();

    public static HttpClientFactory getInstance() {
        return instance;
    }

    public INMHttpClient createHttpClient(NMAppConfig executionContext, String userAgent, String url, long httpConnectionTimeout) {
        return new NMPlainHttpClient(executionContext, userAgent, url, httpConnectionTimeout);
    }
}
