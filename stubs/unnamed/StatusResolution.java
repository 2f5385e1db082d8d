// Stand-in for the connection info that Google Play services hands with a status callback,
// flattened into package unnamed under this name: the extras of the service's answer.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class StatusResolution implements Parcelable {
    public static final Parcelable.Creator<StatusResolution> CREATOR = new Parcelable.Creator<StatusResolution>() {
        @Override
        public StatusResolution createFromParcel(Parcel in) {
            return new StatusResolution(in.readBundle(StatusResolution.class.getClassLoader()));
        }

        @Override
        public StatusResolution[] newArray(int size) {
            return new StatusResolution[size];
        }
    };

    private final Bundle extras;

    public StatusResolution(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(extras);
    }
}
