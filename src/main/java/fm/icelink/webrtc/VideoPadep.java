/*
 * Produces capture timestamps for video packetizers. getNextTimestamp counts each frame, records
 * the first call's clock reading as the session start, and converts the time elapsed since then
 * into clock-rate units. getAverageFrameRate and logFrameRate reuse that same start and frame
 * count. The code treats 10,000,000 ticks as one second.
 */
package fm.icelink.webrtc;

import fm.DateExtensions;
import fm.IntegerExtensions;
import fm.Log;
import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

/**
 * Provides facilities to packetize video frames.
*/
public abstract class VideoPadep extends Padep
{
    protected VideoPadep()
    {
    }


    private long _startTicks;
    private long _frameCount;
    private long _lastLogFrameRateTimestamp;
    private long _logFrameRateIntervalTicks;

    {
        // -1 marks that no frame has been timestamped yet. The first getNextTimestamp call
        // replaces it.
        _startTicks = -1;
        _frameCount = 0;
        _lastLogFrameRateTimestamp = -1;
        // 150,000,000 ticks is 15 seconds between debug frame-rate lines.
        _logFrameRateIntervalTicks = 150000000L;
    }

    private void logFrameRate(long frameTimestamp)
    {
        // A rate of -1 means less than one second of data, so nothing is logged until a real rate
        // exists.
        if (Log.getIsDebugEnabled() && this.getAverageFrameRate() >= 0 &&
            (_lastLogFrameRateTimestamp == -1 || frameTimestamp - _lastLogFrameRateTimestamp > _logFrameRateIntervalTicks))
        {
            Log.debugFormat(NativeBridge.getString(1749), new String[] { IntegerExtensions.toString(this.getAverageFrameRate()) });
            _lastLogFrameRateTimestamp = frameTimestamp;
        }
    }


    /**
     * Gets the average frame rate.
    */
    public int getAverageFrameRate()
    {
        int frameRate = -1;
        long frameCount = _frameCount;

        if (frameCount != 0)
        {
            long sessionTicks = DateExtensions.getTicks(DateExtensions.getUtcNow()) - _startTicks;

            // Under one second of session time gives -1. For example, 300 frames over 100,000,000
            // ticks (10 s) gives 30.
            if (sessionTicks >= 10000000L)
            {
                frameRate = (int)(frameCount * 10000000L / sessionTicks);
            }
        }

        return frameRate;
    }


    /**
     * Gets the next timestamp.
     *
     * @param clockRate
     * Clock rate.

     * @return
     * Timestamp.
    */
    public long getNextTimestamp(int clockRate)
    {
        long frameTimestamp = DateExtensions.getTicks(DateExtensions.getUtcNow());

        if (_startTicks == -1)
        {
            _startTicks = frameTimestamp;
        }

        _frameCount++;
        this.logFrameRate(frameTimestamp);
        // For example, 0.5 s elapsed (5,000,000 ticks) at clock rate 90000 gives 45000.
        long timestamp = (frameTimestamp - _startTicks) * clockRate / 10000000L;

        // Keeps the result within the 32-bit unsigned range used by RTP timestamps.
        while (timestamp >= 0x100000000L)
            timestamp = timestamp - 0x100000000L;

        return timestamp;
    }


    /**
     * Packetizes a frame.
     *
     * @param frame
     * Frame.
     *
     * @param timestamp
     * Timestamp.

     * @return
     * Packets.
    */
    public abstract RTPPacket[] packetize(byte[] frame, int timestamp)
    ;
}
