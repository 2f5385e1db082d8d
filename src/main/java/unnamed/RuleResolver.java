package unnamed;

import com.google.android.gms.internal.measurement.zzb;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringTable;

/**
 * Evaluates container rules and resolves macro references; every failure path returns the shared
 * defaultValue sentinel, which callers detect by identity.
 */
final class RuleResolver
{
  // Sentinel returned whenever an evaluation fails.
  private static final EvaluationResult<Value> defaultValue = new EvaluationResult(ValueUtil.errorValue(), true);
  private ContainerStore containerStore;
  private Map<String, FunctionDefinition> ruleFunctions;
  private Map<String, FunctionDefinition> predicateFunctions;
  private Map<String, FunctionDefinition> macroFunctions;
  private Cache<FunctionCall, EvaluationResult<Value>> macroCache;
  private Cache<String, CachedResolution> resolvedCache;
  private Set<Rule> rules;
  private MessageDispatcher messageDispatcher;
  private Map<String, RuleTable> ruleTables;
  private volatile String containerId;
  /**
   * Current macro nesting level; each resolveMacro increments it on entry and decrements it on
   * every return path, and indentation reads it for log prefixes.
   */
  private int depth;
  
  /**
   * Expands a value whose tree contains macro references, copying each composite node; results of
   * expanded composites are marked not cacheable.
   */
  private final EvaluationResult<Value> expandValue(Value paramValue, Set<String> paramSet, IndexedScope paramIndexedScope)
  {
    // Values without references are returned as they are and stay cacheable.
    if (!paramValue.hasComplex) {
      return new EvaluationResult(paramValue, true);
    }
    Value localValue1;
    switch (paramValue.type)
    {
    case 5: 
    case 6: 
    default: 
      LogcatLogger.error(new StringBuilder(25).append(StringTable.get(1093)).append(paramValue.type).toString());
      return defaultValue;
    case 4: 
      // Macro references are resolved after the switch.
      break;
    case 7: 
      localValue1 = ValueCopier.copy(paramValue);
      localValue1.parts = new Value[paramValue.parts.length];
      for (int i = 0; i < paramValue.parts.length; i++)
      {
        // Any failing child aborts the whole expansion with the sentinel.
        EvaluationResult<Value> localEvaluationResult = expandValue(paramValue.parts[i], paramSet, paramIndexedScope.forTemplateToken(i));
        if (localEvaluationResult == defaultValue) {
          return defaultValue;
        }
        localValue1.parts[i] = localEvaluationResult.getValue();
      }
      return new EvaluationResult(localValue1, false);
    case 2: 
      localValue1 = ValueCopier.copy(paramValue);
      localValue1.listValue = new Value[paramValue.listValue.length];
      for (int i = 0; i < paramValue.listValue.length; i++)
      {
        EvaluationResult<Value> localEvaluationResult = expandValue(paramValue.listValue[i], paramSet, paramIndexedScope.forListItem(i));
        if (localEvaluationResult == defaultValue) {
          return defaultValue;
        }
        localValue1.listValue[i] = localEvaluationResult.getValue();
      }
      return new EvaluationResult(localValue1, false);
    case 3: 
      localValue1 = ValueCopier.copy(paramValue);
      // Keys and values are paired by index, so unequal lengths cannot be expanded.
      if (paramValue.mapKeys.length != paramValue.mapValues.length)
      {
        LogcatLogger.error(StringTable.get(1094) + paramValue.toString());
        return defaultValue;
      }
      localValue1.mapKeys = new Value[paramValue.mapKeys.length];
      localValue1.mapValues = new Value[paramValue.mapKeys.length];
      for (int i = 0; i < paramValue.mapKeys.length; i++)
      {
        EvaluationResult<Value> localEvaluationResult1 = expandValue(paramValue.mapKeys[i], paramSet, paramIndexedScope.forMapKey(i));
        EvaluationResult<Value> localEvaluationResult2 = expandValue(paramValue.mapValues[i], paramSet, paramIndexedScope.forMapValue(i));
        if ((localEvaluationResult1 == defaultValue) || (localEvaluationResult2 == defaultValue)) {
          return defaultValue;
        }
        localValue1.mapKeys[i] = localEvaluationResult1.getValue();
        localValue1.mapValues[i] = localEvaluationResult2.getValue();
      }
      return new EvaluationResult(localValue1, false);
    }
    // paramSet holds the macros currently being resolved on this path; meeting one again is a
    // cycle, which is reported and fails.
    if (paramSet.contains(paramValue.macroReference))
    {
      String str1 = paramValue.macroReference;
      String str2 = paramSet.toString();
      LogcatLogger.error(new StringBuilder(79 + String.valueOf(str1).length() + String.valueOf(str2).length()).append(StringTable.get(1095)).append(str1).append(StringTable.get(1096)).append(str2).append(StringTable.get(1097)).toString());
      return defaultValue;
    }
    // The name is added before resolving and removed afterwards, so the same macro may still
    // appear in sibling branches.
    paramSet.add(paramValue.macroReference);
    EvaluationResult localEvaluationResult = resolveMacro(paramValue.macroReference, paramSet, paramIndexedScope.evaluationScope());
    localEvaluationResult = ResultUtil.applyModifiers(localEvaluationResult, paramValue.modifiers);
    paramSet.remove(paramValue.macroReference);
    return localEvaluationResult;
  }
  
