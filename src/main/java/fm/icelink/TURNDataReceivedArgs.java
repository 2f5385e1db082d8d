/*
 * Carries one block of data received through a TURN allocation, along with the allocation and the
 * remote transport address it came from. The constructor rejects a null for any of the three and
 * then stores them; after that the values can only be read, because the setters are private.
 */
package fm.icelink;

import app.strings.NativeBridge;

class TURNDataReceivedArgs {

    public TURNDataReceivedArgs(TURNAllocation allocation, TransportAddress remoteAddress, byte[] data) throws Exception {

        if (allocation == null) {
            throw new Exception(NativeBridge.getString(12214));
        }
        
        if (remoteAddress == null) {
            throw new Exception(NativeBridge.getString(12215));
        }
        
        if (data == null) {
            throw new Exception(NativeBridge.getString(12216));
        }
        
        this.setAllocation(allocation);
        this.setRemoteAddress(remoteAddress);
        this.setData(data);

    }

    private TURNAllocation _allocation;
    private void setAllocation(TURNAllocation value) {
        this._allocation = value;
    }
    public TURNAllocation getAllocation() {
        return this._allocation;
    }

    /**
     * The array is stored as given, not copied, so changes made through getData or by the caller
     * are visible to every reader.
     */
    private byte[] _data;
    private void setData(byte[] value) {
        this._data = value;
    }
    public byte[] getData() {
        return this._data;
    }

    private TransportAddress _remoteAddress;
    private void setRemoteAddress(TransportAddress value) {
        this._remoteAddress = value;
    }
    public TransportAddress getRemoteAddress() {
        return this._remoteAddress;
    }

}
