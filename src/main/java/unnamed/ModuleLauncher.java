/*
 * Loads a class named in the native string table by reflection and calls its static two-argument
 * method with the Context and the module name. start does nothing when the Context has been
 * collected, the name is empty, or the name equals a table entry ignoring case. Any reflective
 * failure, such as a Context that is not an Application, is logged at debug level and leaves
 * started false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.strings.NativeBridge;

public class ModuleLauncher {

    private String moduleName;
    private WeakReference<? extends Context> applicationRef;
    public boolean started = false;

    public ModuleLauncher(String moduleName, WeakReference<? extends Context> application) {
        this.moduleName = moduleName;
        this.applicationRef = application;
    }

    public void start() {
        if (applicationRef.get() == null || TextUtils.isEmpty(moduleName) || NativeBridge.getString(13172).compareToIgnoreCase(moduleName) == 0) {
            return;
        }
        try {
            Class.forName(NativeBridge.getString(13173))
                 .getDeclaredMethod(NativeBridge.getString(13174), Application.class, String.class).invoke(null, applicationRef.get(), moduleName);
            started = true;
        } catch (Exception e) {
            DebugLog.debug(getClass().getCanonicalName(), e.getMessage());
        }
    }
}
