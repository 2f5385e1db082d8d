/*
 * Base type with a single abstract execute method, which ContainerRefresher implements.
 */
package unnamed;

public abstract class ScheduledTask
{
  public abstract void execute();
}
