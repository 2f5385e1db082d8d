/*
 * Adds deep-link handling to the base gate by delegating to a router created in init. Every method
 * but matches uses that router, so init must run first or those methods throw
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import app.strings.NativeBridge;

public class DefaultWebAppGate extends BaseAppGate implements WebAppGate {
    private DeepLinkRouter session;

    @Override
    public void init(Context context, Uri deepLink) {
        session = new DeepLinkRouter(context, deepLink);
    }

    @Override
    public boolean matches(SettingsValue settingsValue) {
        // True only for a setting with a non-null value whose name equals a fixed NativeBridge
        // string.
        return settingsValue.getValue() != null
                && NativeBridge.getString(13651).equals(settingsValue.getName());
    }

    @Override
    public void saveDeepLink() {
        session.saveCurrentLink();
    }

    @Override
    public void stop() {
        session.clearDeepLinkSetting();
    }

    @Override
    public String getUrl() {
        return session.getDeepLink().toString();
    }

    @Override
    public ContentCategory getSession() {
        return session.getDeepLink();
    }
}
