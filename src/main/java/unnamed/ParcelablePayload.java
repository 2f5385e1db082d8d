/*
 * A safe-parcelable record of a label, one byte payload, five arrays of byte arrays and one int
 * array. writeToParcel writes it with ids 2 through 9, and ParcelablePayloadCreator reads it back.
 * Equality compares the label and payload exactly but treats the other six fields as unordered
 * collections: each side becomes a sorted list, with byte arrays as Base64 text, and the lists are
 * compared. toString builds a labelled dump whose names and punctuation come from
 * NativeBridge.lookupString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.strings.NativeBridge;

public class ParcelablePayload extends AbstractSafeParcelable {
    /**
     * The parcel decoder; it must read the same ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelablePayloadCreator();
    /**
     * A shared zero-length array, used as the empty value for the byte-array fields of
     * EMPTY_INSTANCE.
     */
    private static final byte[][] EMPTY_BYTES = new byte[0][];
    private static final ParcelablePayload EMPTY_INSTANCE = new ParcelablePayload(NativeBridge.lookupString(752), null, EMPTY_BYTES, EMPTY_BYTES, EMPTY_BYTES, EMPTY_BYTES, null, null);
    private static final PayloadMarker MARKER_FOUR = new PayloadMarkerFour();
    private static final PayloadMarker MARKER_ONE = new PayloadMarkerOne();
    private static final PayloadMarker MARKER_THREE = new PayloadMarkerThree();
    private static final PayloadMarker MARKER_TWO = new PayloadMarkerTwo();
    private final String label;
    private final byte[] payload;
    private final byte[][] keys;
    private final byte[][] values;
    private final byte[][] wildcards;
    private final byte[][] hashes;
    private final int[] indexes;
    private final byte[][] blobs;

    /**
     * Stores each argument as given, nulls included; the arrays are kept by reference, so later
     * changes by the caller show through.
     */
    public ParcelablePayload(String str, byte[] bArr, byte[][] bArr2, byte[][] bArr3, byte[][] bArr4, byte[][] bArr5, int[] iArr, byte[][] bArr6) {
        this.label = str;
        this.payload = bArr;
        this.keys = bArr2;
        this.values = bArr3;
        this.wildcards = bArr4;
        this.hashes = bArr5;
        this.indexes = iArr;
        this.blobs = bArr6;
    }

    /**
     * A null array gives an empty list, so null and zero-length int arrays compare equal in
     * equals; sorting makes order irrelevant, so {3, 1} and {1, 3} both give [1, 3].
     */
    private static List<Integer> sortedIntList(int[] iArr) {
        if (iArr == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList(iArr.length);
        for (int value : iArr) {
            arrayList.add(Integer.valueOf(value));
        }
        Collections.sort(arrayList);
        return arrayList;
    }

    private static List<String> sortedBase64List(byte[][] bArr) {
        if (bArr == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList(bArr.length);
        for (byte[] bytes : bArr) {
            // Flag 3 is NO_PADDING | NO_WRAP, so each array becomes one unpadded line; equal byte
            // contents give equal strings, which lets equals compare the arrays as text.
            arrayList.add(Base64.encodeToString(bytes, 3));
        }
        // Duplicates survive the sort, so {a, a} and {a} still differ by length.
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * Appends the name and a separator, then either a null marker or an opening piece, the Base64
     * entries and a closing piece; every entry but the first is preceded by a separator, so three
     * entries get two.
     */
    private static void appendByteArrays(StringBuilder sb, String str, byte[][] bArr) {
        sb.append(str);
        sb.append(NativeBridge.lookupString(753));
        if (bArr == null) {
            sb.append(NativeBridge.lookupString(754));
            return;
        }
        sb.append(NativeBridge.lookupString(755));
        boolean z = true;
        for (byte[] bytes : bArr) {
            if (!z) {
                sb.append(NativeBridge.lookupString(756));
            }
            sb.append(NativeBridge.lookupString(757));
            sb.append(Base64.encodeToString(bytes, 3));
            sb.append(NativeBridge.lookupString(758));
            z = false;
        }
        sb.append(NativeBridge.lookupString(759));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ParcelablePayload)) {
            return false;
        }
        ParcelablePayload parcelablePayload = (ParcelablePayload) obj;
        // Compares the label first, then the payload with Arrays.equals, then each collection, and
        // stops at the first mismatch. A null and an empty collection count as equal here, but a
        // null and an empty payload do not.
        if (ObjectUtils.equal(this.label, parcelablePayload.label) && Arrays.equals(this.payload, parcelablePayload.payload) && ObjectUtils.equal(sortedBase64List(this.keys), sortedBase64List(parcelablePayload.keys)) && ObjectUtils.equal(sortedBase64List(this.values), sortedBase64List(parcelablePayload.values)) && ObjectUtils.equal(sortedBase64List(this.wildcards), sortedBase64List(parcelablePayload.wildcards)) && ObjectUtils.equal(sortedBase64List(this.hashes), sortedBase64List(parcelablePayload.hashes)) && ObjectUtils.equal(sortedIntList(this.indexes), sortedIntList(parcelablePayload.indexes)) && ObjectUtils.equal(sortedBase64List(this.blobs), sortedBase64List(parcelablePayload.blobs))) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(NativeBridge.lookupString(760));
        sb.append(NativeBridge.lookupString(761));
        // A null label gets its own lookup string; otherwise the label is wrapped between two
        // lookup strings, in a builder whose starting capacity is the label length plus 2.
        sb.append(this.label == null ? NativeBridge.lookupString(762) : new StringBuilder(String.valueOf(this.label).length() + 2).append(NativeBridge.lookupString(782)).append(this.label).append(NativeBridge.lookupString(783)).toString());
        sb.append(NativeBridge.lookupString(763));
        sb.append(NativeBridge.lookupString(764)).append(NativeBridge.lookupString(765));
        if (this.payload == null) {
            sb.append(NativeBridge.lookupString(766));
        } else {
            sb.append(NativeBridge.lookupString(784)).append(Base64.encodeToString(this.payload, 3)).append(NativeBridge.lookupString(785));
        }
        sb.append(NativeBridge.lookupString(767));
        appendByteArrays(sb, NativeBridge.lookupString(768), this.keys);
        sb.append(NativeBridge.lookupString(769));
        appendByteArrays(sb, NativeBridge.lookupString(770), this.values);
        sb.append(NativeBridge.lookupString(771));
        appendByteArrays(sb, NativeBridge.lookupString(772), this.wildcards);
        sb.append(NativeBridge.lookupString(773));
        appendByteArrays(sb, NativeBridge.lookupString(774), this.hashes);
        sb.append(NativeBridge.lookupString(775));
        sb.append(NativeBridge.lookupString(776)).append(NativeBridge.lookupString(777));
        // Indexes are printed in stored order, not sorted as in equals, with the same first-entry
        // rule as appendByteArrays.
        if (this.indexes == null) {
            sb.append(NativeBridge.lookupString(778));
        } else {
            sb.append(NativeBridge.lookupString(786));
            boolean z = true;
            for (int index : this.indexes) {
                if (!z) {
                    sb.append(NativeBridge.lookupString(787));
                }
                sb.append(index);
                z = false;
            }
            sb.append(NativeBridge.lookupString(788));
        }
        sb.append(NativeBridge.lookupString(779));
        appendByteArrays(sb, NativeBridge.lookupString(780), this.blobs);
        sb.append(NativeBridge.lookupString(781));
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header position, and finishObjectHeader must get it after
        // the last field so it can fill in the object's length.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null field is left out of the parcel instead of being
        // written, and the creator then leaves it null.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.payload, false);
        SafeParcelWriter.writeByteArrayArray(parcel, 4, this.keys, false);
        SafeParcelWriter.writeByteArrayArray(parcel, 5, this.values, false);
        SafeParcelWriter.writeByteArrayArray(parcel, 6, this.wildcards, false);
        SafeParcelWriter.writeByteArrayArray(parcel, 7, this.hashes, false);
        SafeParcelWriter.writeIntArray(parcel, 8, this.indexes, false);
        SafeParcelWriter.writeByteArrayArray(parcel, 9, this.blobs, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }

    /**
     * An empty marker interface; four classes in this package implement it.
     */
    interface PayloadMarker {
    }
}
