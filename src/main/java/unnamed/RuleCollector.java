/*
 * Rule visitor used by resolveContainer: every add and remove tag call of a matched rule goes into
 * the sets, and both match callbacks fire even when a list is empty.
 */
package unnamed;

import java.util.Set;

final class RuleCollector
  implements RuleVisitor
{
  RuleCollector(RuleResolver resolver) {}
  
  @Override
  public final void collect(Rule rule, Set<FunctionCall> added, Set<FunctionCall> removed, RuleScope ruleScope)
  {
    added.addAll(rule.getAddTags());
    
    removed.addAll(rule.getRemoveTags());
    
    ruleScope.onAddTagsMatched();
    ruleScope.onRemoveTagsMatched();
  }
}
