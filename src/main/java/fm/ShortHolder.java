/*
 * Wraps one mutable short value so it can be passed around and changed through getValue and
 * setValue.
 */
package fm;

public class ShortHolder
{
    /*
     * Fields
     */

	private short _value ;


    /*
     * Constructors
     */

	public ShortHolder()
	{
	}

	public ShortHolder(short value)
	{
		setValue(value);
	}


    /*
     * Properties
     */

	public short getValue() { return _value; }
	public void setValue(short value) { _value = value; }
}
