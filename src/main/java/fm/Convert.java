/*
 * Converts between bytes and text, four characters for every three bytes, with each character
 * holding six bits as an index into ALPHABET; toInt is the reverse lookup, built once from it.
 */
package fm;

import app.strings.NativeBridge;

public class Convert
{
	//==============================================================
	// Private Fields

	private static final char[] ALPHABET = NativeBridge.getString(16204).toCharArray();
	/**
	 * Because the table has 128 slots, input chars must be below 128 or decoding throws; chars
	 * that are not in ALPHABET map to 0.
	 */
	private static int[] toInt = new int[128];

	static
	{
		for(var i = 0; i < ALPHABET.length; i++) toInt[ALPHABET[i]] = i;
	}

	//==============================================================
	// Methods

	public static byte[] fromBase64String(String base64)
	{
		var padding = 0;

		if(base64.endsWith(NativeBridge.getString(16205))) padding = 2;
		else if(base64.endsWith(NativeBridge.getString(16206))) padding = 1;

		// Each four chars give three bytes, minus the padding count: eight chars with padding 1
		// give 6 - 1 = 5 bytes.
		var buffer = new byte[(base64.length() * 3) / 4 - padding];
		var index = 0;

		for(var i = 0; i < base64.length(); i += 4)
		{
			var c0 = toInt[base64.charAt(i)];
			var c1 = toInt[base64.charAt(i + 1)];

			buffer[index++] = (byte)(((c0 << 2) | (c1 >> 4)) & 0xff);

			// Stopping as soon as the buffer is full means the trailing padded positions are never
			// looked up.
			if(index >= buffer.length) return buffer;

			var c2 = toInt[base64.charAt(i + 2)];

			buffer[index++] = (byte)(((c1 << 4) | (c2 >> 2)) & 0xff);

			if(index >= buffer.length) return buffer;

			var c3 = toInt[base64.charAt(i + 3)];

			buffer[index++] = (byte)(((c2 << 6) | c3) & 0xff);
		}

		return buffer;
	}

	public static String toBase64String(byte[] buffer)
	{
		var i = 0;
		var blockCount = (buffer.length + 2) / 3;
		var index = 0;
		var charCount = blockCount * 4;
		var chars = new char[charCount];

		while(i < buffer.length)
		{
			var b0 = buffer[i++];
			byte b1 = 0;
			byte b2 = 0;

			if(i < buffer.length) b1 = buffer[i++];
			if(i < buffer.length) b2 = buffer[i++];

			chars[index++] = ALPHABET[(b0 >> 2) & 0x3f];
			chars[index++] = ALPHABET[((b0 << 4) | ((b1 & 0xff) >> 4)) & 0x3f];
			chars[index++] = ALPHABET[((b1 << 2) | ((b2 & 0xff) >> 6)) & 0x3f];
			chars[index++] = ALPHABET[b2 & 0x3f];
		}

		// Missing bytes in the last block were encoded as zero, so those chars are overwritten
		// with '='. A remainder of 1 falls through and replaces two: 4 bytes give 8 chars ending
		// in two '='.
		switch(buffer.length % 3)
		{
			case 1:
				chars[--index] = '=';
			case 2:
				chars[--index] = '=';
		}

		return new String(chars);
	}

	public static int toInt32(char c)
	{
		return c;
	}

	public static int toInt32(String value, int radix)
	{
		// Integer.valueOf throws NumberFormatException on text that does not parse in the given
		// radix.
		return Integer.valueOf(value, radix);
	}
}
