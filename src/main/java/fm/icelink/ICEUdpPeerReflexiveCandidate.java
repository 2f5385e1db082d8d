/*
 * Represents a UDP peer-reflexive candidate derived from a base candidate, taking the base's
 * information and message broker. When the base is a host candidate, it links itself there and
 * takes its priority from the peer-reflexive type preference and the host's local preference. It
 * reports no server address.
 */
package fm.icelink;

class ICEUdpPeerReflexiveCandidate extends ICEUdpCandidate
{
    public ICEUdpPeerReflexiveCandidate(String ipAddress, int port, int componentId, String sdpMediaType,
        int candidateType, ICEUdpCandidate baseCandidate) throws Exception
    {
        super(ipAddress, port, componentId, sdpMediaType, candidateType);

        // Information from super.
        super.updateFromBaseCandidate(baseCandidate);

        if (baseCandidate != null)
        {
            super.setMessageBroker(baseCandidate.getMessageBroker());

            // A host base candidate is linked to this peer-reflexive candidate and lends its local preference.
            if (baseCandidate instanceof ICEUdpHostCandidate)
            {
                ICEUdpHostCandidate hostCandidate = (ICEUdpHostCandidate)baseCandidate;
                hostCandidate.setPeerReflexiveCandidate(this);
                this.setPriority(Candidate.getPeerReflexiveTypePreference(), hostCandidate.getLocalPreference());
            }
        }
    }

    @Override
    public TransportAddress getServerAddress()
    {
        return null;
    }
}
