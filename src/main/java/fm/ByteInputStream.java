/*
 * Reads sequentially from a byte array through one cursor that read and skip advance; mark saves
 * the cursor and reset restores it. Every read and skip is clamped to the bytes left.
 */
package fm;

public class ByteInputStream
{
	//==============================================================
	// Private Fields

	private int _position = 0;
	private int _markedPosition = 0;
	private byte[] _bytes;

	//==============================================================
	// Constructors

	public ByteInputStream(byte[] bytes) { this(bytes, 0); }

	public ByteInputStream(byte[] bytes, int position)
	{
		_bytes = bytes;
		_position = position;
		_markedPosition = position;
	}

	//==============================================================
	// Properties

	public int getAvailable() { return ArrayExtensions.getLength(_bytes) - _position; }

	//==============================================================
	// Methods

	public void mark() { _markedPosition = _position; }

	public int read()
	{
		var ret = -1;

		if(getAvailable() >= 1)
		{
			ret = _bytes[_position++];

			// Bytes are signed, so a stored -1 becomes 255; data values stay in 0 to 255, and -1
			// means no byte was left.
			if(ret < 0) ret += 256;
		}

		return ret;
	}

	public int read(byte[] buffer, int offset, int length)
	{
		// At the end of the data the length clamps to 0, so this overload returns 0 there rather
		// than -1.
		if(length >= getAvailable()) length = getAvailable();

		BitAssistant.copy(_bytes, _position, buffer, offset, length);

		_position += length;

		return length;
	}

	public void reset() { _position = _markedPosition; }

	public int skip(int length)
	{
		var src = MathAssistant.min(ArrayExtensions.getLength(_bytes), _position + length);
		// The actual distance moved is returned: with ten bytes, position 8 and skip(5), the
		// cursor stops at 10 and 2 is returned.
		length = src - _position;

		_position = src;

		return length;
	}
}
