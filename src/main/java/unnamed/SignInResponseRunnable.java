/*
 * When run, passes a sign-in response to the coordinator's handleSignInResponse.
 */
package unnamed;

final class SignInResponseRunnable implements Runnable {
  private final SignInCoordinator owner;
  private final SignInResponse response;

  SignInResponseRunnable(SignInCoordinator owner, SignInResponse response) {
    this.owner = owner;
    this.response = response;
  }

  @Override
  public final void run() {
    owner.handleSignInResponse(response);
  }
}
