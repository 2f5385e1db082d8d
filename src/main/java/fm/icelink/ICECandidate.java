/*
 * Models one ICE candidate address: a TransportAddress extended with a component and media-stream
 * position, a base candidate, credentials, a priority, and callback slots that other code fills
 * for data, STUN traffic and pair events. Priority comes from calculatePriority, either directly
 * or through setPriority(byte,int), which first shifts the type preference depending on whether
 * the base IP is private. fromSDPCandidateAttribute and toSDPCandidateAttribute convert between
 * candidates and SDP attributes, using the type reported by SDPCandidateType. The base-candidate
 * fields stay null or 0 until updateFromBaseCandidate runs, and getFoundation, setPriority,
 * getRedundancyKey and toSDPCandidateAttribute all read them.
 */
package fm.icelink;

import strings.StringTable;

/**
 * Base class for ICE candidates.
 */
abstract class ICECandidate extends TransportAddress
{
    /**
     * Filled only by updateFromBaseCandidate and null until then; setPriority(byte,int) treats
     * null as a private address, and getFoundation feeds the value into its hash.
     */
    private String _baseCandidateIPAddress;
    public String getBaseCandidateIPAddress()
    {
        return _baseCandidateIPAddress;
    }
    private void setBaseCandidateIPAddress(String value)
    {
        _baseCandidateIPAddress = value;
    }

    private int _baseCandidatePort;
    public int getBaseCandidatePort()
    {
        return _baseCandidatePort;
    }
    private void setBaseCandidatePort(int value)
    {
        _baseCandidatePort = value;
    }

    private String _baseCandidateString;
    public String getBaseCandidateString()
    {
        return _baseCandidateString;
    }
    private void setBaseCandidateString(String value)
    {
        _baseCandidateString = value;
    }

    private boolean _closing;
    boolean getClosing()
    {
        return _closing;
    }
    void setClosing(boolean value)
    {
        _closing = value;
    }

    private String _cname;
    String getCname()
    {
        return _cname;
    }
    void setCname(String value)
    {
        _cname = value;
    }

    /**
     * Set once by the constructor. calculatePriority rejects values outside 1 to 256, so
     * setPriority(byte,int) throws for a candidate built with such a component.
     */
    private int _componentId;
    int getComponentId()
    {
        return _componentId;
    }
    private void setComponentId(int value)
    {
        _componentId = value;
    }

    private boolean _disableKeepAliveThread;
    boolean getDisableKeepAliveThread()
    {
        return _disableKeepAliveThread;
    }
    void setDisableKeepAliveThread(boolean value)
    {
        _disableKeepAliveThread = value;
    }

    /**
     * These callback slots start as null and are filled from outside. Within this class only
     * raiseLearnedCandidate invokes one of them.
     */
    private fm.SingleFunction<ICECandidatePair, ICECandidatePair> _findMatchingCandidatePair;
    fm.SingleFunction<ICECandidatePair, ICECandidatePair> getFindMatchingCandidatePair()
    {
        return _findMatchingCandidatePair;
    }
    void setFindMatchingCandidatePair(fm.SingleFunction<ICECandidatePair, ICECandidatePair> value)
    {
        _findMatchingCandidatePair = value;
    }

    private fm.DoubleFunction<String, Integer, ICECandidate> _findMatchingLocalCandidate;
    fm.DoubleFunction<String, Integer, ICECandidate> getFindMatchingLocalCandidate()
    {
        return _findMatchingLocalCandidate;
    }
    void setFindMatchingLocalCandidate(fm.DoubleFunction<String, Integer, ICECandidate> value)
    {
        _findMatchingLocalCandidate = value;
    }

    ///<summary>
    /// Gets the candidate foundation.
    ///</summary>
    public String getFoundation() throws Exception 
    {
        // Formats the candidate type, the base IP and the server address into one string, hashes
        // it with MD5 and returns the hex text. If there is no server address, a fixed table
        // string is used instead. Candidates that share all three inputs get the same foundation.
        // A later updateFromBaseCandidate that changes the base IP changes the foundation.
        TransportAddress serverAddress = getServerAddress();
        return fm.BitAssistant.getHexString(Crypto.getMd5Hash(fm.StringExtensions.format(StringTable.lookup(16445),
                SDPCandidateType.getCandidateTypeForCandidate(this),
                getBaseCandidateIPAddress(),
                (serverAddress != null) ? serverAddress.toString() : StringTable.lookup(16446))));
    }

