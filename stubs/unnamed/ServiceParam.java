// Stand-in for the command parameter of Google Analytics' service (play-services-analytics is not
// served), flattened into package unnamed under this name: a key and value sent with hits.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceParam implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    private final String key;
    private final String value;

    public ServiceParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    ServiceParam(Parcel parcel) {
        this.key = parcel.readString();
        this.value = parcel.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(value);
    }
}
