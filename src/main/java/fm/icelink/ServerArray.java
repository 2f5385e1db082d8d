package fm.icelink;

import fm.ArrayExtensions;
import fm.Dynamic;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Represents a group of servers started on one or more local IP addresses.
 */
public class ServerArray extends Dynamic
{
	/**
	 * Create a new instance of the ServerArray class.
	 */
	public ServerArray() {
		this(false);
	}
	/**
	 * The TCP flag has no setter. It is fixed here and handed to every server that start creates.
	 */
	public ServerArray(boolean tcpEnabled) {
		this.tcpEnabled = tcpEnabled;
	}

	private String publicIPAddress;
	private boolean tcpEnabled;
	private Server[] servers;

	/** Get the public IP address. */
	public String getPublicIPAddress() {
		return publicIPAddress;
	}

	/**
	 * Get the internal list of servers.
	 */
	public Server[] getServers() {
		return servers;
	}

	/** Get a flag indicating whether TCP is enabled. */
	public boolean getTcpEnabled() {
		return tcpEnabled;
	}

	/** Set the public IP address, also on every running server. */
	public void setPublicIPAddress(String value) {
		publicIPAddress = value;

		// Servers exist only between start and stop. At other times only the stored value changes,
		// and start copies it onto each new server.
		if (servers != null) {
			for (Server server : servers) {
				server.setPublicIPAddress(value);
			}
		}
	}

	/**
	 * Start server.
	 */
	public void start() throws Exception, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNBadRequestException, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException {
		// Binds to every address reported by LocalNetwork. A null or empty list throws before any
		// server is created.
		String[] ipAddresses = LocalNetwork.getIPAddresses(false, true);
		if (ipAddresses == null || ArrayExtensions.getLength(ipAddresses) == 0) {
			throw new Exception(NativeBridge.getString(338));
		}
		start(ipAddresses);
	}

	/**
	 * Start server.
	 */
	public void start(String[] bindIPAddresses) throws Exception, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNBadRequestException, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException {
		// 3478 is the standard STUN/TURN port.
		start(bindIPAddresses, 3478);
	}

	/**
	 * Start server.
	 */
	public void start(String[] bindIPAddresses, int port) throws Exception, STUNUnauthorizedException, STUNStaleNonceException, STUNAllocationMismatchException, STUNBadRequestException, STUNUnsupportedTransportProtocolException, STUNWrongCredentialsException, STUNConnectionAlreadyExistsException {
		ArrayList<Server> servers = new ArrayList<Server>();
		for (String bindIPAddress : bindIPAddresses) {
			Server server = new Server(getTcpEnabled());
			server.setPublicIPAddress(getPublicIPAddress());
			try {
				server.start(bindIPAddress, port);
			} catch (Exception ex) {
				for (Server started : servers) {
					started.stop();
				}
				throw ex;
			}
			servers.add(server);
		}
		// The field is assigned only after every address has started. If one start throws, the
		// field keeps its earlier value.
		this.servers = servers.toArray(new Server[] {});
	}

	/**
	 * Stop server.
	 */
	public void stop() {
		Server[] servers = getServers();
		if (servers != null) {
			for (Server server : servers) {
				server.stop();
			}
		}
		// Cleared so that a later setPublicIPAddress no longer reaches the stopped servers.
		this.servers = null;
	}
}
