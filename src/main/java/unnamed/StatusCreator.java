package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = null;
        // End position of this object in the parcel; fields are read until it is reached.
        int validateObjectHeader = SafeParcelReader.b(parcel);
        int version = 0;
        String statusMessage = null;
        int statusCode = 0;
        // Fields may come in any order; absent ones stay 0 or null, so a missing code gives status
        // code 0.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.e(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.k(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.a(parcel, header, PendingIntent.CREATOR);
                    break;
                // Field 1000 carries the version, apart from the numbered data fields.
                case 1000:
                    version = SafeParcelReader.e(parcel, header);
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
        return new Status(version, statusCode, statusMessage, pendingIntent);
    }

    @Override
    public Object[] newArray(int size) {
        return new Status[size];
    }
}
