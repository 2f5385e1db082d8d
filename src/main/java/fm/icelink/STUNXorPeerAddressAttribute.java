/*
 * Peer address attribute kept as a plain IP string, a port and the transaction ID used for
 * encoding. fromValueBytes reads the layout byte 1 family, bytes 2-3 port, bytes 4 onward a 4- or
 * 16-byte address, passing port and address through xorPort and xorIPAddress with the transaction
 * ID. getValueBytes writes the same layout through the same helpers and the stored transaction ID,
 * so both directions need the ID of the message the attribute belongs to.
 */
package fm.icelink;

import fm.BitAssistant;
import fm.ByteCollection;
import fm.Global;
import fm.IntegerExtensions;

import app.strings.NativeBridge;

public class STUNXorPeerAddressAttribute extends STUNAttribute
{
    private String _ipAddress;
    private int _port;
    private byte[] _transactionId;

    private STUNXorPeerAddressAttribute() {
    }

    public STUNXorPeerAddressAttribute(String ipAddress, int port, byte[] transactionId) {
        setIPAddress(TransportAddress.sanitizeIPAddress(ipAddress));
        setPort(port);
        setTransactionId(transactionId);
    }

    /**
     * valueBytes needs at least two bytes for the family check and, for a known family, 8 (IPv4)
     * or 20 (IPv6) bytes in all; byte 0 is never examined.
     */
    public static STUNXorPeerAddressAttribute fromValueBytes(byte[] valueBytes, byte[] transactionId) {
        // Determine address type.
        AddressType addressType = AddressType.Unknown;
        if (valueBytes[1] == STUNAddressFamily.getIPv4()) {
            addressType = AddressType.IPv4;
        }
        else if (valueBytes[1] == STUNAddressFamily.getIPv6()) {
            addressType = AddressType.IPv6;
        }

        // Make sure we have a valid address type.
        if (Global.equals(addressType, AddressType.Unknown)) {
            // An unrecognized family code returns null rather than throwing, so callers must check
            // for null.
            return null;
        }

        // Parse port.
        byte[] portBytes = BitAssistant.subArray(valueBytes, 2, 2);
        // The XOR step runs on the raw bytes before they are combined in network order, e.g. plain
        // bytes 0x0D 0x96 give port 3478.
        xorPort(portBytes, transactionId);
        int port = BitAssistant.toIntegerFromShortNetwork(portBytes, 0);

        // Parse address.
        byte[] addressBytes = BitAssistant.subArray(valueBytes, 4, Global.equals(addressType, AddressType.IPv4) ? 4 : 16);
        xorIPAddress(addressBytes, transactionId);
        String address = fm.StringExtensions.empty;
        try {
            // If the bytes cannot be turned into an address, the blank address of the detected
            // family is used instead of failing the parse.
            address = TransportAddress.sanitizeIPAddress(LocalNetwork.getAddress(addressBytes));
        }
        catch (Exception ignored) {
            if (Global.equals(addressType, AddressType.IPv4)) {
                address = getBlankIPv4Address();
            }
            else {
                address = getBlankIPv6Address();
            }
        }

        // Create and populate XOR-PEER-ADDRESS attribute.
        STUNXorPeerAddressAttribute attribute = new STUNXorPeerAddressAttribute();
        attribute.setTransactionId(transactionId);
        attribute.setPort(port);
        attribute.setIPAddress(address);

        // Return attribute.
        return attribute;
    }

    private void setTransactionId(byte[] value) {
        _transactionId = value;
    }

    public String getIPAddress() {
        return _ipAddress;
    }

    public int getPort() {
        return _port;
    }

    public byte[] getTransactionId() {
        return _transactionId;
    }

    @Override
    byte[] getValueBytes() {
        // Byte 0 is zero and byte 1 is the family code taken from the stored address's type,
        // followed by port and address; an IPv4 address yields 8 bytes and an IPv6 one 20.
        ByteCollection valueBytes = new ByteCollection();

        // Zero out first byte.
        valueBytes.add((byte)0);

        // Add address family.
        AddressType addressType = LocalNetwork.getAddressType(getIPAddress());
        if (Global.equals(addressType, AddressType.IPv4)) {
            valueBytes.add(STUNAddressFamily.getIPv4());
        }
        else if (Global.equals(addressType, AddressType.IPv6)) {
            valueBytes.add(STUNAddressFamily.getIPv6());
        }

        // Port
        byte[] portBytes = BitAssistant.getShortBytesFromIntegerNetwork(getPort());
        // The port first becomes two network-order bytes, e.g. 3478 becomes 0x0D 0x96, and only
        // then goes through the XOR helper.
        xorPort(portBytes, getTransactionId());
        valueBytes.addRange(portBytes);

        // Address
        byte[] addressBytes = null;
        try {
            // An address that LocalNetwork cannot convert is replaced by a blank address, IPv4 for
            // an IPv4 type and IPv6 otherwise, so serializing does not stop there.
            addressBytes = LocalNetwork.getAddressBytes(getIPAddress());
        }
        catch (Exception ignored) {
            if (Global.equals(addressType, AddressType.IPv4)) {
                addressBytes = getBlankIPv4AddressBytes();
            }
            else {
                addressBytes = getBlankIPv6AddressBytes();
            }
        }
        xorIPAddress(addressBytes, getTransactionId());
        valueBytes.addRange(addressBytes);

        // Return value bytes.
        return valueBytes.toArray();
    }

    /**
     * Stores the value as given, without the sanitizing the public constructor applies.
     */
    public void setIPAddress(String value) {
        _ipAddress = value;
    }

    public void setPort(int value) {
        _port = value;
    }

    @Override
    public String toString() {
        return fm.StringExtensions.format(NativeBridge.getString(714), getIPAddress(), IntegerExtensions.toString(getPort()));
    }
}
