/*
 * Holds five repeated fields (two of strings, one of 32-bit ints and two of 64-bit longs) and
 * encodes them as fields 1 to 5 of a tagged, varint-based message. computeSize adds up what
 * writeTo will emit, so both must skip the same entries: null strings are dropped, while every int
 * and long is written. Each element goes out with its own tag, not packed, and the base class's
 * content follows. clone, copyMessage and copyAsLite all return a copy in which every non-empty
 * array is a fresh array rather than shared with the source.
 */
package unnamed;

import java.io.IOException;

public final class ArrayMessage
        extends ExtendableMessage
        implements Cloneable {
    /**
     * Field 1 on the wire; null entries are allowed and are neither counted nor written.
     */
    private String[] strings;
    /**
     * Field 2; null entries are skipped the same way as in strings.
     */
    private String[] labels;
    /**
     * Field 3, written as int32 with one tag per element.
     */
    private int[] ints;
    /**
     * Field 4, written as int64 with one tag per element.
     */
    private long[] longs;
    /**
     * Field 5, encoded exactly like longs.
     */
    private long[] timestamps;

    /**
     * Starts each array at the matching shared EmptyArrays instance; computeSize and writeTo only
     * touch an array whose length is above zero.
     */
    public ArrayMessage() {
        this.strings = EmptyArrays.STRINGS;
        this.labels = EmptyArrays.STRINGS;
        this.ints = EmptyArrays.INTS;
        this.longs = EmptyArrays.LONGS;
        this.timestamps = EmptyArrays.LONGS;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Gives the base-class copy its own clone of each non-empty array, so setting an element in
     * the copy leaves this message unchanged; null or empty arrays stay as the base copy has them.
     * A CloneNotSupportedException is rethrown as an AssertionError, so this path never throws the
     * checked exception.
     */
    private final ArrayMessage deepCopy() {
        try {
            // Calls the base-class copyMessage, not this class's override: the override calls
            // clone, which would loop back into deepCopy.
            ArrayMessage copy = (ArrayMessage) super.copyMessage();
            if ((this.strings != null) && (this.strings.length > 0)) {
                // Array clone copies the slots only, but String values cannot change, so sharing
                // them does not tie the two messages together.
                copy.strings = this.strings.clone();
            }
            if ((this.labels != null) && (this.labels.length > 0)) {
                copy.labels = this.labels.clone();
            }
            if ((this.ints != null) && (this.ints.length > 0)) {
                copy.ints = this.ints.clone();
            }
            if ((this.longs != null) && (this.longs.length > 0)) {
                copy.longs = this.longs.clone();
            }
            if ((this.timestamps != null) && (this.timestamps.length > 0)) {
                copy.timestamps = this.timestamps.clone();
            }
            return copy;
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    @Override
    protected final int computeSize() {
        int size = super.computeSize();
        int dataSize;
        int numFieldsPresent;
        if ((this.strings != null) && (this.strings.length > 0)) {
            dataSize = 0;
            numFieldsPresent = 0;
            // Counts only non-null strings, matching writeTo. For ["ab", null], numFieldsPresent
            // is 1 and dataSize is 1 length byte + 2 = 3, so 4 bytes are added.
            for (int field = 0; field < this.strings.length; field++) {
                String member = this.strings[field];
                if (member != null) {
                    numFieldsPresent++;
                    dataSize += CodedOutput.computeStringSizeNoTag(member);
                }
            }
            size += dataSize;
            size += numFieldsPresent * 1;
        }
        if ((this.labels != null) && (this.labels.length > 0)) {
            dataSize = 0;
            numFieldsPresent = 0;
            for (int field = 0; field < this.labels.length; field++) {
                String member = this.labels[field];
                if (member != null) {
                    numFieldsPresent++;
                    dataSize += CodedOutput.computeStringSizeNoTag(member);
                }
            }
            size += dataSize;
            size += numFieldsPresent * 1;
        }
        if ((this.ints != null) && (this.ints.length > 0)) {
            dataSize = 0;
            for (int field = 0; field < this.ints.length; field++) {
                int member = this.ints[field];
                // Every int is counted because writeTo writes every one; a primitive array has no
                // null entries to skip.
                dataSize += CodedOutput.computeInt32SizeNoTag(member);
            }
            size += dataSize;
            size += this.ints.length * 1;
        }
        if ((this.longs != null) && (this.longs.length > 0)) {
            dataSize = 0;
            for (int field = 0; field < this.longs.length; field++) {
                long member = this.longs[field];
                // The long is sized as a plain varint of its value, to match the int64 write. A
                // value of 300 needs 9 bits and so takes 2 varint bytes.
                dataSize += CodedOutput.computeRawVarint64Size(member);
            }
            size += dataSize;
            size += this.longs.length * 1;
        }
        if ((this.timestamps != null) && (this.timestamps.length > 0)) {
            dataSize = 0;
            for (int field = 0; field < this.timestamps.length; field++) {
                long member = this.timestamps[field];
                dataSize += CodedOutput.computeRawVarint64Size(member);
            }
            size += dataSize;
            size += this.timestamps.length * 1;
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutput output)
            throws IOException {
        if ((this.strings != null) && (this.strings.length > 0)) {
            for (int field = 0; field < this.strings.length; field++) {
                String member = this.strings[field];
                if (member != null) {
                    // Null entries are skipped, so no tag is ever written without a value.
                    output.writeString(1, member);
                }
            }
        }
        if ((this.labels != null) && (this.labels.length > 0)) {
            for (int field = 0; field < this.labels.length; field++) {
                String member = this.labels[field];
                if (member != null) {
                    output.writeString(2, member);
                }
            }
        }
        if ((this.ints != null) && (this.ints.length > 0)) {
            for (int field = 0; field < this.ints.length; field++) {
                int member = this.ints[field];
                output.writeInt32(3, member);
            }
        }
        if ((this.longs != null) && (this.longs.length > 0)) {
            for (int field = 0; field < this.longs.length; field++) {
                long member = this.longs[field];
                output.writeInt64(4, member);
            }
        }
        if ((this.timestamps != null) && (this.timestamps.length > 0)) {
            for (int field = 0; field < this.timestamps.length; field++) {
                long member = this.timestamps[field];
                output.writeInt64(5, member);
            }
        }
        // Base-class content always follows this class's own fields.
        super.writeTo(output);
    }

    @Override
    public final ExtendableMessage copyMessage() throws CloneNotSupportedException {
        return (ArrayMessage) clone();
    }

    @Override
    public final LiteMessage copyAsLite() throws CloneNotSupportedException {
        return (ArrayMessage) clone();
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
        if (!(hopefullySimilarObj instanceof ArrayMessage)) {
            return false;
        }
        ArrayMessage hopefullySimilar = (ArrayMessage) hopefullySimilarObj;
        if (!MessageUtil.arraysEqual(this.strings, hopefullySimilar.strings)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.labels, hopefullySimilar.labels)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.ints, hopefullySimilar.ints)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.longs, hopefullySimilar.longs)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.timestamps, hopefullySimilar.timestamps)) {
            return false;
        }
        // A null unknownFields and an empty one count as the same, so the other message must have
        // none either.
        if ((this.unknownFields == null) || (this.unknownFields.isEmpty())) {
            return (hopefullySimilar.unknownFields == null) || (hopefullySimilar.unknownFields.isEmpty());
        }
        return this.unknownFields.equals(hopefullySimilar.unknownFields);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = result * 31 + getClass().getName().hashCode();
        result = result * 31 + MessageUtil.arrayHashCode(this.strings);
        result = result * 31 + MessageUtil.arrayHashCode(this.labels);
        result = result * 31 + MessageUtil.arrayHashCode(this.ints);
        result = result * 31 + MessageUtil.arrayHashCode(this.longs);
        result = result * 31 + MessageUtil.arrayHashCode(this.timestamps);
        result = result * 31 + ((this.unknownFields == null) || (this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
        return result;
    }
}
