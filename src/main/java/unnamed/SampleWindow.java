/*
 * Immutable parcelable pairing two counts with a start and end time, written with SafeParcel ids 1
 * to 4 and read back by SampleWindowCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.NativeBridge;

public final class SampleWindow extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SampleWindow> CREATOR = new SampleWindowCreator();
    private final int primaryCount;
    private final int secondaryCount;
    private final long startMillis;
    private final long endMillis;

    SampleWindow(int primaryCount, int secondaryCount, long startMillis, long endMillis) {
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SampleWindow other;
            // Result is true only when all four fields match; every mismatch reaches a return
            // false.
            check: {
                other = (SampleWindow) o;
                if (this.primaryCount == other.primaryCount && this.secondaryCount == other.secondaryCount) {
                    long mine = this.startMillis;
                    long theirs = other.startMillis;
                    if (mine == theirs) {
                        mine = this.endMillis;
                        theirs = other.endMillis;
                        if (mine == theirs) {
                            return true;
                        }
                        break check;
                    }
                }

                return false;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The order differs from the fields, but the set matches equals, so equal objects still
        // give equal hashes.
        return Objects.hashAll(this.secondaryCount, this.primaryCount, this.endMillis, this.startMillis);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(NativeBridge.lookup(18185));
        // endMillis is printed before startMillis.
        builder.append(NativeBridge.lookup(18186)).append(this.primaryCount).append(NativeBridge.lookup(18187)).append(this.secondaryCount).append(NativeBridge.lookup(18188)).append(this.endMillis).append(NativeBridge.lookup(18189)).append(this.startMillis);
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 4 must match the cases in SampleWindowCreator.
        SafeParcelWriter.writeInt(parcel, 1, this.primaryCount);
        SafeParcelWriter.writeInt(parcel, 2, this.secondaryCount);
        SafeParcelWriter.writeLong(parcel, 3, this.startMillis);
        SafeParcelWriter.writeLong(parcel, 4, this.endMillis);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
