package fm.icelink;

/**
 * Wraps an indication and an optional allocation. The getters read the indication on every call,
 * so they reflect any setData change.
 */
public class SendInfo
{
	private STUNMessage _indication;
	private TURNAllocation _allocation;

	SendInfo(STUNMessage indication) {
		this(indication, null);
	}
	SendInfo(STUNMessage indication, TURNAllocation allocation) {
		_indication = indication;
		_allocation = allocation;
	}

	/**
	 * The allocation address, or null if there is no allocation.
	 */
	public TransportAddress getAllocationAddress() {
		// Builds a new TransportAddress on each call.
		return (_allocation == null ? null : new TransportAddress(_allocation.getLocalIPAddress(), _allocation.getLocalPort()));
	}

	/**
	 * The data that has been sent.
	 */
	public byte[] getData() {
		STUNDataAttribute dataAttribute = _indication.getData();
		return (dataAttribute == null ? null : dataAttribute.getData());
	}

	/**
	 * The peer address that this data has been sent to.
	 */
	public TransportAddress getPeerAddress() {
		STUNXorPeerAddressAttribute xorPeerAddress = _indication.getXorPeerAddress();
		return (xorPeerAddress == null ? null : new TransportAddress(xorPeerAddress.getIPAddress(), xorPeerAddress.getPort()));
	}

	/**
	 * Instead of sending the original data, send this data instead.
	 */
	public void setData(byte[] value) {
		// Replaces the data attribute on the wrapped indication itself, so getData afterwards
		// returns value.
		_indication.setData(new STUNDataAttribute(value));
	}
}
