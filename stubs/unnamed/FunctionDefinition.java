package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the tag-manager library's function (a tag, predicate or macro) that RuleResolver
 * looks up by name: the argument keys it requires, whether its result may be cached, and its
 * evaluation over the expanded arguments.
 */
public abstract class FunctionDefinition {

    private final Set<String> requiredKeys;

    protected FunctionDefinition(String... requiredKeys) {
        this.requiredKeys = new HashSet<>(Arrays.asList(requiredKeys));
    }

    public Set<String> getRequiredKeys() {
        return requiredKeys;
    }

    public boolean hasRequiredKeys(Set<String> keys) {
        return keys.containsAll(requiredKeys);
    }

    public abstract boolean isCacheable();

    public abstract Value evaluate(Map<String, Value> arguments);
}
