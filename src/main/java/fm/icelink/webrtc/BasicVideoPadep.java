package fm.icelink.webrtc;

import fm.Log;
import fm.icelink.RTPPacket;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class BasicVideoPadep extends VideoPadep
{
  public BasicVideoPadep()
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
  public RTPPacket[] packetize(byte[] frame, int duration)
  {
    try
    {
      ArrayList list = new ArrayList();
      RTPPacket rtpPacket = new RTPPacket(frame);
      // The frame is sent unsplit as one packet, which therefore carries the end-of-frame marker.
      rtpPacket.setMarker(true);
      rtpPacket.setTimestamp(super.getNextTimestamp(duration));
      list.add(rtpPacket);
      return (RTPPacket[])list.toArray(new RTPPacket[]{});
    }
    catch (Exception e)
    {
      // Errors yield null rather than an empty array.
      Log.error(NativeBridge.getString(18043), e);
      return null;
    }
  }
}
