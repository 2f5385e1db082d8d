package unnamed;

/**
 * Stand-in for the tag manager library's container (flattened here, not served): its version,
 * and release.
 */
public class Container {
    private String version;
    private boolean released;

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void release() {
        released = true;
    }

    public RuleState getRuleState() {
        return new NoOpScope();
    }

    public ArgumentScope getArgumentScope() {
        return new NoOpScope();
    }
}
