/*
 * Callback that evaluateRules invokes for each matched rule to fill the added and removed sets.
 */
package unnamed;

import java.util.Set;

abstract interface RuleVisitor
{
  public abstract void collect(Rule rule, Set<FunctionCall> added, Set<FunctionCall> removed, RuleScope ruleScope);
}
