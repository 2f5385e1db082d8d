/*
 * ClientBase subclass that keeps a thread name given at construction.
 */
package unnamed;

public class NamedLooperSource extends ClientBase {
  private final String threadName;

  public NamedLooperSource(String threadName) {
    this.threadName = threadName;
  }
}
