/*
 * Static helpers: tryCast returns null instead of throwing when the cast fails, and equals treats
 * two nulls as equal.
 */
package fm;

public class Global
{
	@SuppressWarnings("unchecked")
	public static <T> T tryCast(Object obj, Class<T> type)
	{
		Object ret = null;
		
		try
		{
			ret = type.cast(obj);
		}
		catch(Exception e)
		{
			
		}
		
		return (T)ret;
	}
	
	public static boolean equals(Object obj1, Object obj2)
	{
		return obj1 == null ? obj2 == null : obj1.equals(obj2);
	}
}