  /**
   * Evaluates a predicate call and records its boolean result on the scope; cacheability passes
   * through from the call.
   */
  private final EvaluationResult<Boolean> evaluateCondition(FunctionCall paramFunctionCall, Set<String> paramSet, ArgumentScope paramArgumentScope)
  {
    EvaluationResult<Value> localEvaluationResult = evaluateFunctionCall(predicateFunctions, paramFunctionCall, paramSet, paramArgumentScope);
    Boolean localBoolean = ValueUtil.asBoolean(localEvaluationResult.getValue());
    paramArgumentScope.setResult(ValueUtil.fromObject(localBoolean));
    return new EvaluationResult(localBoolean, localEvaluationResult.isCacheable());
  }
  
  /**
   * Resolves a named macro: cached result first, otherwise matching rules pick the function call,
   * falling back when none match.
   */
  private final EvaluationResult<Value> resolveMacro(String paramString, Set<String> paramSet, EvaluationScope paramEvaluationScope)
  {
    depth += 1;
    CachedResolution localCachedResolution = resolvedCache.get(paramString);
    if (localCachedResolution != null)
    {
      containerStore.recordCacheHit();
      // A cache hit still replays the stored push value, so its messages are dispatched as on a
      // fresh resolution.
      applyResult(localCachedResolution.getValue(), paramSet);
      depth -= 1;
      return localCachedResolution.getResult();
    }
    RuleTable localRuleTable = ruleTables.get(paramString);
    if (localRuleTable == null)
    {
      String str2 = indentation();
      LogcatLogger.error(new StringBuilder(15 + String.valueOf(str2).length() + String.valueOf(paramString).length()).append(str2).append(StringTable.get(1098)).append(paramString).toString());
      depth -= 1;
      return defaultValue;
    }
    Set localSet = localRuleTable.getRuleSet();
    Map localMap1 = localRuleTable.getAddRules();
    Map localMap2 = localRuleTable.getAddMacros();
    Map localMap3 = localRuleTable.getRemoveRules();
    Map localMap4 = localRuleTable.getRemoveMacros();
    RuleState localRuleState = paramEvaluationScope.getRuleState();
    EvaluationResult localEvaluationResult = evaluateRules(localSet, paramSet, new RuleFilterCollector(this, localMap1, localMap2, localMap3, localMap4), localRuleState);
    FunctionCall localFunctionCall;
    if (((Set)localEvaluationResult.getValue()).isEmpty())
    {
      localFunctionCall = localRuleTable.getFallback();
    }
    else
    {
      // With several matches only the first one the set's iterator yields is used, so the choice
      // is not fixed.
      if (((Set)localEvaluationResult.getValue()).size() > 1)
      {
        String str3 = indentation();
        LogcatLogger.warning(new StringBuilder(37 + String.valueOf(str3).length() + String.valueOf(paramString).length()).append(str3).append(StringTable.get(1099)).append(paramString).toString());
      }
      localFunctionCall = (FunctionCall)((Set)localEvaluationResult.getValue()).iterator().next();
    }
    if (localFunctionCall == null)
    {
      depth -= 1;
      return defaultValue;
    }
    EvaluationResult localEvaluationResult1 = evaluateFunctionCall(macroFunctions, localFunctionCall, paramSet, paramEvaluationScope.getArgumentScope());
    // The result is cacheable only if both rule selection and the call itself were.
    boolean bool = localEvaluationResult.isCacheable() && localEvaluationResult1.isCacheable();
    
    EvaluationResult localEvaluationResult2 = localEvaluationResult1 == defaultValue ? defaultValue : new EvaluationResult((Value)localEvaluationResult1.getValue(), bool);
    
    Value localValue = localFunctionCall.getPushValue();
    // Only cacheable results are stored, together with the push value for later replay.
    if (localEvaluationResult2.isCacheable())
    {
      resolvedCache.put(paramString, new CachedResolution(localEvaluationResult2, localValue));
    }
    applyResult(localValue, paramSet);
    depth -= 1;
    return localEvaluationResult2;
  }
  
