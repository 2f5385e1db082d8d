/*
 * Delegate taking four arguments and returning a result. invoke runs only the first delegate from
 * BaseDelegate's collection and returns its value, or null if there is none.
 */
package fm;

import java.util.Iterator;

public class Function4<T1, T2, T3, T4, R> extends BaseDelegate<fm.Function4<T1, T2, T3, T4, R>>
{
	@SuppressWarnings("unchecked")
	public R invoke(T1 obj1, T2 obj2, T3 obj3, T4 obj4)
	{
		Iterator<fm.Function4<T1, T2, T3, T4, R>> iterator = this.getDelegates().iterator();
		
		return iterator.hasNext() ? iterator.next().invoke(obj1, obj2, obj3, obj4) : (R)null;
	}
	
	@Override
	public fm.Function4<T1, T2, T3, T4, R> newInstance() {
		return new fm.Function4<T1, T2, T3, T4, R>();
	}
	
	@Override
	public fm.Function4<T1, T2, T3, T4, R> self() {
		return this;
	}
}