    private int _mediaStreamIndex;
    int getMediaStreamIndex()
    {
        return _mediaStreamIndex;
    }
    private void setMediaStreamIndex(int value)
    {
        _mediaStreamIndex = value;
    }

    private fm.Action3<byte[], ICECandidate, TransportAddress> _onData;
    fm.Action3<byte[], ICECandidate, TransportAddress> getOnData()
    {
        return _onData;
    }
    void setOnData(fm.Action3<byte[], ICECandidate, TransportAddress> value)
    {
        _onData = value;
    }

    private fm.SingleAction<ICECandidate> _onLearnedCandidate;
    fm.SingleAction<ICECandidate> getOnLearnedCandidate()
    {
        return _onLearnedCandidate;
    }
    void setOnLearnedCandidate(fm.SingleAction<ICECandidate> value)
    {
        _onLearnedCandidate = value;
    }

    private fm.EmptyAction _onNominatedPairFound;
    fm.EmptyAction getOnNominatedPairFound()
    {
        return _onNominatedPairFound;
    }
    void setOnNominatedPairFound(fm.EmptyAction value)
    {
        _onNominatedPairFound = value;
    }

    private fm.SingleAction<ICECandidatePair> _onRelayFailure;
    fm.SingleAction<ICECandidatePair> getOnRelayFailure()
    {
        return _onRelayFailure;
    }
    void setOnRelayFailure(fm.SingleAction<ICECandidatePair> value)
    {
        _onRelayFailure = value;
    }

    private fm.Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> _onSTUNRequest;
    fm.Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> getOnSTUNRequest()
    {
        return _onSTUNRequest;
    }
    void setOnSTUNRequest(fm.Action4<STUNMessage, ICECandidate, TransportAddress, Boolean> value)
    {
        _onSTUNRequest = value;
    }

    private fm.Action3<STUNMessage, ICECandidate, TransportAddress> _onSTUNResponse;
    fm.Action3<STUNMessage, ICECandidate, TransportAddress> getOnSTUNResponse()
    {
        return _onSTUNResponse;
    }
    void setOnSTUNResponse(fm.Action3<STUNMessage, ICECandidate, TransportAddress> value)
    {
        _onSTUNResponse = value;
    }

    private fm.SingleAction<ICESendRequestArgs> _onSendRequest;
    fm.SingleAction<ICESendRequestArgs> getOnSendRequest()
    {
        return _onSendRequest;
    }
    void setOnSendRequest(fm.SingleAction<ICESendRequestArgs> value)
    {
        _onSendRequest = value;
    }

    private fm.SingleAction<ICESendResponseArgs> _onSendResponse;
    fm.SingleAction<ICESendResponseArgs> getOnSendResponse()
    {
        return _onSendResponse;
    }
    void setOnSendResponse(fm.SingleAction<ICESendResponseArgs> value)
    {
        _onSendResponse = value;
    }

    private fm.SingleAction<ICECandidatePair> _onValidPairFound;
    fm.SingleAction<ICECandidatePair> getOnValidPairFound()
    {
        return _onValidPairFound;
    }
    void setOnValidPairFound(fm.SingleAction<ICECandidatePair> value)
    {
        _onValidPairFound = value;
    }

    private String _password;
    String getPassword()
    {
        return _password;
    }
    void setPassword(String value)
    {
        _password = value;
    }

    /**
     * Starts at 0. fromSDPCandidateAttribute copies the remote priority into it, and
     * setPriority(byte,int) overwrites it with a computed value.
     */
    private long _priority;
    ///<summary>
    /// Gets the candidate priority.
    ///</summary>
    public long getPriority()
    {
        return _priority;
    }
    public void setPriority(long value)
    {
        _priority = value;
    }

