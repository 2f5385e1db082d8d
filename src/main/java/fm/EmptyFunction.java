/*
 * A no-argument delegate that returns a value: invoke returns only the first delegate's result, or
 * null when getDelegates yields none.
 */
package fm;

public class EmptyFunction<R> extends BaseDelegate<EmptyFunction<R>>
{
	//==============================================================
	// Methods

	public R invoke()
	{
		for(var i : getDelegates()) return i.invoke();

		return null;
	}

	@Override
	public EmptyFunction<R> newInstance() { return new EmptyFunction<R>(); }
	@Override
	public EmptyFunction<R> self() { return this; }
}
