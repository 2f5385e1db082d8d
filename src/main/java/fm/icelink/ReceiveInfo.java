package fm.icelink;

/**
 * Data received during a data indication.
 */
public class ReceiveInfo {

    /**
     * Constructs a ReceiveInfo.
     */
    ReceiveInfo(STUNMessage indication, TURNAllocation allocation) {
        _indication = indication;
        _allocation = allocation;
    }

    /**
     * Gets the TURN client's address on which the data was received.
     */
    public TransportAddress getAllocationAddress() {

        // A new TransportAddress is built on each call; without an allocation the result is null.
        return (_allocation == null) ? null : new TransportAddress(_allocation.getLocalIPAddress(), _allocation.getLocalPort());

    }

    /**
     * The received data.
     */
    public byte[] getData() {

        // The indication must be non-null; the constructor does not check it.
        STUNDataAttribute dataAttribute = _indication.getData();

        return (dataAttribute == null) ? null : dataAttribute.getData();

    }

    /**
     * Gets the address from which the data was received.
     */
    public TransportAddress getPeerAddress() {

        // The peer address comes from the allocation's client address.
        return (_allocation == null) ? null : new TransportAddress(_allocation.getClientAddress().getIPAddress(), _allocation.getClientAddress().getPort());

    }

    /**
     * Sets the data to be sent to the peer.
     *
     * @param value The data.
     */
    public void setData(byte[] value) {

        // This writes into the wrapped indication message.
        _indication.setData(new STUNDataAttribute(value));

    }

    private STUNMessage _indication;

    private TURNAllocation _allocation;

}
