/*
 * A no-argument delegate whose invoke calls each delegate from getDelegates, overriding
 * BaseDelegate's newInstance and self.
 */
package fm;

public class EmptyAction extends BaseDelegate<EmptyAction>
{
	//==============================================================
	// Methods

	public void invoke() { for(var i : getDelegates()) i.invoke(); }

	@Override
	public EmptyAction newInstance() { return new EmptyAction(); }
	@Override
	public EmptyAction self() { return this; }
}
