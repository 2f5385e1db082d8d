package fm.icelink.webrtc;

import fm.Delegate;
import fm.DoubleAction;

/**
 * Represents an object that can provide captured data.
 */
abstract class DataChannelCaptureProvider extends CaptureProvider {

	/**
	 * Lifecycle flags each have their own lock, so start/stop does not wait on initialize or
	 * destroy.
	 */
	protected DataChannelCaptureProvider() {
	}

	private DoubleAction<DataChannelCaptureProvider, DataChannelBuffer> _onFrame;
	/**
	 * Occurs when the provider has captured a frame.
	 */
	public DoubleAction<DataChannelCaptureProvider, DataChannelBuffer> addOnFrame(DoubleAction<DataChannelCaptureProvider, DataChannelBuffer> value) {
		// Handlers are combined into one multicast delegate; add returns the same value so the
		// caller can pass it to removeOnFrame later.
		_onFrame = Delegate.combine(_onFrame, value);
		return value;
	}

	/**
	 * Destroy the provider.
	 */
	public abstract void destroy();

	/**
	 * Calls destroy at most once; later calls return false. destroy runs while the lock is held,
	 * so getIsDestroyed blocks until it finishes.
	 */
	boolean destroyInternal() {
		synchronized (__destroyedLock)
		{
			if (__destroyed)
			{
				return false;
			}
			else
			{
				__destroyed = true;
				destroy();
				return true;
			}
		}
	}

	private boolean __destroyed = false;
	/**
	 * Gets whether or not the provider has been destroyed.
	 */
	public boolean getIsDestroyed() {
		synchronized (__destroyedLock)
		{
			return __destroyed;
		}
	}

	private boolean __initialized = false;
	/**
	 * Gets whether or not the provider has been initialized.
	 */
	public boolean getIsInitialized() {
		synchronized (__initializedLock)
		{
			return __initialized;
		}
	}

	private boolean __running = false;
	/**
	 * Gets whether or not the provider is running.
	 */
	public boolean getIsRunning() {
		synchronized (__runningLock)
		{
			return __running;
		}
	}

	/**
	 * Gets the label.
	 */
	public abstract String getLabel();

	/**
	 * Initialize the provider.
	 */
	public abstract void initialize(DataChannelCaptureInitializeArgs args);

	/**
	 * The flag is set before initialize runs, so a failing initialize still counts as initialized
	 * and will not be retried.
	 */
	boolean initializeInternal(DataChannelCaptureInitializeArgs args) {
		synchronized (__initializedLock)
		{
			if (__initialized)
			{
				return false;
			}
			else
			{
				__initialized = true;
				initialize(args);
				return true;
			}
		}
	}

	/**
	 * Raise the onFrame event.
	 */
	protected void raiseFrame(DataChannelBuffer frame) {
		// The delegate is copied to a local first so a concurrent remove cannot null it between
		// the check and the invoke.
		DoubleAction<DataChannelCaptureProvider, DataChannelBuffer> onFrame = _onFrame;
		if (onFrame != null)
		{
			onFrame.invoke(this, frame);
		}
	}

	/**
	 * Occurs when the provider has captured a frame.
	 */
	public void removeOnFrame(DoubleAction<DataChannelCaptureProvider, DataChannelBuffer> value) {
		_onFrame = Delegate.remove(_onFrame, value);
	}

	/**
	 * Start the provider.
	 */
	public abstract void start();

	/**
	 * startInternal and stopInternal alternate: each only acts when the running flag is in the
	 * opposite state, and the flag changes before the subclass call.
	 */
	boolean startInternal() {
		synchronized (__runningLock)
		{
			if (__running)
			{
				return false;
			}
			else
			{
				__running = true;
				start();
				return true;
			}
		}
	}

	/**
	 * Stop the provider.
	 */
	public abstract void stop();

	boolean stopInternal() {
		synchronized (__runningLock)
		{
			if (__running)
			{
				__running = false;
				stop();
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	private Object __initializedLock = new Object();
	private Object __runningLock = new Object();
	private Object __destroyedLock = new Object();


}
