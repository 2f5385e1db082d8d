/*
 * Delegate taking five arguments and returning a result. invoke calls only the first held delegate
 * and returns its result, or null when none exists; newInstance and self return this concrete type
 * to BaseDelegate.
 */
package fm;

import java.util.Iterator;

public class Function5<T1, T2, T3, T4, T5, R> extends BaseDelegate<fm.Function5<T1, T2, T3, T4, T5, R>>
{
	@SuppressWarnings("unchecked")
	public R invoke(T1 obj1, T2 obj2, T3 obj3, T4 obj4, T5 obj5)
	{
		Iterator<fm.Function5<T1, T2, T3, T4, T5, R>> iterator = this.getDelegates().iterator();
		
		return iterator.hasNext() ? iterator.next().invoke(obj1, obj2, obj3, obj4, obj5) : (R)null;
	}
	
	@Override
	public fm.Function5<T1, T2, T3, T4, T5, R> newInstance() {
		return new fm.Function5<T1, T2, T3, T4, T5, R>();
	}
	
	@Override
	public fm.Function5<T1, T2, T3, T4, T5, R> self() {
		return this;
	}
}