    ///<summary>
    /// Sets the priority from a type preference and a local preference.
    ///</summary>
    public void setPriority(byte typePreference, int localPreference) throws Exception
    {
        // a missing base address counts as private
        boolean isPrivate = getBaseCandidateIPAddress() == null || TransportAddress.isPrivate(getBaseCandidateIPAddress());

        // shift the type preference depending on whether the base address is private
        if (typePreference > 50)
        {
            // Example: typePreference 100 with a public base becomes 64, while a private base
            // keeps 100; values above 50 are only ever lowered.
            if (!isPrivate)
                typePreference -= 36;
        }
        else if (isPrivate)
        {
            // Example: typePreference 10 with a private base becomes 46. Since only values of 50
            // or less are raised, the result is at most 86 and the byte cannot overflow.
            typePreference += 36;
        }

        // The adjusted value must still lie in 0 to 126 or calculatePriority throws. For example,
        // -40 with a public base stays -40 and fails.
        setPriority(calculatePriority(typePreference, localPreference, getComponentId()));
    }

    ///<summary>
    /// Gets the redundancy key, which identifies a candidate by IP address, port and base candidate.
    ///</summary>
    public String getRedundancyKey()
    {
        // Two candidates share a key only when their IP address, port and base candidate toString
        // text all match. Before updateFromBaseCandidate runs, the base part is still null.
        return fm.StringExtensions.format(StringTable.lookup(16447), super.getIPAddress(), fm.IntegerExtensions.toString(super.getPort()), getBaseCandidateString());
    }

    private ICEAgentRole _role;
    ICEAgentRole getRole()
    {
        return _role;
    }
    void setRole(ICEAgentRole value)
    {
        _role = value;
    }

    private String _sdpMediaType;
    String getSdpMediaType()
    {
        return _sdpMediaType;
    }
    private void setSdpMediaType(String value)
    {
        _sdpMediaType = value;
    }

    ///<summary>
    /// Gets the server address.
    ///</summary>
    public abstract TransportAddress getServerAddress();


    private long _tieBreaker;
    long getTieBreaker()
    {
        return _tieBreaker;
    }
    void setTieBreaker(long value)
    {
        _tieBreaker = value;
    }

    private String _username;
    String getUsername()
    {
        return _username;
    }
    void setUsername(String value)
    {
        _username = value;
    }

    public ICECandidate(String ipAddress, int port, int componentId, String sdpMediaType, int mediaStreamIndex)
    {
        // componentId, sdpMediaType and mediaStreamIndex have private setters, so the values
        // passed here stay fixed for the candidate's whole life.
        super(ipAddress, port);

        // set info
        setComponentId(componentId);
        setSdpMediaType(sdpMediaType);
        setMediaStreamIndex(mediaStreamIndex);
    }

    /**
     * Puts the type preference in the top bits (times 2^24), adds the local preference times 256,
     * and adds 256 minus the component ID. Example: 126, 65535 and component 1 give 2113929216 +
     * 16776960 + 255 = 2130706431.
     */
    public static long calculatePriority(byte typePreference, int localPreference, int componentId) throws Exception {
        // The range checks run before any arithmetic, so an out-of-range argument throws before a
        // priority is computed.
        if ((typePreference > 126) || (typePreference < 0))
            throw new Exception(StringTable.lookup(16440));
    
        if ((componentId < 1) || (componentId > 256))
            throw new Exception(StringTable.lookup(16441));
        
        // The expression is computed in int arithmetic and only then widened to long, so a large
        // or negative localPreference can give a value below zero. The check below clamps any
        // negative result to 0.
        long priority = 16777216 * typePreference + localPreference * 256 + (256 - componentId);
      
        if (priority < 0)
            priority = 0;

        return priority;
    }

