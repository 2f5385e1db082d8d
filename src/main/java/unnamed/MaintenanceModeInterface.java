/*
 * Declares getter and setter pairs for an int id and three string fields, which the proxy class
 * implements by reading and writing a stored row.
 */
package unnamed;

public abstract interface MaintenanceModeInterface
{
  public abstract int realmGet$id();

  public abstract void realmSet$id(int value);

  public abstract String realmGet$appStatus();

  public abstract void realmSet$appStatus(String value);

  public abstract String realmGet$title();

  public abstract void realmSet$title(String value);

  public abstract String realmGet$message();

  public abstract void realmSet$message(String value);
}
