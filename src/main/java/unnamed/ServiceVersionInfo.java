/*
 * Describes a caller's version and flags as a SafeParcel with layout version 1, written under
 * field ids 1 to 4.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ServiceVersionInfo extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ServiceVersionInfo> CREATOR = new ServiceVersionInfoCreator();
    private final int version;
    private final int callerVersion;
    private final int flags;
    @Deprecated
    private final Scope[] deprecatedScopes;

    // The given scopes are not stored.
    public ServiceVersionInfo(int callerVersion, int flags, Scope[] deprecatedScopes)
    {
        this(1, callerVersion, flags, null);
    }

    /**
     * Sets every field exactly as given, the scopes included.
     */
    ServiceVersionInfo(int version, int callerVersion, int flags, Scope[] deprecatedScopes)
    {
        this.version = version;
        this.callerVersion = callerVersion;
        this.flags = flags;
        this.deprecatedScopes = deprecatedScopes;
    }

    public int getCallerVersion()
    {
        return this.callerVersion;
    }

    public int getFlags()
    {
        return this.flags;
    }

    @Deprecated
    public Scope[] getDeprecatedScopes()
    {
        return this.deprecatedScopes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Inside this method the name flags means the parcel flags argument, which shadows the
        // field. So field 3 is taken from getFlags(), while writeTypedArray receives the parcel
        // flags.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeInt(dest, 2, getCallerVersion());
        SafeParcelWriter.writeInt(dest, 3, getFlags());
        // A null scopes array is left out of the parcel because the last argument is false.
        SafeParcelWriter.writeTypedArray(dest, 4, getDeprecatedScopes(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
