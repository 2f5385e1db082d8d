/*
 * Evaluates rule-selected function calls over Value trees. resolveContainer runs the shared rule
 * set and evaluates each matching add-tag call not also removed, using the rule functions.
 * Arguments pass through expandValue, which rebuilds lists, maps and templates and resolves macro
 * references through resolveMacro; that method picks a call from the macro's RuleTable with the
 * same evaluateRules, evaluates it with the macro functions and dispatches its push value. Failure
 * is signalled by returning the shared defaultValue object, checked by identity, and a cacheable
 * flag ANDed upward decides what enters macroCache and resolvedCache.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringTable;

final class RuleResolver
{
  // Sentinel returned whenever an evaluation fails.
  private static final EvaluationResult<Value> defaultValue = new EvaluationResult(ValueUtil.errorValue(), true);
  private ContainerStore containerStore;
  /**
   * Function definitions by name, chosen by a call's FUNCTION property; tag calls use this map,
   * predicates and macros the next two.
   */
  private Map<String, FunctionDefinition> ruleFunctions;
  private Map<String, FunctionDefinition> predicateFunctions;
  private Map<String, FunctionDefinition> macroFunctions;
  /**
   * Keyed by the FunctionCall object alone and shared by predicate, macro and tag calls, so a hit
   * is returned whichever function map is passed.
   */
  private Cache<FunctionCall, EvaluationResult<Value>> macroCache;
  /**
   * Per macro name, a cacheable result plus the push value of the call that produced it, so a hit
   * can dispatch that push again.
   */
  private Cache<String, CachedResolution> resolvedCache;
  private Set<Rule> rules;
  private MessageDispatcher messageDispatcher;
  /**
   * Per macro name, the rules, add and remove lists and fallback call used by resolveMacro; a name
   * with no table fails.
   */
  private Map<String, RuleTable> ruleTables;
  private volatile String containerId;
  /**
   * Nesting level of resolveMacro, raised on entry and lowered on every return; used only to
   * indent log lines.
   */
  private int depth;
  
  /**
   * Returns the value with every macro reference replaced by its resolved result, rebuilding
   * lists, maps and templates as copies by recursion with the scope narrowed per element; the
   * first failing element makes the whole expansion return defaultValue.
   */
  private final EvaluationResult<Value> expandValue(Value value, Set<String> macrosInProgress, IndexedScope scope)
  {
    // A value whose hasComplex flag is false needs no expansion and is returned as is, marked
    // cacheable.
    if (!value.hasComplex) {
      return new EvaluationResult(value, true);
    }
    Value copy;
    switch (value.type)
    {
    // Types 5 and 6, and any type code not listed, are logged with the code and fail.
    case 5: 
    case 6: 
    default: 
      LogcatLogger.error(new StringBuilder(25).append(StringTable.get(1093)).append(value.type).toString());
      return defaultValue;
    case 4: 
      // Macro references are resolved after the switch.
      break;
    // Template, list and map copies are always returned non-cacheable, even when every element
    // expanded as cacheable.
    case 7: 
      copy = ValueCopier.copy(value);
      copy.parts = new Value[value.parts.length];
      for (int i = 0; i < value.parts.length; i++)
      {
        EvaluationResult<Value> result = expandValue(value.parts[i], macrosInProgress, scope.forTemplateToken(i));
        if (result == defaultValue) {
          return defaultValue;
        }
        copy.parts[i] = result.getValue();
      }
      return new EvaluationResult(copy, false);
    case 2: 
      copy = ValueCopier.copy(value);
      copy.listValue = new Value[value.listValue.length];
      for (int i = 0; i < value.listValue.length; i++)
      {
        EvaluationResult<Value> result = expandValue(value.listValue[i], macrosInProgress, scope.forListItem(i));
        if (result == defaultValue) {
          return defaultValue;
        }
        copy.listValue[i] = result.getValue();
      }
      return new EvaluationResult(copy, false);
    case 3: 
      copy = ValueCopier.copy(value);
      // Keys and values pair by index, so unequal lengths fail before anything is expanded; both
      // halves of a pair are expanded before either is checked.
      if (value.mapKeys.length != value.mapValues.length)
      {
        LogcatLogger.error(StringTable.get(1094) + value.toString());
        return defaultValue;
      }
      copy.mapKeys = new Value[value.mapKeys.length];
      copy.mapValues = new Value[value.mapKeys.length];
      for (int i = 0; i < value.mapKeys.length; i++)
      {
        EvaluationResult<Value> keyResult = expandValue(value.mapKeys[i], macrosInProgress, scope.forMapKey(i));
        EvaluationResult<Value> valueResult = expandValue(value.mapValues[i], macrosInProgress, scope.forMapValue(i));
        if ((keyResult == defaultValue) || (valueResult == defaultValue)) {
          return defaultValue;
        }
        copy.mapKeys[i] = keyResult.getValue();
        copy.mapValues[i] = valueResult.getValue();
      }
      return new EvaluationResult(copy, false);
    }
    // macrosInProgress holds the macros currently being resolved on this path; meeting one again is a
    // cycle, which is reported and fails.
    if (macrosInProgress.contains(value.macroReference))
    {
      String macroName = value.macroReference;
      String macroChain = macrosInProgress.toString();
      LogcatLogger.error(new StringBuilder(79 + String.valueOf(macroName).length() + String.valueOf(macroChain).length()).append(StringTable.get(1095)).append(macroName).append(StringTable.get(1096)).append(macroChain).append(StringTable.get(1097)).toString());
      return defaultValue;
    }
    // The name stays in the set only while it resolves, so sibling references are fine but
    // self-reference fails. Example: a map holding macro A twice resolves A twice, while A's own
    // predicate referring to A hits the check above.
    macrosInProgress.add(value.macroReference);
    EvaluationResult result = resolveMacro(value.macroReference, macrosInProgress, scope.evaluationScope());
    result = ResultUtil.applyModifiers(result, value.modifiers);
    macrosInProgress.remove(value.macroReference);
    return result;
  }
  
  /**
   * Evaluates a predicate with the predicate functions, converts its value to a Boolean, records
   * that Boolean as the scope result and keeps the call's cacheable flag.
   */
  private final EvaluationResult<Boolean> evaluateCondition(FunctionCall condition, Set<String> macrosInProgress, ArgumentScope scope)
  {
    EvaluationResult<Value> result = evaluateFunctionCall(predicateFunctions, condition, macrosInProgress, scope);
    Boolean holds = ValueUtil.asBoolean(result.getValue());
    scope.setResult(ValueUtil.fromObject(holds));
    return new EvaluationResult(holds, result.isCacheable());
  }
  
  /**
   * Resolves a macro name from resolvedCache, or else by letting the macro's rule table select a
   * function call and evaluating it with the macro functions. Every return path lowers depth, so
   * any new return must too.
   */
  private final EvaluationResult<Value> resolveMacro(String macroName, Set<String> macrosInProgress, EvaluationScope scope)
  {
    depth += 1;
    CachedResolution cached = resolvedCache.get(macroName);
    if (cached != null)
    {
      // A hit still dispatches the cached push value, so the dispatcher receives it on every
      // resolution, not only the first.
      containerStore.recordCacheHit();
      applyResult(cached.getValue(), macrosInProgress);
      depth -= 1;
      return cached.getResult();
    }
    RuleTable ruleTable = ruleTables.get(macroName);
    if (ruleTable == null)
    {
      String prefix = indentation();
      LogcatLogger.error(new StringBuilder(15 + String.valueOf(prefix).length() + String.valueOf(macroName).length()).append(prefix).append(StringTable.get(1098)).append(macroName).toString());
      depth -= 1;
      return defaultValue;
    }
    Set ruleSet = ruleTable.getRuleSet();
    Map addRules = ruleTable.getAddRules();
    Map addMacros = ruleTable.getAddMacros();
    Map removeRules = ruleTable.getRemoveRules();
    Map removeMacros = ruleTable.getRemoveMacros();
    RuleState ruleState = scope.getRuleState();
    EvaluationResult matchedCalls = evaluateRules(ruleSet, macrosInProgress, new RuleFilterCollector(this, addRules, addMacros, removeRules, removeMacros), ruleState);
    FunctionCall functionCall;
    // With no candidate the fallback is used; it may be null, which fails below.
    if (((Set)matchedCalls.getValue()).isEmpty())
    {
      functionCall = ruleTable.getFallback();
    }
    else
    {
      // Several candidates only draw a warning; the call taken is the first in HashSet iteration
      // order, which does not follow insertion order.
      if (((Set)matchedCalls.getValue()).size() > 1)
      {
        String prefix = indentation();
        LogcatLogger.warning(new StringBuilder(37 + String.valueOf(prefix).length() + String.valueOf(macroName).length()).append(prefix).append(StringTable.get(1099)).append(macroName).toString());
      }
      functionCall = (FunctionCall)((Set)matchedCalls.getValue()).iterator().next();
    }
    if (functionCall == null)
    {
      depth -= 1;
      return defaultValue;
    }
    EvaluationResult callResult = evaluateFunctionCall(macroFunctions, functionCall, macrosInProgress, scope.getArgumentScope());
    // Cacheable only when both the rule selection and the call were. Example: cacheable predicates
    // with a non-cacheable definition give false, so nothing is stored.
    boolean cacheable = matchedCalls.isCacheable() && callResult.isCacheable();
    
    // A failed call keeps the defaultValue object itself so callers' identity checks still detect
    // the failure.
    EvaluationResult result = callResult == defaultValue ? defaultValue : new EvaluationResult((Value)callResult.getValue(), cacheable);
    
    Value pushValue = functionCall.getPushValue();
    if (result.isCacheable())
    {
      resolvedCache.put(macroName, new CachedResolution(result, pushValue));
    }
    // The push value is dispatched whether or not the call succeeded.
    applyResult(pushValue, macrosInProgress);
    depth -= 1;
    return result;
  }
  
  /**
   * Finds the definition by the FUNCTION property before checking macroCache, so a missing or
   * unknown function fails even when a result is cached; otherwise every property, FUNCTION
   * included, is expanded into the argument map and passed to the definition.
   */
  private final EvaluationResult<Value> evaluateFunctionCall(Map<String, FunctionDefinition> functions, FunctionCall functionCall, Set<String> macrosInProgress, ArgumentScope scope)
  {
    boolean cacheable = true;
    
    Value functionValue = functionCall.getProperties().get(zzb.FUNCTION.toString());
    if (functionValue == null)
    {
      LogcatLogger.error(StringTable.get(1100));
      return defaultValue;
    }
    String str = functionValue.functionName;
    FunctionDefinition definition = functions.get(str);
    if (definition == null)
    {
      LogcatLogger.error(String.valueOf(str).concat(StringTable.get(1101)));
      return defaultValue;
    }
    EvaluationResult cachedResult = macroCache.get(functionCall);
    if (cachedResult != null)
    {
      containerStore.recordCacheHit();
      return cachedResult;
    }
    HashMap arguments = new HashMap();
    boolean argumentsCacheable = true;
    Iterator entries = functionCall.getProperties().entrySet().iterator();
    EvaluationResult result;
    while (entries.hasNext())
    {
      Map.Entry entry = (Map.Entry)entries.next();
      ChildScope argumentScope = scope.forArgument((String)entry.getKey());
      result = expandValue((Value)entry.getValue(), macrosInProgress, argumentScope.forValue((Value)entry.getValue()));
      if (result == defaultValue) {
        return defaultValue;
      }
      // A cacheable expansion is written back into the call, so later evaluations of the same call
      // object start from it; a non-cacheable one makes the whole result non-cacheable.
      if (result.isCacheable()) {
        functionCall.setProperty((String)entry.getKey(), (Value)result.getValue());
      } else {
        argumentsCacheable = false;
      }
      arguments.put((String)entry.getKey(), (Value)result.getValue());
    }
    if (!definition.hasRequiredKeys(arguments.keySet()))
    {
      String requiredKeys = String.valueOf(definition.getRequiredKeys());
      String givenKeys = String.valueOf(arguments.keySet());
      LogcatLogger.error(new StringBuilder(43 + String.valueOf(str).length() + String.valueOf(requiredKeys).length() + String.valueOf(givenKeys).length()).append(StringTable.get(1102)).append(str).append(StringTable.get(1103)).append(requiredKeys).append(StringTable.get(1104)).append(givenKeys).toString());
      return defaultValue;
    }
    if ((!argumentsCacheable) || (!definition.isCacheable())) {
      cacheable = false;
    }
    result = new EvaluationResult(definition.evaluate(arguments), cacheable);
    if (cacheable) {
      macroCache.put(functionCall, result);
    }
    // Only a fresh evaluation sets the scope result; a cache hit returns earlier.
    scope.setResult((Value)result.getValue());
    return result;
  }
  
  /**
   * Hands each matching rule to the visitor with its own RuleScope. A rule matches when no
   * negative predicate holds and every positive one does, so a rule with no predicates matches;
   * the overall flag ANDs every rule's flag, matching or not.
   */
  private final EvaluationResult<Set<FunctionCall>> evaluateRules(Set<Rule> ruleSet, Set<String> macrosInProgress, RuleVisitor visitor, RuleState ruleState)
  {
    HashSet added = new HashSet();
    HashSet removed = new HashSet();
    boolean cacheable = true;
    Iterator iterator = ruleSet.iterator();
    while (iterator.hasNext())
    {
      Rule rule = (Rule)iterator.next();
      RuleScope ruleScope = ruleState.createRuleScope();
      boolean ruleCacheable = true;
      EvaluationResult ruleResult = null;
      // A rule fails as soon as a negative predicate holds.
      Iterator predicates = rule.getNegativePredicates().iterator();
      while (predicates.hasNext())
      {
        EvaluationResult conditionResult = evaluateCondition((FunctionCall)predicates.next(), macrosInProgress, ruleScope.forNegativePredicate());
        if (((Boolean)conditionResult.getValue()).booleanValue())
        {
          Boolean failed = Boolean.valueOf(false);
          ValueUtil.fromObject(failed);
          // A rule decided by one condition takes only that condition's cacheable flag; flags from
          // earlier conditions are not combined into it.
          ruleResult = new EvaluationResult(failed, conditionResult.isCacheable());
          break;
        }
        ruleCacheable = (ruleCacheable) && (conditionResult.isCacheable());
      }
      // Otherwise every positive predicate has to hold.
      if (ruleResult == null)
      {
        predicates = rule.getPositivePredicates().iterator();
        while (predicates.hasNext())
        {
          EvaluationResult conditionResult = evaluateCondition((FunctionCall)predicates.next(), macrosInProgress, ruleScope.forPositivePredicate());
          if (!((Boolean)conditionResult.getValue()).booleanValue())
          {
            Boolean failed = Boolean.valueOf(false);
            ValueUtil.fromObject(failed);
            ruleResult = new EvaluationResult(failed, conditionResult.isCacheable());
            break;
          }
          ruleCacheable = (ruleCacheable) && (conditionResult.isCacheable());
        }
      }
      if (ruleResult == null)
      {
        Boolean passed = Boolean.valueOf(true);
        ValueUtil.fromObject(passed);
        ruleResult = new EvaluationResult(passed, ruleCacheable);
      }
      Boolean matched = (Boolean)ruleResult.getValue();
      if (matched.booleanValue()) {
        visitor.collect(rule, added, removed, ruleScope);
      }
      cacheable = (cacheable) && (ruleResult.isCacheable());
    }
    // Removal wins regardless of rule order: a call added by one matching rule and removed by
    // another is dropped before the set is stored in ruleState.
    iterator = removed.iterator();
    while (iterator.hasNext())
    {
      added.remove((FunctionCall)iterator.next());
    }
    ruleState.setResults(added);
    
    return new EvaluationResult(added, cacheable);
  }
  
  /**
   * Log prefix for the current depth: a fixed string at depth 1 or less, otherwise the depth, then
   * depth minus 2 spaces, then a fixed suffix. Example: depth 4 gives "4", two spaces and the
   * suffix.
   */
  private final String indentation()
  {
    if (depth <= 1) {
      return StringTable.get(1105);
    }
    StringBuilder builder = new StringBuilder();
    builder.append(Integer.toString(depth));
    for (int i = 2; i < depth; i++) {
      builder.append(' ');
    }
    return builder.append(StringTable.get(1106)).toString();
  }
  
  /**
   * Expands a push value with a no-op scope and dispatches it: a Map is pushed once, each Map item
   * of a List is pushed and other items are warned about, and any other value is warned about. A
   * null value or failed expansion pushes nothing.
   */
  private final void applyResult(Value pushValue, Set<String> macrosInProgress)
  {
    if (pushValue == null) {
      return;
    }
    EvaluationResult<Value> result = expandValue(pushValue, macrosInProgress, new NoOpScope());
    if (result != defaultValue)
    {
      Object unwrapped = ValueUtil.unwrap(result.getValue());
      if ((unwrapped instanceof Map))
      {
        messageDispatcher.push((Map)unwrapped);
      }
      else if ((unwrapped instanceof List))
      {
        Iterator items = ((List)unwrapped).iterator();
        while (items.hasNext())
        {
          Object item = items.next();
          if ((item instanceof Map))
          {
            messageDispatcher.push((Map)item);
          }
          else
          {
            LogcatLogger.warning(StringTable.get(1107));
          }
        }
      }
      else
      {
        LogcatLogger.warning(StringTable.get(1108));
      }
    }
  }
  
  private final synchronized void setContainerId(String id)
  {
    containerId = id;
  }
  
  
  /**
   * Synchronized, so runs on one resolver do not interleave their depth or containerId. Each tag
   * call gets a fresh macro set, so cycle tracking starts empty, and the tag results are not kept.
   */
  public final synchronized void resolveContainer(String id)
  {
    setContainerId(id);
    Container container = containerStore.getHolder(id).getContainer();
    Set ruleSet = rules;
    RuleState ruleState = container.getRuleState();
    EvaluationResult matchedCalls = evaluateRules(ruleSet, new HashSet(), new RuleCollector(this), ruleState);
    Iterator calls = ((Set)matchedCalls.getValue()).iterator();
    while (calls.hasNext())
    {
      evaluateFunctionCall(ruleFunctions, (FunctionCall)calls.next(), new HashSet(), container.getArgumentScope());
    }
    setContainerId(null);
  }
}
