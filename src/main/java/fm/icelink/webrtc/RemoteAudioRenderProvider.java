package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.DateExtensions;
import fm.LockedRandomizer;
import fm.Log;
import fm.MathAssistant;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;
import fm.icelink.StreamFormat;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
* Provides a way to render and send audio to a remote conference participant.
*/

class RemoteAudioRenderProvider extends AudioRenderProvider
{
  /**
  * Creates a provider used to render and send audio to a remote conference
  * participant.
  * @param conference The conference.
  * @param link The link.
  * @param stream The stream.
  * @param format The stream format.
  * @param registration The registration.
  */
  public RemoteAudioRenderProvider(Conference conference, Link link, AudioStream stream, StreamFormat format, AudioRegistration registration) throws Exception
  {
    // Set member variables.
    this.setConference(conference);
    this.setLink(link);
    this.setStream(stream);
    this.setFormat(format);
    this.setRegistration(registration);

    // Create packetizer codec.
    Log.infoFormat(NativeBridge.getString(6729), new String[] { registration.getKey() });
    // If creation fails, _packetizer stays null. render then sends nothing and destroy skips it.
    try
    {
      this._packetizer = registration.createCodec(CodecUsage.Packetizer, conference, link, link.getPeerId(), link.getPeerState());
    }
    catch (Exception ex)
    {
      Log.error(StringExtensions.format(NativeBridge.getString(6730), registration.getKey()), ex);
    }
  }

  private boolean _bypassEncode;
  /**
  * Determines whether the render encoding step should be bypassed.
  * @returns A Boolean value indicating whether or not the encoding should be bypassed.
  */
  public boolean getBypassEncode() {
    return this._bypassEncode;
  }
  /**
  * @param value A Boolean value indicating whether or not the encoding should be bypassed.
  */
  public void setBypassEncode(boolean value) {
    this._bypassEncode = value;
  }

  private Conference _conference;
  /**
  * The conference.
  * @returns The conference.
  */
  public Conference getConference() {
    return this._conference;
  }
  private void setConference(Conference value) {
    this._conference = value;
  }

  private Link _link;
  /**
  * The link that will receive the sent data.
  * @returns The link that will receive the sent data.
  */
  public Link getLink() {
    return this._link;
  }
  private void setLink(Link value) {
    this._link = value;
  }

  private AudioStream _stream;
  /**
  * The stream that will send the data.
  * @returns The stream that will send the data.
  */
  public AudioStream getStream() {
    return this._stream;
  }
  private void setStream(AudioStream value) {
    this._stream = value;
  }

  private StreamFormat _format;
  /**
  * The stream format that will send the data.
  * @returns The stream format that will send the data.
  */
  public StreamFormat getFormat() {
    return this._format;
  }
  private void setFormat(StreamFormat value) {
    this._format = value;
  }

  private AudioRegistration _registration;
  /**
  * The registration used to produce the codec used to render sent audio.
  * @returns The registration used to produce the codec used to render sent audio.
  */
  public AudioRegistration getRegistration() {
    return this._registration;
  }
  private void setRegistration(AudioRegistration value) {
    this._registration = value;
  }

  private AudioCodec _packetizer;

  /**
   * The starting sequence number is random, offset by 512.
   */
  private int _sendSequenceNumber = LockedRandomizer.next(64512) + 512;
  /**
   * This returns the current number and then advances it, wrapping from 65535 to 0 to stay within
   * the 16-bit RTP range.
   */
  private int incrementSequenceNumber() {
    int value = this._sendSequenceNumber;
    this._sendSequenceNumber++;
    if (this._sendSequenceNumber == 65536) {
      this._sendSequenceNumber = 0;
    }
    return value;
  }

  /**
   * Enqueue and dequeue share one lock. The snapshot and clear happen together, so a packet
   * enqueued concurrently is neither lost nor returned twice.
   */
  private Object _rtcpPacketsLock = new Object();
  private ArrayList<RTCPPacket> _rtcpPackets = new ArrayList<RTCPPacket>();
  /**
  * Removes and returns all RTCP packets.
  */
  public RTCPPacket[] dequeueRtcpPackets() {
    synchronized(this._rtcpPacketsLock) {
      RTCPPacket[] packets = this._rtcpPackets.toArray(new RTCPPacket[0]);
      this._rtcpPackets.clear();
      return packets;
    }
  }
  /**
  * Enqueues RTCP packets.
  * @param packets The packets to enqueue.
  */
  public void enqueueRtcpPackets(RTCPPacket[] packets) {
    synchronized(this._rtcpPacketsLock) {
      ArrayListExtensions.addRange(this._rtcpPackets, packets);
    }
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
    this.__delayPacketMaximum = MathAssistant.max(value, 0);
  }

