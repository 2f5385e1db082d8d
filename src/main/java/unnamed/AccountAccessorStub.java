/*
 * Fetches an account through an accessor interface with the binder caller identity cleared, and
 * returns null when the accessor is null or the remote call fails.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

import app.strings.NativeBridge;

public class AccountAccessorStub extends IAccountAccessor.Stub {
    public static Account getAccountSafely(IAccountAccessor accountAccessor) {
        if (accountAccessor == null) {
            return null;
        }
        // Clearing the identity makes the remote call run as this process; the finally block
        // restores it on every path, including the RemoteException return.
        long clearCallingIdentity = Binder.clearCallingIdentity();
        try {
            return accountAccessor.getAccount();
        } catch (RemoteException e) {
            Log.w(NativeBridge.lookupString(3174), NativeBridge.lookupString(3175));
            return null;
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity);
        }
    }

    @Override
    public boolean equals(Object obj) {
        throw new NoSuchMethodError();
    }

    @Override
    public Account getAccount() {
        throw new NoSuchMethodError();
    }
}
