package unnamed;

import java.util.Set;

/**
 * Stand-in for the tag-manager library's record of one rule evaluation: a scope per rule and the
 * calls that were selected.
 */
public interface RuleState {
    RuleScope createRuleScope();

    void setResults(Set<FunctionCall> results);
}
