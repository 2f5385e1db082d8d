// Stand-in for the analytics library's app-info hit field set, flattened into package unnamed under this
// name (the library is not served): the app's name, version, id and installer that each hit carries (as
// the callers read them), and the campaign fields that the dispatcher sets on the same object.
package unnamed;

public class CacheConfig extends HitParams<CacheConfig> {
    private String name;
    private String version;
    private String id;
    private String installerId;
    private String source;
    private String medium;
    private String campaign;
    private String content;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public String getInstallerId() {
        return installerId;
    }

    public void setPrimaryValue(String name) {
        this.name = name;
    }

    public void setSecondaryValue(String version) {
        this.version = version;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallerId(String installerId) {
        this.installerId = installerId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void mergeInto(CacheConfig target) {
        if (isSet(name)) {
            target.name = name;
        }
        if (isSet(version)) {
            target.version = version;
        }
        if (isSet(id)) {
            target.id = id;
        }
        if (isSet(installerId)) {
            target.installerId = installerId;
        }
        if (isSet(source)) {
            target.source = source;
        }
        if (isSet(medium)) {
            target.medium = medium;
        }
        if (isSet(campaign)) {
            target.campaign = campaign;
        }
        if (isSet(content)) {
            target.content = content;
        }
    }
}