    ///<summary>
    /// Generates a candidate from an SDP candidate attribute.
    ///</summary>
    ///<param name="candidate">The SDP candidate attribute.</param>
    ///<param name="component">The component associated with the candidate.</param>
    public static ICECandidate fromSDPCandidateAttribute(SDPCandidateAttribute candidate, ICEComponent component) throws Exception
    {
        // Exactly one branch below assigns this variable; an unknown type throws instead. Both
        // reflexive branches build a host candidate from the related address and port and pass it
        // as the base. The server-reflexive branch also passes a fixed server address built from a
        // table string and port 3478. The relayed branch passes a null base and wraps the related
        // address and port in a TransportAddress. toSDPCandidateAttribute later reads a relayed
        // candidate's related address back through getMappedAddress.
        ICECandidate newCandidate;

        // generate candidate instance
        if (fm.Global.equals(candidate.getCandidateType(), SDPCandidateType.getHost()))
        {
            // generate candidate
            newCandidate = new ICEUdpHostCandidate(candidate.getConnectionAddress(),
                                                   candidate.getPort(),
                                                   component.getId(),
                                                   component.getSdpMediaType(),
                                                   component.getMediaStreamIndex());
        }
        else if (fm.Global.equals(candidate.getCandidateType(), SDPCandidateType.getServerReflexive()))
        {
            // create base
            ICEUdpHostCandidate baseCandidate = new ICEUdpHostCandidate(candidate.getRelatedAddress(),
                                                                        candidate.getRelatedPort(),
                                                                        component.getId(),
                                                                        component.getSdpMediaType(),
                                                                        component.getMediaStreamIndex());

            // generate candidate
            newCandidate = new ICEUdpServerReflexiveCandidate(candidate.getConnectionAddress(),
                                                              candidate.getPort(),
                                                              component.getId(),
                                                              component.getSdpMediaType(),
                                                              component.getMediaStreamIndex(),
                                                              baseCandidate,
                                                              new TransportAddress(StringTable.lookup(16442), 3478));
        }
        else if (fm.Global.equals(candidate.getCandidateType(), SDPCandidateType.getPeerReflexive()))
        {
            // create base
            ICEUdpHostCandidate baseCandidate = new ICEUdpHostCandidate(candidate.getRelatedAddress(),
                                                                        candidate.getRelatedPort(),
                                                                        component.getId(),
                                                                        component.getSdpMediaType(),
                                                                        component.getMediaStreamIndex());

            // generate candidate
            newCandidate = new ICEUdpPeerReflexiveCandidate(candidate.getConnectionAddress(),
                                                            candidate.getPort(),
                                                            component.getId(),
                                                            component.getSdpMediaType(),
                                                            component.getMediaStreamIndex(),
                                                            baseCandidate);
        }
        else if (fm.Global.equals(candidate.getCandidateType(), SDPCandidateType.getRelayed()))
        {
            // generate candidate
            newCandidate = new ICEUdpRelayedCandidate(candidate.getConnectionAddress(),
                                                      candidate.getPort(),
                                                      component.getId(),
                                                      component.getSdpMediaType(),
                                                      component.getMediaStreamIndex(),
                                                      null,
                                                      new TransportAddress(candidate.getRelatedAddress(), candidate.getRelatedPort()),
                                                      new TransportAddress(StringTable.lookup(16444), 3478),
                                                      0,
                                                      null,
                                                      null,
                                                      null,
                                                      null);
        }
        else
        {
            // Reached for any type other than host, server reflexive, peer reflexive and relayed,
            // so no candidate is returned for it.
            throw new Exception(StringTable.lookup(16443));
        }

        // update other properties
        newCandidate.setPriority(candidate.getPriority());

        // The priority is taken straight from the attribute rather than from calculatePriority, so
        // a parsed candidate keeps the remote side's value.
        return newCandidate;
    }

