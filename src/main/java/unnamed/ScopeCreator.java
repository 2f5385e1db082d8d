package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int version = 0;
        // End position of this object in the parcel; fields are read until it is reached.
        int validateObjectHeader = SafeParcelReader.b(parcel);
        String scope = null;
        // Fields may come in any order; an absent field keeps its default, 0 or null.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.e(parcel, header);
                    break;
                case 2:
                    scope = SafeParcelReader.k(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their length, so newer writers with extra
                    // fields still parse.
                    SafeParcelReader.b(parcel, header);
                    break;
            }
        }
        // Fails if reading overran the object's end, instead of returning a half-read value.
        SafeParcelReader.t(parcel, validateObjectHeader);
        return new Scope(version, scope);
    }

    @Override
    public Object[] newArray(int size) {
        return new Scope[size];
    }
}
