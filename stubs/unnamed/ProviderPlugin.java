package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the plug-in interface of the attribution library that Reflection loads providers
 * through: a provider gives one key and value for the given context, or null.
 */
public interface ProviderPlugin {
    Map.Entry<String, String> getEntry(Context context);
}