  private ArrayList<RemoteRenderDelayedPacket> _delayedPackets = new ArrayList<RemoteRenderDelayedPacket>();

  @Override
  public void initialize(AudioRenderInitializeArgs e)
  {
  }

  @Override
  public void render(AudioBuffer buffer)
  {
    try
    {
      if (super.getIsMuted())
      {
        return;
      }

      byte[][] frames;
      // Already-encoded data, or data sent with encoding bypassed, goes out as one frame.
      // Otherwise the frames are looked up by the registration key, and a null result sends
      // nothing.
      if (this.getBypassEncode() || buffer.getEncoded())
      {
        frames = new byte[][] { buffer.getData() };
      }
      else
      {
        frames = buffer.getEncodedData(this.getRegistration().getKey());
      }

      if (frames != null)
      {
        // The reset flag is applied only to the packetizer call for the first frame and then
        // cleared, so later frames continue the timeline.
        boolean resetTimestamp = buffer.getResetTimestamp();

        for (byte[] frame: frames)
        {
          if (this._packetizer != null)
          {
            if (resetTimestamp)
            {
              this._packetizer.setResetTimestamp(true);
            }

            RTPPacket[] packets = this._packetizer.packetize(frame);

            if (resetTimestamp)
            {
              this._packetizer.setResetTimestamp(false);
              resetTimestamp = false;
            }

            if (packets != null)
            {
              for (RTPPacket packet : packets)
              {
                // A value of -1 means the buffer has no presentation timestamp, and the
                // packetizer's timestamp is kept.
                if (buffer.getPresentationTimestamp() != -1)
                {
                  packet.setTimestamp(buffer.getPresentationTimestamp());
                }
                // set the sequence number
                if (packet.getSequenceNumber() < 0)
                {
                  packet.setSequenceNumber(this.incrementSequenceNumber());
                }
                // send the packet
                this.sendPacket(packet, this.getFormat());
              }
            }
          }
        }
      }
    }
    catch (Exception ex)
    {
      Log.error("Could not render remote audio frame.", ex);
    }
  }

  private void sendPacket(RTPPacket packet, StreamFormat format) throws Exception
  {
    if (this.getDropPacketProbability() != 0 && this.shouldDropPacket(this.getDropPacketProbability()))
    {
      return;
    }

    long now = DateExtensions.getTicks(DateExtensions.getUtcNow());
    if (this.getDelayPacketProbability() != 0 && this.shouldDelayPacket(this.getDelayPacketProbability()))
    {
      // The release time is in ticks: the delay in milliseconds times 10000, added to now.
      this._delayedPackets.add(new RemoteRenderDelayedPacket(packet, format, now + (this.getPacketDelay(this.getDelayPacketMaximum()) * 10000)));
    }
    else
    {
      // send normally
      this.getLink().sendRTP(this.getStream(), format, packet);
    }

    // check on delayed sends
    for (int i = 0; i < ArrayListExtensions.getCount(this._delayedPackets); i++)
    {
      RemoteRenderDelayedPacket stored = ArrayListExtensions.getItem(this._delayedPackets).get(i);
      if (stored.isReady(now))
      {
        ArrayListExtensions.removeAt(this._delayedPackets, i--);
        this.getLink().sendRTP(this.getStream(), stored.getFormat(), stored.getPacket());
      }
    }
  }

  @Override
  public void destroy()
  {
    if (this._packetizer != null)
    {
      Log.infoFormat(NativeBridge.getString(6731), new String[] { this._packetizer.getKey() });

      try
      {
        this._packetizer.destroyInternal();
      }
      catch (Exception ex)
      {
        Log.error(StringExtensions.format(NativeBridge.getString(6732), this._packetizer.getKey()), ex);
      }
    }
  }
}
