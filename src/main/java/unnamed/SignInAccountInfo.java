/*
 * Bundles an Account, a session id and a GoogleSignInAccount into a SafeParcel at layout version
 * 2, written under field ids 1 to 4.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInAccountInfo extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<SignInAccountInfo> CREATOR = new SignInAccountInfoCreator();
    private final int version;
    private final Account account;
    private final int sessionId;
    private final GoogleSignInAccount signInAccount;

    /**
     * Takes the layout version explicitly, while the public constructor below always passes 2.
     */
    SignInAccountInfo(int version, Account account, int sessionId, GoogleSignInAccount signInAccount)
    {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    public SignInAccountInfo(Account account, int sessionId, GoogleSignInAccount signInAccount)
    {
        this(2, account, sessionId, signInAccount);
    }

    public Account getAccount()
    {
        return account;
    }

    public int getSessionId()
    {
        return sessionId;
    }

    public GoogleSignInAccount getSignInAccount()
    {
        return signInAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The start offset from beginObjectHeader is handed back to finishObjectHeader, which
        // closes the header around everything written in between.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        // Both nested objects get the parcel flags; a null account or sign-in account is left out
        // rather than written.
        SafeParcelWriter.writeParcelable(dest, 2, getAccount(), flags, false);
        SafeParcelWriter.writeInt(dest, 3, getSessionId());
        SafeParcelWriter.writeParcelable(dest, 4, getSignInAccount(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
