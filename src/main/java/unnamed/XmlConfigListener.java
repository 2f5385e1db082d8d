/*
 * Receives typed key-value pairs while a config is parsed, then produces the resulting model
 * through build.
 */
package unnamed;

public interface XmlConfigListener<U extends XmlConfigModel> {
    void putInt(String key, int value);

    void putAttribute(String key, String value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);

    U build();
}
