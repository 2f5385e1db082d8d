package unnamed;

/**
 * The identification module's base: PluginFactory creates the implementation by class name, and
 * the verify-identity screen reaches it as an IdentProvider.
 */
public abstract class IdnowController extends PluginFactory implements IdentProvider {
}
