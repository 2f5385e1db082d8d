/*
 * Routes output from the fm logging framework to an Adobe AIR native extension as asynchronous
 * status events. Class initialization installs a Debug-level instance as the global provider, and
 * callers register and unregister FREContext objects. Only the earliest still-registered context
 * receives events, and nothing is sent while none is registered.
 */
package fm.icelink;

import com.adobe.fre.FREContext;

import fm.Log;
import fm.LogLevel;
import fm.LogProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class AdobeLogProvider extends LogProvider
{
	static
	{
		Log.setProvider(new AdobeLogProvider(LogLevel.Debug));
		contexts = new ArrayList<FREContext>();
		contextsLock = new Object();
	}

	private AdobeLogProvider(LogLevel level)
	{
		this.setLevel(level);
	}

	/**
	 * Shared by all instances and guarded by contextsLock on every read and write.
	 */
	private static List<FREContext> contexts;
	private static Object contextsLock;

	public static void addContext(FREContext context)
	{
		synchronized (contextsLock)
		{
			contexts.add(context);
		}
	}

	private static FREContext getContext()
	{
		FREContext context = null;
		synchronized (contextsLock)
		{
			if (contexts.size() > 0)
			{
				context = contexts.get(0);
			}
		}
		return context;
	}

	public static void removeContext(FREContext context)
	{
		synchronized (contextsLock)
		{
			contexts.remove(context);
		}
	}

	@Override
	protected void log(LogLevel level, String message)
	{
		synchronized (contextsLock)
		{
			// getContext takes the same lock again, which Java monitors allow, and holding it here
			// keeps the context from being removed between lookup and dispatch.
			FREContext context = getContext();
			if (context != null)
			{
				context.dispatchStatusEventAsync(NativeBridge.getString(13435), String.format(NativeBridge.getString(13436), (Integer)level.getAssignedValue(), message));
			}
		}
	}

	@Override
	protected void log(LogLevel level, String message, Exception ex)
	{
		StringWriter sw = new StringWriter();
		// The stack trace is rendered to text so it can be appended to the message and sent
		// through the two-argument log.
		ex.printStackTrace(new PrintWriter(sw));
		log(level, String.format(NativeBridge.getString(13437), message, sw.toString()));
	}

	@Override
	public void writeLine(String message)
	{
		synchronized (contextsLock)
		{
			FREContext context = getContext();
			if (context != null)
			{
				context.dispatchStatusEventAsync(NativeBridge.getString(13438), message);
			}
		}
	}
}
