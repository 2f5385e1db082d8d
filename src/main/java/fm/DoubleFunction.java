/*
 * A two-argument delegate that returns a value: invoke returns only the first delegate's result,
 * or null when getDelegates yields none.
 */
package fm;

public class DoubleFunction<T1, T2, R> extends BaseDelegate<DoubleFunction<T1, T2, R>>
{
	//==============================================================
	// Methods

	public R invoke(T1 arg1, T2 arg2)
	{
		for(var i : getDelegates()) return i.invoke(arg1, arg2);

		return null;
	}

	@Override
	public DoubleFunction<T1, T2, R> newInstance() { return new DoubleFunction<T1, T2, R>(); }
	@Override
	public DoubleFunction<T1, T2, R> self() { return this; }
}
