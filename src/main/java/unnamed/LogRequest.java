/*
 * Builds one request message in which each field is written only when it differs from its skip
 * value: zero numbers, false, content equal to EmptyArrays.BYTES, empty arrays, null nested
 * messages, strings that are null or equal to a NativeBridge.lookupString result, and 180000 for
 * timeoutMs. computeSize and writeTo check the same conditions field by field, so changing one
 * without the other makes the declared size disagree with the bytes. This package's nested
 * messages go through writeMessage, while the zzge types go through writeLiteMessage and are sized
 * by zzbn. Copies get their own events, codes, extraStrings and blobContent but share extension
 * and userProfile.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.clearcut.zzge;

import java.io.IOException;
import java.util.Arrays;

import app.strings.NativeBridge;

public final class LogRequest
        extends ExtendableMessage
        implements Cloneable {
    /**
     * Field 1, int64; written only when non-zero.
     */
    public long eventTimeMs = 0L;
    /**
     * Field 17, int64; written only when non-zero.
     */
    public long loggingId = 0L;
    private long reservedLong = 0L;
    /**
     * Field 2; skipped when null or when it equals the bridge string checked in computeSize and
     * writeTo.
     */
    private String logSource = NativeBridge.lookupString(11932);
    /**
     * Field 11, int32; written only when non-zero.
     */
    public int sourceType = 0;
    /**
     * Field 26, the last field written before base-class content.
     */
    private String logSourceName = NativeBridge.lookupString(11933);
    private int qosTier = 0;
    private boolean dropped = false;
    /**
     * Field 3, a repeated nested NameValuePair message; null slots are skipped.
     */
    private NameValuePair[] events = NameValuePair.emptyArray();
    /**
     * Field 4, raw bytes.
     */
    private byte[] extensionBytes = EmptyArrays.BYTES;
    /**
     * Field 9, written through writeLiteMessage when non-null.
     */
    private zzge.Extension extension = null;
    /**
     * Field 6, raw bytes.
     */
    public byte[] payload = EmptyArrays.BYTES;
    private String uploadId = NativeBridge.lookupString(11934);
    private String tag = NativeBridge.lookupString(11935);
    /**
     * Field 7, a nested ArrayMessage; absent when null.
     */
    private ArrayMessage extraStrings = null;
    private String locale = NativeBridge.lookupString(11936);
    /**
     * Field 15, zigzag-encoded. A request that keeps 180000 writes nothing for this field.
     */
    public long timeoutMs = 180000L;
    /**
     * Field 16, a nested BytesMessage; absent when null.
     */
    private BytesMessage blobContent = null;
    /**
     * Field 18, raw bytes.
     */
    public byte[] clientInfo = EmptyArrays.BYTES;
    private String sessionId = NativeBridge.lookupString(11937);
    private int padding = 0;
    /**
     * Field 20, repeated int32 with one tag per element.
     */
    private int[] codes = EmptyArrays.INTS;
    private long sequenceNumber = 0L;
    /**
     * Field 23, written through writeLiteMessage when non-null.
     */
    private zzge.zzs userProfile = null;
    /**
     * Field 25; written only when true.
     */
    public boolean testMode = false;

    public LogRequest() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Starts from the base-class copy, not this class's copyMessage, which would loop back here.
     * It then gives the copy a fresh events array with each non-null entry cloned, clones of
     * extraStrings and blobContent, and a clone of codes. It declares CloneNotSupportedException
     * because the nested clone calls do; a failure of the base copy becomes an AssertionError.
     */
    private final LogRequest deepCopy() throws CloneNotSupportedException {
        LogRequest copy;
        try {
            copy = (LogRequest) super.copyMessage();
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
        // Complex arrays require their entries to be iterated.
        if ((this.events != null) && (this.events.length > 0)) {
            // Builds a new array rather than calling events.clone(), so the copy holds separate
            // NameValuePair objects; a null slot stays null in the copy.
            copy.events = new NameValuePair[this.events.length];
            for (int field = 0; field < this.events.length; field++) {
                if (this.events[field] != null) {
                    copy.events[field] = ((NameValuePair) this.events[field].clone());
                }
            }
        }
        if (this.extension != null) {
            // extension is assigned, not cloned, so the copy and this request share one object;
            // userProfile below is handled the same way.
            copy.extension = this.extension;
        }
        if (this.extraStrings != null) {
            copy.extraStrings = ((ArrayMessage) this.extraStrings.clone());
        }
        if (this.blobContent != null) {
            copy.blobContent = ((BytesMessage) this.blobContent.clone());
        }
        if ((this.codes != null) && (this.codes.length > 0)) {
            copy.codes = this.codes.clone();
        }
        if (this.userProfile != null) {
            copy.userProfile = this.userProfile;
        }
        return copy;
    }

    @Override
    protected final int computeSize() {
        int size = super.computeSize();
        if (this.eventTimeMs != 0L) {
            size += CodedOutput.computeInt64Size(1, this.eventTimeMs);
        }
        if ((this.logSource != null) && (!this.logSource.equals(NativeBridge.lookupString(11938)))) {
            size += CodedOutput.computeStringSize(2, this.logSource);
        }
        if ((this.events != null) && (this.events.length > 0)) {
            for (int field = 0; field < this.events.length; field++) {
                NameValuePair element = this.events[field];
                if (element != null) {
                    size += CodedOutput.computeMessageSize(3, element);
                }
            }
        }
        if (!Arrays.equals(this.extensionBytes, EmptyArrays.BYTES)) {
            size += CodedOutput.computeBytesSize(4, this.extensionBytes);
        }
        if (!Arrays.equals(this.payload, EmptyArrays.BYTES)) {
            size += CodedOutput.computeBytesSize(6, this.payload);
        }
        if (this.extraStrings != null) {
            size += CodedOutput.computeMessageSize(7, this.extraStrings);
        }
        if ((this.uploadId != null) && (!this.uploadId.equals(NativeBridge.lookupString(11939)))) {
            size += CodedOutput.computeStringSize(8, this.uploadId);
        }
        // zzbn, not CodedOutput, sizes the zzge extension; the result has to match what
        // writeLiteMessage emits for field 9.
        if (this.extension != null) {
            size += zzbn.computeMessageSize(9, this.extension);
        }
        if (this.sourceType != 0) {
            int member = this.sourceType;
            // The tag for field 11 fits in one byte: 11 << 3 = 88.
            size += CodedOutput.computeTagSize(11);
            size += CodedOutput.computeInt32SizeNoTag(member);
        }
        if ((this.tag != null) && (!this.tag.equals(NativeBridge.lookupString(11940)))) {
            size += CodedOutput.computeStringSize(13, this.tag);
        }
        if ((this.locale != null) && (!this.locale.equals(NativeBridge.lookupString(11941)))) {
            size += CodedOutput.computeStringSize(14, this.locale);
        }
        if (this.timeoutMs != 180000L) {
            long member = this.timeoutMs;
            size += CodedOutput.computeTagSize(15);
            // Zigzag-maps the value before sizing, as writeTo does. For example, -1 maps to 1 (one
            // byte), and 1000 maps to 2000, which needs 11 bits and so two bytes.
            size += CodedOutput.computeRawVarint64Size(CodedOutput.encodeZigZag64(member));
        }
        if (this.blobContent != null) {
            size += CodedOutput.computeMessageSize(16, this.blobContent);
        }
        if (this.loggingId != 0L) {
            size += CodedOutput.computeInt64Size(17, this.loggingId);
        }
        if (!Arrays.equals(this.clientInfo, EmptyArrays.BYTES)) {
            size += CodedOutput.computeBytesSize(18, this.clientInfo);
        }
        if ((this.codes != null) && (this.codes.length > 0)) {
            int dataSize = 0;
            for (int field = 0; field < this.codes.length; field++) {
                dataSize += CodedOutput.computeInt32SizeNoTag(this.codes[field]);
            }
            size += dataSize;
            // Field 20 needs a two-byte tag because 20 << 3 = 160 is above 127, so each code adds
            // 2 tag bytes. Three codes of value 5 come to 3 + 6 = 9 bytes.
            size += this.codes.length * 2;
        }
        if (0L != 0L) {
            size += CodedOutput.computeInt64Size(21, 0L);
        }
        if (0L != 0L) {
            size += CodedOutput.computeInt64Size(22, 0L);
        }
        if (this.userProfile != null) {
            size += zzbn.computeMessageSize(23, this.userProfile);
        }
        if ((this.sessionId != null) && (!this.sessionId.equals(NativeBridge.lookupString(11942)))) {
            size += CodedOutput.computeStringSize(24, this.sessionId);
        }
        if (this.testMode) {
            size += CodedOutput.computeTagSize(25);
            // Adds one byte for the bool value; the tag for field 25 (25 << 3 = 200) already takes
            // two bytes.
            size++;
        }
        if ((this.logSourceName != null) && (!this.logSourceName.equals(NativeBridge.lookupString(11943)))) {
            size += CodedOutput.computeStringSize(26, this.logSourceName);
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutput output)
            throws IOException {
        if (this.eventTimeMs != 0L) {
            output.writeInt64(1, this.eventTimeMs);
        }
        if ((this.logSource != null) && (!this.logSource.equals(NativeBridge.lookupString(11944)))) {
            output.writeString(2, this.logSource);
        }
        if ((this.events != null) && (this.events.length > 0)) {
            for (int field = 0; field < this.events.length; field++) {
                NameValuePair element = this.events[field];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (!Arrays.equals(this.extensionBytes, EmptyArrays.BYTES)) {
            output.writeBytes(4, this.extensionBytes);
        }
        if (!Arrays.equals(this.payload, EmptyArrays.BYTES)) {
            output.writeBytes(6, this.payload);
        }
        if (this.extraStrings != null) {
            output.writeMessage(7, this.extraStrings);
        }
        if ((this.uploadId != null) && (!this.uploadId.equals(NativeBridge.lookupString(11945)))) {
            output.writeString(8, this.uploadId);
        }
        if (this.extension != null) {
            // The zzge types go through writeLiteMessage, unlike the writeMessage calls used for
            // this package's messages.
            output.writeLiteMessage(9, this.extension);
        }
        if (this.sourceType != 0) {
            output.writeInt32(11, this.sourceType);
        }
        if ((this.tag != null) && (!this.tag.equals(NativeBridge.lookupString(11946)))) {
            output.writeString(13, this.tag);
        }
        if ((this.locale != null) && (!this.locale.equals(NativeBridge.lookupString(11947)))) {
            output.writeString(14, this.locale);
        }
        if (this.timeoutMs != 180000L) {
            long member = this.timeoutMs;
            // Written as a zigzag-encoded varint.
            output.writeTag(15, 0);
            // Must stay in step with computeSize, which applies the same zigzag mapping and counts
            // a one-byte tag for field 15.
            output.writeRawVarint64(CodedOutput.encodeZigZag64(member));
        }
        if (this.blobContent != null) {
            output.writeMessage(16, this.blobContent);
        }
        if (this.loggingId != 0L) {
            output.writeInt64(17, this.loggingId);
        }
        if (!Arrays.equals(this.clientInfo, EmptyArrays.BYTES)) {
            output.writeBytes(18, this.clientInfo);
        }
        if ((this.codes != null) && (this.codes.length > 0)) {
            for (int field = 0; field < this.codes.length; field++) {
                // Each code gets its own tag; the values are not packed.
                output.writeInt32(20, this.codes[field]);
            }
        }
        if (0L != 0L) {
            output.writeInt64(21, 0L);
        }
        if (0L != 0L) {
            output.writeInt64(22, 0L);
        }
        if (this.userProfile != null) {
            output.writeLiteMessage(23, this.userProfile);
        }
        if ((this.sessionId != null) && (!this.sessionId.equals(NativeBridge.lookupString(11948)))) {
            output.writeString(24, this.sessionId);
        }
        if (this.testMode) {
            // Only reached when true, so the written value is always true.
            output.writeBool(25, this.testMode);
        }
        if ((this.logSourceName != null) && (!this.logSourceName.equals(NativeBridge.lookupString(11949)))) {
            output.writeString(26, this.logSourceName);
        }
        super.writeTo(output);
    }

    @Override
    public final ExtendableMessage copyMessage() throws CloneNotSupportedException {
        return (LogRequest) clone();
    }

    @Override
    public final LiteMessage copyAsLite() throws CloneNotSupportedException {
        return (LogRequest) clone();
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
        if (!(hopefullySimilarObj instanceof LogRequest)) {
            return false;
        }
        LogRequest hopefullySimilar = (LogRequest) hopefullySimilarObj;
        if (this.eventTimeMs != hopefullySimilar.eventTimeMs) {
            return false;
        }
        if (this.loggingId != hopefullySimilar.loggingId) {
            return false;
        }
        if (0L != 0L) {
            return false;
        }
        if (this.logSource == null) {
            if (hopefullySimilar.logSource != null) {
                return false;
            }
        } else if (!this.logSource.equals(hopefullySimilar.logSource)) {
            return false;
        }
        if (this.sourceType != hopefullySimilar.sourceType) {
            return false;
        }
        if (this.logSourceName == null) {
            if (hopefullySimilar.logSourceName != null) {
                return false;
            }
        } else if (!this.logSourceName.equals(hopefullySimilar.logSourceName)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.events, hopefullySimilar.events)) {
            return false;
        }
        if (!Arrays.equals(this.extensionBytes, hopefullySimilar.extensionBytes)) {
            return false;
        }
        if (this.extension == null) {
            if (hopefullySimilar.extension != null) {
                return false;
            }
        } else if (!this.extension.equals(hopefullySimilar.extension)) {
            return false;
        }
        if (!Arrays.equals(this.payload, hopefullySimilar.payload)) {
            return false;
        }
        if (this.uploadId == null) {
            if (hopefullySimilar.uploadId != null) {
                return false;
            }
        } else if (!this.uploadId.equals(hopefullySimilar.uploadId)) {
            return false;
        }
        if (this.tag == null) {
            if (hopefullySimilar.tag != null) {
                return false;
            }
        } else if (!this.tag.equals(hopefullySimilar.tag)) {
            return false;
        }
        if (this.extraStrings == null) {
            if (hopefullySimilar.extraStrings != null) {
                return false;
            }
        } else if (!this.extraStrings.equals(hopefullySimilar.extraStrings)) {
            return false;
        }
        if (this.locale == null) {
            if (hopefullySimilar.locale != null) {
                return false;
            }
        } else if (!this.locale.equals(hopefullySimilar.locale)) {
            return false;
        }
        if (this.timeoutMs != hopefullySimilar.timeoutMs) {
            return false;
        }
        if (this.blobContent == null) {
            if (hopefullySimilar.blobContent != null) {
                return false;
            }
        } else if (!this.blobContent.equals(hopefullySimilar.blobContent)) {
            return false;
        }
        if (!Arrays.equals(this.clientInfo, hopefullySimilar.clientInfo)) {
            return false;
        }
        if (this.sessionId == null) {
            if (hopefullySimilar.sessionId != null) {
                return false;
            }
        } else if (!this.sessionId.equals(hopefullySimilar.sessionId)) {
            return false;
        }
        if (!MessageUtil.arraysEqual(this.codes, hopefullySimilar.codes)) {
            return false;
        }
        if (0L != 0L) {
            return false;
        }
        if (this.userProfile == null) {
            if (hopefullySimilar.userProfile != null) {
                return false;
            }
        } else if (!this.userProfile.equals(hopefullySimilar.userProfile)) {
            return false;
        }
        if (this.testMode != hopefullySimilar.testMode) {
            return false;
        }
        if ((this.unknownFields == null) || (this.unknownFields.isEmpty())) {
            return (hopefullySimilar.unknownFields == null) || (hopefullySimilar.unknownFields.isEmpty());
        }
        return this.unknownFields.equals(hopefullySimilar.unknownFields);
    }

    @Override
    public final int hashCode() {
        int i = 1231;
        int result = 17;
        result = result * 31 + getClass().getName().hashCode();
        // (int) (x ^ x >>> 32) folds the high and low 32 bits of a long together, as Long.hashCode
        // does.
        result = result * 31 + (int) (this.eventTimeMs ^ this.eventTimeMs >>> 32);
        result = result * 31 + (int) (this.loggingId ^ this.loggingId >>> 32);
        int j = result * 31;
        result = j * 31 + (this.logSource == null ? 0 : this.logSource.hashCode());
        result = result * 31 + this.sourceType;
        result = result * 31 + (this.logSourceName == null ? 0 : this.logSourceName.hashCode());
        j = result * 31;
        result = j * 31 + 1237;
        result = result * 31 + MessageUtil.arrayHashCode(this.events);
        result = result * 31 + Arrays.hashCode(this.extensionBytes);
        result = result * 31 + (this.extension == null ? 0 : this.extension.hashCode());
        result = result * 31 + Arrays.hashCode(this.payload);
        result = result * 31 + (this.uploadId == null ? 0 : this.uploadId.hashCode());
        result = result * 31 + (this.tag == null ? 0 : this.tag.hashCode());
        result = result * 31 + (this.extraStrings == null ? 0 : this.extraStrings.hashCode());
        result = result * 31 + (this.locale == null ? 0 : this.locale.hashCode());
        result = result * 31 + (int) (this.timeoutMs ^ this.timeoutMs >>> 32);
        result = result * 31 + (this.blobContent == null ? 0 : this.blobContent.hashCode());
        result = result * 31 + Arrays.hashCode(this.clientInfo);
        result = result * 31 + (this.sessionId == null ? 0 : this.sessionId.hashCode());
        j = result * 31;
        result = j * 31 + MessageUtil.arrayHashCode(this.codes);
        j = result * 31;
        result = j * 31 + (this.userProfile == null ? 0 : this.userProfile.hashCode());
        j = result * 31;
        // i starts at 1231 and becomes 1237 when testMode is false; these are the values
        // Boolean.hashCode gives for true and false.
        if (!this.testMode) {
            i = 1237;
        }
        result = (j + i) * 31;
        return result + ((this.unknownFields == null) || (this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
    }
}
