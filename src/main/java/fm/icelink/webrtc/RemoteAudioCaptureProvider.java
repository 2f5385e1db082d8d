package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.ByteExtensions;
import fm.DateExtensions;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.Log;
import fm.MathAssistant;
import fm.SingleAction;
import fm.StringExtensions;
import fm.icelink.Link;
import fm.icelink.LinkReceiveRTCPArgs;
import fm.icelink.LinkReceiveRTPArgs;
import fm.icelink.RTPPacket;
import fm.icelink.Stream;
import fm.icelink.StreamType;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/**
* Provides a way to capture audio from a remote conference participant.
*/

class RemoteAudioCaptureProvider extends AudioCaptureProvider
{
  /**
  * Creates a provider used to capture audio from a remote conference
  * participant.
  * @param link The link.
  * @param negotiatedStream The negotiated stream.
  * @param stream The stream.
  * @param streamIndex The stream index.
  * @param codecs The codecs.
  * @param renderProvider The renderer.
  * @param jitterBufferMinimumLength The minimum jitter buffer length.
  * @param jitterBufferMaximumLength The maximum jitter buffer length.
  */
  public RemoteAudioCaptureProvider(Link link, fm.icelink.Stream negotiatedStream, AudioStream stream, int streamIndex, AudioCodec[] codecs, RemoteAudioRenderProvider renderProvider, int jitterBufferMinimumLength, int jitterBufferMaximumLength)
  {
    // Set member variables.
    this.setLink(link);
    this.setNegotiatedStream(negotiatedStream);
    this.setStream(stream);
    this.setStreamIndex(streamIndex);
    this.setCodecs(codecs);
    this.setRenderProvider(renderProvider);

    // Each codec is keyed by its payload type as a decimal string, and each gets its own jitter
    // buffer built with that codec's clock rate. If two codecs share a payload type, the later one
    // replaces the earlier entry in both maps.
    for (AudioCodec codec : codecs)
    {
			HashMapExtensions.getItem(this._codecHash).put(IntegerExtensions.toString(codec.getPayloadType()), codec);
			HashMapExtensions.getItem(this._jitterBufferHash).put(IntegerExtensions.toString(codec.getPayloadType()), new RemoteCaptureJitterBuffer(NativeBridge.getString(17635), codec.getClockRate(), jitterBufferMinimumLength, jitterBufferMaximumLength));
    }

    // The handlers are built once and kept in fields so that start and stop add and remove the
    // same instances. Exceptions are swallowed so that one bad packet cannot escape into the
    // link's event dispatch.
    final RemoteAudioCaptureProvider captureProvider = this;
    this._onLinkReceiveRTPEvent = new SingleAction<LinkReceiveRTPArgs>() {
      @Override
      public void invoke(LinkReceiveRTPArgs device) {
        try {
          captureProvider.onLinkReceiveRTP(device);
        } catch (Exception ex) {
        }
      }
    };
    this._onLinkReceiveRTCPEvent = new SingleAction<LinkReceiveRTCPArgs>() {
      @Override
      public void invoke(LinkReceiveRTCPArgs device) {
        try {
          captureProvider.onLinkReceiveRTCP(device);
        } catch (Exception ex) {
        }
      }
    };
  }

  private int __dropPacketProbability = 0;
  /**
  * Probability of dropping a packet.
  * @returns An integer between 0 and 100, inclusive, representing the probability a packet will be dropped.
  */
  public int getDropPacketProbability() {
    return this.__dropPacketProbability;
  }
  /**
  * @param value An integer between 0 and 100, inclusive, representing the probability a packet will be dropped.
  */
  public void setDropPacketProbability(int value) {
    // The value is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
    this.__dropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
  }

  private int __delayPacketProbability = 0;
  /**
  * Probability of packet delay.
  * @returns An integer between 0 and 100, inclusive, representing the probability a packet will be delayed.
  */
  public int getDelayPacketProbability() {
    return this.__delayPacketProbability;
  }
  /**
  * @param value An integer between 0 and 100, inclusive, representing the probability a packet will be delayed.
  */
  public void setDelayPacketProbability(int value) {
    this.__delayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
  }

  private int __delayPacketMaximum = 0;
  /**
  * Maximum packet delay (in milliseconds).
  * @returns An integer greater than or equal to 0 indicating the maximum delay that may be applied to a packet.
  */
  public int getDelayPacketMaximum() {
    return this.__delayPacketMaximum;
  }
  /**
  * @param value An integer greater than or equal to 0 indicating the maximum delay that may be applied to a packet.
  */
  public void setDelayPacketMaximum(int value) {
    // A negative maximum becomes 0, which means a delayed packet waits for no time.
    this.__delayPacketMaximum = MathAssistant.max(value, 0);
  }

