package fm.icelink.webrtc;

import fm.Log;
import fm.icelink.RTPPacket;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class BasicDataChannelPadep extends DataChannelPadep
{
  public BasicDataChannelPadep()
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
      // The whole frame goes into one packet, so the marker is set to end the frame on it.
      rtpPacket.setMarker(true);
      rtpPacket.setTimestamp(super.getNextTimestamp(duration));
      list.add(rtpPacket);
      return (RTPPacket[])list.toArray(new RTPPacket[]{});
    }
    catch (Exception e)
    {
      // On failure this logs and returns null, not an empty array.
      Log.error(NativeBridge.getString(15406), e);
      return null;
    }
  }
}
