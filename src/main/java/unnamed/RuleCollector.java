package unnamed;

import java.util.Set;

/**
 * Rule visitor for container evaluation that collects a matched rule's add and remove tags.
 */
final class RuleCollector
  implements RuleVisitor
{
  RuleCollector(RuleResolver paramRuleResolver) {}
  
  @Override
  public final void collect(Rule paramRule, Set<FunctionCall> paramSet1, Set<FunctionCall> paramSet2, RuleScope paramRuleScope)
  {
    paramSet1.addAll(paramRule.getAddTags());
    
    paramSet2.addAll(paramRule.getRemoveTags());
    
    paramRuleScope.onAddTagsMatched();
    paramRuleScope.onRemoveTagsMatched();
  }
}