  private Stream _negotiatedStream;
  /**
  * The negotiated stream that will merge the captured audio.
  * @returns The negotiated stream that will merge the captured audio.
  */
  public Stream getNegotiatedStream() {
    return this._negotiatedStream;
  }
  private void setNegotiatedStream(Stream value) {
    this._negotiatedStream = value;
  }

  private Link _link;
  /**
  * The link that will receive the captured audio.
  * @returns The link that will receive the captured audio.
  */
  public Link getLink() {
    return this._link;
  }
  private void setLink(Link value) {
    this._link = value;
  }

  private AudioStream _stream;
  /**
  * The stream that will capture the audio.
  * @returns The stream that will capture the audio.
  */
  public AudioStream getStream() {
    return this._stream;
  }
  private void setStream(AudioStream value) {
    this._stream = value;
  }

  private int _streamIndex;
  /**
  * The index of the stream that will capture the audio.
  * @returns The index of the stream that will capture the audio.
  */
  public int getStreamIndex() {
    return this._streamIndex;
  }
  private void setStreamIndex(int value) {
    this._streamIndex = value;
  }

  private AudioCodec[] _codecs;
  /**
  * The codecs used to capture the audio.
  * @returns The codecs used to capture the audio.
  */
  public AudioCodec[] getCodecs() {
    return this._codecs;
  }
  private void setCodecs(AudioCodec[] value) {
    this._codecs = value;
  }

  private RemoteAudioRenderProvider _renderProvider;
  /**
  * The renderer that will render and send RTCP packets from the capturer to
  * a remote conference participant.
  * @returns The renderer that will render and send RTCP packets from the capturer to a remote conference participant.
  */
  public RemoteAudioRenderProvider getRenderProvider() {
    return this._renderProvider;
  }
  private void setRenderProvider(RemoteAudioRenderProvider value) {
    this._renderProvider = value;
  }

  private boolean _bypassDecode;
  /**
  * Determines whether the capture decoding step should be bypassed.
  * @returns A Boolean value indicating whether or not the decoding should be bypassed.
  */
  public boolean getBypassDecode() {
    return this._bypassDecode;
  }
  /**
  * @param value A Boolean value indicating whether or not the decoding should be bypassed.
  */
  public void setBypassDecode(boolean value) {
    this._bypassDecode = value;
  }

  private boolean _disableJitterBuffer;
  /**
  * Determines whether the jitter buffer is disabled. The jitter buffer is
  * enabled by default.
  * @returns A Boolean indicating whether the jitter buffer is disabled.
  */
  public boolean getDisableJitterBuffer() {
    return this._disableJitterBuffer;
  }
  /**
  * @param value A Boolean indicating whether the jitter buffer is disabled.
  */
  public void setDisableJitterBuffer(boolean value) {
    this._disableJitterBuffer = value;
  }

  private boolean _disablePLC;
  /**
  * Determines whether the capture provider should attempt to fill in packet
  * loss using the codec's packet loss concealment algorithm. This
  * functionality is enabled by default.
  * @returns A Boolean value indicating whether packet loss concealment is disabled.
  */
  public boolean getDisablePLC() {
    return this._disablePLC;
  }
  /**
  * @param value A Boolean value indicating whether packet loss concealment is disabled.
  */
  public void setDisablePLC(boolean value) {
    this._disablePLC = value;
  }

  private HashMap<String, AudioCodec> _codecHash = new HashMap<String, AudioCodec>();
  private HashMap<String, RemoteCaptureJitterBuffer> _jitterBufferHash = new HashMap<String, RemoteCaptureJitterBuffer>();
  private ArrayList<RemoteCaptureDelayedReceiveArgs> _delayedReceives = new ArrayList<RemoteCaptureDelayedReceiveArgs>();
  /**
   * A value of -1 means no frame has been decoded yet. Loss filling is skipped until then because
   * the frame size is unknown.
   */
  private int _lastFrameLength = -1;
  private int _lastFrameBytesPerSample = -1;
  private int _lastFrameChannels = -1;
  /**
   * A value of -1 means no packet has been seen yet, so the first packet never reports a loss.
   */
  private int _lastSequenceNumber = -1;
  private SingleAction<LinkReceiveRTPArgs> _onLinkReceiveRTPEvent;
  private SingleAction<LinkReceiveRTCPArgs> _onLinkReceiveRTCPEvent;

  @Override
  public String[] getDeviceNames()
  {
    // With no link this returns an empty array rather than throwing.
    return this.getLink() == null ? new String[] {} : new String[] { this.getLink().getPeerId() };
  }

