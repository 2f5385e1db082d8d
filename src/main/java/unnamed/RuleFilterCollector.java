/*
 * Rule visitor used by resolveMacro: a matched rule contributes the calls listed for it in the
 * table's add and remove maps.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

final class RuleFilterCollector
  implements RuleVisitor
{
  private final Map addRules;
  private final Map addMacros;
  private final Map removeRules;
  private final Map removeMacros;
  
  RuleFilterCollector(RuleResolver resolver, Map addRuleMap, Map addMacroMap, Map removeRuleMap, Map removeMacroMap)
  {
    addRules = addRuleMap;
    addMacros = addMacroMap;
    removeRules = removeRuleMap;
    removeMacros = removeMacroMap;
  }
  
  @Override
  public final void collect(Rule rule, Set<FunctionCall> added, Set<FunctionCall> removed, RuleScope ruleScope)
  {
    List addCalls = (List)addRules.get(rule);
    addMacros.get(rule);
    // A rule with no entry in a map adds nothing, and the matching scope callback fires only when
    // an entry exists, even if that list is empty.
    if (addCalls != null)
    {
      added.addAll(addCalls);
      ruleScope.onAddRulesMatched();
    }
    List removeCalls = (List)removeRules.get(rule);
    removeMacros.get(rule);
    if (removeCalls != null)
    {
      removed.addAll(removeCalls);
      ruleScope.onRemoveRulesMatched();
    }
  }
}
