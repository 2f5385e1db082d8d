/*
 * Continuation that discards its task's result and always returns null.
 */
package unnamed;

final class NoOpContinuation implements Continuation {
  NoOpContinuation(RegistrationClient client) {
  }

  @Override
  public final Object then(Task task) throws Exception {
    return null;
  }
}
