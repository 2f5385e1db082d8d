/*
 * Builds activity records from Adjust SDK activity packages. fromPackage picks a concrete subclass
 * from the package's ActivityKind and stores that kind on the result, while the public fields hold
 * the record's data. toString formats three of those fields with a looked-up pattern under the US
 * locale.
 */
package unnamed;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AdjustAttribution;

import java.util.Locale;

import org.json.JSONObject;

import app.strings.NativeBridge;

public abstract class AdjustActivityRecord {
    public ActivityKind kind;
    public String clientVersion;
    public String activityName;
    public boolean firstSession;
    public boolean subsessionRecorded;
    public AdjustAttribution attribution;
    public JSONObject parameters;
    public String eventToken;
    public boolean willRetry;

    /**
     * Session, event, click and attribution kinds each map to their own subclass, and any other
     * kind falls to BaseComponent. Only the EVENT subclass is given the package itself. The kind
     * is assigned after construction, so subclass constructors cannot read it.
     */
    public static AdjustActivityRecord fromPackage(ActivityPackage activityPackage) {
        final ActivityKind kind = activityPackage.getActivityKind();
        AdjustActivityRecord barebone;
        switch (kind) {
            case SESSION:
                barebone = new TransferModelFactory();
                break;
            case EVENT:
                barebone = new AdjustActivityData(activityPackage);
                break;
            case CLICK:
                barebone = new CommandBase();
                break;
            case ATTRIBUTION:
                barebone = new UriHolder();
                break;
            default:
                barebone = new BaseComponent();
                break;
        }
        barebone.kind = kind;
        return barebone;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, NativeBridge.lookupString(725),
                this.clientVersion,
                this.activityName,
                this.parameters);
    }
}
