package fm.icelink.webrtc;

import fm.ManagedThread;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTCPPacket;

import app.strings.NativeBridge;

/** Handles the processing of media and streams such as real-time encoding and decoding.
 */
public abstract class Codec
{
  private int _clockRate;
  private Conference _conference;
  private String _encodingName;
  private boolean _initialized;
  private Link _link;
  private int _payloadType;
  private String _peerId;
  private Object _peerState;
  private CodecUsage _usage;

  /**
   * Set by destroyInternal; the encoding and decoding flags are raised by code running media
   * through the codec, and destroy waits until both are clear.
   */
  volatile boolean __destroying = false;
  volatile boolean __encoding = false;
  volatile boolean __decoding = false;

  /** Creates a <code>Codec</code> instance.
   */
  protected Codec()
  {
  }

  private void setClockRate(int value)
  {
    _clockRate = value;
  }

  private void setConference(Conference value)
  {
    _conference = value;
  }

  private void setEncodingName(String value)
  {
    _encodingName = value;
  }

  private void setInitialized(boolean value)
  {
    _initialized = value;
  }

  private void setLink(Link value)
  {
    _link = value;
  }

  private void setPeerId(String value)
  {
    _peerId = value;
  }

  private void setPeerState(Object value)
  {
    _peerState = value;
  }

  private void setUsage(CodecUsage value)
  {
    _usage = value;
  }

  /** Must stop the <code>Codec</code> and release all associated resources.
   */
  public abstract void destroy();

  void destroyInternal()
  {
    __destroying = true;
    // This spins in 1 ms sleeps with no timeout, so a flag that is never cleared blocks destroy
    // forever.
    while (__encoding || __decoding)
    {
      try { ManagedThread.sleep(1); } catch (Exception ex) { }
    }
    destroy();
  }

  /** Gets the clock rate in Hz.
   */
  public int getClockRate()
  {
    return _clockRate;
  }

  /** Gets the conference associated with this <code>Codec</code>.
   */
  public Conference getConference()
  {
    return _conference;
  }

  /** Gets the RTP encoding name.
   */
  public String getEncodingName()
  {
    return _encodingName;
  }

  /** Gets whether this <code>Codec</code> is initialized.
   */
  public boolean getInitialized()
  {
    return _initialized;
  }

  /** Gets the link associated with this <code>Codec</code>.
   */
  public Link getLink()
  {
    return _link;
  }

  /** Gets the RTP payload type.
   */
  public int getPayloadType()
  {
    return _payloadType;
  }

  /** Gets the ID of the peer.
   */
  public String getPeerId()
  {
    return _peerId;
  }

  /** Gets the peer state associated with this <code>Codec</code>.
   */
  public Object getPeerState()
  {
    return _peerState;
  }

  /** Gets the purpose of the <code>Codec</code>.
   */
  public CodecUsage getUsage()
  {
    return _usage;
  }

  /**
   * A codec is set up once; a second call returns false and leaves the stored values as they were.
   */
  boolean initializeBase(CodecUsage usage, Conference conference, Link link, String peerId, Object peerState, String encodingName, int clockRate) throws Exception
  {
    boolean success = true;

    if (getInitialized() == false)
    {
      // The flag is set before validation, so a call that throws still counts as initialized and
      // later calls return false with nothing stored.
      setInitialized(true);

      if (StringExtensions.isNullOrEmpty(encodingName))
        throw new Exception(NativeBridge.getString(5154));
      else if (clockRate <= 0)
        throw new Exception(NativeBridge.getString(5155));
      else
      {
        setUsage(usage);
        setConference(conference);
        setLink(link);
        setPeerId(peerId);
        setPeerState(peerState);
        setEncodingName(encodingName);
        setClockRate(clockRate);
      }
    }
    else
    {
      success = false;
    }

    return success;
  }

  /** Provide the <code>Codec</code>
   * with an incoming stream of RTCP packets.
   * @param rtcpPackets RTCP packets.
   */
  public abstract void processRTCP(RTCPPacket[] rtcpPackets);

  public void setPayloadType(int value)
  {
    _payloadType = value;
  }
}
