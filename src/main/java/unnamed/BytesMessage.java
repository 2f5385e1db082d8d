/*
 * Encodes a byte array as field 1, a repeated list of byte arrays as field 2 and a string as field
 * 4, followed by base-class content. Each field is left out when it matches its skip condition.
 * computeSize and writeTo apply the same skip rules, so the predicted length equals the bytes
 * written. Copies made through clone, copyMessage or copyAsLite get their own outer blobs array.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import app.strings.NativeBridge;

public final class BytesMessage
        extends ExtendableMessage
        implements Cloneable {
    private byte[] data;
    private String name;
    /**
     * Field 2; null entries are neither counted nor written.
     */
    private byte[][] blobs;
    private boolean enabled;

    public BytesMessage() {
        this.data = EmptyArrays.BYTES;
        // The starting name comes from NativeBridge.lookupString. computeSize and writeTo compare
        // name against their own lookupString calls on every pass.
        this.name = NativeBridge.lookupString(11852);
        this.blobs = EmptyArrays.BYTE_ARRAYS;
        this.enabled = false;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Starts from the base-class copy, which skips this class's copyMessage and so avoids calling
     * back into deepCopy; only blobs is then given a new array.
     */
    private final BytesMessage deepCopy() {
        try {
            BytesMessage copy = (BytesMessage) super.copyMessage();
            if ((this.blobs != null) && (this.blobs.length > 0)) {
                // Cloning a byte[][] copies the outer array only. The copy can replace its own
                // entries, but the byte arrays inside stay shared with this message.
                copy.blobs = this.blobs.clone();
            }
            return copy;
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    @Override
    protected final int computeSize() {
        int size = super.computeSize();
        // Compares by content with Arrays.equals, not by identity, so any array with the same
        // content as EmptyArrays.BYTES is skipped.
        if (!Arrays.equals(this.data, EmptyArrays.BYTES)) {
            size += CodedOutput.computeBytesSize(1, this.data);
        }
        // Each non-null blob gets a one-byte tag, since field 2 with the length-delimited wire
        // type is 2 << 3 | 2 = 18. A 3-byte blob adds 1 length byte + 3 + 1 tag = 5.
        if ((this.blobs != null) && (this.blobs.length > 0)) {
            int dataSize = 0;
            int numFieldsPresent = 0;
            for (int field = 0; field < this.blobs.length; field++) {
                byte[] element = this.blobs[field];
                if (element != null) {
                    numFieldsPresent++;
                    dataSize += CodedOutput.computeBytesSizeNoTag(element);
                }
            }
            size += dataSize;
            size += numFieldsPresent * 1;
        }
        // A null name is never counted; otherwise name is left out when it equals
        // lookupString(11853).
        if ((this.name != null) && (!this.name.equals(NativeBridge.lookupString(11853)))) {
            size += CodedOutput.computeStringSize(4, this.name);
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutput output)
            throws IOException {
        if (!Arrays.equals(this.data, EmptyArrays.BYTES)) {
            output.writeBytes(1, this.data);
        }
        if ((this.blobs != null) && (this.blobs.length > 0)) {
            for (int field = 0; field < this.blobs.length; field++) {
                byte[] element = this.blobs[field];
                if (element != null) {
                    output.writeBytes(2, element);
                }
            }
        }
        if ((this.name != null) && (!this.name.equals(NativeBridge.lookupString(11854)))) {
            output.writeString(4, this.name);
        }
        super.writeTo(output);
    }

    @Override
    public final ExtendableMessage copyMessage() throws CloneNotSupportedException {
        return (BytesMessage) clone();
    }

    @Override
    public final LiteMessage copyAsLite() throws CloneNotSupportedException {
        return (BytesMessage) clone();
    }

    @Override
    public final Object clone()
            throws CloneNotSupportedException {
        return deepCopy();
    }

    @Override
    public final boolean equals(Object hopefullySimilarObj) {
        if (hopefullySimilarObj == this) {
            return true;
        }
        if (!(hopefullySimilarObj instanceof BytesMessage)) {
            return false;
        }
        BytesMessage hopefullySimilar = (BytesMessage) hopefullySimilarObj;
        if (!Arrays.equals(this.data, hopefullySimilar.data)) {
            return false;
        }
        if (this.name == null) {
            if (hopefullySimilar.name != null) {
                return false;
            }
        } else if (!this.name.equals(hopefullySimilar.name)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.blobs, hopefullySimilar.blobs)) {
            return false;
        }
        if ((this.unknownFields == null) || (this.unknownFields.isEmpty())) {
            return (hopefullySimilar.unknownFields == null) || (hopefullySimilar.unknownFields.isEmpty());
        }
        return this.unknownFields.equals(hopefullySimilar.unknownFields);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = result * 31 + getClass().getName().hashCode();
        result = result * 31 + Arrays.hashCode(this.data);
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + MessageUtil.arrayHashCode(this.blobs);
        result = result * 31 + 1237;
        result = result * 31 + ((this.unknownFields == null) || (this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
        return result;
    }
}
