/*
 * Holds a cached macro result together with its push value, so a cache hit can return one and
 * dispatch the other.
 */
package unnamed;

final class CachedResolution
{
  private EvaluationResult<Value> result;
  private Value value;
  
  public CachedResolution(EvaluationResult<Value> cachedResult, Value cachedValue)
  {
    result = cachedResult;
    value = cachedValue;
  }
  
  public final EvaluationResult<Value> getResult()
  {
    return result;
  }
  
  public final Value getValue()
  {
    return value;
  }
}
