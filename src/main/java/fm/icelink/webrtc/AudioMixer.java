/*
 * Mixes 16-bit little-endian PCM from any number of named sources into fixed-size frames on a
 * background thread and passes each frame to the onFrame handlers. Callers register a source by id
 * with addSource and feed it with addSourceFrame. The loop reads each source once per packet time,
 * sums the samples with clipping and raises the event. start launches the thread running loop.
 * stop only clears the active flag. __sourcesLock guards the source map, and the loop copies the
 * map's values so reads and mixing happen outside the lock.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.Delegate;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.ManagedStopwatch;
import fm.ManagedThread;
import fm.SingleAction;
import fm.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

public class AudioMixer
{
    public SingleAction<AudioBuffer> addOnFrame(SingleAction<AudioBuffer> value)
    {
        _onFrame = Delegate.combine(_onFrame, value);
        
        return value;
    }
    
	private SingleAction<AudioBuffer> _onFrame;
    
    /**
     * A duplicate id returns false and leaves the existing source and its buffered audio in place;
     * new sources take the mixer's clock rate and channel count.
     */
    public boolean addSource(final String id, int latencyMs, int sourceBufferCount) throws Exception
    {
        synchronized (__sourcesLock)
        {
            if (!__sources.containsKey(id))
            {
                HashMapExtensions.add(__sources, id, new AudioMixerSource(latencyMs, sourceBufferCount, getClockRate(), getChannels()));
                return true;
            }
            
            return false;
        }
    }
    
    /**
     * The lookup holds the lock but the write does not, so a slow write never delays the mixing
     * thread's snapshot. An unknown id returns false without logging, while a write the source
     * rejects is logged and also returns false.
     */
    public boolean addSourceFrame(final String id, AudioBuffer audioBuffer) throws Exception
    {
        AudioMixerSource source;
        synchronized (__sourcesLock)
        {
            Holder<AudioMixerSource> sourceHolder = new Holder<AudioMixerSource>(null);
            boolean found = HashMapExtensions.tryGetValue(__sources, id, sourceHolder);
            source = sourceHolder.getValue();
            if (!found)
            {
                return false;
            }
        }
        
        if (!source.write(audioBuffer))
        {
            Log.error(StringExtensions.format(NativeBridge.getString(9732), id));
            return false;
        }
        
        return true;
    }
    
    public int getChannels()
    {
        return __channels;
    }
    
    public int getClockRate()
    {
        return __clockRate;
    }
    
    private int __clockRate;
    private int __channels;
    private int __packetTime;
    
    public int getPacketTime()
    {
        return __packetTime;
    }
    
	private boolean _threadActive = false;
    
	private Object _threadActiveLock = new Object();
    
	/**
	 * Names the only thread whose loop may keep running; a loop whose own thread no longer matches
	 * exits at its next check.
	 */
	private volatile ManagedThread _activeThread;
    
    public int getSourcesCount()
    {
        synchronized (__sourcesLock)
        {
            return HashMapExtensions.getCount(__sources);
        }
    }
    
    private HashMap<String, AudioMixerSource> __sources = new HashMap<String, AudioMixerSource>();
    
    private Object __sourcesLock = new Object();
    
    public AudioMixer(int clockRate, int channels, int packetTime)
    {
        __clockRate = clockRate;
        __channels = channels;
        __packetTime = packetTime;
    }
    
    private void loop(ManagedThread thread)
    {
        // Bytes per frame of 16-bit samples: 48000 Hz, 2 channels and 20 ms give 48000 * 2 * 2 *
        // 0.02 = 3840 bytes. Dividing by 1000.0 keeps a packet time under one second from
        // truncating to zero.
        int packetSize = (int)(getClockRate() * getChannels() * 2 * (getPacketTime() / 1000.0));
        final byte[] mixerBuffer = new byte[packetSize];
        ManagedStopwatch stopwatch = new ManagedStopwatch();
        stopwatch.start();
        
        ArrayList<AudioMixerSource> sources = new ArrayList<AudioMixerSource>();
        
        // Milliseconds of audio already emitted, compared against elapsed stopwatch time to decide
        // how many frames are owed.
        long mixCounter = 0;
        double millisecondsPerTick = 1000.0 / ManagedStopwatch.getFrequency();
        
        while (_threadActive && _activeThread == thread)
        {
            double currentTicks = stopwatch.getElapsedTicks() * millisecondsPerTick;
            double mixEndCounter = currentTicks;
            
            // Frames are emitted until emitted time passes elapsed time, so a late wake-up yields
            // several back to back: with 20 ms packets, mixCounter 20 and 41 ms elapsed, frames go
            // out at 20 and 40 and mixCounter ends at 60.
            while (mixCounter < mixEndCounter)
            {
                // Copying the sources under the lock each frame lets additions and removals take
                // effect on the next frame, while read() runs unlocked.
                sources.clear();
                synchronized (__sourcesLock)
                {
                    for (AudioMixerSource source: HashMapExtensions.getValues(__sources))
                    {
                        sources.add(source);
                    }
                }
                
                // Wipe out mixing buffer.
                BitAssistant.set(mixerBuffer, 0, ArrayExtensions.getLength(mixerBuffer), 0);
                
                // Iterate sources and mix their audio data.
                for (AudioMixerSource source: sources)
                {
                    byte[] sourceBuffer = source.read();
                    if (sourceBuffer != null)
                    {
                        // Only whole 16-bit samples are visited; the i + 1 bound skips a trailing
                        // odd byte.
                        for (int i = 0; i + 1 < ArrayExtensions.getLength(mixerBuffer); i += 2)
                        {
                            if (i + 1 < ArrayExtensions.getLength(sourceBuffer))
                            {
                                // Adds little-endian 16-bit samples, clipped to the sample range.
                                // A source buffer shorter than the frame only adds to its leading
                                // samples.
                                int sample = (short)((mixerBuffer[i] & 0xFF) | (mixerBuffer[i + 1] << 8)) + (short)((sourceBuffer[i] & 0xFF) | (sourceBuffer[i + 1] << 8));
                                // Summing in int before clamping keeps loud input from wrapping:
                                // 30000 plus 10000 is 40000, stored as 32767.
                                sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
                                mixerBuffer[i] = (byte)sample;
                                mixerBuffer[i + 1] = (byte)(sample >> 8);
                            }
                            else
                            {
                                break;
                            }
                        }
                    }
                }
                
                // Raise onFrame event.
                SingleAction<AudioBuffer> onFrame = _onFrame;
                // The handler field is read once into a local, so the null check and the call see
                // the same value even if handlers change meanwhile.
                if (onFrame != null)
                {
                    onFrame.invoke(new AudioBuffer(mixerBuffer, 0, ArrayExtensions.getLength(mixerBuffer)));
                }
                
                mixCounter += getPacketTime();
            }
            
            // Sleeps one packet time between catch-up passes; the loop ends once stop clears
            // _threadActive or a newer thread has been started.
            ManagedThread.sleep(getPacketTime());
        }
        
        stopwatch.stop();
    }
    
    public void removeOnFrame(SingleAction<AudioBuffer> value)
    {
        _onFrame = Delegate.remove(_onFrame, value);
    }
    
    public boolean removeSource(final String id)
    {
        synchronized (__sourcesLock)
        {
            return HashMapExtensions.remove(__sources, id);
        }
    }
    
    /**
     * Returns false when already running. Clearing _activeThread under the lock makes an older
     * loop that has not yet exited fail its identity check.
     */
    public boolean start()
    {
        synchronized (_threadActiveLock)
        {
            if (_threadActive)
            {
                return false;
            }
            
            _threadActive = true;
            _activeThread = null;
        }
        
        final AudioMixer mixer = this;
        
        ManagedThread audioMixerThread = new ManagedThread(new SingleAction<ManagedThread>()
        {
            @Override
            public void invoke(ManagedThread thread)
            {
                try
                {
                    mixer.loop(thread);
                }
                catch (Exception ex)
                {
                    // Clears the flag so the mixer can be started again.
                    synchronized (_threadActiveLock)
                    {
                        // Only the still-current thread clears the flag, so a failing older loop
                        // cannot stop a newer one.
                        if (_activeThread == thread)
                        {
                            _threadActive = false;
                        }
                    }
                    Log.error(ex.getMessage(), ex);
                }
            }
        });
        
        audioMixerThread.setIsBackground(true);
        // Assigned before the thread starts so the new loop's identity check passes on its first
        // pass.
        _activeThread = audioMixerThread;
        audioMixerThread.start();
        
        Log.info(NativeBridge.getString(9733));
        
        return true;
    }
    
    /**
     * Returns without waiting for the loop, which may still finish its catch-up frames and raise
     * onFrame after this returns.
     */
    public boolean stop()
    {
        synchronized (_threadActiveLock)
        {
            if (_threadActive)
            {
                _threadActive = false;
            }
            else
            {
                return false;
            }
        }
        
        Log.info(NativeBridge.getString(9734));
        
        return true;
    }
}
