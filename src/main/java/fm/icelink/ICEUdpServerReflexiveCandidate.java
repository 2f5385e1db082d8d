/*
 * Represents a server-reflexive UDP candidate. It takes base information from the given base
 * candidate and remembers the server it was learned from. When the base is a host candidate, it
 * registers itself with that candidate and recomputes its priority from the server-reflexive type
 * preference and the host's local preference.
 */
package fm.icelink;

class ICEUdpServerReflexiveCandidate extends ICEUdpCandidate {
	private TransportAddress _serverAddress;
	
	private void setServerAddress(TransportAddress value) {
		_serverAddress = value;
	}

	/* public */
	
	public ICEUdpServerReflexiveCandidate(String foundation, int componentId, int priority, String ipAddress, int port, ICEUdpCandidate baseCandidate, TransportAddress serverAddress) throws Exception {
		super(foundation, componentId, priority, ipAddress, port);
		
		super.updateFromBaseCandidate(baseCandidate);
		
		setServerAddress(serverAddress);
		
		// With a null base, no broker is shared and the priority argument stands.
		if (baseCandidate != null) {
			super.setMessageBroker(baseCandidate.getMessageBroker());
			if (baseCandidate instanceof ICEUdpHostCandidate) {
				ICEUdpHostCandidate baseHostCandidate = (ICEUdpHostCandidate)baseCandidate;
				baseHostCandidate.setServerReflexiveCandidate(this);
				super.setPriority(Candidate.getServerReflexiveTypePreference(), baseHostCandidate.getLocalPreference());
			}
		}
	}
	
	@Override
	public TransportAddress getServerAddress() {
		return _serverAddress;
	}

}
