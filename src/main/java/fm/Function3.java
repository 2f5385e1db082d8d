/*
 * Delegate taking three arguments and returning a result. invoke calls only the first delegate
 * held by BaseDelegate and returns its result, or null when none is held.
 */
package fm;

import java.util.Iterator;

public class Function3<T1, T2, T3, R> extends BaseDelegate<fm.Function3<T1, T2, T3, R>>
{
	@SuppressWarnings("unchecked")
	public R invoke(T1 obj1, T2 obj2, T3 obj3)
	{
		Iterator<fm.Function3<T1, T2, T3, R>> iterator = this.getDelegates().iterator();
		
		return iterator.hasNext() ? iterator.next().invoke(obj1, obj2, obj3) : (R)null;
	}
	
	@Override
	public fm.Function3<T1, T2, T3, R> newInstance() {
		return new fm.Function3<T1, T2, T3, R>();
	}
	
	@Override
	public fm.Function3<T1, T2, T3, R> self() {
		return this;
	}
}
