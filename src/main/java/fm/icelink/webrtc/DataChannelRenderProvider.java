package fm.icelink.webrtc;

/**
 * Represents an object that can render raw data.
 */
abstract class DataChannelRenderProvider extends RenderProvider {

	protected DataChannelRenderProvider() {
	}

	/**
	 * Destroy the provider.
	 */
	public abstract void destroy();

	/**
	 * Calls destroy at most once per instance, while holding the lock; later calls return false.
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

	/**
	 * Initialize the provider.
	 */
	public abstract void initialize(DataChannelRenderInitializeArgs args);

	/**
	 * The flag is set before initialize, so if initialize throws it is never attempted again.
	 */
	boolean initializeInternal(DataChannelRenderInitializeArgs args) {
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
	 * Render a data buffer.
	 */
	public abstract int render(DataChannelBuffer buffer);

	private Object __initializedLock = new Object();
	private Object __destroyedLock = new Object();


}
