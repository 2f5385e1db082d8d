/*
 * Base for audio renderers that keeps the rendered clock rate and channel count, a mute state and
 * a volume. It also wraps the abstract initialize, render and destroy in internal methods that
 * guard them. initializeInternal and destroyInternal each run their abstract method at most once,
 * under separate locks. renderInternal mutes or scales the samples in place before render receives
 * the buffer, and flags rendering for the duration of the call. mute and unmute change state under
 * __mutedLock and raise their events only when the state actually changes.
 */
package fm.icelink.webrtc;

import fm.Delegate;
import fm.MathAssistant;
import fm.SingleAction;

/**
Base class for a manager of audio rendering.
*/
public abstract class AudioRenderProvider extends RenderProvider
{
    private SingleAction<AudioRenderMutedArgs> _onMuted;
    
    public SingleAction<AudioRenderMutedArgs> addOnMuted(SingleAction<AudioRenderMutedArgs> value)
    {
        _onMuted = Delegate.combine(_onMuted, value);
        return value;
    }
    
    private SingleAction<AudioRenderUnmutedArgs> _onUnmuted;
    
    public SingleAction<AudioRenderUnmutedArgs> addOnUnmuted(SingleAction<AudioRenderUnmutedArgs> value)
    {
        _onUnmuted = Delegate.combine(_onUnmuted, value);
        return value;
    }
    
    /**
    Destroys the render manager.
    */
    public abstract void destroy() throws Exception;
    
    /**
     * A second call returns false. The flag is set before destroy runs, and destroy executes while
     * __destroyedLock is held, so getIsDestroyed blocks until it returns and a throwing destroy is
     * not run again.
     */
    boolean destroyInternal() throws Exception
    {
        boolean destroyed = true;
        
        // (lock or exit)
        synchronized (__destroyedLock)
        {
            // Check if we have already destroyed.
            if (__destroyed)
            {
                return false;
            }
            
            // Set flag.
            __destroyed = true;
            
            // Destroy.
            destroy();
        }
        
        return destroyed;
    }
    
    private int __channels;
    
    /**
    Gets the number of channels being rendered.
    */
    public int getChannels()
    {
        return __channels;
    }
    
    private int __clockRate;
    
    /**
    Gets the clock rate being rendered.
    */
    public int getClockRate()
    {
        return __clockRate;
    }
    
    private boolean __destroyed;
    
    public boolean getIsDestroyed()
    {
        // (lock or exit)
        synchronized (__destroyedLock)
        {
            return __destroyed;
        }
    }
    
    private boolean __initialized;
    
    public boolean getIsInitialized()
    {
        // (lock or exit)
        synchronized (__initializedLock)
        {
            return __initialized;
        }
    }
    
    private Object __mutedLock = new Object();
    
    private boolean __isMuted;
    
    public boolean getIsMuted()
    {
        // (lock or exit)
        synchronized (__mutedLock)
        {
            return __isMuted;
        }
    }
    
    /**
     * Volatile so getIsRendering sees renderInternal's updates from another thread without a lock.
     */
    private volatile boolean __isRendering;
    
    public boolean getIsRendering()
    {
        return __isRendering;
    }
    
    /**
     * A gain of 1 leaves samples untouched; setVolume keeps it at 0 or above but sets no upper
     * limit.
     */
    private float __volume = 1;
    
    public float getVolume()
    {
        return __volume;
    }
    
    /**
    Initializes the render manager.
    @param args Render initialization data.
    */
    public abstract void initialize(AudioRenderInitializeArgs args)
        throws Exception;
    
    /**
     * Clock rate and channels are copied from args before initialize runs, so the subclass can
     * read them through the getters during it; a second call returns false.
     */
    boolean initializeInternal(AudioRenderInitializeArgs args)
        throws Exception
    {
        boolean initialized = true;
        
        // (lock or exit)
        synchronized (__initializedLock)
        {
            // Check if we have already initialized.
            if (__initialized)
            {
                return false;
            }
            
            // Set flag.
            __initialized = true;
            __clockRate = args.getClockRate();
            __channels = args.getChannels();
            
            // Initialize.
            initialize(args);
        }
        
        return initialized;
    }
    
    /**
    Mutes the audio.
    */
    public boolean mute()
    {
        // (lock or exit)
        synchronized (__mutedLock)
        {
            // (exit or commit)
            if (__isMuted)
            {
                // A repeated mute returns false and raises no event.
                return false;
            }
            
            // Toggle.
            __isMuted = true;
        }
        
        // Raise onMuted event.
        SingleAction<AudioRenderMutedArgs> onMuted = _onMuted;
        // Raised outside the lock, with args carrying this provider.
        if (onMuted != null)
        {
            AudioRenderMutedArgs muted = new AudioRenderMutedArgs();
            muted.setRenderProvider(this);
            onMuted.invoke(muted);
        }
        
        return true;
    }
    
    public void removeOnMuted(SingleAction<AudioRenderMutedArgs> value)
    {
        _onMuted = Delegate.remove(_onMuted, value);
    }
    
    public void removeOnUnmuted(SingleAction<AudioRenderUnmutedArgs> value)
    {
        _onUnmuted = Delegate.remove(_onUnmuted, value);
    }
    
    /**
    Renders an audio buffer.
    @param args The audio buffer to render.
    */
    public abstract void render(AudioBuffer args)
        throws Exception;
    
    /**
     * Mute takes priority over volume, and a volume of exactly 1.0 skips the sample loop entirely.
     */
    void renderInternal(AudioBuffer args) throws Exception
    {
        try
        {
            __isRendering = true;
            
            if (this.getIsMuted())
            {
                args.mute();
            }
            else if (getVolume() != 1.0)
            {
                // (extract, mutate, inject)
                for (int i = args.getIndex(); i < args.getIndex() + args.getLength(); i += 2)
                {
                    // Each 16-bit sample is scaled and clipped: 20000 at volume 2.0 gives 40000,
                    // stored as 32767, and the cast truncates, so 1001 at 0.5 gives 500.
                    float res = SoundUtility.readPcmShort(args.getData(), i) * getVolume();
                    if (res > Short.MAX_VALUE) res = Short.MAX_VALUE;
                    if (res < Short.MIN_VALUE) res = Short.MIN_VALUE;
                    short resampleSample = (short)res;
                    SoundUtility.writePcmShort(resampleSample, args.getData(), i);
                }
            }
            
            render(args);
        }
        finally
        {
            // Clearing this in finally keeps a throwing render from leaving the provider reported
            // as rendering.
            __isRendering = false;
        }
    }
    
    public void setVolume(float value)
    {
        // Negative values become 0, which silences output through the scaling loop.
        __volume = MathAssistant.max(value, 0);
    }
    
    /**
    Unmutes the audio.
    */
    public boolean unmute()
    {
        // (lock or exit)
        synchronized (__mutedLock)
        {
            // (exit or commit)
            if (!__isMuted)
            {
                return false;
            }
            
            // Toggle.
            __isMuted = false;
        }
        
        // Raise onUnmuted event.
        SingleAction<AudioRenderUnmutedArgs> onUnmuted = _onUnmuted;
        // Raised only after a real change from muted, outside the lock, with args naming this
        // provider.
        if (onUnmuted != null)
        {
            AudioRenderUnmutedArgs unmuted = new AudioRenderUnmutedArgs();
            unmuted.setRenderProvider(this);
            onUnmuted.invoke(unmuted);
        }
        
        return true;
    }
    
    private Object __initializedLock = new Object();
    private Object __destroyedLock = new Object();
    
    protected AudioRenderProvider()
    {
    }
}
