/*
 * Builds an activity record from an Adjust ActivityPackage, keeping one parameter as deviceId, and
 * converts it into either an AuthInfo or a PageInfo depending on the inherited subsessionRecorded
 * flag. For any record, exactly one of the two converters returns an object and the other returns
 * null.
 */
package unnamed;

import com.adjust.sdk.ActivityPackage;

import app.strings.NativeBridge;

public class AdjustActivityData extends AdjustActivityRecord {

    public AdjustActivityData(ActivityPackage activityPackage) {
        // The parameter key comes from NativeBridge; if the map has no such entry, deviceId stays
        // null.
        deviceId = activityPackage.getParameters().get(NativeBridge.getString(488));
    }

    public String deviceId;

    /**
     * Inherited fields are copied across under different names; for example, clientVersion becomes
     * appId here and title in toPageInfo.
     */
    public AuthInfo toAuthInfo() {
        if (!subsessionRecorded)
            return null;

        AuthInfo authInfo = new AuthInfo();
        authInfo.appId = clientVersion;
        authInfo.clientData = activityName;
        authInfo.signature = eventToken;
        authInfo.extensions = parameters;
        authInfo.keyHandle = deviceId;
        return authInfo;
    }

    public PageInfo toPageInfo() {
        if (subsessionRecorded)
            return null;

        PageInfo pageInfo = new PageInfo();
        pageInfo.title = clientVersion;
        pageInfo.link = activityName;
        pageInfo.author = eventToken;
        pageInfo.enabled = firstSession;
        pageInfo.extras = parameters;
        pageInfo.summary = deviceId;
        return pageInfo;
    }
}
