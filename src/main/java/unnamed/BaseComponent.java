/*
 * Declares a subclass of AdjustActivityRecord that adds no members of its own.
 */
package unnamed;

public class BaseComponent extends AdjustActivityRecord{
}
