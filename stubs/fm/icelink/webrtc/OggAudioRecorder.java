// Stand-in for fm.icelink.webrtc.OggAudioRecorder of the WebRTC SDK (not in the first commit): writes encoded
// audio frames to a file in the Ogg container (RFC 3533), one packet a page, each page with its CRC; an Opus stream
// also gets its identification and comment headers (RFC 7845). Written from its caller OggAudioRenderProvider.
package fm.icelink.webrtc;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class OggAudioRecorder
{
    private final String fileName;
    private final String encodingName;
    private final int clockRate;
    private final int channels;
    private final int serial = (int)System.nanoTime();
    private OutputStream out;
    private int sequence;
    private long granule;

    public OggAudioRecorder(String fileName, String encodingName, int clockRate, int channels)
    {
        this.fileName = fileName;
        this.encodingName = encodingName;
        this.clockRate = clockRate;
        this.channels = channels;
    }

    public void open() throws IOException
    {
        out = new FileOutputStream(fileName);
        if ("opus".equalsIgnoreCase(encodingName))
        {
            byte[] head = new byte[19];
            System.arraycopy("OpusHead".getBytes(StandardCharsets.US_ASCII), 0, head, 0, 8);
            head[8] = 1;
            head[9] = (byte)channels;
            for (int i = 0; i < 4; i++) head[12 + i] = (byte)(clockRate >>> (8 * i));
            page(head, 0x02, 0);
            byte[] vendor = "fm".getBytes(StandardCharsets.US_ASCII);
            byte[] tags = new byte[8 + 4 + vendor.length + 4];
            System.arraycopy("OpusTags".getBytes(StandardCharsets.US_ASCII), 0, tags, 0, 8);
            tags[8] = (byte)vendor.length;
            System.arraycopy(vendor, 0, tags, 12, vendor.length);
            page(tags, 0, 0);
        }
    }

    /** One frame a page; the granule position counts 20 ms frames at the clock rate. */
    public void write(byte[] frame) throws IOException
    {
        granule += clockRate / 50;
        page(frame, sequence == 0 ? 0x02 : 0, granule);
    }

    public void close() throws IOException
    {
        if (out == null) return;
        page(new byte[0], 0x04, granule);
        out.close();
        out = null;
    }

    private void page(byte[] packet, int flags, long granulePosition) throws IOException
    {
        int segments = packet.length / 255 + 1;
        byte[] p = new byte[27 + segments + packet.length];
        System.arraycopy("OggS".getBytes(StandardCharsets.US_ASCII), 0, p, 0, 4);
        p[5] = (byte)flags;
        for (int i = 0; i < 8; i++) p[6 + i] = (byte)(granulePosition >>> (8 * i));
        for (int i = 0; i < 4; i++) p[14 + i] = (byte)(serial >>> (8 * i));
        for (int i = 0; i < 4; i++) p[18 + i] = (byte)(sequence >>> (8 * i));
        p[26] = (byte)segments;
        for (int i = 0; i < segments; i++) p[27 + i] = (byte)(i < segments - 1 ? 255 : packet.length % 255);
        System.arraycopy(packet, 0, p, 27 + segments, packet.length);
        int crc = crc(p);
        for (int i = 0; i < 4; i++) p[22 + i] = (byte)(crc >>> (8 * i));
        out.write(p);
        sequence++;
    }

    /** The Ogg CRC-32: polynomial 0x04C11DB7, no reflection, initial value 0, over the page with its CRC field 0. */
    private static int crc(byte[] data)
    {
        int crc = 0;
        for (byte b : data)
        {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }
}
