/*
 * Keeps login-session values in their own preferences file, with typed setters and getters over
 * fixed keys; passing null to a setter removes that key through put.
 */
package unnamed;

import java.util.Date;

import app.strings.NativeBridge;

public class UserSessionPreferences extends SharedPreferencesStore {

    public UserSessionPreferences() {
        super(NativeBridge.getString(2797));
    }

    public boolean hasSavedLogin() {
        // True only when both keys are present; the stored values are not checked.
        return contains(NativeBridge.getString(2807)) && contains(NativeBridge.getString(2808));
    }

    public void saveCredentials(String username, String token) {
        setUsername(username);
        setToken(token);
    }

    public void setEmail(String email) {
        put(email, NativeBridge.getString(2802));
    }

    public void setLastLoginDate(Date lastLoginDate) {
        // lastLoginDate must be non-null; it is stored as a Long of epoch milliseconds, the type
        // the getter reads back.
        put(lastLoginDate.getTime(), NativeBridge.getString(2800));
    }

    public Date getLastLoginDate() {
        Long lastLoginDate = get(NativeBridge.getString(2801));
        return lastLoginDate != null ? new Date(lastLoginDate) : null;
    }

    public void setToken(String apiToken) {
        put(apiToken, NativeBridge.getString(2805));
    }

    public String getToken() {
        // Returns a fixed default string when no token is stored.
        return getOrDefault(NativeBridge.getString(2803), NativeBridge.getString(2804));
    }

    public void setUsername(String name) {
        put(name, NativeBridge.getString(2806));
    }

    public void setRetryCount(int retryCount) {
        put(retryCount, NativeBridge.getString(2799));
    }

    public int getRetryCount()
    {
        // Defaults to 0 when the key is missing; a stored value that is not an Integer would fail
        // the cast.
        return getOrDefault(NativeBridge.getString(2798), 0);
    }

    public String getLanguage() { return getOrDefault(NativeBridge.getString(2809), NativeBridge.getString(2810)); }

    public String getCountry() { return getOrDefault(NativeBridge.getString(2811), NativeBridge.getString(2812)); }
}
