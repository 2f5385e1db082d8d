/*
 * Acts as an Adobe AIR native extension entry point. createContext builds an AdobeLink for one
 * context type name and returns null for other names or when construction throws, which is logged.
 */
package fm.icelink;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import fm.Log;

import app.strings.NativeBridge;

public class AdobeExtension implements FREExtension
{
	public void initialize()
	{
	}

	public FREContext createContext(String contextType)
	{
		if (contextType.equals(NativeBridge.getString(17968)))
		{
			try
			{
				return new AdobeLink();
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(17969), ex);
			}
		}
		return null;
	}

	public void dispose()
	{
	}
}
