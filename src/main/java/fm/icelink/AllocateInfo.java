package fm.icelink;

import fm.Global;

/**
 * Represents an allocation request or response.
 */
public class AllocateInfo
{
	/* Initialize */

	AllocateInfo(STUNMessage request)
	{
		this(request, null);
	}

	AllocateInfo(STUNMessage request, STUNMessage response)
	{
		_request = request;
		_response = response;
	}

	/* Variables */

	private STUNMessage _request;
	private STUNMessage _response;

	/* Getters */

	/**
	 * The request even port setting. If true, then the relay will reserve the candidate 
	 * port in pairs of even/odd ports.
	 */
	public boolean getEvenPort()
	{
		return _request.getEvenPort() != null;
	}

	/**
	 * The allocation lifetime response, or -1 if there is none.
	 */
	public int getLifetime()
	{
		int lifetime = -1;

		if (_response != null)
		{
			STUNLifetimeAttribute lifetimeAttribute = _response.getLifetime();
			if (lifetimeAttribute != null)
			{
				lifetime = lifetimeAttribute.getLifetime();
			}
		}

		return lifetime;
	}

	/**
	 * The request nonce value, used for TURN authentication.
	 */
	public String getNonce()
	{
		STUNNonceAttribute nonce = _request.getNonce();
		return (nonce == null) ? null : nonce.getValue();
	}

	/**
	 * The request realm value, used for TURN authentication.
	 */
	public String getRealm()
	{
		STUNRealmAttribute realm = _request.getRealm();
		return (realm == null) ? null : realm.getValue();
	}

	/**
	 * The response reservation token.
	 */
	public byte[] getReservationToken()
	{
		byte[] token = null;

		if (_response != null)
		{
			STUNReservationTokenAttribute tokenAttribute = _response.getReservationToken();
			if (tokenAttribute != null)
			{
				token = tokenAttribute.getToken();
			}
		}

		return token;
	}

	/**
	 * The request reserve next higher setting. If true, then the relay will reserve the 
	 * candidate port, as well as the next highest port.
	 */
	public boolean getReserveNextHigher()
	{
		STUNEvenPortAttribute evenPort = _request.getEvenPort();
		return (evenPort == null) ? false : evenPort._reserveNextHigher;
	}

	/**
	 * The response relay socket address. This will be the candidate address and port.
	 */
	public TransportAddress getSocketAddress()
	{
		TransportAddress address = null;

		if (_response != null)
		{
			STUNXorRelayedAddressAttribute relayedAddressAttribute = _response.getXorRelayedAddress();
			if (relayedAddressAttribute != null)
			{
				address = new TransportAddress(relayedAddressAttribute.getIPAddress(), relayedAddressAttribute.getPort());
			}
		}

		return address;
	}

	/**
	 * True if the response succeeded (with no errors), false otherwise.
	 */
	public boolean getSuccess()
	{
		return (_response == null) ? false : Global.equals(_response.getMessageType(), STUNMessageType.SuccessResponse);
	}

	/**
	 * The request username value, used for TURN authentication.
	 */
	public String getUsername()
	{
		STUNUsernameAttribute username = _request.getUsername();
		return (username == null) ? null : username.getValue();
	}

	/* Setters */

	/**
	 * The request even port setting. If true, then the relay will reserve the candidate 
	 * port in pairs of even/odd ports.
	 */
	public void setEvenPort(boolean evenPort)
	{
		_request.setEvenPort(evenPort ? new STUNEvenPortAttribute(getReserveNextHigher()) : null);
	}

	/**
	 * The request nonce value, used for TURN authentication.
	 */
	public void setNonce(String nonce) throws Exception
	{
		_request.setNonce(new STUNNonceAttribute(nonce));
	}

	/**
	 * The request realm value, used for TURN authentication.
	 */
	public void setRealm(String realm) throws Exception
	{
		_request.setRealm(new STUNRealmAttribute(realm));
	}

	/**
	 * The request reserve next higher setting. If true, then the relay will reserve the 
	 * candidate port, as well as the next highest port.
	 */
	public void setReserveNextHigher(boolean reserveNextHigher)
	{
		_request.setEvenPort(new STUNEvenPortAttribute(reserveNextHigher));
	}

	/**
	 * The request username value, used for TURN authentication.
	 */
	public void setUsername(String username) throws Exception
	{
		_request.setUsername(new STUNUsernameAttribute(username));
	}

}
