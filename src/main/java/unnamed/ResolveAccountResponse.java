/*
 * Carries the answer to an account-resolution request as a SafeParcel: an account-accessor binder,
 * a ConnectionResult and two flags. The binder is kept raw and turned into an IAccountAccessor
 * only when read. writeToParcel stores the five fields under ids 1 to 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.ConnectionResult;

/**
 * Response from a resolve account request.
 */
public class ResolveAccountResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    private final int version;
    private IBinder accountAccessor;
    private ConnectionResult connectionResult;
    private boolean hasResolution;
    private boolean fromService;

    ResolveAccountResponse(int version, IBinder accountAccessor, ConnectionResult connectionResult, boolean hasResolution, boolean isFromService)
    {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.hasResolution = hasResolution;
        this.fromService = isFromService;
    }

    /**
     * Wraps the stored binder again on each call, so a null binder yields null and a binder local
     * to this process yields its own implementation.
     */
    public IAccountAccessor getAccountAccessor()
    {
        return IAccountAccessor.Stub.asInterface(this.accountAccessor);
    }

    public ConnectionResult getConnectionResult()
    {
        return this.connectionResult;
    }

    public boolean hasResolution()
    {
        return this.hasResolution;
    }

    public boolean isFromService()
    {
        return this.fromService;
    }

    /**
     * Two responses are equal when their connection results are equal and their accessors are
     * equal; version, hasResolution and fromService play no part.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean z = true;
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ResolveAccountResponse))
        {
            return false;
        }
        ResolveAccountResponse other = (ResolveAccountResponse) obj;
        if (!this.connectionResult.equals(other.connectionResult))
        {
            z = false;
        }
        else if (!getAccountAccessor().equals(other.getAccountAccessor()))
        {
            z = false;
        }
        return z;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeIBinder(dest, 2, this.accountAccessor, false);
        // Fields 3 to 5 go through the getters, while field 2 writes the raw binder rather than
        // the wrapped accessor.
        SafeParcelWriter.writeParcelable(dest, 3, getConnectionResult(), flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, hasResolution());
        SafeParcelWriter.writeBoolean(dest, 5, isFromService());
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
