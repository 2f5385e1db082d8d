/*
 * A two-argument delegate whose invoke calls every delegate from getDelegates, and which overrides
 * BaseDelegate's newInstance and self.
 */
package fm;

public class DoubleAction<T1, T2> extends BaseDelegate<DoubleAction<T1, T2>>
{
	//==============================================================
	// Methods

	public void invoke(T1 arg1, T2 arg2)
	{
		for(var i : getDelegates()) i.invoke(arg1, arg2);
	}

	@Override
	public DoubleAction<T1, T2> newInstance() { return new DoubleAction<T1, T2>(); }
	@Override
	public DoubleAction<T1, T2> self() { return this; }
}
