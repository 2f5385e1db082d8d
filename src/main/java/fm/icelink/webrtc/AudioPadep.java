package fm.icelink.webrtc;

import fm.DateExtensions;
import fm.Log;
import fm.icelink.RTPPacket;

import app.strings.NativeBridge;

/**
 * Provides an abstract base class for depacketizers and packetizers that deal with
 * audio data.
 */
public abstract class AudioPadep extends Padep
{
    protected AudioPadep()
    {
    }
    
    private boolean _disableTimestampReset;
    
    /**
     * Gets a value indicating whether the timestamp should not be reset when pauses occur.
     */
    public boolean getDisableTimestampReset()
    {
        return _disableTimestampReset;
    }
    
    /**
     * Sets a value indicating whether the timestamp should not be reset when pauses occur.
     */
    public void setDisableTimestampReset(boolean value)
    {
        _disableTimestampReset = value;
    }
    
    private long _startTicks = -1;
    
    private int __timestampResetInterval = 1000;
    
    /**
     * Gets the interval in milliseconds after which the timestamp should be reset.
     */
    public int getTimestampResetInterval()
    {
        return __timestampResetInterval;
    }
    
    /**
     * Sets the interval in milliseconds after which the timestamp should be reset.
     */
    public void setTimestampResetInterval(int value)
    {
        __timestampResetInterval = value;
    }
    
    private long _nextTimestamp = 0;
    private long _lastTimestamp = -1;
    
    /**
     * Gets the timestamp to use for the next RTP packet.
     * <param name="clockRate">The audio codec's clock rate.</param>
     * <param name="packetTime">The audio codec's packet time.</param>
     * <returns>The timestamp to use for the next RTP packet.</returns>
     */
    public long getNextTimestamp(int clockRate, int packetTime)
    {
        return getNextTimestamp(clockRate, packetTime, false);
    }
    
    /**
     * Gets the timestamp to use for the next RTP packet.
     * <param name="clockRate">The audio codec's clock rate.</param>
     * <param name="packetTime">The audio codec's packet time.</param>
     * <param name="forceReset">Indicates whether to force reset the timestamp.</param>
     * <returns>The timestamp to use for the next RTP packet.</returns>
     */
    public long getNextTimestamp(int clockRate, int packetTime, boolean forceReset)
    {
        // Get current time.
        long ticksNow = DateExtensions.getTicks(DateExtensions.getUtcNow());
        
        // Check if we have started.
        if (_startTicks == -1)
        {
            // Store current time.
            _startTicks = ticksNow;
        }
        
        // Calculate defaults.
        long timestamp = _nextTimestamp;
        // Timestamp units per packet. For example, 48000 Hz and 20 ms give 960. A product giving
        // zero would make the modulo below throw.
        int packetSize = clockRate * packetTime / 1000;
        
        // Check if timestamp resets disabled.
        if (!getDisableTimestampReset())
        {
            // Check if we should force timestamp reset.
            if (forceReset)
            {
                if (Log.getIsInfoEnabled()) Log.info(NativeBridge.getString(287));
            }
            else
            {
                // Determine elapsed ticks.
                long elapsedTicks = ticksNow - _startTicks;
                
                // Convert the timestamp to ticks.
                long timestampUm = 10000000 * timestamp / clockRate;
                
                // Calculate how far the elapsed time is ahead of the timestamp.
                long tickDelta = elapsedTicks - timestampUm;
                
                // Determine if we should force reset.
                if (tickDelta > (getTimestampResetInterval() * 10000))
                {
                    forceReset = true;
                    if (Log.getIsInfoEnabled()) Log.info(NativeBridge.getString(288));
                }
            }
            
            // Check if we should reset timestamp.
            if (forceReset)
            {
                // Reset timestamp.
                long elapsedTicks = ticksNow - _startTicks;
                // The timestamp is rebuilt from elapsed wall time, so a pause still moves it
                // forward.
                timestamp = clockRate * elapsedTicks / 10000000;
                
                // Limit resets to intervals of the packet size.
                timestamp -= timestamp % packetSize;
                
                // Check if we have failed to elapse while between the last timestamp.
                while (timestamp <= _lastTimestamp)
                {
                    // Elapse by packet size.
                    timestamp += packetSize;
                }
            }
        }
        
        // Elapse by packet size.
        _nextTimestamp = timestamp + packetSize;
        
        // Store last timestamp.
        _lastTimestamp = timestamp;
        
        // Check if timestamp is greater than 32-bits.
        while (timestamp >= 4294967296L)
        {
            timestamp -= 4294967296L;
        }
        
        // Return timestamp.
        return timestamp;
    }
    
    /**
     * Packetizes an audio buffer.
     * <param name="buffer">The audio buffer.</param>
     * <param name="clockRate">The audio codec's clock rate.</param>
     * <param name="packetTime">The audio codec's packet time.</param>
     * <returns>The list of RTP packets.</returns>
     */
    public abstract RTPPacket[] packetize(byte[] buffer, int clockRate, int packetTime);
}
