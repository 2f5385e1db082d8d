/*
 * Lets one process ask another for an Account over a binder: the Stub serves the call and the
 * Proxy makes it, both under transaction code 2. The Proxy sends a request and reads an Account
 * back, which the Stub writes after calling its own getAccount.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.NativeBridge;

/**
 * An interface to get an account over a binder.
 *
 * @see AccountAccessors
 */
public interface IAccountAccessor extends IInterface
{
    public Account getAccount() throws RemoteException;

    abstract class Stub extends BinderStub implements IAccountAccessor
    {
        /**
         * Returns null for a null binder, the local implementation when the binder lives in this
         * process, and otherwise a Proxy wrapping it.
         */
        public static IAccountAccessor asInterface(IBinder obj)
        {
            IAccountAccessor accessor;
            if (obj == null)
            {
                accessor = null;
            }
            else
            {
                IInterface iInterface = obj.queryLocalInterface(NativeBridge.lookupString(18029));
                accessor = iInterface instanceof IAccountAccessor ? (IAccountAccessor) iInterface : new Proxy(obj);
            }
            return accessor;
        }

        @Override
        protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Only code 2 is handled, and any other code returns false. The no-exception marker is
            // written before the Account, the order in which Proxy.getAccount reads them.
            if (code == 2)
            {
                Account _result = getAccount();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, _result);
                return true;
            }
            return false;
        }

        protected Stub()
        {
            super(null);
        }

        public static final class Proxy extends BinderProxy implements IAccountAccessor
        {
            Proxy(IBinder iBinder)
            {
                super(iBinder, NativeBridge.lookupString(10626));
            }

            @Override
            public final Account getAccount() throws RemoteException
            {
                Parcel transactAndReadException = transactAndReadException(2, obtainParcel());
                Account account = ParcelUtil.readParcelable(transactAndReadException, Account.CREATOR);
                // The reply parcel is recycled only after the Account has been read out of it.
                transactAndReadException.recycle();
                return account;
            }
        }
    }
}
