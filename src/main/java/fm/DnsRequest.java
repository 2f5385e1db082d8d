/*
 * Holds a host name, a callback and caller state; resolve looks the name up inside a ManagedThread
 * that it starts. The thread's action collects the text form of every returned address, and a
 * lookup failure is logged and leaves the list empty.
 */
package fm;

import java.net.InetAddress;
import java.util.ArrayList;

import app.strings.NativeBridge;

public class DnsRequest
{
	//==============================================================
	// Private Fields

	private String _name;
	private DoubleAction<String[], Object> _callback;
	private Object _state;

	//==============================================================
	// Constructors

	public DnsRequest(String name, DoubleAction<String[], Object> callback, Object state)
	{
		_name = name;
		_callback = callback;
		_state = state;
	}

	//==============================================================
	// Properties

	public DoubleAction<String[], Object> getCallback() { return _callback; }
	public String getName() { return _name; }
	public Object getState() { return _state; }

	//==============================================================
	// Methods

	public void resolve()
	{
		var thread = new ManagedThread(new SingleAction<ManagedThread>()
		{
			@Override
			public void invoke(ManagedThread thread)
			{
				var ipAddresses = new ArrayList<String>();

				try
				{
					var addresses = InetAddress.getAllByName(_name);

					for(var address : addresses) ipAddresses.add(address.getHostAddress());
				}
				catch(Exception ex) { Log.error(StringExtensions.format(NativeBridge.getString(13404), _name), ex); }

				// This runs even after a failed lookup, so callback is invoked from within the
				// thread's action with possibly zero addresses.
				_callback.invoke(ipAddresses.toArray(new String[ipAddresses.size()]), _state);
			}
		});

		thread.start();
	}
}
