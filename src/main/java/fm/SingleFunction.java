/*
 * Single-argument function delegate built on BaseDelegate; newInstance yields a new empty one, and
 * self returns this object with its concrete type.
 */
package fm;

public class SingleFunction<T, R> extends BaseDelegate<SingleFunction<T, R>>
{
    public R invoke(T value)
	{
		// only the first delegate's result is returned
		for (SingleFunction<T, R> singleFunction : getDelegates())
		{
			return singleFunction.invoke(value);
		}
		// Reached only when getDelegates yields no delegates.
		return null;
	}

    @Override
	public SingleFunction<T, R> newInstance()
	{
		return new SingleFunction<T, R>();
	}

	@Override
	public SingleFunction<T, R> self()
	{
		return this;
	}
}
