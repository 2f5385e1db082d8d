/*
 * Drives one peer link through its lifecycle and fans its events out to application handlers and
 * to its streams. After initialize completes, createOffer or createAnswer produces the local
 * offer/answer, and accept applies the remote one; the two can finish in either order. Remote
 * candidates that arrive early are buffered until both have succeeded. Subclasses do the transport
 * work through the package-private abstract methods and report back by calling the raise methods,
 * which update the shared state flags under _stateLock before invoking handlers. Exceptions thrown
 * by handlers go to the unhandled-exception event, and are rethrown asynchronously if no handler
 * marks them handled.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.AsyncException;
import fm.Delegate;
import fm.EmptyAction;
import fm.Global;
import fm.Guid;
import fm.IntegerExtensions;
import fm.Log;
import fm.LongExtensions;
import fm.SingleAction;

import app.strings.NativeBridge;

/**
 * Represents the base class for a link.
 */
public abstract class BaseLink
extends BaseConference
{
	/**
	 * Set only by package code through setConference; every event args object built here copies
	 * this reference, so it may be null if never assigned.
	 */
	private Conference _conference;
	/**
	 * Handler chains for each event, built by the add/remove methods near the end of the class; a
	 * null field means no handler is attached, and the matching raise method then skips the
	 * invoke.
	 */
	private SingleAction<LinkInitArgs> _onInit;
	private SingleAction<LinkUpArgs> _onUp;
	private SingleAction<LinkCandidateArgs> _onCandidate;
	private SingleAction<LinkCandidateArgs> _onRemoteCandidate;
	private SingleAction<LinkLocalAddressesArgs> _onLocalAddresses;
	private SingleAction<LinkOfferAnswerArgs> _onOfferAnswer;
	private SingleAction<LinkOfferAnswerArgs> _onRemoteOfferAnswer;
	private SingleAction<LinkSendRTPArgs> _onSendRTP;
	private SingleAction<LinkReceiveRTPArgs> _onReceiveRTP;
	private SingleAction<LinkSendRTCPArgs> _onSendRTCP;
	private SingleAction<LinkReceiveRTCPArgs> _onReceiveRTCP;
	private SingleAction<LinkReceiveSCTPArgs> _onReceiveSCTP;
	private SingleAction<LinkDownArgs> _onDown;
	private SingleAction<UnhandledExceptionArgs> _onUnhandledException;
	
	public Conference getConference()
	{
		return _conference;
	}
	
	void setConference(Conference value)
	{
		_conference = value;
	}
	
	/**
	 * Fixed by whichever of createOffer (true) or createAnswer (false) gets past the duplicate
	 * check first, and copied into the created offer/answer as its isOffer flag.
	 */
	private boolean __controlling;
	
	public boolean getControlling()
	{
		return __controlling;
	}
	
	/**
	 * A fresh random GUID string per instance, stamped onto every locally created offer/answer in
	 * onCreateSuccess.
	 */
	private String __tieBreaker = Guid.newGuid().toString();
	
	public String getTieBreaker()
	{
		return __tieBreaker;
	}
	
	/**
	 * Becomes true once a public or relay local candidate is seen in raiseCandidate, or a local
	 * SDP contains either server marker in raiseOfferAnswer; it is never reset to false.
	 */
	private boolean __reachedServer;
	
	public boolean getReachedServer()
	{
		return __reachedServer;
	}
	
	/**
	 * Set to true as soon as accept passes its duplicate check, before the remote offer/answer has
	 * been applied or has succeeded.
	 */
	private boolean __reachedPeer;
	
	public boolean getReachedPeer()
	{
		return __reachedPeer;
	}
	
	private String _peerId;
	
	public String getPeerId()
	{
		return _peerId;
	}
	
	public void setPeerId(String value)
	{
		_peerId = value;
	}
	
	private Object _peerState;
	
	/**
	 * Gets or sets the peer state.
	 */
	public Object getPeerState()
	{
		return _peerState;
	}
	
	public void setPeerState(Object value)
	{
		_peerState = value;
	}
	
	/**
	 * Each operation has an in-progress flag and a done flag. They are written only inside
	 * _stateLock and read without it through these getters, so a reader may briefly see a value
	 * one step old.
	 */
	private boolean __isCreating = false;
	
	public boolean getIsCreating()
	{
		return __isCreating;
	}
	
	private boolean __hasCreated = false;
	
	public boolean getHasCreated()
	{
		return __hasCreated;
	}
	
	private boolean __isAccepting = false;
	
	public boolean getIsAccepting()
	{
		return __isAccepting;
	}
	
	private boolean __hasAccepted = false;
	
	public boolean getHasAccepted()
	{
		return __hasAccepted;
	}
	
	private boolean __isClosing = false;
	
	public boolean getIsClosing()
	{
		return __isClosing;
	}
	
	private boolean __hasClosed = false;
	
	public boolean getHasClosed()
	{
		return __hasClosed;
	}
	
	private boolean __isOpening = false;
	
	public boolean getIsOpening()
	{
		return __isOpening;
	}
	
	private boolean __hasOpened = false;
	
	public boolean getHasOpened()
	{
		return __hasOpened;
	}
	
	/**
	 * isOpened turns false again in raiseDown, while hasOpened stays true once raiseUp has run.
	 */
	private boolean __isOpened = false;
	
	public boolean getIsOpened()
	{
		return __isOpened;
	}
	
	/**
	 * Package-visible so subclasses can fill it in after negotiation; sendRTP indexes it by the
	 * position of a stream in the configured streams and sends nothing while it is null or too
	 * short.
	 */
	Stream[] __negotiatedStreams = null;
	
	public Stream[] getNegotiatedStreams()
	{
		return __negotiatedStreams;
	}
	
	private OfferAnswer __localOfferAnswer;
	
	public OfferAnswer getLocalOfferAnswer()
	{
		return __localOfferAnswer;
	}
	
	private OfferAnswer __remoteOfferAnswer;
	
	public OfferAnswer getRemoteOfferAnswer()
	{
		return __remoteOfferAnswer;
	}
	
	/**
	 * Holds every local candidate that was passed to a candidate handler, guarded by its own lock
	 * so readers get a consistent copy.
	 */
	private java.util.ArrayList<Candidate> __allLocalCandidates = new java.util.ArrayList<Candidate>();
	private Object __allLocalCandidatesLock = new Object();
	
	/**
	 * Returns a new array copied under the lock, so callers can iterate it while candidates are
	 * still being added.
	 */
	public Candidate[] getAllLocalCandidates()
	{
		synchronized (__allLocalCandidatesLock)
		{
			return __allLocalCandidates.toArray(new Candidate[0]);
		}
	}
	
	private void cacheLocalCandidate(Candidate candidate)
	{
		synchronized (__allLocalCandidatesLock)
		{
			__allLocalCandidates.add(candidate);
		}
	}
	
	private java.util.ArrayList<Candidate> __allRemoteCandidates = new java.util.ArrayList<Candidate>();
	private Object __allRemoteCandidatesLock = new Object();
	
	public Candidate[] getAllRemoteCandidates()
	{
		synchronized (__allRemoteCandidatesLock)
		{
			return __allRemoteCandidates.toArray(new Candidate[0]);
		}
	}
	
	private void cacheRemoteCandidate(Candidate candidate)
	{
		synchronized (__allRemoteCandidatesLock)
		{
			__allRemoteCandidates.add(candidate);
		}
	}
	
	/**
	 * Set in raiseUp and never cleared, unlike isOpened.
	 */
	private boolean __wasUp;
	
	public boolean getWasUp()
	{
		return __wasUp;
	}
	
	/**
	 * Builds its result from a snapshot of the local candidates, so the types line up one-to-one
	 * and in the same order with getAllLocalCandidates taken at the same moment.
	 */
	public CandidateType[] getAllLocalCandidateTypes()
	{
		java.util.ArrayList<CandidateType> types = new java.util.ArrayList<CandidateType>();
		for (Candidate candidate : this.getAllLocalCandidates())
		{
			types.add(candidate.getType());
		}
		return types.toArray(new CandidateType[0]);
	}
	
	public CandidateType[] getAllRemoteCandidateTypes()
	{
		java.util.ArrayList<CandidateType> types = new java.util.ArrayList<CandidateType>();
		for (Candidate candidate : this.getAllRemoteCandidates())
		{
			types.add(candidate.getType());
		}
		return types.toArray(new CandidateType[0]);
	}
	
	/**
	 * Set only in initializeComplete; create and accept throw until it is true.
	 */
	private boolean _initialized = false;
	private CreateArgs _createArgs = null;
	private AcceptArgs _acceptArgs = null;
	private CloseArgs _closeArgs = null;
	/**
	 * Remote candidates received before both create and accept have succeeded. They are replayed
	 * by whichever of onCreateSuccess or onAcceptSuccess finishes second.
	 */
	private java.util.ArrayList<Candidate> _earlyCandidates = new java.util.ArrayList<Candidate>();
	/**
	 * Guards the create/accept/close/open flags and the early-candidate list, which keeps
	 * candidate buffering and replay from interleaving.
	 */
	private Object _stateLock = new Object();
	
	private SingleAction<Link> _initializeCallback = null;
	
    /**
     * One-shot guards for the Init, Up and Down events, kept under their own lock so the raise
     * methods can claim an event before taking _stateLock.
     */
    private boolean _raisedInit = false;
    private boolean _raisedUp = false;
	private boolean _raisedDown = false;
    private Object _raisedLock = new Object();
    
    protected BaseLink()
	{
	}
    
    /**
     * Implemented by subclasses to do the transport setup; they must call onComplete when done, or
     * create and accept will keep throwing.
     */
    abstract void initializeInternal(SingleAction<Link> onComplete);
    
    /**
     * Stores server, relay and stream settings on the base conference before the subclass starts,
     * so initializeInternal already sees them.
     */
    public void initialize(String[] serverAddresses, String[] relayUsernames, String[] relayPasswords, String[] relayRealms, Stream[] streams, SingleAction<Link> onComplete)
	throws Exception
	{
    	super.setServerAddresses(serverAddresses);
    	super.setRelayUsernames(relayUsernames);
    	super.setRelayPasswords(relayPasswords);
    	super.setRelayRealms(relayRealms);
    	super.setStreams(streams);
    	
    	// Kept in a field rather than captured directly, so initializeComplete can mark the link
    	// initialized before handing control to the caller.
    	_initializeCallback = onComplete;
    	
    	final BaseLink baseLinkByRefFinal = this;
    	// Any exception thrown by the caller's completion callback is swallowed here and never
    	// reaches the subclass that invoked it.
    	SingleAction<Link> initCallback = new SingleAction<Link>()
    	{
    		@Override
			public void invoke(Link e)
			{
    			try
    			{
    				baseLinkByRefFinal.initializeComplete(e);
    			}
    			catch (Exception ex) {/* We can ignore this error. */}
			}
    	};
    	
		this.initializeInternal(initCallback);
	}
    
    private void initializeComplete(Link e)
    {
    	// The flag is set before the callback runs, so a callback that calls createOffer or accept
    	// passes the initialized check.
    	SingleAction<Link> callback = _initializeCallback;
    	
    	_initialized = true;
    	
    	if (callback != null)
    	{
    		callback.invoke(e);
    	}
    }
    
    /**
     * Writes one debug line for a candidate. The type label has three branches, and anything not
     * private or relay falls into the last one, public included; the media index part is used only
     * when the candidate carries one.
     */
    private void logCandidate(Candidate candidate, boolean local)
    {
    	NativeBridge.getString(17504);
		String type;
		if (Global.equals(candidate.getType(), CandidateType.Private))
		{
			type = NativeBridge.getString(17505);
		}
		else if (Global.equals(candidate.getType(), CandidateType.Relay))
		{
			type = NativeBridge.getString(17509);
		}
		else
		{
			type = NativeBridge.getString(17510);
		}
		String mediaIndex = NativeBridge.getString(17506);
		if (candidate.getSdpMediaIndex().getHasValue())
		{
			mediaIndex = fm.StringExtensions.concat(NativeBridge.getString(17507), IntegerExtensions.toString(Integer.valueOf(candidate.getSdpMediaIndex().getValue())));
		}
		String candidateAttribute = candidate.getSdpCandidateAttribute();
		// Removes the final character for as long as the attribute ends with the fixed suffix, so
		// any run of that suffix at the end is dropped before logging.
		while (candidateAttribute.endsWith(NativeBridge.getString(17508)))
		{
			candidateAttribute = fm.StringExtensions.substring(candidateAttribute, 0, fm.StringExtensions.getLength(candidateAttribute) - 1);
		}
		Log.debugFormat(
			NativeBridge.getString(17511), 
			new String[] 
			{
				((local) ? NativeBridge.getString(17512) : NativeBridge.getString(17513)),
				type,
				mediaIndex,
				candidateAttribute
			}
		);
    }
    
    /**
     * Logs an offer/answer at debug level with its direction and kind. Callers check
     * Log.getIsDebugEnabled first, so the trimming below costs nothing when debug is off.
     */
    private void logOfferAnswer(OfferAnswer offerAnswer, boolean local)
    {
		String sdpMessage = offerAnswer.getSdpMessage();
		// Same trailing-suffix trim as in logCandidate, applied to the whole SDP text.
		while (sdpMessage.endsWith(NativeBridge.getString(17514)))
		{
			sdpMessage = fm.StringExtensions.substring(sdpMessage, 0, fm.StringExtensions.getLength(sdpMessage) - 1);
		}
		Log.debugFormat(
			NativeBridge.getString(17515), 
			new String[] 
			{
				((local) ? NativeBridge.getString(17516) : NativeBridge.getString(17519)),
				((offerAnswer.getIsOffer()) ? NativeBridge.getString(17517) : NativeBridge.getString(17520)),
				NativeBridge.getString(17518),
				sdpMessage
			}
		);
    }
    
    /**
     * Shared body of createOffer and createAnswer. Argument and configuration errors are thrown to
     * the caller. Errors after validation are reported through the args' failure and complete
     * callbacks. The real work finishes asynchronously through onCreateSuccess or onCreateFailure.
     */
    private void create(CreateArgs args, boolean controlling)
	throws Exception
	{
		// The checks in this block run before the try, so they propagate as exceptions and raise
		// no callbacks; a min port equal to the max port is allowed.
		if (args == null)
		{
			throw new Exception(NativeBridge.getString(17498));
		}
		if (super.getRtpPortMin() > super.getRtpPortMax())
		{
			throw new Exception(NativeBridge.getString(17499));
		}
		if (super.getSctpPortMin() > super.getSctpPortMax())
		{
			throw new Exception(NativeBridge.getString(17500));
		}
		if (!_initialized)
    	{
    		throw new Exception(NativeBridge.getString(17501));
    	}
		try
		{
			synchronized (_stateLock)
			{
				// A second create while one is running or done only logs a warning and returns, so
				// its args get no success, failure or complete callback at all.
				if (this.getIsCreating() || this.getHasCreated())
				{
					Log.warn(NativeBridge.getString(17502));
					return;
				}
				// The controlling flag and args are stored before the subclass is called, so its
				// completion handlers can read them even if they fire synchronously inside
				// createInternal.
				__controlling = controlling;
				_createArgs = args;
				__isCreating = true;
				__hasCreated = false;
			}
			final BaseLink baseLinkByRefFinal = this;
			SingleAction<OfferAnswer> successHandler = new SingleAction<OfferAnswer>()
			{
				@Override
				public void invoke(OfferAnswer offerAnswer)
				{
					try
					{
						baseLinkByRefFinal.onCreateSuccess(offerAnswer);
					}
					catch (Exception ex) {/* We can ignore this error. */}
				}
			};
			SingleAction<Exception> failureHandler = new SingleAction<Exception>()
			{
				@Override
				public void invoke(Exception ex)
				{
					try
					{
						baseLinkByRefFinal.onCreateFailure(ex);
					}
					catch (Exception innerEx) {/* We can ignore this error. */}
				}
			};
			// Any exception that escapes onCreateSuccess or onCreateFailure is swallowed by the
			// wrappers above, so it never returns to the subclass.
			this.createInternal(args, successHandler, failureHandler);
		}
		catch (Exception ex)
		{
			// Synchronous failures from createInternal are reported to the caller like
			// asynchronous ones, but the in-progress flag is not cleared on this path.
			Log.error(NativeBridge.getString(17503), ex);
			this.raiseCreateFailure(args, ex);
			this.raiseCreateComplete(args);
		}
	}
    
    /**
     * Implementations must eventually call exactly one of the two handlers, because the creating
     * flag stays true until one of them runs.
     */
    abstract void createInternal(CreateArgs args, SingleAction<OfferAnswer> successHandler, SingleAction<Exception> failureHandler)
    throws Exception;
    
    private void onCreateSuccess(OfferAnswer offerAnswer)
	throws Exception
	{
		// The args are read before taking the lock; the duplicate check in create stops them from
		// being replaced while creation is running.
		CreateArgs args = _createArgs;
		
		synchronized (_stateLock)
		{
			__isCreating = false;
			__hasCreated = true;
			
			// If accept already succeeded, this is the second of the two to finish, so the
			// buffered remote candidates are handed to the subclass now. A failing candidate is
			// logged and the loop moves on.
			if (this.getHasAccepted())
			{
				for (Candidate candidate : _earlyCandidates)
				{
					try
					{
						addRemoteCandidateInternal(candidate);
					}
					catch (Exception ex)
					{
						Log.error(NativeBridge.getString(17521), ex);
					}
				}
			}
		}
		
		// The kind of the offer/answer follows the role chosen in create: true from createOffer,
		// false from createAnswer.
		offerAnswer.setIsOffer(this.getControlling());
		offerAnswer.setTieBreaker(this.getTieBreaker());
		// raiseOfferAnswer may rewrite the SDP to drop suppressed candidates, and that same object
		// is then passed to the success callback, so the caller sees the filtered text.
		this.raiseOfferAnswer(offerAnswer);
		
		if (args != null)
		{
			this.raiseCreateSuccess(args, offerAnswer);
			this.raiseCreateComplete(args);
		}
	}
    
    /**
     * Clears both flags, so a later createOffer or createAnswer is accepted again.
     */
    private void onCreateFailure(Exception ex)
    {
    	CreateArgs args = _createArgs;
    	
    	synchronized (_stateLock)
		{
			__isCreating = false;
			__hasCreated = false;
		}
    	
    	if (args != null)
		{
    		this.raiseCreateFailure(args, ex);
			this.raiseCreateComplete(args);
		}
    }
    
    /**
     * Starts creation in the controlling role; the local offer/answer arrives through args'
     * success callback and the OfferAnswer event.
     */
    public void createOffer(CreateArgs args)
	throws Exception
	{
		this.create(args, true);
	}
    
    /**
     * Starts creation in the non-controlling role; otherwise the same as createOffer.
     */
    public void createAnswer(CreateArgs args)
	throws Exception
	{
		this.create(args, false);
	}
    
    /**
     * Applies a remote offer/answer. The checks mirror create, plus a required offer/answer.
     * Completion comes asynchronously through onAcceptSuccess or onAcceptFailure, and a repeat
     * call only logs a warning.
     */
    public void accept(AcceptArgs args)
    throws Exception
    {
        if (args == null)
        {
            throw new Exception(NativeBridge.getString(17524));
        }
        if (super.getRtpPortMin() > super.getRtpPortMax())
		{
			throw new Exception(NativeBridge.getString(17525));
		}
		if (super.getSctpPortMin() > super.getSctpPortMax())
		{
			throw new Exception(NativeBridge.getString(17526));
		}
		if (!_initialized)
    	{
    		throw new Exception(NativeBridge.getString(17527));
    	}
        OfferAnswer offerAnswer = args.getOfferAnswer();
        if (offerAnswer == null)
        {
            throw new Exception(NativeBridge.getString(17528));
        }

		try
		{
			synchronized (_stateLock)
			{
				// As with create, a duplicate accept returns without invoking any callback on the
				// new args.
				if (this.getIsAccepting() || this.getHasAccepted())
				{
					Log.warn(NativeBridge.getString(17529));
					return;
				}
				_acceptArgs = args;
				__isAccepting = true;
				__hasAccepted = false;
				__reachedPeer = true;
			}
	        
	        // The remote-offer/answer handlers run before the offer/answer is stored, so inside
	        // them getRemoteOfferAnswer still returns the previous value, which is null on the
	        // first accept.
	        LinkOfferAnswerArgs onRemoteOfferAnswerArgs = new LinkOfferAnswerArgs();
	        onRemoteOfferAnswerArgs.setLink((Link) this);
	        onRemoteOfferAnswerArgs.setConference(this.getConference());
	        onRemoteOfferAnswerArgs.setOfferAnswer(offerAnswer);
			onRemoteOfferAnswerArgs.setDynamicProperties(super.getDynamicProperties());
			if (_onRemoteOfferAnswer != null)
	        {
	        	try
	        	{
	        		_onRemoteOfferAnswer.invoke(onRemoteOfferAnswerArgs);
	        	}
	        	catch (Exception remoteOAex)
	        	{
	        		// A handler exception does not stop the accept; it is offered to the
	        		// unhandled-exception event and rethrown asynchronously only if that event
	        		// does not mark it handled.
	        		if (!this.raiseUnhandledException(remoteOAex))
					{
						AsyncException.asyncThrow(remoteOAex, NativeBridge.getString(17531));
					}
	        	}
	        }
	        
	        __remoteOfferAnswer = offerAnswer;
	        
	        if (Log.getIsDebugEnabled())
	        {
	        	logOfferAnswer(offerAnswer, false);
	        }
	        
	        final BaseLink baseLinkByRefFinal = this;
	        EmptyAction successHandler = new EmptyAction()
	        {
	            @Override
	            public void invoke()
	            {
	                try
	                {
	                    baseLinkByRefFinal.onAcceptSuccess();
	                }
	                catch (Exception ex)
	                {
	                    /* We can ignore this error. */
	                }
	            }
	        };
	        SingleAction<Exception> failureHandler = new SingleAction<Exception>()
	        {
				@Override
				public void invoke(Exception ex)
				{
					try
					{
						baseLinkByRefFinal.onAcceptFailure(ex);
					}
					catch (Exception innerEx) {/* We can ignore this error. */}
				}
	        };
	        // The handlers below route completion into onAcceptSuccess or onAcceptFailure and
	        // swallow anything those throw.
	        this.acceptInternal(args, successHandler, failureHandler);
		}
		catch (Exception ex)
		{
			// Mirrors the create path: the error goes to the args' failure and complete callbacks
			// instead of propagating.
			Log.error(NativeBridge.getString(17530), ex);
			this.raiseAcceptFailure(args, ex);
			this.raiseAcceptComplete(args);
		}
    }
    
    /**
     * Implementations must call one of the two handlers, or isAccepting stays true and later
     * accepts are ignored.
     */
    abstract void acceptInternal(AcceptArgs args, EmptyAction successHandler, SingleAction<Exception> failureHandler)
    throws Exception;
    
    private void onAcceptSuccess()
    {
        AcceptArgs args = _acceptArgs;
        
        synchronized (_stateLock)
        {
            __isAccepting = false;
            __hasAccepted = true;
            
            // Counterpart of the replay in onCreateSuccess: whichever success comes second flushes
            // the early candidates, both under _stateLock so none is missed.
            if (this.getHasCreated())
            {
                for (Candidate candidate : _earlyCandidates)
                {
					try
					{
						addRemoteCandidateInternal(candidate);
					}
					catch (Exception ex)
					{
						Log.error(NativeBridge.getString(17521), ex);
					}
                }
            }
        }
        
        if (args != null)
        {
            this.raiseAcceptSuccess(args);
            this.raiseAcceptComplete(args);
        }
    }
    
    /**
     * Resets both accept flags, which lets a later accept through its duplicate check.
     */
    private void onAcceptFailure(Exception ex)
    {
        AcceptArgs args = _acceptArgs;
        
        synchronized (_stateLock)
        {
            __isAccepting = false;
            __hasAccepted = false;
        }
        
        if (args != null)
        {
            this.raiseAcceptFailure(args, ex);
            this.raiseAcceptComplete(args);
        }
    }
	
	/**
	 * Hands a remote candidate to the subclass, or buffers it until both create and accept have
	 * succeeded. Example: a candidate arriving after create succeeds but before accept finishes
	 * goes into _earlyCandidates and is added later by onAcceptSuccess.
	 */
	public void addRemoteCandidate(Candidate candidate)
	throws Exception
	{
		if (candidate == null)
		{
			throw new Exception(NativeBridge.getString(17532));
		}
		
		LinkCandidateArgs eArgs = new LinkCandidateArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setCandidate(candidate);
        eArgs.setDynamicProperties(super.getDynamicProperties());
        
        // Caching, the remote-candidate event and debug logging all happen only when at least one
        // remote-candidate handler is attached.
        if (_onRemoteCandidate != null)
        {
        	this.cacheRemoteCandidate(candidate);
        	try
        	{
        		_onRemoteCandidate.invoke(eArgs);
        	}
        	catch (Exception remoteCandidateEx)
        	{
        		if (!this.raiseUnhandledException(remoteCandidateEx))
				{
					AsyncException.asyncThrow(remoteCandidateEx, NativeBridge.getString(17533));
				}
        	}
        	
        	if (Log.getIsDebugEnabled())
	        {
	        	logCandidate(candidate, false);
	        }
        }
        
        synchronized (_stateLock)
        {
        	// Checking and appending under the same lock that the replay loops hold means a
        	// candidate is either buffered before a replay or added directly after it.
        	if (!this.getHasCreated() || !this.getHasAccepted())
        	{
        		_earlyCandidates.add(candidate);
        		return;
        	}
        }
        
        this.addRemoteCandidateInternal(candidate);
    }
	
	/**
	 * Implementations receive candidates only after both create and accept have succeeded, either
	 * directly or through the replay loops.
	 */
	abstract void addRemoteCandidateInternal(Candidate candidate)
	throws Exception;
    
    /**
     * Closes this link.
     */
    public void close()
	throws Exception
    {
    	// Uses a fresh CloseArgs, so the default reason below is applied and no completion
    	// callback runs.
    	this.close(new CloseArgs());
    }
    
    /**
     * Closes this link.
     */
    public void close(CloseArgs args)
	throws Exception
    {
		// A null args is the only case thrown to the caller; every later error, including a repeat
		// close, is delivered through the args' complete callback with the exception.
		if (args == null)
		{
			throw new Exception(NativeBridge.getString(17534));
		}
		
		try
		{
			// Fills in a default reason only when none was given, so closeCompleteArgs always
			// carries a non-empty reason.
			if (fm.StringExtensions.isNullOrEmpty(args.getReason()))
			{
				args.setReason(NativeBridge.getString(17535));
			}
			
			synchronized (_stateLock)
			{
				if (this.getIsClosing() || this.getHasClosed())
				{
					// This throw is caught below, so a repeat close reports through its own
					// onComplete instead of propagating.
					throw new Exception(NativeBridge.getString(17536));
				}
				_closeArgs = args;
				__isClosing = true;
			}
			
			final BaseLink baseLinkByRefFinal = this;
			SingleAction<Exception> onComplete = new SingleAction<Exception>()
			{
				@Override
				public void invoke(Exception ex)
				{
					try
					{
						baseLinkByRefFinal.onCloseComplete(ex);
					}
					catch (Exception innerEx) {/* We can ignore this error. */}
				}
			};
			
			// The subclass must call onComplete, passing null or an exception, for hasClosed to
			// become true.
			this.closeInternal(args, onComplete);
		}
		catch (Exception ex)
		{
			// Reached on a duplicate close or when closeInternal throws; in the second case
			// isClosing stays set, which blocks any further close.
			this.raiseCloseComplete(args, ex);
		}
    }
    
    /**
     * The exception passed to onComplete is forwarded unchanged to the close-complete callback.
     */
    abstract void closeInternal(CloseArgs args, SingleAction<Exception> onComplete)
    throws Exception;
    
    private void onCloseComplete(Exception ex)
    {
    	CloseArgs args = _closeArgs;
    	
    	synchronized (_stateLock)
    	{
    		__isClosing = false;
    		// The link counts as closed even when the close ended with an exception, so sendRTP
    		// and sendRTCP return -1 from then on.
    		__hasClosed = true;
    	}
    	
    	if (args != null)
    	{
    		this.raiseCloseComplete(args, ex);
    	}
    }
    
    /**
     * The success, failure and complete helpers below each do nothing when the matching callback
     * on the args is null, and copy the args' dynamic properties into the event args.
     */
    private void raiseCreateSuccess(CreateArgs args, OfferAnswer offerAnswer)
    {
    	if (args.getOnSuccess() != null)
		{
			CreateSuccessArgs createSuccessArgs = new CreateSuccessArgs();
			createSuccessArgs.setLink((Link) this);
			createSuccessArgs.setDynamicProperties(args.getDynamicProperties());
			createSuccessArgs.setOfferAnswer(offerAnswer);
			args.getOnSuccess().invoke(createSuccessArgs);
		}
    }
    
    private void raiseCreateFailure(CreateArgs args, Exception ex)
    {
    	if (args.getOnFailure() != null)
		{
			CreateFailureArgs createFailureArgs = new CreateFailureArgs();
			createFailureArgs.setLink((Link) this);
			createFailureArgs.setDynamicProperties(args.getDynamicProperties());
			createFailureArgs.setException(ex);
			args.getOnFailure().invoke(createFailureArgs);
		}
    }
    
    private void raiseCreateComplete(CreateArgs args)
    {
    	if (args.getOnComplete() != null)
		{
			CreateCompleteArgs createCompleteArgs = new CreateCompleteArgs();
			createCompleteArgs.setLink((Link) this);
			createCompleteArgs.setDynamicProperties(args.getDynamicProperties());
			args.getOnComplete().invoke(createCompleteArgs);
		} 
    }
    
    private void raiseAcceptSuccess(AcceptArgs args)
    {
        if (args.getOnSuccess() != null)
        {
            AcceptSuccessArgs acceptSuccessArgs = new AcceptSuccessArgs();
            acceptSuccessArgs.setLink((Link) this);
            // Accept events echo the remote offer/answer taken from the args, not the stored
            // remote offer/answer.
            acceptSuccessArgs.setOfferAnswer(args.getOfferAnswer());
            acceptSuccessArgs.setDynamicProperties(args.getDynamicProperties());
            args.getOnSuccess().invoke(acceptSuccessArgs);
        }
    }
    
    private void raiseAcceptFailure(AcceptArgs args, Exception ex)
    {
        if (args.getOnFailure() != null)
        {
            AcceptFailureArgs acceptFailureArgs = new AcceptFailureArgs();
            acceptFailureArgs.setLink((Link) this);
            acceptFailureArgs.setOfferAnswer(args.getOfferAnswer());
            acceptFailureArgs.setDynamicProperties(args.getDynamicProperties());
            acceptFailureArgs.setException(ex);
            args.getOnFailure().invoke(acceptFailureArgs);
        }
    }
    
    private void raiseAcceptComplete(AcceptArgs args)
    {
        if (args.getOnComplete() != null)
        {
            AcceptCompleteArgs acceptCompleteArgs = new AcceptCompleteArgs();
            acceptCompleteArgs.setLink((Link) this);
            acceptCompleteArgs.setOfferAnswer(args.getOfferAnswer());
            acceptCompleteArgs.setDynamicProperties(args.getDynamicProperties());
            args.getOnComplete().invoke(acceptCompleteArgs);
        }
    }
    
    /**
     * Reports the reason, which close made non-empty, and the exception, which is null on a clean
     * close.
     */
    private void raiseCloseComplete(CloseArgs args, Exception ex)
    {
    	if (args.getOnComplete() != null)
		{
			CloseCompleteArgs closeCompleteArgs = new CloseCompleteArgs();
			closeCompleteArgs.setLink((Link) this);
			closeCompleteArgs.setDynamicProperties(args.getDynamicProperties());
			closeCompleteArgs.setReason(args.getReason());
			closeCompleteArgs.setException(ex);
			args.getOnComplete().invoke(closeCompleteArgs);
		}
    }
    
	/**
	 * Raises Init at most once and never after Down. Returns true only when this call actually
	 * fired the event, so the caller can tell a first raise from a suppressed one.
	 */
	boolean raiseInit(boolean initiator)
	throws Exception
    {
        synchronized (_raisedLock)
        {
            if (_raisedInit)
            {
                return false;
            }
            // The flag is set before the Down check, so the first call consumes Init even when it
            // is suppressed.
            _raisedInit = true;
            
            // Init is never raised once Down has been raised.
			if (_raisedDown)
			{
				return false;
			}
        }

        // Opening state is set before any stream or handler sees the event, so getIsOpening is
        // already true inside them.
        synchronized (_stateLock)
        {
            __isOpening = true;
        }
        
        LinkInitArgs eArgs = new LinkInitArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
        eArgs.setInitiator(initiator);
        eArgs.setDynamicProperties(super.getDynamicProperties());
        
        // Each stream gets two positions: its index among streams of the same type and its overall
        // position. Example: streams Audio, Video, Audio get (0,0), (0,1), (1,2).
        int index = 0; // Index used to dive into streams.
        int sIndex = 0; // The stream index.
        int mIndex = 0; // The audio index.
        int aIndex = 0; // The application index.
        int vIndex = 0; // The video index.
        int tIndex = 0; // The text index.
        int xIndex = 0; // The message index.
        
        for (Stream stream : super.getStreams())
        {
        	StreamType streamType = stream.getType();
			if (streamType == StreamType.Audio)
			{
				index = mIndex;
				mIndex++;
			}
			else if (streamType == StreamType.Video)
			{
				index = vIndex;
				vIndex++;
			}
			else if (streamType == StreamType.Text)
			{
				index = tIndex;
				tIndex++;
			}
			else if (streamType == StreamType.Application)
			{
				index = aIndex;
				aIndex++;
			}
			else if (streamType == StreamType.Message)
			{
				index = xIndex;
				xIndex++;
			}
			else
			{
				// A stream of any other type always gets per-type index 0 and advances no counter.
				index = 0;
			}
        	
        	// Streams receive the shared args before the link's own Init handlers run.
        	stream.raiseInit(eArgs, index, sIndex);
        	sIndex++;
        }
        
		if (_onInit != null)
        {
        	try
        	{
        		_onInit.invoke(eArgs);
        	}
        	catch (Exception ex)
        	{
        		if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, "Link -> OnInit");
				}
        	}
		}
		
		return true;
    }
	
	/**
	 * Raises Up at most once. Unlike Init, it does not check whether Down was already raised.
	 */
	boolean raiseUp()
	throws Exception
    {
        synchronized (_raisedLock)
        {
            if (_raisedUp)
            {
                return false;
            }
            _raisedUp = true;
        }

        synchronized (_stateLock)
        {
            __isOpening = false;
            __isOpened = true;
            __hasOpened = true;
        }

        LinkUpArgs eArgs = new LinkUpArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setNegotiatedStreams(this.getNegotiatedStreams());
		eArgs.setDynamicProperties(super.getDynamicProperties());

		// Set outside the lock after the open flags; it stays true even after a later Down.
		__wasUp = true;
		
        int index = 0; // Index used to dive into streams.
        int sIndex = 0; // The stream index.
        int mIndex = 0; // The audio index.
        int aIndex = 0; // The application index.
        int vIndex = 0; // The video index.
        int tIndex = 0; // The text index.
        int xIndex = 0; // The message index.
        
        // Same per-type and overall indexing as in raiseInit, so each stream receives the same
        // pair of numbers for Init, Up and Down.
        for (Stream stream : super.getStreams())
        {
        	StreamType streamType = stream.getType();
			if (streamType == StreamType.Audio)
			{
				index = mIndex;
				mIndex++;
			}
			else if (streamType == StreamType.Video)
			{
				index = vIndex;
				vIndex++;
			}
			else if (streamType == StreamType.Text)
			{
				index = tIndex;
				tIndex++;
			}
			else if (streamType == StreamType.Application)
			{
				index = aIndex;
				aIndex++;
			}
			else if (streamType == StreamType.Message)
			{
				index = xIndex;
				xIndex++;
			}
			else
			{
				index = 0;
			}
        	
        	stream.raiseUp(eArgs, index, sIndex);
        	sIndex++;
        }
        
        if (_onUp != null)
        {
        	try
        	{
        		_onUp.invoke(eArgs);
        	}
        	catch (Exception ex)
        	{
        		if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, "Link -> OnUp");
				}
        	}
		}
		
		return true;
    }
	
	/**
     * Raises the down event once, and only after init has been raised.
     */
	boolean raiseDown(Exception exception, String reason, boolean timeout, boolean switchingRoles, boolean deadStreamDetected, boolean relayFailureDetected, boolean newOfferDetected)
	throws Exception
    {
        synchronized (_raisedLock)
        {
			// Guards against repeat Downs and keeps
			// Init from being raised afterwards.
            if (_raisedDown)
            {
                return false;
            }
            // Down is claimed even when Init never fired, so a later raiseInit returns false; in
            // that case Down itself is not delivered either.
            _raisedDown = true;
            if (!_raisedInit)
			{
				return false;
			}
        }

        // Only the opening and opened flags are cleared; hasOpened and wasUp keep recording that
        // the link was up.
        synchronized (_stateLock)
        {
            __isOpening = false;
            __isOpened = false;
        }

        LinkDownArgs eArgs = new LinkDownArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setException(exception);
		eArgs.setReason(reason);
		eArgs.setTimedOut(timeout);
		eArgs.setIsSwitchingRoles(switchingRoles);
		eArgs.setDeadStreamDetected(deadStreamDetected);
		eArgs.setRelayFailureDetected(relayFailureDetected);
		eArgs.setNewOfferReceived(newOfferDetected);
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
        int index = 0; // Index used to dive into streams.
        int sIndex = 0; // The stream index.
        int mIndex = 0; // The audio index.
        int aIndex = 0; // The application index.
        int vIndex = 0; // The video index.
        int tIndex = 0; // The text index.
        int xIndex = 0; // The message index.
        
        for (Stream stream : super.getStreams())
        {
        	StreamType streamType = stream.getType();
			if (streamType == StreamType.Audio)
			{
				index = mIndex;
				mIndex++;
			}
			else if (streamType == StreamType.Video)
			{
				index = vIndex;
				vIndex++;
			}
			else if (streamType == StreamType.Text)
			{
				index = tIndex;
				tIndex++;
			}
			else if (streamType == StreamType.Application)
			{
				index = aIndex;
				aIndex++;
			}
			else if (streamType == StreamType.Message)
			{
				index = xIndex;
				xIndex++;
			}
			else
			{
				index = 0;
			}
        	
        	stream.raiseDown(eArgs, index, sIndex);
        	sIndex++;
        }

        if (_onDown != null)
        {
        	try
        	{
        		_onDown.invoke(eArgs);
        	}
        	catch (Exception ex)
        	{
        		if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, "Link -> OnDown");
				}
        	}
		}
		
		return true;
    }
    
    /**
     * Takes a local candidate from the subclass and publishes it unless its type is suppressed.
     * Example: with relay candidates suppressed, a relay candidate still marks the server as
     * reached but is neither cached nor raised.
     */
    void raiseCandidate(Candidate candidate)
	throws Exception
	{
		CandidateType candidateType = candidate.getType();
		boolean candidateTypePrivate = Global.equals(candidateType, CandidateType.Private);
		boolean candidateTypePublic = Global.equals(candidateType, CandidateType.Public);
		boolean candidateTypeRelay = Global.equals(candidateType, CandidateType.Relay);
		
		// Updated before the suppression check, so a suppressed public or relay candidate still
		// counts as having reached a server.
		this.__reachedServer = this.__reachedServer || candidateTypePublic || candidateTypeRelay;
		
		// A candidate of any type other than these three never passes this test, so it is neither
		// cached nor raised.
		if ((candidateTypePrivate && !super.getSuppressPrivateCandidates()) || 
			(candidateTypePublic && !super.getSuppressPublicCandidates()) || 
			(candidateTypeRelay && !super.getSuppressRelayCandidates()))
		{
			LinkCandidateArgs eArgs = new LinkCandidateArgs();
			eArgs.setLink((Link) this);
			eArgs.setConference(this.getConference());
			eArgs.setCandidate(candidate);
			eArgs.setDynamicProperties(super.getDynamicProperties());
			
			if (_onCandidate != null)
			{
				// The candidate is cached only when a handler is attached, so
				// getAllLocalCandidates lists exactly the candidates that were raised.
				this.cacheLocalCandidate(candidate);
				try
				{
					_onCandidate.invoke(eArgs);
				}
				catch (Exception ex)
				{
					if (!this.raiseUnhandledException(ex))
					{
						AsyncException.asyncThrow(ex, NativeBridge.getString(17537));
					}
				}
				
				if (Log.getIsDebugEnabled())
				{
					logCandidate(candidate, true);
				}
			}
		}
	}
    
    /**
     * Lets handlers replace the local address list: the returned array is whatever the args hold
     * after the handlers ran, which is the input when no handler is attached or none changes it.
     */
    String[] raiseLocalAddresses(String[] localAddresses)
	throws Exception
	{
		LinkLocalAddressesArgs eArgs = new LinkLocalAddressesArgs(localAddresses);
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
		if (_onLocalAddresses != null)
		{
			try
			{
				_onLocalAddresses.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17538));
				}
			}
		}
		
		return eArgs.getLocalAddresses();
	}
	
	void raiseOfferAnswer(OfferAnswer offerAnswer)
	throws Exception
	{
		// Stored before filtering, but the same object is filtered in place, so
		// getLocalOfferAnswer returns the filtered SDP.
		this.__localOfferAnswer = offerAnswer;
		
		// Either marker in the SDP message means a server was reached.
		boolean hasFirstServerMarker = fm.StringExtensions.indexOf(offerAnswer.getSdpMessage(), NativeBridge.getString(17539)) > -1;
		boolean hasSecondServerMarker = fm.StringExtensions.indexOf(offerAnswer.getSdpMessage(), NativeBridge.getString(17540)) > -1;
		this.__reachedServer = this.__reachedServer || hasFirstServerMarker || hasSecondServerMarker;
		
		// When any candidate type is suppressed, the SDP is split on newline characters and the
		// matching candidate lines are dropped before anyone sees the offer/answer.
		if (super.getSuppressPrivateCandidates() || super.getSuppressPublicCandidates() || super.getSuppressRelayCandidates())
		{
			String[] sdpMessageLines = fm.StringExtensions.split(offerAnswer.getSdpMessage(), new char[] { '\n' });
			java.util.ArrayList<String> filteredSdpMessageLines = new java.util.ArrayList<String>();
			for (String line : sdpMessageLines)
			{
				// Lines with this prefix are kept only if they contain a marker for a type that is
				// not suppressed; a prefixed line with none of the three markers is dropped. All
				// other lines pass through unchanged.
				if (line.startsWith(NativeBridge.getString(17541)))
				{
					boolean isPrivate = fm.StringExtensions.indexOf(line, NativeBridge.getString(17542)) > -1;
					boolean isPublic = fm.StringExtensions.indexOf(line, NativeBridge.getString(17543)) > -1;
					boolean isRelay = fm.StringExtensions.indexOf(line, NativeBridge.getString(17544)) > -1;
					
					if ((isPrivate && !super.getSuppressPrivateCandidates()) ||
						(isPublic && !super.getSuppressPublicCandidates()) ||
						(isRelay && !super.getSuppressRelayCandidates()))
					{
						filteredSdpMessageLines.add(line);
					}
				}
				else
				{
					filteredSdpMessageLines.add(line);
				}
			}
			// The kept lines are joined with a fixed separator string and written back onto the
			// offer/answer object itself.
			offerAnswer.setSdpMessage(fm.StringExtensions.join(NativeBridge.getString(17545), filteredSdpMessageLines.toArray(new String[0])));
		}
		
		LinkOfferAnswerArgs eArgs = new LinkOfferAnswerArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setOfferAnswer(offerAnswer);
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
		if (_onOfferAnswer != null)
		{
			try
			{
				_onOfferAnswer.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17546));
				}
			}
		}
		
		if (Log.getIsDebugEnabled())
		{
			logOfferAnswer(offerAnswer, true);
		}
	}
	
	/**
	 * Unlike the other raise methods, no args object is built when no send-RTP handler is
	 * attached, which keeps the per-packet cost low.
	 */
	void raiseSendRTP(RTPPacket packet, Stream stream, int mediaIndex, Stream negotiatedStream, StreamFormat streamFormat)
	throws Exception
	{
		// Only raise the event when someone is listening.
		if (_onSendRTP != null)
		{
			Stream[] streams = super.getStreams();
			
			// Turns the overall position into the per-type index by subtracting each earlier
			// stream of a different type. Example: with streams Audio, Video, Audio and mediaIndex
			// 2, the one Video before it gives 1.
			int sIndex = mediaIndex;
			for (int i = 0; i < mediaIndex; i++)
			{
				if (!Global.equals(streams[i].getType(), stream.getType()))
				{
					sIndex--;
				}
			}
			
			LinkSendRTPArgs eArgs = new LinkSendRTPArgs();
			eArgs.setLink((Link) this);
			eArgs.setConference(this.getConference());
			eArgs.setPacket(packet);
			eArgs.setStream(stream);
			eArgs.setStreamIndex(sIndex);
			eArgs.setMediaIndex(mediaIndex);
			eArgs.setNegotiatedStream(negotiatedStream);
			eArgs.setStreamFormat(streamFormat);
			eArgs.setDynamicProperties(super.getDynamicProperties());
			try
			{
				_onSendRTP.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17551));
				}
			}
		}
	}
	
	/**
	 * Builds the args even when no handler is attached; the subclass supplies both indices as they
	 * are.
	 */
	void raiseReceiveRTP(RTPPacket packet, Stream stream, int streamIndex, int mediaIndex, Stream negotiatedStream, StreamFormat streamFormat)
	throws Exception
	{
		LinkReceiveRTPArgs eArgs = new LinkReceiveRTPArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setPacket(packet);
		eArgs.setStream(stream);
		eArgs.setStreamIndex(streamIndex);
		eArgs.setMediaIndex(mediaIndex);
		eArgs.setNegotiatedStream(negotiatedStream);
		eArgs.setStreamFormat(streamFormat);
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
		if (_onReceiveRTP != null)
		{
			try
			{
				_onReceiveRTP.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17548));
				}
			}
		}
	}
	
	/**
	 * Same shape as raiseReceiveRTP: the args are built first, and handler errors go to the
	 * unhandled-exception event.
	 */
	void raiseSendRTCP(RTCPPacket[] packets, Stream stream, int streamIndex, int mediaIndex, Stream negotiatedStream)
	throws Exception
	{
		LinkSendRTCPArgs eArgs = new LinkSendRTCPArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setPackets(packets);
		eArgs.setStream(stream);
		eArgs.setStreamIndex(streamIndex);
		eArgs.setMediaIndex(mediaIndex);
		eArgs.setNegotiatedStream(negotiatedStream);
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
		if (_onSendRTCP != null)
		{
			try
			{
				_onSendRTCP.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17550));
				}
			}
		}
	}
	
	/**
	 * Reports received RTCP packets with the indices passed in by the subclass.
	 */
	void raiseReceiveRTCP(RTCPPacket[] packets, Stream stream, int streamIndex, int mediaIndex, Stream negotiatedStream)
	throws Exception
	{
		LinkReceiveRTCPArgs eArgs = new LinkReceiveRTCPArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setPackets(packets);
		eArgs.setStream(stream);
		eArgs.setStreamIndex(streamIndex);
		eArgs.setMediaIndex(mediaIndex);
		eArgs.setNegotiatedStream(negotiatedStream);
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
		if (_onReceiveRTCP != null)
		{
			try
			{
				_onReceiveRTCP.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17547));
				}
			}
		}
	}
	
	/**
	 * The channel index is passed through unchanged alongside the stream indices.
	 */
	void raiseReceiveSCTP(SCTPMessage message, int channelIndex, Stream stream, int streamIndex, int mediaIndex, Stream negotiatedStream)
	throws Exception
	{
		LinkReceiveSCTPArgs eArgs = new LinkReceiveSCTPArgs();
		eArgs.setLink((Link) this);
		eArgs.setConference(this.getConference());
		eArgs.setMessage(message);
		eArgs.setChannelIndex(channelIndex);
		eArgs.setStream(stream);
		eArgs.setStreamIndex(streamIndex);
		eArgs.setMediaIndex(mediaIndex);
		eArgs.setNegotiatedStream(negotiatedStream);
		eArgs.setDynamicProperties(super.getDynamicProperties());
		
		if (_onReceiveSCTP != null)
		{
			try
			{
				_onReceiveSCTP.invoke(eArgs);
			}
			catch (Exception ex)
			{
				if (!this.raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(17549));
				}
			}
		}
	}
	
	/**
	 * Returns whether a handler set the handled flag. Callers rethrow the original exception
	 * asynchronously only when this returns false, including when no handler is attached.
	 */
	boolean raiseUnhandledException(Exception ex)
	throws Exception
	{
		if (_onUnhandledException != null)
		{
			UnhandledExceptionArgs eArgs = new UnhandledExceptionArgs();
			eArgs.setException(ex);
			try
			{
				_onUnhandledException.invoke(eArgs);
			}
			catch (Exception unhandledEx)
			{
				// An exception from an unhandled-exception handler is itself rethrown
				// asynchronously, and the handled flag is still read afterwards.
				AsyncException.asyncThrow(unhandledEx, NativeBridge.getString(17552));
			}
			return eArgs.getHandled();
		}
		return false;
	}
	
	/**
	 * Sends a single RTCP packet.
	 */
    public int sendRTCP(Stream stream, RTCPPacket packet)
	throws Exception
    {
    	// Wraps the single packet in a one-element array and returns whatever the array overload
    	// returns, including -1.
    	return this.sendRTCP(stream, new RTCPPacket[] { packet });
    }
    
	/**
	 * Sends one or more RTCP packets.
	 */
    public int sendRTCP(Stream stream, RTCPPacket[] packets)
	throws Exception
    {
        // Returns -1 quietly unless the link is up and not closing or closed; this check comes
        // before the null-packets check, so null packets on a closed link do not throw.
        if (!this.getIsOpened() || this.getIsClosing() || this.getHasClosed())
        {
            return -1;
        }

		if (packets == null)
		{
			throw new Exception(NativeBridge.getString(17553));
		}
		
		if (stream == null)
		{
			return -1;
		}
		
		// Locate specific stream index.
		int sIndex = 0;
		// If no configured stream equals the given one, the loop ends with sIndex equal to the
		// stream count. Example: with 3 streams and no match, sIndex is 3.
		for (Stream s : super.getStreams())
		{
			if (Global.equals(s, stream))
			{
				break;
			}
			sIndex++;
		}
		
		// If stream doesn't belong to this session, leave.
		if (sIndex == ArrayExtensions.getLength(super.getStreams()))
        {
			// Reached for a stream that is not among this link's configured streams.
			Log.warn(NativeBridge.getString(17554)); 
			return -1;
        }
		
		// The result comes straight from the subclass; the send-RTCP event is not raised on this
		// path.
		return this.sendRTCPInternal(packets, sIndex);
    }
	
	/**
	 * The stream index is the position in the configured streams, as found by the lookup in
	 * sendRTCP.
	 */
	abstract int sendRTCPInternal(RTCPPacket[] packets, int streamIndex)
	throws Exception;
	
	/**
	 * Sends a single RTP packet.
	 */
    public int sendRTP(Stream stream, StreamFormat format, RTPPacket packet)
	throws Exception
    {
        // Returns -1 unless the link is open, and then checks the packet, stream and membership in
        // the same order as sendRTCP.
        if (!this.getIsOpened() || this.getIsClosing() || this.getHasClosed())
        {
            return -1;
        }
        
        if (packet == null)
		{
			throw new Exception(NativeBridge.getString(17555));
		}
		
		if (stream == null)
		{
			return -1;
		}
		
		// Locate specific stream index.
		int sIndex = 0;
		for (Stream s : super.getStreams())
		{
			if (Global.equals(s, stream))
			{
				break;
			}
			sIndex++;
		}
		
		// If stream doesn't belong to this session, leave.
		if (sIndex == ArrayExtensions.getLength(super.getStreams()))
        {
			Log.warn(NativeBridge.getString(17556)); 
			return -1;
        }

		// Send RTP packet.
        Stream[] negotiatedStreams = this.getNegotiatedStreams();
        // A packet is sent only if a negotiated stream exists at the same position and the given
        // format matches one of its negotiated formats; any other case falls through to -1.
        if (negotiatedStreams != null && 
        	sIndex < ArrayExtensions.getLength(negotiatedStreams))
        {
        	Stream negotiatedStream = negotiatedStreams[sIndex];
        	if (negotiatedStream != null && format != null)
        	{
            	// The payload type comes from the negotiated format, not from the caller's format,
            	// so it reflects what negotiation agreed.
            	StreamFormat negotiatedFormat = format.getMatchingNegotiatedFormat(negotiatedStream.getFormats());
            	if (negotiatedFormat != null)
	            {
	            	int payloadType = negotiatedFormat.getPayloadType();
	        		// Allowed payload types are 0 to 127 except 72 to 76 inclusive; anything else
	        		// is thrown to the caller rather than returned as -1.
	        		if (payloadType > 127)
					{
						throw new Exception(NativeBridge.getString(17557));
					}
					else if (payloadType < 0)
					{
						throw new Exception(NativeBridge.getString(17558));
					}
					else if (payloadType >= 72 && payloadType <= 76)
					{
						throw new Exception(NativeBridge.getString(17559));
					}
	            	// Handlers see the packet before the subclass sends it; here mediaIndex
	            	// receives the overall position, and raiseSendRTP works out the per-type index
	            	// from it.
	            	this.raiseSendRTP(packet, stream, sIndex, negotiatedStream, format);
					return this.sendRTPInternal(packet, payloadType, sIndex);
	            }
        	}
        }
        
        return -1;
    }
	
	abstract int sendRTPInternal(RTPPacket packet, int payloadType, int streamIndex)
	throws Exception;
	
	/**
	 * Sends an SCTP message.
	 */
    public void sendSCTP(SendSCTPArgs args)
	throws Exception
    {
        try
        {
            // Every error in this method is reported through the args' failure callback by the
            // catch below, so callers must not expect an exception back; a null args would fail
            // inside that catch as well.
            if (!this.getIsOpened() || this.getIsClosing() || this.getHasClosed())
            {
				throw new Exception(NativeBridge.getString(17560));
			}
			
			if (args.getMessage() == null)
			{
				throw new Exception(NativeBridge.getString(17561));
			}

			if (args.getStream() == null)
			{
				throw new Exception(NativeBridge.getString(17562));
			}
	
			// Locate specific stream index.
			int sIndex = 0;
			for (Stream s : super.getStreams())
			{
				if (Global.equals(s, args.getStream()))
				{
					break;
				}
				sIndex++;
			}
			
			// If stream doesn't belong to this session, leave.
			if (sIndex == ArrayExtensions.getLength(super.getStreams()))
            {
				Log.warn(NativeBridge.getString(17563)); 
				// A foreign stream only logs a warning and returns, without raising success or
				// failure on the args.
				return;
            }
			
			// The payload type must fit in an unsigned 32-bit value, from 0 to 4294967295.
			if (args.getMessage().getPayloadType() > 4294967295L)
			{
				throw new Exception(fm.StringExtensions.format(NativeBridge.getString(17564), LongExtensions.toString(4294967295L)));
			}
			else if (args.getMessage().getPayloadType() < 0)
			{
				throw new Exception(NativeBridge.getString(17565));
			}
			
			final BaseLink baseLinkByRefFinal = this;
			
			// A new args object is sent so the internal completion can be routed through
			// onSendSCTPSuccess and onSendSCTPFailure; the caller's args are attached as a dynamic
			// value.
			SendSCTPArgs sendArgs = new SendSCTPArgs(null, args.getChannelIndex(), args.getMessage());
			
			sendArgs.setOnSuccess(new SingleAction<SendSCTPSuccessArgs>()
            {
                @Override
				public void invoke(SendSCTPSuccessArgs e)
				{
                	try
	            	{
	            		baseLinkByRefFinal.onSendSCTPSuccess(e);
	            	}
	            	catch (Exception ex)
	            	{
	            		/* Do nothing. */
	            	}
                }
            });
            sendArgs.setOnFailure(new SingleAction<SendSCTPFailureArgs>()
            {
                @Override
				public void invoke(SendSCTPFailureArgs e)
				{
                	try
	            	{
	            		baseLinkByRefFinal.onSendSCTPFailure(e);
	            	}
	            	catch (Exception ex)
	            	{
	            		/* Do nothing. */
	            	}
                }
            });
            sendArgs.setDynamicValue(NativeBridge.getString(17566), args);
			// Completion arrives asynchronously through the handlers set above; exceptions thrown
			// by those handlers are ignored.
			this.sendSCTPInternal(sendArgs, sIndex);
        }
        catch (Exception ex)
        {
            args.raiseFailure(this.getConference(), (Link) this, ex);
        }
    }
	
	abstract void sendSCTPInternal(SendSCTPArgs args, int streamIndex)
	throws Exception;
	
	/**
	 * Casts a dynamic value from the completion args to SendSCTPArgs and raises success on it.
	 */
	private void onSendSCTPSuccess(SendSCTPSuccessArgs e)
	{
		SendSCTPArgs args = Global.tryCast(e.getDynamicValue(NativeBridge.getString(17523)), SendSCTPArgs.class);
		args.raiseSuccess(this.getConference(), (Link) this);
	}
	
	/**
	 * Failure counterpart of onSendSCTPSuccess, passing the send exception on to the args' failure
	 * callback.
	 */
	private void onSendSCTPFailure(SendSCTPFailureArgs e)
	{
		SendSCTPArgs args = Global.tryCast(e.getDynamicValue(NativeBridge.getString(17522)), SendSCTPArgs.class);
		args.raiseFailure(this.getConference(), (Link) this, e.getException());
	}
	
	/**
     * Raised when the link initializes.
     */
    public SingleAction<LinkInitArgs> addOnInit(SingleAction<LinkInitArgs> value)
	{
        // Combines the handler into the existing chain and returns the same handler, so the caller
        // can keep it and pass it to the remove method later.
        _onInit = Delegate.combine(_onInit, value);
        return value;
	}
    
    /**
     * Raised when the link initializes.
     */
    public void removeOnInit(SingleAction<LinkInitArgs> value)
	{
        // Removes the handler from the chain; when the chain ends up empty the field is expected
        // to become null, which makes raiseInit skip the invoke.
        _onInit = Delegate.remove(_onInit, value);
	}
	
    /**
     * Raised when the session is up.
     */
	public SingleAction<LinkUpArgs> addOnUp(
		SingleAction<LinkUpArgs> value)
    {
		// Handlers run after every stream has received the Up args, and only once per link because
		// of _raisedUp.
		_onUp = Delegate.combine(_onUp, value);
		return value;
	}

    /**
     * Raised when the session is up.
     */
	public void removeOnUp(
		SingleAction<LinkUpArgs> value)
    {
		_onUp = Delegate.remove(_onUp, value);
	}

    /**
     * Raised when the session is down.
     */
	public SingleAction<LinkDownArgs> addOnDown(
		SingleAction<LinkDownArgs> value)
    {
		// Handlers are reached only when Init was raised earlier; see raiseDown.
		_onDown = Delegate.combine(_onDown, value);
		return value;
	}

    /**
     * Raised when the session is down.
     */
	public void removeOnDown(
		SingleAction<LinkDownArgs> value)
    {
		_onDown = Delegate.remove(_onDown, value);
	}
	
	/**
     * Raised when a local candidate becomes available.
     */
    public SingleAction<LinkCandidateArgs> addOnCandidate(SingleAction<LinkCandidateArgs> value)
	{
        // Attaching a handler also turns on local candidate caching in raiseCandidate.
        _onCandidate = Delegate.combine(_onCandidate, value);
        return value;
	}
    
    /**
     * Raised when a local candidate becomes available.
     */
    public void removeOnCandidate(SingleAction<LinkCandidateArgs> value)
	{
        _onCandidate = Delegate.remove(_onCandidate, value);
	}
    
    /**
     * Raised when a remote candidate becomes available.
     */
    public SingleAction<LinkCandidateArgs> addOnRemoteCandidate(SingleAction<LinkCandidateArgs> value)
	{
        // Attaching a handler also turns on remote candidate caching and logging in
        // addRemoteCandidate.
        _onRemoteCandidate = Delegate.combine(_onRemoteCandidate, value);
        return value;
	}
    
    /**
     * Raised when a remote candidate becomes available.
     */
    public void removeOnRemoteCandidate(SingleAction<LinkCandidateArgs> value)
	{
        _onRemoteCandidate = Delegate.remove(_onRemoteCandidate, value);
	}
    
    /**
     * Raised when the local addresses are requested. Handlers may change the addresses that are used.
     */
    public SingleAction<LinkLocalAddressesArgs> addOnLocalAddresses(SingleAction<LinkLocalAddressesArgs> value)
	{
        // Handlers may replace the address list on the args; raiseLocalAddresses returns whatever
        // is there after they run.
        _onLocalAddresses = Delegate.combine(_onLocalAddresses, value);
        return value;
	}
    
    /**
     * Raised when the local addresses are requested. Handlers may change the addresses that are used.
     */
    public void removeOnLocalAddresses(SingleAction<LinkLocalAddressesArgs> value)
	{
        _onLocalAddresses = Delegate.remove(_onLocalAddresses, value);
	}

	/**
     * Raised when a local SDP offer or answer is available.
     */
	public SingleAction<LinkOfferAnswerArgs> addOnOfferAnswer(
		SingleAction<LinkOfferAnswerArgs> value)
    {
		// Handlers receive the offer/answer after suppressed candidate lines have been removed
		// from its SDP.
		_onOfferAnswer = Delegate.combine(_onOfferAnswer, value);
		return value;
	}

    /**
     * Raised when a local SDP offer or answer is available.
     */
	public void removeOnOfferAnswer(
		SingleAction<LinkOfferAnswerArgs> value)
    {
		_onOfferAnswer = Delegate.remove(_onOfferAnswer, value);
	}
	
	/**
     * Raised when a remote SDP offer or answer is available.
     */
	public SingleAction<LinkOfferAnswerArgs> addOnRemoteOfferAnswer(
		SingleAction<LinkOfferAnswerArgs> value)
    {
		// Handlers run during accept before the remote offer/answer is stored on the link.
		_onRemoteOfferAnswer = Delegate.combine(_onRemoteOfferAnswer, value);
		return value;
	}

    /**
     * Raised when a remote SDP offer or answer is available.
     */
	public void removeOnRemoteOfferAnswer(
		SingleAction<LinkOfferAnswerArgs> value)
    {
		_onRemoteOfferAnswer = Delegate.remove(_onRemoteOfferAnswer, value);
	}
	
	/**
     * Raised when an RTP packet is being sent to peers.
     */
	public SingleAction<LinkSendRTPArgs> addOnSendRTP(
		SingleAction<LinkSendRTPArgs> value)
    {
		// While this chain is empty, raiseSendRTP builds no args and skips the per-type index
		// calculation.
		_onSendRTP = Delegate.combine(_onSendRTP, value);
		return value;
	}

    /**
     * Raised when an RTP packet is being sent to peers.
     */
	public void removeOnSendRTP(
		SingleAction<LinkSendRTPArgs> value)
    {
		_onSendRTP = Delegate.remove(_onSendRTP, value);
	}

	/**
     * Raised when an RTP packet is received from peers.
     */
	public SingleAction<LinkReceiveRTPArgs> addOnReceiveRTP(
		SingleAction<LinkReceiveRTPArgs> value)
    {
		// Handlers receive the stream and media indices exactly as the subclass passed them to
		// raiseReceiveRTP.
		_onReceiveRTP = Delegate.combine(_onReceiveRTP, value);
		return value;
	}

    /**
     * Raised when an RTP packet is received from peers.
     */
	public void removeOnReceiveRTP(
		SingleAction<LinkReceiveRTPArgs> value)
    {
		_onReceiveRTP = Delegate.remove(_onReceiveRTP, value);
	}
	
	/**
     * Raised when RTCP packets are being sent to peers.
     */
	public SingleAction<LinkSendRTCPArgs> addOnSendRTCP(
		SingleAction<LinkSendRTCPArgs> value)
    {
		// Handlers run only when the subclass calls raiseSendRTCP; sendRTCP itself does not raise
		// this event.
		_onSendRTCP = Delegate.combine(_onSendRTCP, value);
		return value;
	}

    /**
     * Raised when RTCP packets are being sent to peers.
     */
	public void removeOnSendRTCP(
		SingleAction<LinkSendRTCPArgs> value)
    {
		_onSendRTCP = Delegate.remove(_onSendRTCP, value);
	}

	/**
     * Raised when RTCP packets are received from peers.
     */
	public SingleAction<LinkReceiveRTCPArgs> addOnReceiveRTCP(
		SingleAction<LinkReceiveRTCPArgs> value)
    {
		// Handlers receive every RTCP packet the subclass passes to raiseReceiveRTCP, as one
		// array.
		_onReceiveRTCP = Delegate.combine(_onReceiveRTCP, value);
		return value;
	}

    /**
     * Raised when RTCP packets are received from peers.
     */
	public void removeOnReceiveRTCP(
		SingleAction<LinkReceiveRTCPArgs> value)
    {
		_onReceiveRTCP = Delegate.remove(_onReceiveRTCP, value);
	}
	
	/**
     * Raised when an SCTP message is received from peers.
     */
	public SingleAction<LinkReceiveSCTPArgs> addOnReceiveSCTP(
		SingleAction<LinkReceiveSCTPArgs> value)
    {
		// Handlers receive the message together with its channel index and the stream indices.
		_onReceiveSCTP = Delegate.combine(_onReceiveSCTP, value);
		return value;
	}

    /**
     * Raised when an SCTP message is received from peers.
     */
	public void removeOnReceiveSCTP(
		SingleAction<LinkReceiveSCTPArgs> value)
    {
		_onReceiveSCTP = Delegate.remove(_onReceiveSCTP, value);
	}
	
	/**
     * Raised when an event handler throws an exception.
     */
	public SingleAction<UnhandledExceptionArgs> addOnUnhandledException(SingleAction<UnhandledExceptionArgs> value)
    {
		// When a handler here sets the handled flag, the event dispatchers skip the asynchronous
		// rethrow of the original exception.
		_onUnhandledException = Delegate.combine(_onUnhandledException, value);
		return value;
	}

    /**
     * Raised when an event handler throws an exception.
     */
	public void removeOnUnhandledException(SingleAction<UnhandledExceptionArgs> value)
    {
		_onUnhandledException = Delegate.remove(_onUnhandledException, value);
	}
}
