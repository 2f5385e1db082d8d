/*
 * Carries a client's request for a remote service across a binder as a SafeParcel, with each field
 * written under its own numeric id. The public constructor fills defaults for a new request. The
 * package-private constructor takes every serialized field and adapts older layouts: below version
 * 2, it resolves the binder into an Account at once. writeToParcel then emits the fields in id
 * order.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.strings.NativeBridge;

/**
 * A request from a client to get a service.
 */
public class GetServiceRequest extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    private final int versionCode;
    private final int serviceId;
    private int connectionFlags;
    String callingPackage;
    IBinder serviceBinder;
    Scope[] scopes;
    Bundle extras;
    Account account;
    Feature[] features;
    Feature[] featuresCompat;
    private boolean skipAuth;

    /**
     * Starts a request at layout version 4, with connection flags from
     * AvailabilityChecker.VERSION_CODE and skipAuth set; every other field stays null until
     * assigned.
     */
    public GetServiceRequest(int serviceId)
    {
        this.versionCode = 4;
        this.connectionFlags = AvailabilityChecker.VERSION_CODE;
        this.serviceId = serviceId;
        skipAuth = true;
    }

    GetServiceRequest(int version, int serviceId, int connectionFlags, String callingPackage, IBinder asBinder, Scope[] scopes, Bundle extras, Account account, Feature[] features, Feature[] featuresCompat, boolean skipAuth)
    {
        this.versionCode = version;
        this.serviceId = serviceId;
        this.connectionFlags = connectionFlags;
        // One looked-up package name is swapped for another; any other value, null included, is
        // kept as given.
        if (NativeBridge.lookupString(3284).equals(callingPackage))
        {
            this.callingPackage = NativeBridge.lookupString(3285);
        }
        else
        {
            this.callingPackage = callingPackage;
        }
        // Before version 2 the binder held an account accessor, so the account is fetched through
        // it right away and serviceBinder stays null; a null binder gives a null account.
        if (version < 2)
        {
            this.account = asBinder != null ? AccountAccessorStub.getAccountSafely(IAccountAccessor.Stub.asInterface(asBinder)) : null;
        }
        else
        {
            this.serviceBinder = asBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.featuresCompat = featuresCompat;
        this.skipAuth = skipAuth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Ids run 1 to 8, then 10 to 12, with no field 9. The trailing false on each writer call
        // means a null value is left out rather than written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeInt(dest, 2, serviceId);
        SafeParcelWriter.writeInt(dest, 3, connectionFlags);
        SafeParcelWriter.writeString(dest, 4, callingPackage, false);
        SafeParcelWriter.writeIBinder(dest, 5, serviceBinder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, account, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 10, features, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, featuresCompat, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, skipAuth);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
