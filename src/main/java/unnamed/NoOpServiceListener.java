package unnamed;

/**
 * Service listener that does nothing.
 */
final class NoOpServiceListener
  implements Service2.ServiceListener
{}
