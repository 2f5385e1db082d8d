/*
 * Multicast action: invoke passes the same value to each delegate that getDelegates yields, in
 * that order.
 */
package fm;

public class SingleAction<T> extends BaseDelegate<SingleAction<T>>
{
    public void invoke(T value)
	{
		for (SingleAction<T> singleAction : getDelegates())
		{
			singleAction.invoke(value);
		}
	}

    @Override
	public SingleAction<T> newInstance()
	{
		return new SingleAction<T>();
	}

	@Override
	public SingleAction<T> self()
	{
		return this;
	}
}
