package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rule visitor for macro resolution that collects the add and remove calls mapped to a matched
 * rule.
 */
final class RuleFilterCollector
  implements RuleVisitor
{
  private final Map addRules;
  private final Map addMacros;
  private final Map removeRules;
  private final Map removeMacros;
  
  RuleFilterCollector(RuleResolver paramRuleResolver, Map paramMap1, Map paramMap2, Map paramMap3, Map paramMap4)
  {
    addRules = paramMap1;
    addMacros = paramMap2;
    removeRules = paramMap3;
    removeMacros = paramMap4;
  }
  
  @Override
  public final void collect(Rule paramRule, Set<FunctionCall> paramSet1, Set<FunctionCall> paramSet2, RuleScope paramRuleScope)
  {
    // Rules with no entry contribute nothing and leave the scope untouched.
    List localList = (List)addRules.get(paramRule);
    addMacros.get(paramRule);
    if (localList != null)
    {
      paramSet1.addAll(localList);
      paramRuleScope.onAddRulesMatched();
    }
    List localList3 = (List)removeRules.get(paramRule);
    removeMacros.get(paramRule);
    if (localList3 != null)
    {
      paramSet2.addAll(localList3);
      paramRuleScope.onRemoveRulesMatched();
    }
  }
}
