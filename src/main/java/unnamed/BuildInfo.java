/*
 * VERSION is Constants.intervalMillis in whole seconds after a looked-up regex replacement, and
 * VERSION_TAG is a looked-up prefix joined to it.
 */
package unnamed;

import app.strings.NativeBridge;

public final class BuildInfo {
    public static final String VERSION = String.valueOf(Constants.intervalMillis / 1000).replaceAll(NativeBridge.lookup(13596), NativeBridge.lookup(13597));
    public static final String VERSION_TAG = NativeBridge.lookup(13598).concat(String.valueOf(VERSION));

}
