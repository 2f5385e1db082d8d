// Stand-in for fm.icelink.SCTPPartialReliabilityParameters of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Whether an endpoint offers partial reliability (RFC 3758: the Forward-TSN-Supported parameter, 0xC000). */
class SCTPPartialReliabilityParameters
{
    private final boolean _supported;

    public SCTPPartialReliabilityParameters(boolean supported) { _supported = supported; }

    public boolean getSCTPPartialReliabilitySupportedByThisEndpoint() { return _supported; }
}
