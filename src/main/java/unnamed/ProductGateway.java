/*
 * An abstract PluginFactory subtype that declares no members of its own.
 */
package unnamed;

public abstract class ProductGateway extends PluginFactory {
}
