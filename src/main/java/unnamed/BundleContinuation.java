/*
 * Continuation that turns the bundle produced by a finished request task into a token string.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;

final class BundleContinuation implements Continuation {
  private final RegistrationClient registrationClient;

  BundleContinuation(RegistrationClient registrationClient) {
    this.registrationClient = registrationClient;
  }

  @Override
  public final Object then(Task task) throws Exception {
    // The bundle goes to RegistrationClient.extractToken, so a missing token surfaces as an
    // IOException from this continuation.
    return RegistrationClient.extractToken((Bundle) ((Task<?>) task).getResult(IOException.class));
  }
}
