/*
 * Abstract base for video renderers: the package-private initializeInternal, renderInternal and
 * destroyInternal wrap the abstract initialize, render and destroy methods that subclasses supply.
 * Initialization and destruction each run at most once, each guarded by its own lock and flag.
 * renderInternal overwrites the frame in place with black or blank values while muted, then still
 * hands it to render. mute and unmute flip a flag under a separate lock and fire the muted or
 * unmuted callbacks after releasing it.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.BitAssistant;
import fm.Delegate;
import fm.SingleAction;

public abstract class VideoRenderProvider extends RenderProvider {

	private int __clockRate;
	public int getClockRate() {
		return __clockRate;
	}
	
    /**
     * Guards the muted flag, so that of several concurrent mute or unmute calls only one sees the
     * state change and fires callbacks.
     */
    private Object __mutedLock = new Object();
    
    private boolean __isMuted;
    public boolean getIsMuted() {
        synchronized (__mutedLock) {
            return __isMuted;
        }
    }
    
    /**
     * Volatile because renderInternal writes it on the rendering thread while getIsRendering may
     * read it from another thread without a lock.
     */
    private volatile boolean __isRendering;
    public boolean getIsRendering() {
        return __isRendering;
    }

	public abstract Object getControl();
	
    private boolean __initialized = false;
    private boolean __destroyed = false;
    
    public boolean getIsInitialized() {
        synchronized (__initializedLock) {
            return __initialized;
        }
    }
    public boolean getIsDestroyed() {
        synchronized (__destroyedLock) {
            return __destroyed;
        }
    }
    
    private Object __initializedLock = new Object();
    private Object __destroyedLock = new Object();
	
	protected VideoRenderProvider() {
	}

	public abstract void initialize(VideoRenderInitializeArgs args) throws Exception;
	
    /**
     * The flag is set before the subclass runs, so if initialize throws, later calls still return
     * false rather than retrying. The clock rate is stored first so getClockRate already works
     * inside initialize. Holding the lock across initialize makes getIsInitialized wait until the
     * subclass finishes.
     */
    boolean initializeInternal(VideoRenderInitializeArgs args) throws Exception {
        synchronized (__initializedLock) {
            if (__initialized) {
                return false;
            }
            else {
                __initialized = true;
            }
			__clockRate = args.getClockRate();
            initialize(args);
            return true;
        }
    }
    
    public abstract void render(VideoBuffer videoBuffer) throws Exception;
    
    /**
     * The rendering flag is cleared in finally, so it drops back to false even when render throws.
     */
    void renderInternal(VideoBuffer videoBuffer) throws Exception {
        try {
            __isRendering = true;
            if (this.getIsMuted()) {
                // A single plane holding exactly three bytes per pixel is treated as RGB; for
                // example, 640x480 gives 921600 bytes.
                boolean isRGB = ArrayExtensions.getLength(videoBuffer.getPlanes()) == 1 &&
                    videoBuffer.getPlane().getLength() == (videoBuffer.getWidth() * videoBuffer.getHeight() * 3);
                for (int i = 0; i < ArrayExtensions.getLength(videoBuffer.getPlanes()); i++) {
                    VideoPlane plane = videoBuffer.getPlanes()[i];
                    if (isRGB) {
                        BitAssistant.set(plane.getData(), plane.getIndex(), plane.getLength(), 0); // Black
                    }
                    else if (ArrayExtensions.getLength(videoBuffer.getPlanes()) == 1) {
                        // A single non-RGB plane is split two thirds luma and one third chroma;
                        // for example, a 460800-byte 640x480 plane gives lumLen 307200 and
                        // chromLen 153600.
                        int lumLen = (plane.getLength() * 2) / 3;
                        int chromLen = plane.getLength() - lumLen;
                        BitAssistant.set(plane.getData(), plane.getIndex(), lumLen, 0); // Black
                        BitAssistant.set(plane.getData(), plane.getIndex() + lumLen, chromLen, -128); // Blank
                    }
                    else if (i == 1 || i == 2) {
                        BitAssistant.set(plane.getData(), plane.getIndex(), plane.getLength(), -128); // Blank
                    }
                    else {
                        BitAssistant.set(plane.getData(), plane.getIndex(), plane.getLength(), 0); // Black
                    }
                }
            }
                
            // Runs whether or not the frame is muted, so the subclass keeps receiving frames;
            // while muted they arrive already blanked in the caller's buffer.
            this.render(videoBuffer);
        }
        finally {
            __isRendering = false;
        }
    }
    
    /**
     * Returns false without firing callbacks when not muted. The handler is copied to a local
     * first, so the null check and the invoke see the same value.
     */
    public boolean unmute() {
        synchronized (__mutedLock) {
            if (!__isMuted) {
                return false;
            }
            else {
                __isMuted = false;
            }
        }
        SingleAction<VideoRenderUnmutedArgs> action = _onUnmuted;
        if (action != null) {
            VideoRenderUnmutedArgs args = new VideoRenderUnmutedArgs();
            args.setRenderProvider(this);
            action.invoke(args);
        }
		return true;
    }
    
    /**
     * Mirror of unmute: false if already muted; otherwise sets the flag and fires the muted
     * callbacks on the caller's thread, outside the lock.
     */
    public boolean mute() {
        synchronized (__mutedLock) {
            if (__isMuted) {
                return false;
            }
            else {
                __isMuted = true;
            }
        }
        SingleAction<VideoRenderMutedArgs> action = _onMuted;
        if (action != null) {
            VideoRenderMutedArgs args = new VideoRenderMutedArgs();
            args.setRenderProvider(this);
            action.invoke(args);
        }
		return true;
    }
    
    /**
     * Sets the flag before calling destroy, so a second call returns false even if the first
     * destroy threw.
     */
    boolean destroyInternal() throws Exception {
        synchronized (__destroyedLock) {
            if (__destroyed) {
                return false;
            }
            else {
                __destroyed = true;
            }
            this.destroy();
            return true;
        }
    }
    
    public abstract void destroy() throws Exception;
    
    private SingleAction<VideoRenderMutedArgs> _onMuted;
    
    /**
     * Chains the handler onto any existing ones and returns it, so the caller can later pass the
     * same object to removeOnMuted.
     */
    public SingleAction<VideoRenderMutedArgs> addOnMuted(SingleAction<VideoRenderMutedArgs> value) {
        _onMuted = Delegate.combine(_onMuted, value);
        return value;
    }
    public void removeOnMuted(SingleAction<VideoRenderMutedArgs> value) {
        _onMuted = Delegate.remove(_onMuted, value);
    }
    
    private SingleAction<VideoRenderUnmutedArgs> _onUnmuted;
    
    public SingleAction<VideoRenderUnmutedArgs> addOnUnmuted(SingleAction<VideoRenderUnmutedArgs> value) {
        _onUnmuted = Delegate.combine(_onUnmuted, value);
        return value;
    }
    public void removeOnUnmuted(SingleAction<VideoRenderUnmutedArgs> value) {
        _onUnmuted = Delegate.remove(_onUnmuted, value);
    }

}
