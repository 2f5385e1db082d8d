/*
 * Implements the service listener interface and declares no members of its own.
 */
package unnamed;

final class NoOpServiceListener
  implements TagManagerService.ServiceListener
{}
