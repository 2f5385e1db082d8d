// Stand-in for fm.icelink.webrtc.FecProtectionParameters of the WebRTC SDK (not in the first commit): how much FEC a
// FecProducer adds (rate: FEC packets per media packet in 1/256 steps), over how many frames at most, and with which
// mask. Written from its callers (RemoteVideoRenderProvider, LinkExtensions, FecProducerTest).
package fm.icelink.webrtc;

public class FecProtectionParameters
{
    private int _fecRate;
    private boolean _useUepProtection;
    private int _maxFecFrames = 1;
    private FecMaskType _fecMaskType = FecMaskType.Random;

    public int getFecRate() { return _fecRate; }
    public void setFecRate(int value) { _fecRate = value; }
    public boolean getUseUepProtection() { return _useUepProtection; }
    public void setUseUepProtection(boolean value) { _useUepProtection = value; }
    public int getMaxFecFrames() { return _maxFecFrames; }
    public void setMaxFecFrames(int value) { _maxFecFrames = value; }
    public FecMaskType getFecMaskType() { return _fecMaskType; }
    public void setFecMaskType(FecMaskType value) { _fecMaskType = value; }
}
