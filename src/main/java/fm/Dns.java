/*
 * Starts a lookup through DnsRequest. If creating or starting it throws, the error is logged and
 * callback receives an empty array at once on the calling thread.
 */
package fm;

import app.strings.NativeBridge;

public abstract class Dns
{
	//==============================================================
	// Methods

	public static void resolve(String name, DoubleAction<String[], Object> callback, Object state)
	{
		try{ (new DnsRequest(name, callback, state)).resolve(); }
		catch(Exception ex)
		{
			Log.error(StringExtensions.format(NativeBridge.getString(6061), name), ex);
			callback.invoke(new String[0], state);
		}
	}
}
