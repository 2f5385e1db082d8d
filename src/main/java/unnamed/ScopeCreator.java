/*
 * Reads a Scope back from a parcel in the safe-parcel layout. It takes the object's end from the
 * header, then reads a version from field 1 and the scope string from field 2, skipping any other
 * field until that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int version = 0;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String scope = null;
        // If field 2 is absent, scope stays null and is passed as null to the Scope constructor.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scope = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but the declared end, so an overrun or short field is
        // not accepted silently.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The served Scope keeps its own version: only its public constructor can be called here.
        return new Scope(scope);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed as Scope so that parcel array reads get the right element type.
        return new Scope[size];
    }
}
