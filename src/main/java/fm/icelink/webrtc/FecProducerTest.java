/*
 * Self-checking tests of FecProducer using packets from FrameGenerator. One test wraps a single
 * packet as a RED packet and checks the size, header fields and copied payload; two others feed
 * media packets (one frame of four slices, or two frames of two slices) and check that exactly one
 * FEC packet becomes available and carries the expected header. Every check goes through
 * assertIsTrue, which throws on failure, so runAll stops at the first failing check.
 */
package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.icelink.RTPPacket;

import java.util.ArrayList;

import app.strings.NativeBridge;

public class FecProducerTest
{
    private FecContext _fec_;
    private FecProducer _producer_;
    private FrameGenerator _generator_;

    /**
     * Throws a plain Exception when the condition is false, which ends the running test and
     * runAll.
     */
    private static void assertIsTrue(boolean cond)
    throws Exception
    {
        if(!cond)
        {
            throw new Exception(NativeBridge.lookupString(7724));
        }
    }

    public FecProducerTest()
    {
        _fec_ = new FecContext();

        _producer_ = new FecProducer(_fec_);

        _generator_ = new FrameGenerator();
    }

    /**
     * A new instance per test, because the producer and generator keep state between calls;
     * running tests on one instance would carry over frames and sequence numbers.
     */
    public static void runAll()
    throws Exception
    {
        FecProducerTest test = null;
        test = new FecProducerTest();
        test.testOneFrameFec();
        test = new FecProducerTest();
        test.testTwoFrameFec();
        test = new FecProducerTest();
        test.testBuildRedPacket();
    }

    /**
     * Checks the RTP header of the RED packet and the byte right after it: marker bit set only
     * when defaultRTPHeaderExt is true, payload type equal to red_payloadType, and that following
     * byte equal to frameType.
     */
    private void verifyHeader(int seqnum, long timestamp, int red_payloadType, int frameType, FecRedPacket redPkt, boolean defaultRTPHeaderExt)
    throws Exception
    {
        assertIsTrue(redPkt.getLength() > RTPPacket.getHeaderLength());
        assertIsTrue(redPkt.getData() != null);
        if(defaultRTPHeaderExt)
        {
            assertIsTrue(FrameGenerator.getRtpMarkerBit(redPkt.getData()));
        }
        else
        {
            assertIsTrue(!FrameGenerator.getRtpMarkerBit(redPkt.getData()));
        }
        assertIsTrue(red_payloadType == FrameGenerator.getRtpPayloadType(redPkt.getData()));
        assertIsTrue(seqnum == FrameGenerator.getRtpSequenceNumber(redPkt.getData()));
        assertIsTrue(timestamp == FrameGenerator.getRtpTimestamp(redPkt.getData()));
        // The byte at index getHeaderLength(), the first after the RTP header, must hold
        // frameType: the media payload type for RED-wrapped media, or the FEC payload type for FEC
        // packets.
        assertIsTrue(frameType == redPkt.getData()[RTPPacket.getHeaderLength()]);
    }

    public void testBuildRedPacket()
    throws Exception
    {
        int numSlices = 1;
        int pktSize = 10;
        int redPayloadType = 97;
        boolean defaultRTPHeaderExt = true;

        _generator_.newFrame(numSlices);
        int discardTimestampLayer = 0;

        FecRtpPacket pkt = _generator_.nextPacket(discardTimestampLayer, pktSize);
        // Payload size only; with pktSize 10 this is 10.
        int length = pkt.getLength() - RTPPacket.getHeaderLength();
        FecRedPacket redPkt = _producer_.buildRedPacket(pkt.getData(), length, RTPPacket.getHeaderLength(), redPayloadType);
        // Wrapping inserts exactly one byte, so the RED packet is one byte longer than the input:
        // header plus 10 payload bytes becomes header plus 11.
        assertIsTrue(pkt.getLength() + 1 == redPkt.getLength());
        verifyHeader(FrameGenerator.getRtpSequenceNumber(pkt.getData()), FrameGenerator.getRtpTimestamp(pkt.getData()), redPayloadType, FrameGenerator.getRtpPayloadType(pkt.getData()), redPkt, defaultRTPHeaderExt);

        // The test expects the generator to fill payload byte i with value i, and expects those
        // bytes shifted by one position in the RED packet because of the inserted byte.
        for(int i = 0; i < pktSize; i++)
        {
            assertIsTrue(i == redPkt.getData()[RTPPacket.getHeaderLength() + 1 + i]);
        }
    }

