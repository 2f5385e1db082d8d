package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the extendable message base of the protocol-buffer runtime: besides its own fields a
 * message carries the raw bytes of fields it did not know, which are counted and written after them.
 */
public abstract class ExtendableMessage extends LiteMessage {
    protected List<byte[]> unknownFields;

    @Override
    protected int computeSize() {
        int size = 0;
        if (unknownFields != null) {
            for (byte[] field : unknownFields) {
                size += field.length;
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutput output) throws IOException {
        if (unknownFields != null) {
            for (byte[] field : unknownFields) {
                output.writeRawBytes(field);
            }
        }
    }

    public ExtendableMessage copyMessage() throws CloneNotSupportedException {
        ExtendableMessage copy = (ExtendableMessage) super.clone();
        if (unknownFields != null) {
            copy.unknownFields = new ArrayList<>(unknownFields);
        }
        return copy;
    }

    @Override
    public LiteMessage copyAsLite() throws CloneNotSupportedException {
        return copyMessage();
    }
}
