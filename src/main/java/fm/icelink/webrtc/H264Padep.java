package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.IntegerExtensions;
import fm.Log;
import fm.StringExtensions;
import fm.icelink.RTPPacket;
import app.strings.NativeBridge;

/**
 * Provides H264 packetizing/depacketizing services.
 *
 */
public class H264Padep extends VideoPadep {
    private H264Accumulator _packetAccumulator;
    /**
     * Gets the length of a Nalu at the specified offset.
     *
     */
    public static int getNaluLength (byte[] data, int offset) {
        // The result is -1 when no start code sits at offset; otherwise it counts the start code
        // too, e.g. a 3-byte code at 0 and the next code at 10 give 10.
        int index = -1;
        int startCodeLength = getStartCodeLength(data, offset);
        if (startCodeLength > 0) {
            // data has nalu start code at offset with length of startCodeLength
            index = ArrayExtensions.getLength(data); // suppose it is the last nalu

            // find next Nalu start code
            for (int i = offset + startCodeLength; i < ArrayExtensions.getLength(data); i++) {
                // Scanning begins after the current start code so it is not matched again; with no
                // later code the NALU runs to the end of the array.
                if (getStartCodeLength(data, i) > 0) {
                    index = i;
                    break;
                }
            }
            return index - offset;
        }
        return index;
    }
    /**
     * Gets the NAL Unit Start Code Length at the specified offset.
     *
     */
    public static int getStartCodeLength (byte[] data, int offset) {
        // The result is -1 for null data, too few bytes or no start code; at least offset + 4
        // bytes must exist, so length 10 allows offset 6 but not 7.
        int startCodeLength = -1;
        if (data != null) {
            int len = ArrayExtensions.getLength(data);
            // if there are at least 4 bytes to read after the given offset
            if (len >= offset + 4) {
                // check for presence of a start code at the specified offset
                if (data[offset] == 0 && data[offset + 1] == 0) {
                    // Bytes 00 00 01 give length 3; 00 00 00 01 give length 4 only when a fifth
                    // byte exists past offset.
                    if (data[offset + 2] == 1) {
                        // start code length = 3
                        startCodeLength = 3;
                    } else if (ArrayExtensions.getLength(data) >= offset + 5) {
                        if (data[offset + 2] == 0 && data[offset + 3] == 1) {
                            // start code length = 4
                            startCodeLength = 4;
                        }
                    }
                }
            }
        }
        return startCodeLength;
    }
    /**
     * Checks if the given payload is an IDR (i.e. keyframe) NALU.
     *
     */
    public static boolean isIdr (byte[] data) {
        return isIdr(data, 0);
    }
    /**
     * Checks if the given payload is an IDR (i.e. keyframe) NALU
     * starting at given offset.
     *
     */
    public static boolean isIdr (byte[] data, int offset) {
        return isNaluType((byte) 5, data, offset);
    }
    /**
     * Checks if the given payload is a keyframe (i.e. contains IDR)
     * NALU. If there's a keyframe this payload can be decoded individually.
     *
     */
    public static boolean isKeyFrame (byte[] data) {
        // Only the first NALU at offset 0 is inspected; SPS and PPS also count as keyframes here.
        return isIdr(data) || isPps(data) || isSps(data);
    }
    /**
     * Checks if the given payload is of a NALU type.
     *
     */
    public static boolean isNaluType (byte naluType, byte[] data, int offset) {
        int startCodeLength = getStartCodeLength(data, offset);
        if (startCodeLength > 0) {
            // The byte after the start code is the NALU header; the length checks above keep this
            // index inside the array.
            int naluTypeInData = data[startCodeLength + offset] & H264Nalu.getTypeMask();
            return naluTypeInData == naluType;
        }
        return false;
    }
    /**
     * Checks if the given payload is an PPS NALU.
     *
     */
    public static boolean isPps (byte[] data) {
        return isPps(data, 0);
    }
    /**
     * Checks if the given payload is an PPS NALU
     * starting at given offset.
     *
     */
    public static boolean isPps (byte[] data, int offset) {
        return isNaluType((byte) 8, data, offset);
    }
    /**
     * Checks if the given payload is an SPS NALU.
     *
     */
    public static boolean isSps (byte[] data) {
        return isSps(data, 0);
    }
    /**
     * Checks if the given payload is an SPS NALU
     * starting at given offset.
     *
     */
    public static boolean isSps (byte[] data, int offset) {
        return isNaluType((byte) 7, data, offset);
    }
    private int _packetizationMode;
    private boolean _sequenceNumberingViolated;
    /**
     * Initializes a new instance of the H264Padep class.
     *
     */
    public H264Padep () {
        // Packetization mode 1 is the non-interleaved default until setPacketizationMode is
        // called.
        _packetAccumulator = new H264Accumulator();

        // set default packetization mode to non-interleaved mode (1)
        setPacketizationMode(1);
    }
    /**
     * De-packetizes a buffer containing H264 packets.
     *
     */
    @Override
    public byte[] depacketize (RTPPacket packet) {
        byte[] buffer = _packetAccumulator.add(packet);

        // A null result from the accumulator is passed straight to the caller.
        if (buffer != null) {
            // A keyframe can be decoded on its own, so the sequence numbering flag is cleared.
            if (H264Padep.isKeyFrame(buffer)) {
                setSequenceNumberingViolated(false);
            }
            // Aged entries are cleared only after a complete buffer comes out; any positive count
            // is logged as an error.
            int clearAged = _packetAccumulator.clearAged();
            if (clearAged > 0) {
                Log.errorFormat(NativeBridge.getString(11856), new String[]{ IntegerExtensions.toString(clearAged) });
            }
        }
        return buffer;
    }
    /**
     * Gets the packetization mode.
     *
     */
    public int getPacketizationMode () {
        return _packetizationMode;
    }
    /**
     * Gets whether sequence numbering is marked as violated.
     * Cleared when a keyframe is depacketized.
     *
     */
    public boolean getSequenceNumberingViolated () {
        return _sequenceNumberingViolated;
    }
    private void setSequenceNumberingViolated (boolean value) {
        _sequenceNumberingViolated = value;
    }
    /**
     * Packetizes a buffer containing H264 data.
     *
     */
    @Override
    public RTPPacket[] packetize (byte[] buffer, int mtu) {
        RTPPacket[] rtpPackets = null;

        try {
            // create h264 rtp packets based on packetization mode
            H264Packet[] packets = H264Packet.packetize(buffer, getPacketizationMode());

            // construct rtp packets
            rtpPackets = new RTPPacket[ArrayExtensions.getLength(packets)];

            // One timestamp is taken per buffer and shared by every packet built from it.
            long timestamp = super.getNextTimestamp(mtu);

            for (int i = 0; i < ArrayExtensions.getLength(packets); i++) {
                H264Packet packet = packets[i];
                RTPPacket rtpPacket = new RTPPacket(packet.getBytes());
                // Only the final packet carries the marker bit, ending the frame.
                rtpPacket.setMarker(i == ArrayExtensions.getLength(rtpPackets) - 1);
                rtpPacket.setTimestamp(timestamp);
                rtpPackets[i] = rtpPacket;
            }
        } catch (Exception ex) {
            // Any failure logs the first 8 bytes in hex and returns null rather than a partial
            // array.
            Log.error(StringExtensions.concat(NativeBridge.getString(11857), BitAssistant.getHexString(buffer, 0, 8)), ex);
            rtpPackets = null;
        }

        return rtpPackets;
    }
    /**
     * Sets the packetization mode.
     *
     */
    public void setPacketizationMode (int value) {
        _packetizationMode = value;
    }
}
