/*
 * XML config parser whose results land in a ConfigData filled by a ConfigEditor.
 */
package unnamed;

public final class ConfigStore extends XmlConfigParser<ConfigData> {
    public ConfigStore(AppComponents appComponents) {
        super(appComponents, new ConfigEditor(appComponents));
    }
}
