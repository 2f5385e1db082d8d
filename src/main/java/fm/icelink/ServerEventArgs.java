/*
 * Carries the data for one server event: the constructor sets the server and remote address, and
 * package code fills in the event type, protocol and whichever info objects apply through the
 * package-private setters. Handlers read these through the public getters and may call cancel,
 * which records a cancelled flag and error message only when the event type is one of the five
 * "before" types. Package code can then read the flag and error back through getCancelled and
 * getCancelledError.
 */
package fm.icelink;

import fm.Global;

public class ServerEventArgs 
{
    private AllocateInfo _allocateInfo; 
    /**
     * Stays false unless cancel is called while the event type is a "before" type, or package code
     * sets it directly.
     */
    boolean getCancelled() {return _cancelled; }
    void setCancelled(boolean value) { _cancelled = value; }
    private boolean _cancelled; 
    /**
     * Holds whatever string was passed to a successful cancel, including null, and stays null if
     * no cancel took effect.
     */
    String getCancelledError() {return _cancelledError; }
    void setCancelledError(String value) { _cancelledError = value; }
    private String _cancelledError; 
    private ChannelBindInfo _channelBindInfo; 
    private ConnectInfo _connectInfo; 
    private ConnectionBindInfo _connectionBindInfo; 
    private CreatePermissionInfo _createPermissionInfo; 
    /**
     * Decides whether cancel has any effect, so it should be set before handlers get this object.
     */
    private EventType _eventType; 
    private ProtocolType _protocolType; 
    private ReceiveInfo _receiveInfo; 
    private RefreshInfo _refreshInfo; 
    private TransportAddress _remoteAddress; 
    private SendInfo _sendInfo; 
    private Server _server; 
    
    public AllocateInfo getAllocateInfo() 
    {
        return _allocateInfo;
    }
    
    public ChannelBindInfo getChannelBindInfo() 
    {
        return _channelBindInfo;
    }
    
    public ConnectInfo getConnectInfo() 
    {
        return _connectInfo;
    }
    
    public ConnectionBindInfo getConnectionBindInfo() 
    {
        return _connectionBindInfo;
    }
    
    public CreatePermissionInfo getCreatePermissionInfo() 
    {
        return _createPermissionInfo;
    }
    
    public EventType getEventType() 
    {
        return _eventType;
    }
    
    public ProtocolType getProtocolType() 
    {
        return _protocolType;
    }
    
    public ReceiveInfo getReceiveInfo() 
    {
        return _receiveInfo;
    }
    
    public RefreshInfo getRefreshInfo() 
    {
        return _refreshInfo;
    }
    
    public TransportAddress getRemoteAddress() 
    {
        return _remoteAddress;
    }
    
    public SendInfo getSendInfo() 
    {
        return _sendInfo;
    }
    
    public Server getServer() 
    {
        return _server;
    }
    
    void setAllocateInfo(AllocateInfo value) 
    {
        _allocateInfo = value;
    }
    
    void setChannelBindInfo(ChannelBindInfo value) 
    {
        _channelBindInfo = value;
    }
    
    void setConnectInfo(ConnectInfo value) 
    {
        _connectInfo = value;
    }
    
    void setConnectionBindInfo(ConnectionBindInfo value) 
    {
        _connectionBindInfo = value;
    }
    
    void setCreatePermissionInfo(CreatePermissionInfo value) 
    {
        _createPermissionInfo = value;
    }
    
    void setEventType(EventType value) 
    {
        _eventType = value;
    }
    
    void setProtocolType(ProtocolType value) 
    {
        _protocolType = value;
    }
    
    void setReceiveInfo(ReceiveInfo value) 
    {
        _receiveInfo = value;
    }
    
    void setRefreshInfo(RefreshInfo value) 
    {
        _refreshInfo = value;
    }
    
    void setRemoteAddress(TransportAddress value) 
    {
        _remoteAddress = value;
    }
    
    void setSendInfo(SendInfo value) 
    {
        _sendInfo = value;
    }
    
    void setServer(Server value) 
    {
        _server = value;
    }
    
    /**
     * Checks the event type against BeforeBinding, BeforeAllocate, BeforeCreatePermission,
     * BeforeRefresh and BeforeSend. For example, with BeforeSend, cancel("denied") sets the flag
     * and the error "denied", while any other type leaves both unchanged.
     */
    public void cancel(String cancelledError) 
    {
        // Only "before" events can be cancelled.
        if (!Global.equals(getEventType(), EventType.BeforeBinding) && !Global.equals(getEventType(), EventType.BeforeAllocate) && !Global.equals(getEventType(), EventType.BeforeCreatePermission) && !Global.equals(getEventType(), EventType.BeforeRefresh) && !Global.equals(getEventType(), EventType.BeforeSend))
        {
            // Returns silently, with no exception, so callers cannot tell from this method whether
            // the cancel took effect.
            return;
        }
        // A second successful cancel keeps the flag true and replaces the earlier error message,
        // and cancel itself never clears the flag.
        setCancelled(true);
        setCancelledError(cancelledError);
    }
    
    /**
     * Only the server and remote address are set here, so the event type and every info field stay
     * null until their setters are called.
     */
    ServerEventArgs(Server server, TransportAddress remoteAddress) 
    {
        setServer(server);
        setRemoteAddress(remoteAddress);
    }
}


/**
 * Contains arguments for a server event.
 */
