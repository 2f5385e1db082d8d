// Stand-in for fm.icelink.SCTPDynamicAddressReconfigurationParameters of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Whether an endpoint offers dynamic address reconfiguration (RFC 5061, parameters 0xC001-0xC005). */
class SCTPDynamicAddressReconfigurationParameters
{
    private final boolean _supported;

    public SCTPDynamicAddressReconfigurationParameters(boolean supported) { _supported = supported; }

    public boolean getSCTPDynamicAddressReconfigurationSupportedByThisEndpoint() { return _supported; }
}
