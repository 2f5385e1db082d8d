/*
 * Decodes the parcel form written by ParcelablePayload.writeToParcel. Ids 2 to 9 fill the
 * constructor arguments in the same order, and each absent id leaves its argument null. Unknown
 * ids are skipped, so extra fields do not stop the read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelablePayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of the object; reading continues until the parcel reaches it.
        int b = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        byte[] bArr = null;
        byte[][] bArr2 = null;
        byte[][] bArr3 = null;
        byte[][] bArr4 = null;
        byte[][] bArr5 = null;
        int[] iArr = null;
        byte[][] bArr6 = null;
        while (parcel.dataPosition() < b) {
            int a = SafeParcelReader.readHeader(parcel);
            // A field repeated in the parcel overwrites its earlier value, so the last one wins.
            switch (SafeParcelReader.getFieldId(a)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, a);
                    break;
                case 3:
                    bArr = SafeParcelReader.createByteArray(parcel, a);
                    break;
                case 4:
                    bArr2 = SafeParcelReader.createByteArrayArray(parcel, a);
                    break;
                case 5:
                    bArr3 = SafeParcelReader.createByteArrayArray(parcel, a);
                    break;
                case 6:
                    bArr4 = SafeParcelReader.createByteArrayArray(parcel, a);
                    break;
                case 7:
                    bArr5 = SafeParcelReader.createByteArrayArray(parcel, a);
                    break;
                case 8:
                    iArr = SafeParcelReader.createIntArray(parcel, a);
                    break;
                case 9:
                    bArr6 = SafeParcelReader.createByteArrayArray(parcel, a);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, a);
                    break;
            }
        }
        // Fails when the last field did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, b);
        // Example: a parcel holding only ids 2 and 8 gives a label and indexes, with the other six
        // arguments null.
        return new ParcelablePayload(str, bArr, bArr2, bArr3, bArr4, bArr5, iArr, bArr6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelablePayload[i];
    }
}
