/*
 * Holds a name and a value string, encoded as fields 1 and 2, followed by base-class content. Each
 * string is left out when null or equal to a string returned by NativeBridge.lookupString, and
 * computeSize and writeTo share these skip tests. emptyArray hands out a single shared zero-length
 * array. Copies come from the base-class copy alone, since both fields are Strings, whose values
 * cannot change.
 */
package unnamed;

import java.io.IOException;

import app.strings.NativeBridge;

public final class NameValuePair
        extends ExtendableMessage
        implements Cloneable {
    /**
     * Created lazily by emptyArray. It is volatile so that a thread which sees it non-null also
     * sees the finished array without taking the lock.
     */
    private static volatile NameValuePair[] cachedEmpty;
    private String name;
    private String value;

    public NameValuePair() {
        this.name = NativeBridge.lookupString(11883);
        this.value = NativeBridge.lookupString(11884);
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Uses double-checked lazy creation: the unlocked read skips the lock once the array exists,
     * and the second check inside the lock stops two racing threads from each creating one. The
     * lock is MessageUtil.LOCK, shared with any other code that synchronizes on it. A zero-length
     * array has no slots to change, so every caller can get the same instance.
     */
    public static NameValuePair[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (MessageUtil.LOCK) {
                if (cachedEmpty == null) {
                    cachedEmpty = new NameValuePair[0];
                }
            }
        }
        return cachedEmpty;
    }

    /**
     * Uses the base-class copyMessage, not this class's, which would call clone and come back
     * here; the checked exception becomes an AssertionError.
     */
    private final NameValuePair deepCopy() {
        try {
            return (NameValuePair) super.copyMessage();
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    @Override
    protected final int computeSize() {
        int size = super.computeSize();
        if ((this.name != null) && (!this.name.equals(NativeBridge.lookupString(11885)))) {
            size += CodedOutput.computeStringSize(1, this.name);
        }
        if ((this.value != null) && (!this.value.equals(NativeBridge.lookupString(11886)))) {
            size += CodedOutput.computeStringSize(2, this.value);
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutput output)
            throws IOException {
        if ((this.name != null) && (!this.name.equals(NativeBridge.lookupString(11887)))) {
            output.writeString(1, this.name);
        }
        if ((this.value != null) && (!this.value.equals(NativeBridge.lookupString(11888)))) {
            output.writeString(2, this.value);
        }
        super.writeTo(output);
    }

    @Override
    public final ExtendableMessage copyMessage() throws CloneNotSupportedException {
        return (NameValuePair) clone();
    }

    @Override
    public final LiteMessage copyAsLite() throws CloneNotSupportedException {
        return (NameValuePair) clone();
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
        if (!(hopefullySimilarObj instanceof NameValuePair)) {
            return false;
        }
        NameValuePair hopefullySimilar = (NameValuePair) hopefullySimilarObj;
        if (this.name == null) {
            if (hopefullySimilar.name != null) {
                return false;
            }
        } else if (!this.name.equals(hopefullySimilar.name)) {
            return false;
        }
        if (this.value == null) {
            if (hopefullySimilar.value != null) {
                return false;
            }
        } else if (!this.value.equals(hopefullySimilar.value)) {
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
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        result = result * 31 + ((this.unknownFields == null) || (this.unknownFields.isEmpty()) ? 0 : this.unknownFields.hashCode());
        return result;
    }
}
