/*
 * Rebuilds a WakeLockEvent from a safe-parcel. The object header yields the end position, and the
 * loop dispatches each tagged field on its id into a local. The locals go to the public
 * constructor once ensureAtEnd confirms that the whole object was read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field starts at its zero value, so an id absent from the parcel reaches the
        // constructor as 0, 0.0, false or null.
        int intField1 = 0;
        long longField2 = 0;
        int intField11 = 0;
        String stringField4 = null;
        int intField5 = 0;
        ArrayList<String> listField6 = null;
        String stringField12 = null;
        long longField8 = 0;
        int intField14 = 0;
        String stringField10 = null;
        String stringField13 = null;
        float floatField15 = 0.0f;
        long longField16 = 0;
        String stringField17 = null;
        boolean booleanField18 = false;
        // Fields may come in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    longField2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    // Reads a list of strings, which stays null when field 6 is absent.
                    listField6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    longField8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    intField11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    intField14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    floatField15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    longField16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    stringField17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids with no case here, such as 3, 7 and 9, are skipped by their size along
                    // with any unknown ids, rather than failing the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's argument order is not the order of the field ids, so keep the two
        // lists in step when adding a field.
        // The served class keeps its version (id 1) itself: its public constructor takes the rest.
        return new WakeLockEvent(longField2, intField11, stringField4, intField5, listField6, stringField12,
                longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17,
                booleanField18);
    }

    @Override
    public final Object[] newArray(int i) {
        // Lets the framework build a typed WakeLockEvent array of the requested length.
        return new WakeLockEvent[i];
    }
}
