/*
 * Holds, for one macro, the rules that may select its call, per-rule lists of calls and names to
 * add or remove, and a fallback call. The getters return the live collections, so changes through
 * them change the table.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RuleTable
{
  private final Set<Rule> ruleSet = new HashSet();
  private final Map<Rule, List<FunctionCall>> addRules = new HashMap();
  private final Map<Rule, List<String>> addMacros = new HashMap();
  private final Map<Rule, List<FunctionCall>> removeRules = new HashMap();
  private final Map<Rule, List<String>> removeMacros = new HashMap();
  /**
   * May stay null, in which case resolveMacro fails when no rule selects a call.
   */
  private FunctionCall fallback;
  
  public RuleTable() {}
  
  public final Set<Rule> getRuleSet()
  {
    return ruleSet;
  }
  
  public final Map<Rule, List<FunctionCall>> getAddRules()
  {
    return addRules;
  }
  
  public final Map<Rule, List<String>> getAddMacros()
  {
    return addMacros;
  }
  
  public final Map<Rule, List<String>> getRemoveMacros()
  {
    return removeMacros;
  }
  
  public final Map<Rule, List<FunctionCall>> getRemoveRules()
  {
    return removeRules;
  }
  
  public final FunctionCall getFallback()
  {
    return fallback;
  }
  
  public final void setFallback(FunctionCall fallback)
  {
    this.fallback = fallback;
  }
}