    public void testOneFrameFec()
    throws Exception
    {
        FecProtectionParameters fec_params = new FecProtectionParameters();
        // Same settings in both FEC tests: rate 15, no unequal protection, at most three frames
        // per FEC group.
        fec_params.setFecRate(15);
        fec_params.setUseUepProtection(false);
        fec_params.setMaxFecFrames(3);
        ArrayList<FecRtpPacket> fecPkts = new ArrayList<FecRtpPacket>();
        int numSlices = 4;
        int pktSize = 10;
        _generator_.newFrame(numSlices);
        _producer_.setFecParameters(fec_params, 0);
        long timestamp = 0;
        for(int i = 0; i < numSlices; i++)
        {
            FecRtpPacket pkt = _generator_.nextPacket(i, pktSize);
            fecPkts.add(pkt);
            // Every media packet must be accepted; the timestamp kept is the last packet's, which
            // the FEC packet header is checked against.
            assertIsTrue(_producer_.addRtpPacketAndGenerateFec(pkt.getData(), pkt.getLength(), RTPPacket.getHeaderLength()));
            timestamp = FrameGenerator.getRtpTimestamp(pkt.getData());
        }
        // Once all four slices are added, an FEC packet must be ready.
        assertIsTrue(_producer_.getFecAvailable());
        int seqnum = _generator_.nextSeqNum();
        int fec_pt = 96;
        int red_pt = 97;

        FecRedPacket fecPkt = _producer_.getFecPacket(red_pt, fec_pt, seqnum, RTPPacket.getHeaderLength());
        // Fetching the FEC packet consumes it, so none is available afterwards.
        assertIsTrue(!_producer_.getFecAvailable());
        assertIsTrue(fecPkt != null);

        // The FEC packet takes the next generator sequence number and the last media timestamp,
        // has the RED type 97 with marker clear, and carries FEC type 96 in the byte after the
        // header.
        verifyHeader(seqnum, timestamp, red_pt, fec_pt, fecPkt, false);

        while(ArrayListExtensions.getCount(fecPkts) != 0)
        {
            ArrayListExtensions.removeAt(fecPkts, 0);
        }
    }

    public void testTwoFrameFec()
    throws Exception
    {
        FecProtectionParameters fec_params = new FecProtectionParameters();
        fec_params.setFecRate(15);
        fec_params.setUseUepProtection(false);
        fec_params.setMaxFecFrames(3);
        ArrayList<FecRtpPacket> fecPkts = new ArrayList<FecRtpPacket>();
        int nFrames = 2;
        int pktSize = 10;
        _producer_.setFecParameters(fec_params, 0);
        long timestamp = 0;
        int frame = 0;
        while(frame < nFrames)
        {
            int numSlices = 2;
            _generator_.newFrame(numSlices);
            int slice = 0;
            while(slice < numSlices)
            {
                // First argument to nextPacket runs 0, 1, 2, 3 across both frames; for example
                // frame 1, slice 1 gives 1 * 2 + 1 = 3.
                int seqnum = frame * numSlices + slice;
                FecRtpPacket pkt = _generator_.nextPacket(seqnum, pktSize);
                fecPkts.add(pkt);
                assertIsTrue(_producer_.addRtpPacketAndGenerateFec(pkt.getData(), pkt.getLength(), RTPPacket.getHeaderLength()));
                timestamp = FrameGenerator.getRtpTimestamp(pkt.getData());
                slice++;
            }
            frame++;
        }
        assertIsTrue(_producer_.getFecAvailable());
        int seqnum = _generator_.nextSeqNum();
        int fec_pt = 96;
        int red_pt = 97;

        FecRedPacket fecPkt = _producer_.getFecPacket(red_pt, fec_pt, seqnum, RTPPacket.getHeaderLength());
        assertIsTrue(!_producer_.getFecAvailable());
        assertIsTrue(fecPkt != null);

        // Although two frames were added, a single FEC packet is expected, with the last media
        // timestamp, the one from the second frame.
        verifyHeader(seqnum, timestamp, red_pt, fec_pt, fecPkt, false);

        while(ArrayListExtensions.getCount(fecPkts) != 0)
        {
            ArrayListExtensions.removeAt(fecPkts, 0);
        }
    }
}
