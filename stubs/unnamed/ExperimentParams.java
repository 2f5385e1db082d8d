// Stand-in for the analytics library's product field set of a hit, flattened into package unnamed under this
// name (the library is not served): the prefixed parameters, the parameter sets and groups, and the named lists
// of groups that a hit carries.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperimentParams extends HitParams<ExperimentParams> {
    private PrefixedParams prefixedParams;
    private final List<ParamSet> paramSets = new ArrayList<>();
    private final List<ParamGroup> paramGroups = new ArrayList<>();
    private final Map<String, List<ParamGroup>> groupLists = new HashMap<>();

    public PrefixedParams getPrefixedParams() {
        return prefixedParams;
    }

    public List<ParamSet> getParamSets() {
        return paramSets;
    }

    public List<ParamGroup> getParamGroups() {
        return paramGroups;
    }

    public Map<String, List<ParamGroup>> getGroupLists() {
        return groupLists;
    }

    @Override
    public void mergeInto(ExperimentParams target) {
        if (prefixedParams != null) {
            target.prefixedParams = prefixedParams;
        }
        target.paramSets.addAll(paramSets);
        target.paramGroups.addAll(paramGroups);
        for (Map.Entry<String, List<ParamGroup>> entry : groupLists.entrySet()) {
            List<ParamGroup> groups = target.groupLists.get(entry.getKey());
            if (groups == null) {
                groups = new ArrayList<>();
                target.groupLists.put(entry.getKey(), groups);
            }
            groups.addAll(entry.getValue());
        }
    }
}