  /**
   * Evaluates a function call: looks up its definition by the FUNCTION property, expands all
   * arguments, checks required keys and caches results where allowed.
   */
  private final EvaluationResult<Value> evaluateFunctionCall(Map<String, FunctionDefinition> paramMap, FunctionCall paramFunctionCall, Set<String> paramSet, ArgumentScope paramArgumentScope)
  {
    boolean bool1 = true;
    
    Value localValue = paramFunctionCall.getProperties().get(zzb.FUNCTION.toString());
    if (localValue == null)
    {
      LogcatLogger.error(StringTable.get(1100));
      return defaultValue;
    }
    String str = localValue.functionName;
    FunctionDefinition localFunctionDefinition = paramMap.get(str);
    if (localFunctionDefinition == null)
    {
      LogcatLogger.error(String.valueOf(str).concat(StringTable.get(1101)));
      return defaultValue;
    }
    // The cache is keyed by the call itself and checked after the definition lookup, so unknown
    // functions fail even when cached.
    EvaluationResult localEvaluationResult = macroCache.get(paramFunctionCall);
    if (localEvaluationResult != null)
    {
      containerStore.recordCacheHit();
      return localEvaluationResult;
    }
    HashMap localHashMap = new HashMap();
    boolean bool3 = true;
    Iterator localIterator = paramFunctionCall.getProperties().entrySet().iterator();
    EvaluationResult localEvaluationResult1;
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      ChildScope localChildScope = paramArgumentScope.forArgument((String)localEntry.getKey());
      localEvaluationResult1 = expandValue((Value)localEntry.getValue(), paramSet, localChildScope.forValue((Value)localEntry.getValue()));
      if (localEvaluationResult1 == defaultValue) {
        return defaultValue;
      }
      if (localEvaluationResult1.isCacheable()) {
        // Cacheable expansions are written back into the call so later evaluations skip the
        // expansion.
        paramFunctionCall.setProperty((String)localEntry.getKey(), (Value)localEvaluationResult1.getValue());
      } else {
        bool3 = false;
      }
      localHashMap.put((String)localEntry.getKey(), (Value)localEvaluationResult1.getValue());
    }
    if (!localFunctionDefinition.hasRequiredKeys(localHashMap.keySet()))
    {
      String localObject1 = String.valueOf(localFunctionDefinition.getRequiredKeys());
      String localObject2 = String.valueOf(localHashMap.keySet());
      LogcatLogger.error(new StringBuilder(43 + String.valueOf(str).length() + String.valueOf(localObject1).length() + String.valueOf(localObject2).length()).append(StringTable.get(1102)).append(str).append(StringTable.get(1103)).append(localObject1).append(StringTable.get(1104)).append(localObject2).toString());
      return defaultValue;
    }
    // Caching needs both all arguments and the definition to be cacheable.
    if ((!bool3) || (!localFunctionDefinition.isCacheable())) {
      bool1 = false;
    }
    localEvaluationResult1 = new EvaluationResult(localFunctionDefinition.evaluate(localHashMap), bool1);
    if (bool1) {
      macroCache.put(paramFunctionCall, localEvaluationResult1);
    }
    paramArgumentScope.setResult((Value)localEvaluationResult1.getValue());
    return localEvaluationResult1;
  }
  
  /**
   * Evaluates every rule's predicates and collects the function calls of rules that hold; calls
   * gathered for removal are subtracted afterwards, so a removal wins regardless of rule order.
   */
  private final EvaluationResult<Set<FunctionCall>> evaluateRules(Set<Rule> paramSet, Set<String> paramSet1, RuleVisitor paramRuleVisitor, RuleState paramRuleState)
  {
    HashSet localHashSet1 = new HashSet();
    HashSet localHashSet2 = new HashSet();
    boolean bool1 = true;
    Iterator localIterator1 = paramSet.iterator();
    while (localIterator1.hasNext())
    {
      Rule localRule = (Rule)localIterator1.next();
      RuleScope localRuleScope = paramRuleState.createRuleScope();
      boolean bool2 = true;
      EvaluationResult localEvaluationResult = null;
      // A rule fails as soon as a negative predicate holds.
      Iterator localIterator2 = localRule.getNegativePredicates().iterator();
      while (localIterator2.hasNext())
      {
        EvaluationResult localConditionResult = evaluateCondition((FunctionCall)localIterator2.next(), paramSet1, localRuleScope.forNegativePredicate());
        if (((Boolean)localConditionResult.getValue()).booleanValue())
        {
          Boolean localBoolean = Boolean.valueOf(false);
          ValueUtil.fromObject(localBoolean);
          localEvaluationResult = new EvaluationResult(localBoolean, localConditionResult.isCacheable());
          break;
        }
        // Cacheability accumulates only over predicates that did not decide the outcome; a
        // deciding predicate's own flag is used on its own.
        bool2 = (bool2) && (localConditionResult.isCacheable());
      }
      // Otherwise every positive predicate has to hold.
      if (localEvaluationResult == null)
      {
        localIterator2 = localRule.getPositivePredicates().iterator();
        while (localIterator2.hasNext())
        {
          EvaluationResult localConditionResult = evaluateCondition((FunctionCall)localIterator2.next(), paramSet1, localRuleScope.forPositivePredicate());
          if (!((Boolean)localConditionResult.getValue()).booleanValue())
          {
            Boolean localBoolean1 = Boolean.valueOf(false);
            ValueUtil.fromObject(localBoolean1);
            localEvaluationResult = new EvaluationResult(localBoolean1, localConditionResult.isCacheable());
            break;
          }
          bool2 = (bool2) && (localConditionResult.isCacheable());
        }
      }
      if (localEvaluationResult == null)
      {
        Boolean localBoolean3 = Boolean.valueOf(true);
        ValueUtil.fromObject(localBoolean3);
        localEvaluationResult = new EvaluationResult(localBoolean3, bool2);
      }
      Boolean localBoolean2 = (Boolean)localEvaluationResult.getValue();
      if (localBoolean2.booleanValue()) {
        paramRuleVisitor.collect(localRule, localHashSet1, localHashSet2, localRuleScope);
      }
      bool1 = (bool1) && (localEvaluationResult.isCacheable());
    }
    // Removal happens only after all rules are visited, so the outcome does not depend on
    // iteration order.
    localIterator1 = localHashSet2.iterator();
    while (localIterator1.hasNext())
    {
      localHashSet1.remove((FunctionCall)localIterator1.next());
    }
    paramRuleState.setResults(localHashSet1);
    
    return new EvaluationResult(localHashSet1, bool1);
  }
  
  /**
   * Log prefix for nested resolution; for example depth 4 gives "4" followed by two spaces and the
   * closing table string.
   */
  private final String indentation()
  {
    if (depth <= 1) {
      return StringTable.get(1105);
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(Integer.toString(depth));
    for (int i = 2; i < depth; i++) {
      localStringBuilder.append(' ');
    }
    return localStringBuilder.append(StringTable.get(1106)).toString();
  }
  
  /**
   * Expands a push value and dispatches it: a map is pushed once, a list pushes each map element,
   * anything else is logged.
   */
  private final void applyResult(Value paramValue, Set<String> paramSet)
  {
    if (paramValue == null) {
      return;
    }
    // Expansion here shares the macro set, so cycles through push values are caught too.
    EvaluationResult<Value> localEvaluationResult = expandValue(paramValue, paramSet, new NoOpScope());
    if (localEvaluationResult != defaultValue)
    {
      Object localObject = ValueUtil.unwrap(localEvaluationResult.getValue());
      if ((localObject instanceof Map))
      {
        messageDispatcher.push((Map)localObject);
      }
      else if ((localObject instanceof List))
      {
        Iterator localIterator = ((List)localObject).iterator();
        while (localIterator.hasNext())
        {
          Object localObject2 = localIterator.next();
          if ((localObject2 instanceof Map))
          {
            messageDispatcher.push((Map)localObject2);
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
  
  private final synchronized void setContainerId(String paramString)
  {
    containerId = paramString;
  }
  
  
  /**
   * Fires the container's tag rules, with containerId set only for the duration of the call.
   */
  public final synchronized void resolveContainer(String paramString)
  {
    setContainerId(paramString);
    Container localContainer = containerStore.getHolder(paramString).getContainer();
    Set localSet1 = rules;
    RuleState localRuleState = localContainer.getRuleState();
    EvaluationResult localEvaluationResult = evaluateRules(localSet1, new HashSet(), new RuleCollector(this), localRuleState);
    Iterator localIterator = ((Set)localEvaluationResult.getValue()).iterator();
    while (localIterator.hasNext())
    {
      evaluateFunctionCall(ruleFunctions, (FunctionCall)localIterator.next(), new HashSet(), localContainer.getArgumentScope());
    }
    setContainerId(null);
  }
}
