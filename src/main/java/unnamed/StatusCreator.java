/*
 * Reads a Status back from a parcel in the safe-parcel layout. It takes the object's end from the
 * header, collects the code, message and resolution intent from their tagged fields, skips unknown
 * ids, and builds the Status from those three values.
 */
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
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String statusMessage = null;
        int statusCode = 0;
        // Field ids: 1 is the status code, 2 the message, 3 the resolution PendingIntent and 1000
        // the version. Absent fields stay 0 or null, so an empty body yields code 0 with no
        // message and no intent.
        while (parcel.dataPosition() < validateObjectHeader) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The PendingIntent is read through its own CREATOR, nested inside this
                    // field's length.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position does not match the end given by the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The served Status keeps its own version: only its public constructor can be called here.
        return new Status(statusCode, statusMessage, pendingIntent);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is typed as Status so that parcel array reads get the right element type.
        return new Status[size];
    }
}
