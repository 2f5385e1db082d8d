/*
 * Pairs an ApiKey with a Boolean task source, exposed through two getters.
 */
package unnamed;

final class ApiKeyTaskPair {
  private ApiKey<?> key;
  private TaskCompletionSource<Boolean> task;

  public final ApiKey<?> getKey() {
    return key;
  }

  public final TaskCompletionSource<Boolean> getTask() {
    return task;
  }
}
