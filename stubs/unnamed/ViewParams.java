// Stand-in for the analytics library's campaign field set of a hit, flattened into package unnamed under this name
// (the library is not served): the values one hit carries, as its callers set and read them.
package unnamed;

public class ViewParams extends HitParams<ViewParams> {
    private String name;
    private String source;
    private String medium;
    private String keyword;
    private String content;
    private String id;
    private String networkId;
    private String clickId;
    private String displayClickId;
    private String adClickId;

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getNetworkId() {
        return networkId;
    }

    public String getClickId() {
        return clickId;
    }

    public String getDisplayClickId() {
        return displayClickId;
    }

    public String getAdClickId() {
        return adClickId;
    }

    /** Sets a field by its position in the list above (0 for name ... 9 for the ad click id). */
    void set(int field, String value) {
        switch (field) {
            case 0: name = value; break;
            case 1: source = value; break;
            case 2: medium = value; break;
            case 3: keyword = value; break;
            case 4: content = value; break;
            case 5: id = value; break;
            case 6: networkId = value; break;
            case 7: clickId = value; break;
            case 8: displayClickId = value; break;
            default: adClickId = value; break;
        }
    }

    @Override
    public String toString() {
        return java.util.Arrays.asList(name, source, medium, keyword, content, id, networkId, clickId, displayClickId, adClickId).toString();
    }

    @Override
    public void mergeInto(ViewParams target) {
        if (isSet(name)) {
            target.name = name;
        }
        if (isSet(source)) {
            target.source = source;
        }
        if (isSet(medium)) {
            target.medium = medium;
        }
        if (isSet(keyword)) {
            target.keyword = keyword;
        }
        if (isSet(content)) {
            target.content = content;
        }
        if (isSet(id)) {
            target.id = id;
        }
        if (isSet(networkId)) {
            target.networkId = networkId;
        }
        if (isSet(clickId)) {
            target.clickId = clickId;
        }
        if (isSet(displayClickId)) {
            target.displayClickId = displayClickId;
        }
        if (isSet(adClickId)) {
            target.adClickId = adClickId;
        }
    }
}
