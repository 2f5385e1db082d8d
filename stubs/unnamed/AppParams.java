// Stand-in for the analytics library's app field set of a hit, flattened into package unnamed under this name (the
// library is not served): the values one hit carries, as its callers set and read them.
package unnamed;

public class AppParams extends HitParams<AppParams> {
    private String name;
    private String version;
    private String id;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    @Override
    public void mergeInto(AppParams target) {
        if (isSet(name)) {
            target.name = name;
        }
        if (isSet(version)) {
            target.version = version;
        }
        if (isSet(id)) {
            target.id = id;
        }
    }
}