  @Override
  public String getLabel()
  {
    ArrayList<String> codecLabels = new ArrayList<String>();
    for (AudioCodec codec : this.getCodecs())
    {
      codecLabels.add(codec.getEncodingName());
    }
    return StringExtensions.format(NativeBridge.getString(17642), StringExtensions.join(NativeBridge.getString(17643), codecLabels.toArray(new String[0])));
  }

  @Override
  public void initialize(AudioCaptureInitializeArgs args)
  {
  }

  @Override
  public boolean start()
  {
    // Removing before adding means a repeated start() still leaves each handler registered once.
    this.getLink().removeOnReceiveRTP(this._onLinkReceiveRTPEvent);
    this.getLink().removeOnReceiveRTCP(this._onLinkReceiveRTCPEvent);
    this.getLink().addOnReceiveRTP(this._onLinkReceiveRTPEvent);
    this.getLink().addOnReceiveRTCP(this._onLinkReceiveRTCPEvent);
    return true;
  }

  @Override
  public void stop()
  {
    this.getLink().removeOnReceiveRTP(this._onLinkReceiveRTPEvent);
    this.getLink().removeOnReceiveRTCP(this._onLinkReceiveRTCPEvent);
  }

  @Override
  public void destroy()
  {
    // Each codec's destroy failure is caught and logged, so the remaining codecs are still
    // destroyed.
    for (AudioCodec codec : this.getCodecs())
    {
      Log.infoFormat(NativeBridge.getString(17640), new String[] { codec.getKey() });
      try
      {
        codec.destroyInternal();
      }
      catch (Exception ex)
      {
        Log.error(StringExtensions.format(NativeBridge.getString(17641), codec.getKey()), ex);
      }
    }
  }

