// Stand-in for fm.icelink.SDPSetupAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPSetupAttribute extends SDPAttribute
{
    private final String _setup;

    public SDPSetupAttribute(String setup) { super("setup"); _setup = setup; }

    public String getSetup() { return _setup; }

    @Override
    public String getAttributeValue() { return _setup; }
}
