package unnamed;

/**
 * Stand-in for the marker type of the analytics library's XML configuration: what an
 * XmlConfigListener builds from the parsed entries (ConfigData is one).
 */
public interface XmlConfigModel {
}
