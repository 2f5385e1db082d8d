/*
 * Receives the outcome of sign-in: an account accessor with the scopes, or a failing
 * ConnectionResult.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface SignInCallbacks {
  void onSignInSuccess(IAccountAccessor iAccountAccessor, Set<Scope> set);

  void onSignInFailure(ConnectionResult connectionResult);
}
