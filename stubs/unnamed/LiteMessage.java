package unnamed;

import java.io.IOException;

/**
 * Stand-in for the message base of the protocol-buffer runtime: a message computes its size and
 * writes its fields to a CodedOutput; writeToArray serialises one into a given part of an array.
 */
public abstract class LiteMessage {
    protected volatile int cachedSize = -1;

    protected int computeSize() {
        return 0;
    }

    public int getSerializedSize() {
        int size = computeSize();
        cachedSize = size;
        return size;
    }

    public int getCachedSize() {
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    public void writeTo(CodedOutput output) throws IOException {
    }

    public abstract LiteMessage copyAsLite() throws CloneNotSupportedException;

    public static void writeToArray(LiteMessage message, byte[] data, int offset, int length) {
        try {
            CodedOutput output = new CodedOutput(data, offset, length);
            message.writeTo(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException", e);
        }
    }
}
