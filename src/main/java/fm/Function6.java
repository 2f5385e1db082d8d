/*
 * Delegate taking six arguments and returning a result. invoke calls only the first delegate that
 * BaseDelegate holds and returns its value, or null if none is held; newInstance and self give
 * BaseDelegate this concrete type.
 */
package fm;

import java.util.Iterator;

public class Function6<T1, T2, T3, T4, T5, T6, R> extends BaseDelegate<fm.Function6<T1, T2, T3, T4, T5, T6, R>>
{
	@SuppressWarnings("unchecked")
	public R invoke(T1 obj1, T2 obj2, T3 obj3, T4 obj4, T5 obj5, T6 obj6)
	{
		Iterator<fm.Function6<T1, T2, T3, T4, T5, T6, R>> iterator = this.getDelegates().iterator();
		
		return iterator.hasNext() ? iterator.next().invoke(obj1, obj2, obj3, obj4, obj5, obj6) : (R)null;
	}
	
	@Override
	public fm.Function6<T1, T2, T3, T4, T5, T6, R> newInstance() {
		return new fm.Function6<T1, T2, T3, T4, T5, T6, R>();
	}
	
	@Override
	public fm.Function6<T1, T2, T3, T4, T5, T6, R> self() {
		return this;
	}
}
