/*
 * Adds no members of its own; it only inherits from AdjustActivityRecord.
 */
package unnamed;

public class CommandBase extends AdjustActivityRecord {
}