  private void onLinkReceiveRTCP(LinkReceiveRTCPArgs args)
  {
    try
    {
      // Check the stream type.
      if (!Global.equals(args.getStream().getType(), StreamType.Audio))
      {
        return;
      }

      // Process packets.
      if (!super.getIsMuted())
      {
        for (AudioCodec codec : this.getCodecs())
        {
          codec.processRTCP(args.getPackets());
        }
      }

      // Send packets to the renderer, if present.
      if (this.getRenderProvider() != null)
      {
        // RTCP is forwarded to the renderer even while capture is muted. Only the codecs' RTCP
        // processing stops on mute.
        this.getRenderProvider().enqueueRtcpPackets(args.getPackets());
      }
    }
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(17636), ex);
    }
  }

  private void onLinkReceiveRTP(LinkReceiveRTPArgs args)
  {
    // A dropped packet returns before the delayed list is checked. Delayed packets are therefore
    // not released on this call.
    if (this.getDropPacketProbability() != 0 && this.shouldDropPacket(this.getDropPacketProbability()))
    {
      return;
    }
    // The delay is in milliseconds and ticks count 10000 per millisecond here, so a 25 ms delay
    // adds 250000 ticks.
    long now = DateExtensions.getTicks(DateExtensions.getUtcNow());
    if (this.getDelayPacketProbability() != 0 && this.shouldDelayPacket(this.getDelayPacketProbability()))
    {
      this._delayedReceives.add(new RemoteCaptureDelayedReceiveArgs(args, now + (this.getPacketDelay(this.getDelayPacketMaximum()) * 10000)));
    }
    else
    {
      this.receive(args);
    }
    // Delayed packets are released only when a later packet arrives, and they are processed after
    // it. The i-- after removeAt keeps the index on the element that shifted down.
    for (int i = 0; i < ArrayListExtensions.getCount(this._delayedReceives); i++)
    {
      RemoteCaptureDelayedReceiveArgs delayedReceive = ArrayListExtensions.getItem(this._delayedReceives).get(i);
      if (delayedReceive.isReady(now))
      {
        ArrayListExtensions.removeAt(this._delayedReceives, i--);
        this.receive(delayedReceive.getReceiveArgs());
      }
    }
  }

  /**
   * Mute, stream type and index are checked when a packet is delivered. A delayed packet is
   * therefore judged by the state at its release time.
   */
  private void receive(LinkReceiveRTPArgs rtpArgs)
  {
    try
    {
      // check whether capture is muted
      if (super.getIsMuted())
      {
        return;
      }

      // check the stream type and index
      if (!Global.equals(rtpArgs.getStream().getType(), StreamType.Audio) || rtpArgs.getStreamIndex() != this.getStreamIndex())
      {
        return;
      }

      // process the packets in the jitter buffer
      this.processJitterBuffer(rtpArgs.getPacket());
    }
    catch (Exception ex)
    {
      Log.error(NativeBridge.getString(17639), ex);
    }
  }

  private void processJitterBuffer(RTPPacket packet)
  {
    if (this.getDisableJitterBuffer())
    {
      this.processPacket(packet);
      return;
    }

    Holder<RemoteCaptureJitterBuffer> jitterBufferHolder = new Holder<RemoteCaptureJitterBuffer>(null);
    // The lookup key must match the string form used when the map was filled. A payload type with
    // no buffer skips buffering and goes straight to processPacket.
    boolean jitterBufferFound = HashMapExtensions.tryGetValue(this._jitterBufferHash, ByteExtensions.toString(packet.getPayloadType()), jitterBufferHolder);
    RemoteCaptureJitterBuffer jitterBuffer = jitterBufferHolder.getValue();
    if (jitterBufferFound)
    {
      // A rejected push is only logged. The pull still runs, so packets already buffered keep
      // flowing.
      if (!jitterBuffer.push(packet))
      {
        if (Log.getIsDebugEnabled())
        {
          Log.debug(NativeBridge.getString(17637));
        }
      }
      // process packets in the buffer
      for (RTPPacket p : jitterBuffer.pull())
      {
        this.processPacket(p);
      }
    }
    else
    {
      this.processPacket(packet);
    }
  }

  private void processPacket(RTPPacket packet)
  {
    // update the sequence number
    // the sequence number does not care whether decoding happens
    int packetsLost = this.updateSequenceNumber(packet);
    if (packetsLost > 0)
    {
      if (!this.getDisablePLC() && this._lastFrameLength > -1)
      {
        if (Log.getIsDebugEnabled())
        {
          Log.debugFormat(NativeBridge.getString(17638), new String[] { IntegerExtensions.toString(packetsLost) });
        }
        // For example, a last frame of 1920 bytes at 2 bytes per sample and 2 channels gives 4
        // bytes per sample frame and 480 samples.
        int lengthPerSample = this._lastFrameBytesPerSample * this._lastFrameChannels;
        int numberOfSamples = this._lastFrameLength / lengthPerSample;
        // One zero-filled buffer of the last frame's length is raised per lost packet. The buffers
        // are stamped before this packet: with 2 lost, 480 samples and timestamp T, they get T-960
        // and T-480.
        for (int i = 0; i < packetsLost; i++)
        {
          AudioBuffer buffer = new AudioBuffer(new byte[this._lastFrameLength]);
          buffer.setPresentationTimestamp(packet.getTimestamp() + ((i - packetsLost) * numberOfSamples));
          super.raiseFrame(buffer);
        }
      }
    }

    // receive the packet normally
    this.receivePacket(packet);
  }

  private void receivePacket(RTPPacket packet)
  {
    // process the incoming packet
    Holder<AudioCodec> codecHolder = new Holder<AudioCodec>(null);
    boolean codecFound = HashMapExtensions.tryGetValue(this._codecHash, ByteExtensions.toString(packet.getPayloadType()), codecHolder);
    AudioCodec codec = codecHolder.getValue();
    if (codecFound)
    {
      // depacketize the incoming data
      byte[] encoded = codec.depacketize(packet);

      // A null result from depacketize raises nothing for this packet.
      if (encoded != null)
      {
        // check if decoding should be bypassed
        if (this.getBypassDecode())
        {
          // fire the frame event
          AudioBuffer buffer = new AudioBuffer(encoded);
          buffer.setPresentationTimestamp(packet.getTimestamp());
          buffer.setEncoded(true);
          super.raiseFrame(buffer);
        }
        else
        {
          // decode the depacketized data
          AudioBuffer decoded = codec.decodeInternal(encoded);

          if (decoded != null)
          {
            decoded.setPresentationTimestamp(packet.getTimestamp());

            // save parameters of the last frame
            this._lastFrameLength = decoded.getLength();
            this._lastFrameBytesPerSample = codec.getBytesPerSample();
            this._lastFrameChannels = codec.getChannels();

            // fire frame events
            if (decoded.getPreviousBuffers() != null)
            {
              for (AudioBuffer previous : decoded.getPreviousBuffers())
              {
                super.raiseFrame(previous);
              }
            }
            super.raiseFrame(decoded);
          }
        }
      }
    }
  }

  private int updateSequenceNumber(RTPPacket packet)
  {
    int packetsLost = 0;

    // A duplicate of the last sequence number reports no loss and changes nothing. For example,
    // last 100 and new 103 gives a delta of 3, so 2 are lost. A delta of 1 or less reports no
    // loss, yet the last number still moves to this packet's.
    if (this._lastSequenceNumber != packet.getSequenceNumber())
    {
      if (this._lastSequenceNumber > -1)
      {
        int delta = RTPPacket.getSequenceNumberDelta(packet.getSequenceNumber(), this._lastSequenceNumber);
        packetsLost = (delta - 1);
      }

      this._lastSequenceNumber = packet.getSequenceNumber();
    }

    return packetsLost;
  }
}
