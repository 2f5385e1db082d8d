package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a function call of the tag-manager library's container resource: its named
 * properties (the function's name among them) and the value it pushes when it fires.
 */
public final class FunctionCall {
    private final Map<String, Value> properties = new HashMap<>();
    private final Value pushValue;

    public FunctionCall(Map<String, Value> properties, Value pushValue) {
        this.properties.putAll(properties);
        this.pushValue = pushValue;
    }

    public Map<String, Value> getProperties() {
        return properties;
    }

    public void setProperty(String key, Value value) {
        properties.put(key, value);
    }

    public Value getPushValue() {
        return pushValue;
    }
}
