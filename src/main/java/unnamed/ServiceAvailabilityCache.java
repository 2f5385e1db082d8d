package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.Api;

/**
 * Helper class for API clients to cache availability check results, which are
 * expensive to compute. Results are keyed only by the minimum version, so a given
 * Context is assumed to always give the same result.
 */
public class ServiceAvailabilityCache
{
    private AvailabilityChecker availabilityChecker;
    /**
     * Keyed by minimum APK version; -1 marks a missing entry and 0 marks available.
     */
    private final SparseIntArray availabilityCache = new SparseIntArray();

    /**
     * Create a new instance to use the shared availability checker.
     */
    public ServiceAvailabilityCache()
    {
        this(DefaultAvailabilityChecker.getInstance());
    }

    /**
     * Create a new instance which uses the specified availability checker.
     *
     * @param availability the instance to use for the cache
     */
    public ServiceAvailabilityCache(AvailabilityChecker availability)
    {
        Preconditions.checkNotNull(availability);
        availabilityChecker = availability;
    }

    /**
     * Return the availability code for the client's minimum version from the cache,
     * populating the cache if needed.
     *
     * @param context a non-null Context to check
     * @param client a non-null client about which to check
     * @return a connection result code indicating the availability of Google Play services on
     * the device
     */
    public int getAvailabilityCode(Context context, Api.Client client)
    {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);

        // Clients that do not need Google Play services always get 0 and are never cached.
        int availabilityCode = 0;

        if (client.requiresGooglePlayServices())
        {
            int clientMinApk = client.getMinApkVersion();

            availabilityCode = availabilityCache.get(clientMinApk, -1 /* valueIfKeyNotFound */);

            // if not in cache, compute and cache it
            if (availabilityCode == -1)
            {
                // an available result cached for a higher minimum version also
                // covers this one
                boolean allowGorSApi = false;
                // An available result cached for a higher minimum version counts for a lower one;
                // for example a cached 0 for 200 lets a request for 150 return 0 without a check.
                for (int i = 0; i < availabilityCache.size(); ++i)
                {
                    int minApkVersion = availabilityCache.keyAt(i);

                    if (minApkVersion > clientMinApk && availabilityCache.get(minApkVersion) == 0)
                    {
                        allowGorSApi = true;
                        break;
                    }
                }

                if (allowGorSApi)
                {
                    availabilityCode = 0;
                }
                else
                {
                    availabilityCode = availabilityChecker.checkAvailability(context, clientMinApk);
                }

                // Failure codes are cached too, so the same version keeps failing until clearCache
                // is called.
                availabilityCache.put(clientMinApk, availabilityCode);
            }
        }
        return availabilityCode;
    }

    /**
     * Clear the cached availability codes.
     */
    public void clearCache()
    {
        availabilityCache.clear();
    }
}
