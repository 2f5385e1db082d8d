package fm.icelink.webrtc;

import fm.Log;
import fm.icelink.RTPPacket;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class BasicAudioPadep extends AudioPadep
{
  public BasicAudioPadep()
  {
  }

  /** Depacketize the provided rtpPacket into a frame.
   */
  public byte[] depacketize(RTPPacket rtpPacket)
  {
    return rtpPacket.getPayload();
  }

  /** Packetize the provided frame into rtpPackets.
   * @param frame A complete frame.
   * @return A list of encoded rtp packets.
   */
  public RTPPacket[] packetize(byte[] frame, int duration, int clockRate)
  {
    return packetize(frame, duration, clockRate, false);
  }

  /** Packetize the provided frame into rtpPackets.
   * @param frame A complete frame.
   * @return A list of encoded rtp packets.
   */
  public RTPPacket[] packetize(byte[] frame, int duration, int clockRate, boolean useSingleClockPerDuration)
  {
    try
    {
      ArrayList list = new ArrayList();
      RTPPacket rtpPacket = new RTPPacket(frame);
      rtpPacket.setMarker(false);
      // The marker is left false on the single packet; the timestamp advances by duration at
      // clockRate as the base class computes it.
      rtpPacket.setTimestamp(super.getNextTimestamp(duration, clockRate, useSingleClockPerDuration));
      list.add(rtpPacket);
      return (RTPPacket[])list.toArray(new RTPPacket[]{});
    }
    catch (Exception e)
    {
      // Any failure is logged and null is returned instead of an empty array, so callers must
      // check for null.
      Log.error(NativeBridge.getString(8957), e);
      return null;
    }
  }
}