    ///<summary>
    /// Generates an SDP candidate attribute from a candidate.
    ///</summary>
    ///<param name="candidate">The candidate.</param>
    public static SDPCandidateAttribute toSDPCandidateAttribute(ICECandidate candidate) throws Exception
    {
        // get type
        String sdpType = SDPCandidateType.getCandidateTypeForCandidate(candidate);

        // rel addr/port
        String relatedAddress = null;
        // A host candidate keeps null and 0 here, because neither branch below matches its type.
        int relatedPort = 0;
        if (fm.Global.equals(sdpType, SDPCandidateType.getServerReflexive()) || fm.Global.equals(sdpType, SDPCandidateType.getPeerReflexive()))
        {
            // Reflexive candidates report their base address and port, which are null and 0 until
            // updateFromBaseCandidate has run.
            relatedAddress = candidate.getBaseCandidateIPAddress();
            relatedPort = candidate.getBaseCandidatePort();
        }
        else if (fm.Global.equals(sdpType, SDPCandidateType.getRelayed()))
        {
            // The cast assumes every candidate that SDPCandidateType classes as relayed is an
            // ICEUdpRelayedCandidate; any other class throws ClassCastException at this point.
            ICEUdpRelayedCandidate relayedCandidate = (ICEUdpRelayedCandidate)candidate;
            TransportAddress mappedAddress = relayedCandidate.getMappedAddress();
            relatedAddress = mappedAddress.getIPAddress();
            relatedPort = mappedAddress.getPort();
        }

        // create sdp candidate attribute
        SDPCandidateAttribute sdpCandidateAttribute = new SDPCandidateAttribute(candidate.getFoundation(),
                                                                                candidate.getComponentId(),
                                                                                candidate.getPriority(),
                                                                                candidate.getIPAddress(),
                                                                                candidate.getPort(),
                                                                                sdpType,
                                                                                relatedAddress,
                                                                                relatedPort);
        return sdpCandidateAttribute;
    }

    ///<summary>
    /// Updates the base candidate details from the given candidate.
    ///</summary>
    public void updateFromBaseCandidate(ICECandidate candidate)
    {
        // A null argument is ignored, and any base values set earlier stay in place.
        if (candidate != null)
        {
            // set base candidate ip address
            setBaseCandidateIPAddress(candidate.getIPAddress());

            // set base candidate port
            setBaseCandidatePort(candidate.getPort());

            // set base candidate string
            setBaseCandidateString(candidate.toString());
        }
    }


    ///<summary>
    /// Raises the learned candidate event.
    ///</summary>
    ///<param name="learnedCandidate">The learned candidate.</param>
    public void raiseLearnedCandidate(ICECandidate learnedCandidate)
    {
        // setOnLearnedCandidate must have been called first; with no handler set, this call throws
        // NullPointerException.
        getOnLearnedCandidate().invoke(learnedCandidate);
    }

    ///<summary>
    /// Converts this candidate to a Candidate.
    ///</summary>
    public Candidate toCandidate() throws Exception
    {
        Candidate candidate = new Candidate();
        // The index comes from the constructor, and the SDP attribute is stored as the text
        // produced by its toString.
        candidate.setSdpMediaIndex(new fm.NullableInteger(getMediaStreamIndex()));
        candidate.setSdpCandidateAttribute(toSDPCandidateAttribute().toString());
        return candidate;
    }

    /**
     * Generates a candidate SDP attribute from this candidate.
     */
    public SDPCandidateAttribute toSDPCandidateAttribute() throws Exception
    {
        return ICECandidate.toSDPCandidateAttribute(this);
    }

    /**
     * Returns a string representation of this object.
     */
    @Override
    public String toString()
    {
        // get candidate type
        String sdpType;
        // Classification can throw a checked Exception, which toString may not declare. It is
        // caught here and replaced with a fallback label, so the failure does not escape this
        // method.
        try
        {
            sdpType = SDPCandidateType.getCandidateTypeForCandidate(this);
            // One reported type is replaced by another table label, the type equal to a second
            // table string is kept as returned, and every other type is replaced by one shared
            // label.
            if (fm.Global.equals(sdpType, StringTable.lookup(16448)))
                sdpType = StringTable.lookup(16449);
            else if (!fm.Global.equals(sdpType, StringTable.lookup(16451)))
                sdpType = StringTable.lookup(16452);
        }
        catch (Exception ignored) 
        {
            sdpType = StringTable.lookup(16453);
        }

        // generate string
        return fm.StringExtensions.format(StringTable.lookup(16450), super.toString(), sdpType, fm.LongExtensions.toString(getPriority()));
    }
}
