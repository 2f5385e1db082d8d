/*
 * Wraps Convert so that null input gives null output, checks text against base64Regex before
 * decoding it, and computes a digest of a string's UTF-8 bytes. The try methods report success as
 * a Boolean and place the value in a Holder.
 */
package fm;

import java.security.MessageDigest;
import java.util.regex.Pattern;

import app.strings.NativeBridge;

public class Crypto
{
	//==============================================================
	// Private Fields

	private static Pattern base64Regex = Pattern.compile(NativeBridge.getString(10973));

	//==============================================================
	// Methods

	public static byte[] base64Decode(String value)
	{
		return value == null || !base64Regex.matcher(value).matches() ? null : Convert.fromBase64String(value);
	}

	public static String base64Encode(byte[] value)
	{
		return value == null ? null : Convert.toBase64String(value);
	}

	public static byte[] sha1Hash(String value)
	{
		byte[] hash = null;

		try
		{
			// The algorithm name comes from a stored string; any exception leaves hash null, so
			// callers must handle a null result.
			var md = MessageDigest.getInstance(NativeBridge.getString(10974));
			md.reset();

			md.update(Encoding.getUTF8().getBytes(value));

			hash = md.digest();
		}
		catch(Exception ex) { }

		return hash;
	}

	public static Boolean tryBase64Decode(String value, Holder<byte[]> result)
	{
		try
		{
			var buffer = base64Decode(value);

			// A null or non-matching input returns false without touching result; only an
			// exception clears it.
			if(buffer == null) return false;

			result.setValue(buffer);

			return true;
		}
		catch(Exception ex)
		{
			result.setValue(null);

			return false;
		}
	}

	public static Boolean tryBase64Encode(byte[] value, Holder<String> result)
	{
		try
		{
			var s = base64Encode(value);

			if(s == null) return false;

			result.setValue(s);

			return true;
		}
		catch(Exception ex)
		{
			result.setValue(null);

			return false;
		}
	}
}
