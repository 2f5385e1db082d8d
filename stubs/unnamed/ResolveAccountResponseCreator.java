package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for Play services' parcel reader of ResolveAccountResponse (not served at this version):
 * reads the fields 1 to 5 that ResolveAccountResponse.writeToParcel writes.
 */
public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse>
{
    @Override
    public ResolveAccountResponse createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        IBinder accountAccessor = null;
        ConnectionResult connectionResult = null;
        boolean hasResolution = false;
        boolean fromService = false;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: accountAccessor = SafeParcelReader.readIBinder(parcel, header); break;
                case 3: connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR); break;
                case 4: hasResolution = SafeParcelReader.readBoolean(parcel, header); break;
                case 5: fromService = SafeParcelReader.readBoolean(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountResponse(version, accountAccessor, connectionResult, hasResolution, fromService);
    }

    @Override
    public ResolveAccountResponse[] newArray(int size)
    {
        return new ResolveAccountResponse[size];
    }
}
