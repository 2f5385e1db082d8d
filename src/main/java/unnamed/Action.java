/*
 * Abstract unit of work that subclasses carry out in their run method.
 */
package unnamed;

public abstract class Action {
  public abstract void run();
}
