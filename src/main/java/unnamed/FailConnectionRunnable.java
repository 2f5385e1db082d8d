/*
 * When run, reports a sign-in failure with ConnectionResult code 4 to the coordinator's current
 * callbacks.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

final class FailConnectionRunnable implements Runnable {
  private final SignInCoordinator owner;

  FailConnectionRunnable(SignInCoordinator owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.callbacks.onSignInFailure(new ConnectionResult(4));
  }
}
