// Stand-in for the parcel reader of Google Play services' version info, flattened into package
// unnamed under this name: reads what ServiceVersionInfo writes (fields 1 to 4) with the served
// SafeParcelReader.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class ServiceVersionInfoCreator implements Parcelable.Creator<ServiceVersionInfo> {
    @Override
    public ServiceVersionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int callerVersion = 0;
        int flags = 0;
        Scope[] scopes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    callerVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceVersionInfo(version, callerVersion, flags, scopes);
    }

    @Override
    public ServiceVersionInfo[] newArray(int size) {
        return new ServiceVersionInfo[size];
    }
}
