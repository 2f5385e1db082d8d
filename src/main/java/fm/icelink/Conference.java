/*
 * Keeps one peer link per remote peer id, creates each link and passes the link's events on to
 * this conference's subscribers. cacheLink builds a link with its own copy of the server
 * credentials. When the link finishes initializing, onLinkInitialize registers it, attaches the
 * shared handler objects, replays candidates that arrived before the link existed and runs the
 * stored callback. That callback either creates an offer or accepts a received offer and answers
 * it. createAndSend arms a per-peer TimeoutTimer; processOnLinkUp, dropLink and the timer callback
 * compete through stop(), so only one of them reports the link's outcome. The link,
 * early-candidate and timer maps each have their own lock, and a signal provider, when set,
 * carries outgoing offers, answers and candidates and feeds incoming ones into receiveOfferAnswer
 * and receiveCandidate.
 */
package fm.icelink;

import app.strings.NativeBridge;
import fm.ArrayExtensions;
import fm.AsyncException;
import fm.Delegate;
import fm.DoubleAction;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.IntegerMap;
import fm.LockedRandomizer;
import fm.Log;
import fm.SingleAction;
import fm.TimeoutTimer;

import java.util.ArrayList;
import java.util.HashMap;

/**
* A conference model client. Can be used to host or join conference model connections (a link to each participant in the conference).
**/
public class Conference extends BaseConference
{
	/**
	 * The four keys name dynamic values that cacheLink stores on a new link and onLinkInitialize
	 * reads back. They carry the peer id, peer state, completion callback and callback state
	 * across the asynchronous initialize call.
	 */
	private static String _peerIdKey = NativeBridge.getString(12823);
	private static String _peerStateKey = NativeBridge.getString(12824);
	private static String _callbackKey = NativeBridge.getString(12825);
	private static String _stateKey = NativeBridge.getString(12826);

	/**
	* Creates a conference with the specified stream and no servers.
	*/
	public Conference(Stream stream) throws Exception
	{
		// Chains with an empty server array rather than null, so cacheLink builds zero-length
		// credential arrays for each link instead of passing nulls.
		this(new String[] {},
			new Stream[] { stream });
	}

	/**
	* Creates a conference with a server built from the specified
	* host and port, and the specified stream.
	* @param host
	* @param port
	* @param stream
	*/
	public Conference(String host, int port, Stream stream) throws Exception
	{
		// The one server entry is made by formatting host and the decimal text of port into a
		// format string from the bridge; it becomes the only element of the server array.
		this(new String[] { fm.StringExtensions.format(NativeBridge.getString(12849), host, IntegerExtensions.toString(port)) },
			new Stream[] { stream });
	}

	/**
	* Creates a conference with a server built from the specified
	* host and port, and the specified streams.
	* @param host
	* @param port
	* @param streams
	*/
	public Conference(String host, int port, Stream[] streams) throws Exception
	{
		// Builds the single server entry from host and port as the single-stream overload does,
		// and passes all given streams through unchanged.
		this(new String[] { fm.StringExtensions.format(NativeBridge.getString(12850), host, IntegerExtensions.toString(port)) },
			streams);
	}

	/**
	* Creates a conference with the specified server and stream(s).
	*/
	public Conference(String server, Stream stream) throws Exception
	{
		this(
			new String[] { server },

		new Stream[] { stream });
	}

	/**
	* Creates a conference with the specified server and stream(s).
	*/
	public Conference(String server, Stream[] streams) throws Exception
	{
		this(
			new String[] { server },

		streams);
	}

	/**
	* Creates a conference with the specified stream(s) and no servers.
	*/
	public Conference(Stream[] streams) throws Exception
	{
		this(
			new String[] {},

		streams);
	}

	/**
	* Creates a conference with the specified server and stream(s).
	*/
	public Conference(String[] servers, Stream stream) throws Exception
	{
		this(
			servers,

		new Stream[] { stream });
	}

	/**
	* Creates a conference with the specified server(s) and stream(s).
	*/
	public Conference(String[] servers, Stream[] streams) throws Exception
	{
		// The private constructor must run first so that the maps, locks and handler fields exist
		// before the inherited setters are called.
		this();

		setServerAddresses(servers);
		setStreams(streams);
	}

	private Conference() throws Exception
	{
		// Each shared map is paired with its own lock object, and code touching a map synchronizes
		// on its partner. Holding the link lock therefore never blocks timer or early-candidate
		// bookkeeping.
		_links = new HashMap<String, Link>();
		_linksLock = new Object();
		_earlyCandidates = new HashMap<String, ArrayList<Candidate>>();
		_earlyCandidatesLock = new Object();
		_timeoutTimers = new HashMap<String, TimeoutTimer>();
		_timeoutTimersLock = new Object();
		// Prefix list that isPrivate tests against the lowercased address taken from a candidate
		// attribute; a match on any entry counts the address as private.
		_privatePrefixes = new String[] { NativeBridge.getString(12827), NativeBridge.getString(12828), NativeBridge.getString(12829), NativeBridge.getString(12830), NativeBridge.getString(12831), NativeBridge.getString(12832), NativeBridge.getString(12833), NativeBridge.getString(12834), NativeBridge.getString(12835), NativeBridge.getString(12836), NativeBridge.getString(12837), NativeBridge.getString(12838), NativeBridge.getString(12839), NativeBridge.getString(12840), NativeBridge.getString(12841), NativeBridge.getString(12842), NativeBridge.getString(12843), NativeBridge.getString(12844), NativeBridge.getString(12845), NativeBridge.getString(12846), NativeBridge.getString(12847), NativeBridge.getString(12848) };

		// Default of 30000 ms, which createAndSend passes to each link's timer when it starts an
		// offer or answer.
		setTimeout(30000);

		// The handler objects are created once per conference and kept in fields, so attachEvents
		// and detachEvents can remove the exact same instances from any link; a fresh instance per
		// call would not be found by the remove calls. Each wrapper catches and discards
		// exceptions from its process method, so nothing propagates back into the link's event
		// dispatch.
		_onLinkRemoteOfferAnswerEvent = new SingleAction<LinkOfferAnswerArgs>()
		{ @Override
		public void invoke(LinkOfferAnswerArgs args)
		{
			try
			{
				processOnLinkRemoteOfferAnswer(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkCandidateEvent = new SingleAction<LinkCandidateArgs>()
		{ @Override
		public void invoke(LinkCandidateArgs args)
		{
			try
			{
				processOnLinkCandidate(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkRemoteCandidateEvent = new SingleAction<LinkCandidateArgs>()
		{ @Override
		public void invoke(LinkCandidateArgs args)
		{
			try
			{
				processOnLinkRemoteCandidate(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkLocalAddressesEvent = new SingleAction<LinkLocalAddressesArgs>()
		{ @Override
		public void invoke(LinkLocalAddressesArgs args)
		{
			try
			{
				processOnLinkLocalAddresses(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkInitEvent = new SingleAction<LinkInitArgs>()
		{ @Override
		public void invoke(LinkInitArgs args)
		{
			try
			{
				processOnLinkInit(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkUpEvent = new SingleAction<LinkUpArgs>()
		{ @Override
		public void invoke(LinkUpArgs args)
		{
			try
			{
				processOnLinkUp(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkDownEvent = new SingleAction<LinkDownArgs>()
		{ @Override
		public void invoke(LinkDownArgs args)
		{
			try
			{
				processOnLinkDown(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkReceiveRTPEvent = new SingleAction<LinkReceiveRTPArgs>()
		{ @Override
		public void invoke(LinkReceiveRTPArgs args)
		{
			try
			{
				processOnLinkReceiveRTP(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkReceiveRTCPEvent = new SingleAction<LinkReceiveRTCPArgs>()
		{ @Override
		public void invoke(LinkReceiveRTCPArgs args)
		{
			try
			{
				processOnLinkReceiveRTCP(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkReceiveSCTPEvent = new SingleAction<LinkReceiveSCTPArgs>()
		{ @Override
		public void invoke(LinkReceiveSCTPArgs args)
		{
			try
			{
				processOnLinkReceiveSCTP(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkSendRTPEvent = new SingleAction<LinkSendRTPArgs>()
		{ @Override
		public void invoke(LinkSendRTPArgs args)
		{
			try
			{
				processOnLinkSendRTP(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_onLinkSendRTCPEvent = new SingleAction<LinkSendRTCPArgs>()
		{ @Override
		public void invoke(LinkSendRTCPArgs args)
		{
			try
			{
				processOnLinkSendRTCP(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		// The two signal-provider handlers send incoming offers/answers and candidates through the
		// same public receiveOfferAnswer and receiveCandidate paths a caller would use.
		_receivedOfferAnswerEvent = new SingleAction<ReceiveOfferAnswerArgs>()
		{ @Override
		public void invoke(ReceiveOfferAnswerArgs args)
		{
			try
			{
				processReceivedOfferAnswer(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
		_receivedCandidateEvent = new SingleAction<ReceiveCandidateArgs>()
		{ @Override
		public void invoke(ReceiveCandidateArgs args)
		{
			try
			{
				processReceivedCandidate(args);
			}
			catch (Exception ex)
			{
			}
		}
		};
	}

	/**
	 * The success callback comes from the caller: receiveOfferAnswerCacheLinkCallback passes one
	 * that creates an answer, and receiveOfferAnswer passes null when accepting an answer. A
	 * failure always goes to onAcceptFailure, which drops the peer's link.
	 */
	private void accept(Link link, OfferAnswer offerAnswer, SingleAction<AcceptSuccessArgs> success) throws Exception
	{
		AcceptArgs acceptArgs = new AcceptArgs(offerAnswer);
		acceptArgs.setOnSuccess(success);
		acceptArgs.setOnFailure(new SingleAction<AcceptFailureArgs>()
		{ @Override
		public void invoke(AcceptFailureArgs args)
		{
			try
			{
				onAcceptFailure(args);
			}
			catch (Exception ex)
			{
			}
		}
		});
		link.accept(acceptArgs);
	}

	/**
	 * The timer's callback gets the link back as its dynamic value, so timerTimeoutCallback knows
	 * which peer expired. The timer is returned without being started; createAndSend starts it.
	 */
	private TimeoutTimer addTimeoutTimer(final Link link) throws Exception
	{
		TimeoutTimer timer = new TimeoutTimer(new SingleAction<Object>()
		{ @Override
		public void invoke(Object dynamicValue)
		{
			try
			{
				timerTimeoutCallback(dynamicValue);
			}
			catch (Exception ex)
			{
			}
		}
		}, link);

		// The check, stop and replace run under one lock, so at most one timer per peer id stays
		// in the map and the timer it replaces can no longer fire a drop for the new link.
		synchronized (_timeoutTimersLock)
		{
			if (_timeoutTimers.containsKey(link.getPeerId()))
			{
				_timeoutTimers.get(link.getPeerId()).stop();
				_timeoutTimers.remove(link.getPeerId());
			}
			_timeoutTimers.put(link.getPeerId(), timer);

			return timer;
		}
	}

	private void attachEvents(Link link)
	{
		// Each handler is removed before it is added, which makes attachEvents idempotent: calling
		// it twice on the same link still leaves one subscription per event.
		link.removeOnRemoteOfferAnswer(_onLinkRemoteOfferAnswerEvent);
		link.removeOnCandidate(_onLinkCandidateEvent);
		link.removeOnRemoteCandidate(_onLinkRemoteCandidateEvent);
		link.removeOnLocalAddresses(_onLinkLocalAddressesEvent);
		link.removeOnInit(_onLinkInitEvent);
		link.removeOnUp(_onLinkUpEvent);
		link.removeOnReceiveRTP(_onLinkReceiveRTPEvent);
		link.removeOnReceiveSCTP(_onLinkReceiveSCTPEvent);
		link.removeOnReceiveRTCP(_onLinkReceiveRTCPEvent);
		link.removeOnSendRTP(_onLinkSendRTPEvent);
		link.removeOnSendRTCP(_onLinkSendRTCPEvent);
		link.removeOnDown(_onLinkDownEvent);

		link.addOnRemoteOfferAnswer(_onLinkRemoteOfferAnswerEvent);
		link.addOnCandidate(_onLinkCandidateEvent);
		link.addOnRemoteCandidate(_onLinkRemoteCandidateEvent);
		link.addOnLocalAddresses(_onLinkLocalAddressesEvent);
		link.addOnInit(_onLinkInitEvent);
		link.addOnUp(_onLinkUpEvent);
		link.addOnReceiveRTP(_onLinkReceiveRTPEvent);
		link.addOnReceiveSCTP(_onLinkReceiveSCTPEvent);
		link.addOnReceiveRTCP(_onLinkReceiveRTCPEvent);
		link.addOnSendRTP(_onLinkSendRTPEvent);
		link.addOnSendRTCP(_onLinkSendRTCPEvent);
		link.addOnDown(_onLinkDownEvent);
	}

	private void attachSignalEvents()
	{
		// The field is read once into a local, so the null check and the subscribe calls act on
		// the same provider object.
		SignalProvider signalProvider = __signalProvider;
		if (signalProvider != null)
		{
			// Same remove-then-add pattern as attachEvents, so setting the same provider again
			// does not double-subscribe.
			signalProvider.removeReceivedOfferAnswer(_receivedOfferAnswerEvent);
			signalProvider.removeReceivedCandidate(_receivedCandidateEvent);

			signalProvider.addReceivedOfferAnswer(_receivedOfferAnswerEvent);
			signalProvider.addReceivedCandidate(_receivedCandidateEvent);
		}
	}

	/**
	 * Creates a link for the peer unless the link limit is reached. The peer id, state, callback
	 * and callback state are stashed as dynamic values because initialize finishes asynchronously
	 * through onLinkInitialize, which reads them back. Null peer id, peer state and state are not
	 * stored, so reading them later also yields null.
	 */
	private void cacheLink(String peerId, Object peerState, final DoubleAction<Link, Object> callback, Object state) throws Exception
	{
		Link link = null;

		// A limit of zero or below means no limit. For example, with maxLinks 3 and two links in
		// the map, 2 < 3 and a link is created; with three links none is made.
		if (getMaxLinks() <= 0 || HashMapExtensions.getCount(_links) < getMaxLinks())
		{
			link = new Link();

			if (peerId != null)
			{
				link.setDynamicValue(_peerIdKey, peerId);
			}
			if (peerState != null)
			{
				link.setDynamicValue(_peerStateKey, peerState);
			}
			link.setDynamicValue(_callbackKey, callback);
			if (state != null)
			{
				link.setDynamicValue(_stateKey, state);
			}

			String[] serverAddresses = null;
			String[] serverUsernames = null;
			String[] serverPasswords = null;
			String[] serverRealms = null;

			// Builds four parallel arrays so that address i is paired with username, password and
			// realm i. A missing or short relay array falls back to a default string per slot. For
			// example, 3 servers and 1 username give index 0 the supplied username and indexes 1
			// and 2 the fallback.
			if (getServerAddresses() != null)
			{
				serverAddresses = new String[ArrayExtensions.getLength(getServerAddresses())];
				serverUsernames = new String[ArrayExtensions.getLength(getServerAddresses())];
				serverPasswords = new String[ArrayExtensions.getLength(getServerAddresses())];
				serverRealms = new String[ArrayExtensions.getLength(getServerAddresses())];

				for (int ii = 0; ii < ArrayExtensions.getLength(serverAddresses); ii++)
				{
					serverAddresses[ii] = getServerAddresses()[ii];
					serverUsernames[ii] = (getRelayUsernames() != null && ii < ArrayExtensions.getLength(getRelayUsernames()) ? getRelayUsernames()[ii] : NativeBridge.getString(12851));
					serverPasswords[ii] = (getRelayPasswords() != null && ii < ArrayExtensions.getLength(getRelayPasswords()) ? getRelayPasswords()[ii] : NativeBridge.getString(12852));
					serverRealms[ii] = (getRelayRealms() != null && ii < ArrayExtensions.getLength(getRelayRealms()) ? getRelayRealms()[ii] : NativeBridge.getString(12853));
				}

				// Shuffle of the local copies only, so the conference's own server list keeps its
				// order and each link can try servers in a different order. Walking from the last
				// index down to 1, each slot swaps with the drawn slot n. The same swap is applied
				// to all four arrays, so each address keeps its credentials. With 2 servers, a
				// draw of n = 0 when ii = 1 swaps the two entries.
				if (getRandomizeServers() && ArrayExtensions.getLength(serverAddresses) > 1)
				{
					for (int ii = ArrayExtensions.getLength(serverAddresses) - 1; ii > 0; ii--)
					{
						int n = LockedRandomizer.next(ii + 1);

						String addressTmp = serverAddresses[ii];
						serverAddresses[ii] = serverAddresses[n];
						serverAddresses[n] = addressTmp;

						String usernameTmp = serverUsernames[ii];
						serverUsernames[ii] = serverUsernames[n];
						serverUsernames[n] = usernameTmp;

						String passwordTmp = serverPasswords[ii];
						serverPasswords[ii] = serverPasswords[n];
						serverPasswords[n] = passwordTmp;

						String realmTmp = serverRealms[ii];
						serverRealms[ii] = serverRealms[n];
						serverRealms[n] = realmTmp;
					}
				}
			}

			// The link is not in the links map until initialize completes through
			// onLinkInitialize. Until then getLink returns null for this peer, and any candidates
			// that arrive for it are buffered in the early-candidate map.
			link.initialize(
				serverAddresses,
				serverUsernames,
				serverPasswords,
				serverRealms,
				getStreams(),
				new SingleAction<Link>()
				{ @Override
				public void invoke(Link xlink)
				{
					try
					{
						onLinkInitialize(xlink);
					}
					catch (Exception ex)
					{
					}
				}
				});
		}

		// No link was created because the limit was reached; report it to the callback.
		if (link == null)
		{
			// Both callbacks passed into this method return without action when the link is null,
			// so a peer over the limit gets no offer or answer.
			callback.invoke(link, state);
		}
	}

	/**
	 * The timer is armed before the link is asked to create, so the time spent creating counts
	 * toward the timeout. A successful create goes to onCreateSuccess, which signals and raises
	 * the offer/answer event. A failed create goes to onCreateFailure, which drops the link and
	 * stops this timer.
	 */
	private void createAndSend(Link link, boolean isOffer) throws Exception
	{
		TimeoutTimer timer = addTimeoutTimer(link);
		// A negative timeout is only logged; the same value is still passed to start unchanged.
		if (getTimeout() < 0)
		{
			Log.info(NativeBridge.getString(12854));
		}
		timer.start(getTimeout());

		CreateArgs createArgs = new CreateArgs();
		createArgs.setOnFailure(new SingleAction<CreateFailureArgs>()
		{ @Override
		public void invoke(CreateFailureArgs args)
		{
			try
			{
				onCreateFailure(args);
			}
			catch (Exception ex)
			{
			}
		}
		});
		createArgs.setOnSuccess(new SingleAction<CreateSuccessArgs>()
		{ @Override
		public void invoke(CreateSuccessArgs args)
		{
			try
			{
				onCreateSuccess(args);
			}
			catch (Exception ex)
			{
			}
		}
		});

		if (isOffer)
		{
			link.createOffer(createArgs);
		}
		else
		{
			link.createAnswer(createArgs);
		}
	}

	private void createAndSendAnswer(Link link) throws Exception
	{
		createAndSend(link, false);
	}

	private void createAndSendOffer(Link link) throws Exception
	{
		createAndSend(link, true);
	}

	/**
	 * Removes the same shared handler instances that attachEvents added, so the link stops
	 * reporting to this conference.
	 */
	private void detachEvents(Link link)
	{
		link.removeOnRemoteOfferAnswer(_onLinkRemoteOfferAnswerEvent);
		link.removeOnCandidate(_onLinkCandidateEvent);
		link.removeOnRemoteCandidate(_onLinkRemoteCandidateEvent);
		link.removeOnLocalAddresses(_onLinkLocalAddressesEvent);
		link.removeOnInit(_onLinkInitEvent);
		link.removeOnUp(_onLinkUpEvent);
		link.removeOnReceiveRTP(_onLinkReceiveRTPEvent);
		link.removeOnReceiveSCTP(_onLinkReceiveSCTPEvent);
		link.removeOnReceiveRTCP(_onLinkReceiveRTCPEvent);
		link.removeOnSendRTP(_onLinkSendRTPEvent);
		link.removeOnSendRTCP(_onLinkSendRTCPEvent);
		link.removeOnDown(_onLinkDownEvent);
	}

	private void detachSignalEvents()
	{
		SignalProvider signalProvider = __signalProvider;
		if (signalProvider != null)
		{
			signalProvider.removeReceivedOfferAnswer(_receivedOfferAnswerEvent);
			signalProvider.removeReceivedCandidate(_receivedCandidateEvent);
		}
	}

	/**
	 * Decides whether this call or the timer does the drop. With no timer, or when the call itself
	 * comes from the timeout (timedOut true), the link is dropped at once. Otherwise the timer is
	 * stopped: if stop succeeds the drop goes ahead; if it fails, the timer has already fired and
	 * its callback will drop with timedOut set. In that case this method returns true without
	 * dropping. Any timer found is removed from the map first in every branch.
	 */
	private boolean dropLink(String peerId, Exception exception, String reason, boolean timedOut, boolean downRaised, boolean isSwitchingRoles, boolean deadStreamDetected, boolean relayFailureDetected, boolean newOfferReceived) throws Exception
	{
		boolean retVal = false;
		TimeoutTimer timeoutTimer = getTimeoutTimer(peerId);

		if (timeoutTimer != null)
		{
			removeTimeoutTimer(peerId);
			// If the timer can no longer be stopped, the timeout callback takes care of the drop.
			if (!timedOut && !timeoutTimer.stop())
			{
				retVal = true;
			}
			else
			{
				retVal = performDropLink(peerId, exception, reason, timedOut, downRaised, isSwitchingRoles, deadStreamDetected, relayFailureDetected, newOfferReceived);
			}
		}
		else
		{
			retVal = performDropLink(peerId, exception, reason, timedOut, downRaised, isSwitchingRoles, deadStreamDetected, relayFailureDetected, newOfferReceived);
		}

		return retVal;
	}

	/**
	 * Lookup under the timer lock; returns null for a peer with no registered timer, including
	 * after dropLink or processOnLinkUp removed it.
	 */
	private TimeoutTimer getTimeoutTimer(String peerId)
	{
		synchronized (_timeoutTimersLock)
		{
			Holder<TimeoutTimer> timeoutTimer = new Holder<TimeoutTimer>(null);
			boolean tried = HashMapExtensions.tryGetValue(_timeoutTimers, peerId, timeoutTimer);
			TimeoutTimer value = timeoutTimer.getValue();
			if (!tried) { value = null; }
			return value;
		}
	}

	/**
	 * Returns true at the first prefix the address starts with. Matching is case-sensitive, which
	 * is why the caller lowercases the address first; an empty prefix list makes every address
	 * non-private.
	 */
	private boolean isPrivate(String peerAddress)
	{
		boolean isPrivate = false;

		for (String privatePrefix : _privatePrefixes)
		{
			if (peerAddress.startsWith(privatePrefix))
			{
				isPrivate = true;
				break;
			}
		}

		return isPrivate;
	}

	/**
	 * Offering side of cacheLink: a null link means the limit was reached, so no offer is created
	 * or sent.
	 */
	private void linkCacheLinkCallback(Link link, Object state) throws Exception
	{
		if (link != null)
		{
			createAndSendOffer(link);
		}
	}

	/**
	 * Reported as an ordinary failure (every flag false); dropLink also stops and removes this
	 * peer's timer.
	 */
	private void onAcceptFailure(AcceptFailureArgs args) throws Exception
	{
		dropLink(args.getLink().getPeerId(), args.getException(), NativeBridge.getString(12855), false, false, false, false, false, false);
	}

	/**
	 * Same handling as an accept failure, with a different reason string, so a failed offer or
	 * answer creation also ends the link and its timer.
	 */
	private void onCreateFailure(CreateFailureArgs args) throws Exception
	{
		dropLink(args.getLink().getPeerId(), args.getException(), NativeBridge.getString(12856), false, false, false, false, false, false);
	}

	/**
	 * Signal-provider send errors are already handled inside raiseLinkOfferAnswer, so only what
	 * escapes that is logged here. The link and its timer are left running, so a send that never
	 * arrives ends in a timeout drop.
	 */
	private void onCreateSuccess(CreateSuccessArgs args) throws Exception
	{
		try
		{
			raiseLinkOfferAnswer(args.getLink(), args.getOfferAnswer());
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12857), ex);
		}
	}

	/**
	 * Order matters here. Peer id and state are set, the link is tied to this conference, copies
	 * its settings and gets the handlers, and only then is it published in the map. Buffered
	 * candidates are replayed after publishing so that receiveCandidate finds the link. The
	 * callback is read and then unset, so the link does not keep it, and it runs last to start the
	 * offer or accept.
	 */
	private void onLinkInitialize(Link link) throws Exception
	{
		String peerId = Global.tryCast(link.getDynamicValue(_peerIdKey), String.class);
		Object peerState = link.getDynamicValue(_peerStateKey);
		DoubleAction<Link, Object> callback = (DoubleAction<Link, Object>)(DoubleAction)link.getDynamicValue(_callbackKey);
		link.unsetDynamicValue(_callbackKey);
		Object state = link.getDynamicValue(_stateKey);

		link.setPeerId(peerId);
		link.setPeerState(peerState);

		link.setConference(this);
		link.copyFrom(this);
		attachEvents(link);

		// put replaces any entry under the same peer id, so the map holds at most one link per
		// peer.
		synchronized (_linksLock)
		{
			_links.put(link.getPeerId(), link);
		}

		ArrayList<Candidate> candidates = null;

		synchronized (_earlyCandidatesLock)
		{
			Holder<ArrayList<Candidate>> candidatesHolder = new Holder<ArrayList<Candidate>>(null);
			boolean candidatesFound = HashMapExtensions.tryGetValue(_earlyCandidates, link.getPeerId(), candidatesHolder);
			candidates = candidatesHolder.getValue();
			if (!candidatesFound) { candidates = null; }
		}

		// Each buffered candidate goes back through receiveCandidate, which now finds the link and
		// adds it as a remote candidate in arrival order. The peer's buffer is then removed.
		// Candidates arriving after the put go straight to the link.
		if (candidates != null)
		{
			for (Candidate candidate : candidates)
			{
				receiveCandidate(candidate, link.getPeerId());
			}

			synchronized (_earlyCandidatesLock)
			{
				_earlyCandidates.remove(link.getPeerId());
			}
		}

		callback.invoke(link, state);
	}

	/**
	 * True only when every type equals Private; an empty array also yields true. For example,
	 * [Private, Private] gives true, while a second entry of any other type returns false at that
	 * entry.
	 */
	private boolean onlyPrivateCandidateTypes(CandidateType[] candidateTypes)
	{
		boolean retVal = false;

		for (CandidateType candidateType : candidateTypes)
		{
			if (!Global.equals(candidateType, CandidateType.Private))
			{
				return retVal;
			}
		}

		retVal = true;

		return retVal;
	}

	/**
	 * Returns false at the first candidate whose type is not Private, or whose address field does
	 * not match a private prefix. For each Private candidate, the text after a bridge marker
	 * string is split on spaces and element 4 is taken as the address. A candidate attribute with
	 * fewer fields would make that index throw. An empty array yields true.
	 */
	private boolean onlyPrivateCandidates(Candidate[] candidates)
	{
		boolean retVal = false;

		for (Candidate candidate : candidates)
		{
			if (!Global.equals(candidate.getType(), CandidateType.Private))
			{
				return retVal;
			}
			else
			{
				String sdpCandidateAttribute = candidate.getSdpCandidateAttribute();
				String sdpCandidateAttributeIpAddress = fm.StringExtensions.split(sdpCandidateAttribute.substring(fm.StringExtensions.indexOf(sdpCandidateAttribute, NativeBridge.getString(12858)) + fm.StringExtensions.getLength(NativeBridge.getString(12859))), new char[] {' '})[4];
				String sdpCandidateAttributeIpAddressLower = fm.StringExtensions.toLower(sdpCandidateAttributeIpAddress);
				if (!isPrivate(sdpCandidateAttributeIpAddressLower))
				{
					return retVal;
				}
			}
		}

		retVal = true;

		return retVal;
	}

	/**
	 * Returns false when the peer has no link, which also makes repeated drops of the same peer
	 * harmless. The link is removed from the map before down is raised, so handlers and any nested
	 * drop see the peer as already unlinked.
	 */
	private boolean performDropLink(String peerId, Exception exception, String reason, boolean timedOut, boolean downRaised, boolean isSwitchingRoles, boolean deadStreamDetected, boolean relayFailureDetected, boolean newOfferReceived) throws Exception
	{
		Link link = getLink(peerId);

		if (link == null)
		{
			return false;
		}

		synchronized (_linksLock)
		{
			_links.remove(peerId);
		}

		// Down is raised while the shared handlers are still attached. If raiseDown reaches them,
		// processOnLinkDown runs a nested dropLink that finds the peer gone from the map and
		// returns false.
		if (!downRaised)
		{
			link.raiseDown(exception, reason, timedOut, isSwitchingRoles, deadStreamDetected, relayFailureDetected, newOfferReceived);
		}

		detachEvents(link);

		// When downRaised is true the link has already reported itself down, so it is neither
		// raised nor closed a second time here.
		if (!downRaised)
		{
			link.close(new CloseArgs(reason));
		}

		return true;
	}

	private void processOnLinkCandidate(LinkCandidateArgs args) throws Exception
	{
		try
		{
			raiseLinkCandidate(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12860), ex);
		}
	}

	/**
	 * Subscribers hear of the down first. The drop then runs with downRaised true, so it only
	 * unregisters the link, removes its timer and detaches its handlers. If the link asks for a
	 * retry, link starts again with the same peer id and state, replacing any link made in
	 * between.
	 */
	private void processOnLinkDown(LinkDownArgs args) throws Exception
	{
		raiseLinkDown(args);

		dropLink(args.getLink().getPeerId(), args.getException(), args.getReason(), false, true, args.getIsSwitchingRoles(), args.getDeadStreamDetected(), args.getRelayFailureDetected(), args.getNewOfferReceived());

		if (args.getRetry())
		{
			link(args.getLink().getPeerId(), args.getLink().getPeerState());
		}
	}

	private void processOnLinkInit(LinkInitArgs args) throws Exception
	{
		raiseLinkInit(args);
	}

	private void processOnLinkLocalAddresses(LinkLocalAddressesArgs args) throws Exception
	{
		try
		{
			raiseLinkLocalAddresses(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12861), ex);
		}
	}

	private void processOnLinkReceiveRTCP(LinkReceiveRTCPArgs args) throws Exception
	{
		try
		{
			raiseLinkReceiveRTCP(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12862), ex);
		}
	}

	private void processOnLinkReceiveRTP(LinkReceiveRTPArgs args) throws Exception
	{
		try
		{
			raiseLinkReceiveRTP(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12863), ex);
		}
	}

	private void processOnLinkReceiveSCTP(LinkReceiveSCTPArgs args) throws Exception
	{
		try
		{
			raiseLinkReceiveSCTP(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12864), ex);
		}
	}

	private void processOnLinkRemoteCandidate(LinkCandidateArgs args) throws Exception
	{
		try
		{
			raiseLinkRemoteCandidate(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12865), ex);
		}
	}

	private void processOnLinkRemoteOfferAnswer(LinkOfferAnswerArgs args) throws Exception
	{
		try
		{
			raiseLinkRemoteOfferAnswer(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12866), ex);
		}
	}

	private void processOnLinkSendRTCP(LinkSendRTCPArgs args) throws Exception
	{
		try
		{
			raiseLinkSendRTCP(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12867), ex);
		}
	}

	private void processOnLinkSendRTP(LinkSendRTPArgs args) throws Exception
	{
		try
		{
			raiseLinkSendRTP(args);
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(12868), ex);
		}
	}

	/**
	 * Up is reported only when this call wins the stop on the peer's timer. If stop fails, the
	 * timer has already fired and its callback will drop the link, so the link is closed instead
	 * of announced. With no timer left, for example after a drop removed it, nothing is raised.
	 */
	private void processOnLinkUp(LinkUpArgs args) throws Exception
	{
		TimeoutTimer timeoutTimer = getTimeoutTimer(args.getLink().getPeerId());

		if (timeoutTimer != null)
		{
			removeTimeoutTimer(args.getLink().getPeerId());
			if (timeoutTimer.stop())
			{
				raiseLinkUp(args);
			}
			else
			{
				args.getLink().close();
			}
		}
	}

	private void processReceivedCandidate(ReceiveCandidateArgs args) throws Exception
	{
		receiveCandidate(args.getCandidate(), args.getPeerId());
	}

	private void processReceivedOfferAnswer(ReceiveOfferAnswerArgs args) throws Exception
	{
		receiveOfferAnswer(args.getOfferAnswer(), args.getPeerId(), args.getPeerState());
	}

	/**
	 * The candidate is sent through the signal provider before subscribers are told. Each step has
	 * its own error handling, so a failed send does not stop the event. An error goes to the
	 * unhandled-exception subscribers first and is rethrown asynchronously only if none marks it
	 * handled.
	 */
	private void raiseLinkCandidate(LinkCandidateArgs args) throws Exception
	{
		if (getSignalProvider() != null)
		{
			try
			{
				SendCandidateArgs sendArgs = new SendCandidateArgs();
				sendArgs.setCandidate(args.getCandidate());
				sendArgs.setPeerId(args.getLink().getPeerId());
				sendArgs.setPeerState(args.getLink().getPeerState());
				getSignalProvider().sendCandidate(sendArgs);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12869));
				}
			}
		}

		// The args are stamped with this conference and its dynamic properties before any
		// subscriber sees them; every raise method below does the same.
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkCandidateArgs> handler = _onLinkCandidate;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12870));
				}
			}
		}
	}

	private void raiseLinkDown(LinkDownArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		// The handler field is copied to a local, so a concurrent add or remove cannot turn it
		// null between the check and the invoke.
		SingleAction<LinkDownArgs> handler = _onLinkDown;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12871));
				}
			}
		}
	}

	private void raiseLinkInit(LinkInitArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkInitArgs> handler = _onLinkInit;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12872));
				}
			}
		}
	}

	private void raiseLinkLocalAddresses(LinkLocalAddressesArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkLocalAddressesArgs> handler = _onLinkLocalAddresses;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12873));
				}
			}
		}
	}

	/**
	 * Unlike the other raise methods, this builds its own args, because it is called from a create
	 * success rather than from a link event. The signal send and the event are guarded separately,
	 * as in raiseLinkCandidate.
	 */
	private void raiseLinkOfferAnswer(Link link, OfferAnswer offerAnswer) throws Exception
	{
		if (getSignalProvider() != null)
		{
			try
			{
				SendOfferAnswerArgs sendArgs = new SendOfferAnswerArgs();
				sendArgs.setOfferAnswer(offerAnswer);
				sendArgs.setPeerId(link.getPeerId());
				sendArgs.setPeerState(link.getPeerState());
				getSignalProvider().sendOfferAnswer(sendArgs);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12874));
				}
			}
		}

		SingleAction<LinkOfferAnswerArgs> handler = _onLinkOfferAnswer;
		if (handler != null)
		{
			try
			{
				LinkOfferAnswerArgs args = new LinkOfferAnswerArgs();
				args.setConference(this);
				args.setLink(link);
				args.setOfferAnswer(offerAnswer);
				args.setDynamicProperties(getDynamicProperties());

				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12875));
				}
			}
		}
	}

	private void raiseLinkReceiveRTCP(LinkReceiveRTCPArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkReceiveRTCPArgs> handler = _onLinkReceiveRTCP;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12876));
				}
			}
		}
	}

	private void raiseLinkReceiveRTP(LinkReceiveRTPArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkReceiveRTPArgs> handler = _onLinkReceiveRTP;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12877));
				}
			}
		}
	}

	private void raiseLinkReceiveSCTP(LinkReceiveSCTPArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkReceiveSCTPArgs> handler = _onLinkReceiveSCTP;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12878));
				}
			}
		}
	}

	private void raiseLinkRemoteCandidate(LinkCandidateArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkCandidateArgs> handler = _onLinkRemoteCandidate;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12879));
				}
			}
		}
	}

	private void raiseLinkRemoteOfferAnswer(LinkOfferAnswerArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkOfferAnswerArgs> handler = _onLinkRemoteOfferAnswer;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12880));
				}
			}
		}
	}

	private void raiseLinkSendRTCP(LinkSendRTCPArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkSendRTCPArgs> handler = _onLinkSendRTCP;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12881));
				}
			}
		}
	}

	private void raiseLinkSendRTP(LinkSendRTPArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkSendRTPArgs> handler = _onLinkSendRTP;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12882));
				}
			}
		}
	}

	private void raiseLinkUp(LinkUpArgs args) throws Exception
	{
		args.setConference(this);
		args.setDynamicProperties(getDynamicProperties());

		SingleAction<LinkUpArgs> handler = _onLinkUp;
		if (handler != null)
		{
			try
			{
				handler.invoke(args);
			}
			catch (Exception ex)
			{
				if (!raiseUnhandledException(ex))
				{
					AsyncException.asyncThrow(ex, NativeBridge.getString(12883));
				}
			}
		}
	}

	/**
	 * Returns false when no one subscribes. An exception thrown by a subscriber is rethrown
	 * asynchronously, but the handled flag is still read from the args. A subscriber that set it
	 * before throwing therefore still counts as having handled the original exception.
	 */
	private boolean raiseUnhandledException(Exception ex) throws Exception
	{
		boolean handled = false;

		SingleAction<UnhandledExceptionArgs> handler = _onUnhandledException;
		if (handler != null)
		{
			UnhandledExceptionArgs args = new UnhandledExceptionArgs();
			args.setException(ex);

			try
			{
				handler.invoke(args);
			}
			catch (Exception argsEx)
			{
				AsyncException.asyncThrow(argsEx, NativeBridge.getString(12884));
			}

			handled = args.getHandled();
		}

		return handled;
	}

	/**
	 * After a remote offer is accepted, the answer is created and sent; createAndSend arms the
	 * timeout for this answering link.
	 */
	private void receiveOfferAnswerCacheLinkAcceptCallback(AcceptSuccessArgs args) throws Exception
	{
		createAndSendAnswer(args.getLink());
	}

	/**
	 * Answering side of cacheLink: the state is the received offer that receiveOfferAnswer passed
	 * in as callback state. A null link means the limit was reached, so the offer is ignored.
	 */
	private void receiveOfferAnswerCacheLinkCallback(Link link, Object state) throws Exception
	{
		if (link != null)
		{
			final OfferAnswer offerAnswer = (OfferAnswer)state;
			final SingleAction<AcceptSuccessArgs> callback = new SingleAction<AcceptSuccessArgs>()
			{ @Override
			public void invoke(AcceptSuccessArgs args)
			{
				try
				{
					receiveOfferAnswerCacheLinkAcceptCallback(args);
				}
				catch (Exception ex)
				{
				}
			}
			};

			accept(link, offerAnswer, callback);
		}
	}

	/**
	 * Returns whether an entry existed; no caller in this class uses the result.
	 */
	private boolean removeTimeoutTimer(String peerId)
	{
		synchronized (_timeoutTimersLock)
		{
			return HashMapExtensions.remove(_timeoutTimers, peerId);
		}
	}

	/**
	 * Builds the drop reason by appending one diagnostic text per failed check, and logs further
	 * diagnostics about offers and candidates. Each appended text is formatted together with the
	 * reason built so far. For example, with the peer unreached and servers configured but
	 * unreached, the peer text is added first and the server text is then added to that result.
	 */
	private void timerTimeoutCallback(Object dynamicValue) throws Exception
	{
		Link link = (Link)dynamicValue;
		String reason = NativeBridge.getString(12885);

		// Decides which server message is used: a null or empty server list takes the second
		// branch, so a missing server is reported differently from an unreachable one.
		boolean hasServers = getServerAddresses() != null && ArrayExtensions.getLength(getServerAddresses()) > 0;

		if (!link.getReachedPeer())
		{
			String peerConnectivityFailure = NativeBridge.getString(12886);
			Log.warn(peerConnectivityFailure);
			reason = fm.StringExtensions.format(NativeBridge.getString(12887), reason, peerConnectivityFailure);
		}

		if (!link.getReachedServer())
		{
			if (hasServers)
			{
				String serverConnectivityFailureReason = NativeBridge.getString(12888);
				Log.warn(serverConnectivityFailureReason);
				reason = fm.StringExtensions.format(NativeBridge.getString(12889), reason, serverConnectivityFailureReason);
			}
			else
			{
				String serverConnectivityFailureReason = NativeBridge.getString(12895);
				Log.warn(serverConnectivityFailureReason);
				reason = fm.StringExtensions.format(NativeBridge.getString(12896), reason, serverConnectivityFailureReason);
			}
		}

		if (link.getLocalOfferAnswer() == null)
		{
			Log.error(NativeBridge.getString(12890));
		}

		if (link.getRemoteOfferAnswer() == null)
		{
			Log.error(NativeBridge.getString(12891));
		}

		// With no local candidates only an error is logged. If every local type is Private, the
		// addresses are then checked: an all-private-address set logs an error, otherwise only a
		// warning. Mixed types skip both checks.
		if (ArrayExtensions.getLength(link.getAllLocalCandidates()) == 0)
		{
			Log.error(NativeBridge.getString(12892));
		}
		else if (onlyPrivateCandidateTypes(link.getAllLocalCandidateTypes()))
		{
			if (onlyPrivateCandidates(link.getAllLocalCandidates()))
			{
				Log.error(NativeBridge.getString(12897));
			}
			else
			{
				String suitabilityFailureReason = NativeBridge.getString(12898);
				Log.warn(suitabilityFailureReason);
			}
		}

		// Same three-way check as for local candidates, applied to the remote side.
		if (ArrayExtensions.getLength(link.getAllRemoteCandidates()) == 0)
		{
			Log.error(NativeBridge.getString(12893));
		}
		else if (onlyPrivateCandidateTypes(link.getAllRemoteCandidateTypes()))
		{
			if (onlyPrivateCandidates(link.getAllRemoteCandidates()))
			{
				Log.error(NativeBridge.getString(12899));
			}
			else
			{
				String suitabilityFailureReason = NativeBridge.getString(12900);
				Log.warn(suitabilityFailureReason);
			}
		}

		// timedOut is true, so dropLink skips the stop check on this already-fired timer and drops
		// directly.
		dropLink(link.getPeerId(), new Exception(reason), NativeBridge.getString(12894), true, false, false, false, false, false);
	}

	/**
	 * Each public event is a delegate field combined and split with Delegate. The add methods
	 * return the value passed in, so the caller can keep it for a later remove.
	 */
	private SingleAction<LinkCandidateArgs> _onLinkCandidate;
	/**
	* This event is raised when the link calculates a local
	* signal candidate that may be reachable by the other
	* peer.
	**/
	public SingleAction<LinkCandidateArgs> addOnLinkCandidate(SingleAction<LinkCandidateArgs> value)
	{
		_onLinkCandidate = Delegate.combine(_onLinkCandidate, value);
		return value;
	}

	public void removeOnLinkCandidate(SingleAction<LinkCandidateArgs> value)
	{
		_onLinkCandidate = Delegate.remove(_onLinkCandidate, value);
	}

	private SingleAction<LinkDownArgs> _onLinkDown;
	/**
	* This event is raised when the link goes down
	* and no further communication is possible.
	**/
	public SingleAction<LinkDownArgs> addOnLinkDown(SingleAction<LinkDownArgs> value)
	{
		_onLinkDown = Delegate.combine(_onLinkDown, value);
		return value;
	}

	public void removeOnLinkDown(SingleAction<LinkDownArgs> value)
	{
		_onLinkDown = Delegate.remove(_onLinkDown, value);
	}

	private SingleAction<LinkInitArgs> _onLinkInit;
	/**
	* This event is raised when the link has finished
	* initializing.
	**/
	public SingleAction<LinkInitArgs> addOnLinkInit(SingleAction<LinkInitArgs> value)
	{
		_onLinkInit = Delegate.combine(_onLinkInit, value);
		return value;
	}

	public void removeOnLinkInit(SingleAction<LinkInitArgs> value)
	{
		_onLinkInit = Delegate.remove(_onLinkInit, value);
	}

	private SingleAction<LinkLocalAddressesArgs> _onLinkLocalAddresses;
	/**
	* This event is raised when the link calculates a local
	* signal address that may be reachable by the other peer.
	**/
	public SingleAction<LinkLocalAddressesArgs> addOnLinkLocalAddresses(SingleAction<LinkLocalAddressesArgs> value)
	{
		_onLinkLocalAddresses = Delegate.combine(_onLinkLocalAddresses, value);
		return value;
	}

	public void removeOnLinkLocalAddresses(SingleAction<LinkLocalAddressesArgs> value)
	{
		_onLinkLocalAddresses = Delegate.remove(_onLinkLocalAddresses, value);
	}

	private SingleAction<LinkOfferAnswerArgs> _onLinkOfferAnswer;
	/**
	* This event is raised when the link generates a
	* local offer/answer.
	**/
	public SingleAction<LinkOfferAnswerArgs> addOnLinkOfferAnswer(SingleAction<LinkOfferAnswerArgs> value)
	{
		_onLinkOfferAnswer = Delegate.combine(_onLinkOfferAnswer, value);
		return value;
	}

	public void removeOnLinkOfferAnswer(SingleAction<LinkOfferAnswerArgs> value)
	{
		_onLinkOfferAnswer = Delegate.remove(_onLinkOfferAnswer, value);
	}

	private SingleAction<LinkReceiveRTCPArgs> _onLinkReceiveRTCP;
	/**
	* This event is raised when a RTCP packet is received from
	* the remote peer.
	**/
	public SingleAction<LinkReceiveRTCPArgs> addOnLinkReceiveRTCP(SingleAction<LinkReceiveRTCPArgs> value)
	{
		_onLinkReceiveRTCP = Delegate.combine(_onLinkReceiveRTCP, value);
		return value;
	}

	public void removeOnLinkReceiveRTCP(SingleAction<LinkReceiveRTCPArgs> value)
	{
		_onLinkReceiveRTCP = Delegate.remove(_onLinkReceiveRTCP, value);
	}

	private SingleAction<LinkReceiveRTPArgs> _onLinkReceiveRTP;
	/**
	* This event is raised when a RTP packet is received from
	* the remote peer.
	**/
	public SingleAction<LinkReceiveRTPArgs> addOnLinkReceiveRTP(SingleAction<LinkReceiveRTPArgs> value)
	{
		_onLinkReceiveRTP = Delegate.combine(_onLinkReceiveRTP, value);
		return value;
	}

	public void removeOnLinkReceiveRTP(SingleAction<LinkReceiveRTPArgs> value)
	{
		_onLinkReceiveRTP = Delegate.remove(_onLinkReceiveRTP, value);
	}

	private SingleAction<LinkReceiveSCTPArgs> _onLinkReceiveSCTP;
	/**
	* This event is raised when a SCTP packet is received from
	* the remote peer.
	**/
	public SingleAction<LinkReceiveSCTPArgs> addOnLinkReceiveSCTP(SingleAction<LinkReceiveSCTPArgs> value)
	{
		_onLinkReceiveSCTP = Delegate.combine(_onLinkReceiveSCTP, value);
		return value;
	}

	public void removeOnLinkReceiveSCTP(SingleAction<LinkReceiveSCTPArgs> value)
	{
		_onLinkReceiveSCTP = Delegate.remove(_onLinkReceiveSCTP, value);
	}

	private SingleAction<LinkCandidateArgs> _onLinkRemoteCandidate;
	/**
	* This event is raised when a signal candidate is received
	* from the remote peer.
	**/
	public SingleAction<LinkCandidateArgs> addOnLinkRemoteCandidate(SingleAction<LinkCandidateArgs> value)
	{
		_onLinkRemoteCandidate = Delegate.combine(_onLinkRemoteCandidate, value);
		return value;
	}

	public void removeOnLinkRemoteCandidate(SingleAction<LinkCandidateArgs> value)
	{
		_onLinkRemoteCandidate = Delegate.remove(_onLinkRemoteCandidate, value);
	}

	private SingleAction<LinkOfferAnswerArgs> _onLinkRemoteOfferAnswer;
	/**
	* This event is raised when an offer/answer is received
	* from the remote peer.
	**/
	public SingleAction<LinkOfferAnswerArgs> addOnLinkRemoteOfferAnswer(SingleAction<LinkOfferAnswerArgs> value)
	{
		_onLinkRemoteOfferAnswer = Delegate.combine(_onLinkRemoteOfferAnswer, value);
		return value;
	}

	public void removeOnLinkRemoteOfferAnswer(SingleAction<LinkOfferAnswerArgs> value)
	{
		_onLinkRemoteOfferAnswer = Delegate.remove(_onLinkRemoteOfferAnswer, value);
	}

	private SingleAction<LinkSendRTCPArgs> _onLinkSendRTCP;
	/**
	* This event is raised when a RTCP packet is sent to
	* the remote peer.
	**/
	public SingleAction<LinkSendRTCPArgs> addOnLinkSendRTCP(SingleAction<LinkSendRTCPArgs> value)
	{
		_onLinkSendRTCP = Delegate.combine(_onLinkSendRTCP, value);
		return value;
	}

	public void removeOnLinkSendRTCP(SingleAction<LinkSendRTCPArgs> value)
	{
		_onLinkSendRTCP = Delegate.remove(_onLinkSendRTCP, value);
	}

	private SingleAction<LinkSendRTPArgs> _onLinkSendRTP;
	/**
	* This event is raised when a RTP packet is sent to
	* the remote peer.
	**/
	public SingleAction<LinkSendRTPArgs> addOnLinkSendRTP(SingleAction<LinkSendRTPArgs> value)
	{
		_onLinkSendRTP = Delegate.combine(_onLinkSendRTP, value);
		return value;
	}

	public void removeOnLinkSendRTP(SingleAction<LinkSendRTPArgs> value)
	{
		_onLinkSendRTP = Delegate.remove(_onLinkSendRTP, value);
	}

	private SingleAction<LinkUpArgs> _onLinkUp;
	/**
	* This event is raised when the link goes up
	* and is open for communication (data can be sent).
	**/
	public SingleAction<LinkUpArgs> addOnLinkUp(SingleAction<LinkUpArgs> value)
	{
		_onLinkUp = Delegate.combine(_onLinkUp, value);
		return value;
	}

	public void removeOnLinkUp(SingleAction<LinkUpArgs> value)
	{
		_onLinkUp = Delegate.remove(_onLinkUp, value);
	}

	private SingleAction<UnhandledExceptionArgs> _onUnhandledException;
	/**
	* This event is raised when an unhandled exception occurs.
	**/
	public SingleAction<UnhandledExceptionArgs> addOnUnhandledException(SingleAction<UnhandledExceptionArgs> value)
	{
		_onUnhandledException = Delegate.combine(_onUnhandledException, value);
		return value;
	}

	public void removeOnUnhandledException(SingleAction<UnhandledExceptionArgs> value)
	{
		_onUnhandledException = Delegate.remove(_onUnhandledException, value);
	}

	/**
	 * Keyed by peer id; entries are added only in onLinkInitialize and removed only in
	 * performDropLink, always under _linksLock.
	 */
	private HashMap<String, Link> _links;
	private Object _linksLock;
	/**
	* Gets the link for the specified peer.
	* @param peerId The peer id.
	* @return A link, or null if none exists.
	**/
	public Link getLink(String peerId)
	{
		// Returns null for an unknown peer id, including a peer whose link is still initializing.
		synchronized (_linksLock)
		{
			Holder<Link> xlink = new Holder<Link>(null);
			boolean linkFound = HashMapExtensions.tryGetValue(_links, peerId, xlink);
			Link value = xlink.getValue();
			if (!linkFound) { value = null; }
			return value;
		}
	}

	/**
	* Gets the links in this conference model.
	* @return A list of links.
	**/
	public Link[] getLinks()
	{
		// The values are copied under the lock, so callers get a snapshot they can iterate while
		// links are added or dropped, without holding the lock themselves.
		ArrayList<Link> links = new ArrayList<Link>();

		synchronized (_linksLock)
		{
			for (Link link : HashMapExtensions.getValues(_links))
			{
				links.add(link);
			}
		}

		return links.toArray(new Link[0]);
	}

	/**
	 * A field default of 0 means no limit until a positive value is set; cacheLink compares
	 * against the current map size.
	 */
	private int _maxLinks;
	/**
	* The maximum links to create before rejecting connections.
	* If less than or equal to 0 then no limit will be used.
	**/
	public int getMaxLinks()
	{
		return _maxLinks;
	}

	public void setMaxLinks(int value)
	{
		_maxLinks = value;
	}

	/**
	* Gets the peer ids in use by the links in this conference model.
	* @return A String array of peer ids.
	**/
	public String[] getPeerIds()
	{
		// Built from a getLinks snapshot, so the ids are consistent with each other but may be
		// stale once returned.
		ArrayList<String> peerIds = new ArrayList<String>();

		for (Link link : getLinks())
		{
			peerIds.add(link.getPeerId());
		}

		return peerIds.toArray(new String[0]);
	}

	/**
	* Gets the peer state for a link.
	* @param peerId The peer id.
	* @return The peer state.
	**/
	public Object getPeerState(String peerId)
	{
		Link link = getLink(peerId);

		return link == null ? null : link.getPeerState();
	}

	/**
	* Gets the peer state for all peers linked to this conference model.
	* @return A dictionary of peer ids and states.
	**/
	public HashMap<String, Object> getPeerStates()
	{
		// A new map on each call; changing it does not affect any link's peer state.
		HashMap<String, Object> peerStates = new HashMap<String, Object>();

		for (Link link : getLinks())
		{
			peerStates.put(link.getPeerId(), link.getPeerState());
		}

		return peerStates;
	}

	/**
	 * Read by cacheLink for each new link; a change affects only links created afterwards.
	 */
	private boolean _randomizeServers;
	/**
	* Determines if the server addresses should be randomized prior to
	* being used by each link. Defaults to false.
	**/
	public boolean getRandomizeServers()
	{
		return _randomizeServers;
	}

	public void setRandomizeServers(boolean value)
	{
		_randomizeServers = value;
	}

	private SignalProvider __signalProvider;
	/**
	* Gets the signal provider used by this conference model.
	* @return The signal provider.
	**/
	public SignalProvider getSignalProvider()
	{
		return __signalProvider;
	}

	/**
	 * Handlers are detached from the old provider before the field changes, then attached to the
	 * new one. Setting null therefore only unsubscribes.
	 */
	public void setSignalProvider(SignalProvider value)
	{
		detachSignalEvents();
		__signalProvider = value;
		attachSignalEvents();
	}

	/**
	 * Read by createAndSend each time a link's timer is started, so a change applies to links that
	 * start negotiating later.
	 */
	private int _timeout;
	/**
	* Gets the network timeout interval in milliseconds.
	* The default value is 30 seconds (30000 ms).
	**/
	public int getTimeout()
	{
		return _timeout;
	}

	public void setTimeout(int value)
	{
		_timeout = value;
	}

	/**
	* Determines if a link for the specified peer exists.
	* @param peerId The peer id.
	* @return true if link exists; otherwise, false.
	**/
	public boolean isLinked(String peerId)
	{
		return getLink(peerId) != null;
	}

	/**
	* Attempts to create a link for the specified peer,
	* replacing an existing one.
	* @param peerId The peer id.
	* @return true if linking was started.
	**/
	public boolean link(String peerId) throws Exception
	{
		return link(peerId, null);
	}

	/**
	* Attempts to create a link for the specified peer,
	* replacing an existing one.
	* @param peerId The peer id.
	* @param peerState The peer state.
	* @return true if linking was started.
	**/
	public boolean link(String peerId, Object peerState) throws Exception
	{
		return link(peerId, peerState, true);
	}

	/**
	* Attempts to create a link for the specified peer.
	* @param peerId The peer id.
	* @param peerState The peer state.
	* @param replace If true, existing link will be replaced.
	* @return true if linking was started; false if a link exists and replacement is not allowed.
	**/
	public boolean link(final String peerId, Object peerState, boolean replace) throws Exception
	{
		// The check, the replacement and cacheLink all run under _linksLock. An existing link is
		// replaced through unlink when replace is true; otherwise the method returns false. True
		// is returned even if the link limit prevents creation, since that case is reported only
		// to the callback.
		synchronized (_linksLock)
		{
			if (_links.containsKey(peerId))
			{
				if (replace)
				{
					unlink(peerId, NativeBridge.getString(12901));
				}
				else
				{
					return false;
				}
			}

			cacheLink(peerId, peerState, new DoubleAction<Link, Object>()
			{ @Override
			public void invoke(Link link, Object state)
			{
				try
				{
					linkCacheLinkCallback(link, state);
				}
				catch (Exception ex)
				{
				}
			}
			}, null);
			return true;
		}
	}

	/**
	* Method used to receive a candidate from the other peer.
	* <para>User is expected to provide the user id/peer id.</para>
	* @param candidate The candidate.
	* @param peerId The user id of the peer who sent the candidate.
	**/
	public void receiveCandidate(Candidate candidate, String peerId) throws Exception
	{
		// A null peer id throws. While no link exists, candidates are buffered per peer id in
		// arrival order; onLinkInitialize replays them once the link is registered. For example,
		// two candidates arriving before initialize are replayed as a list of two.
		if (peerId == null)
		{
			throw new Exception(NativeBridge.getString(12902));
		}

		Link link = getLink(peerId);

		if (link == null)
		{
			ArrayList<Candidate> candidates;

			synchronized (_earlyCandidatesLock)
			{
				Holder<ArrayList<Candidate>> candidateHolder = new Holder<ArrayList<Candidate>>(null);
				boolean candidateFound = HashMapExtensions.tryGetValue(_earlyCandidates, peerId, candidateHolder);
				candidates = candidateHolder.getValue();

				if (!candidateFound)
				{
					candidates = new ArrayList<Candidate>();
					_earlyCandidates.put(peerId, candidates);
				}

				candidates.add(candidate);
			}

			Log.debug(NativeBridge.getString(12903));
		}
		else
		{
			link.addRemoteCandidate(candidate);
		}
	}

	/**
	* Method used to receive an offer/answer from the other peer.
	* @param offerAnswer The offer or answer.
	* @param peerId The user id of the peer who sent this offer/answer.
	**/
	public void receiveOfferAnswer(OfferAnswer offerAnswer, String peerId) throws Exception
	{
		receiveOfferAnswer(offerAnswer, peerId, null);
	}

	/**
	* Method used to receive an offer/answer from the other peer.
	* @param offerAnswer The offer or answer.
	* @param peerId The user id of the peer who sent this offer/answer.
	* @param peerState The peer state data.
	* @return true if the offer/answer was processed; otherwise, false.
	**/
	public boolean receiveOfferAnswer(OfferAnswer offerAnswer, String peerId, Object peerState) throws Exception
	{
		// The whole exchange runs under _linksLock. An offer while an opened link exists drops it
		// with newOfferReceived and builds a fresh link. An offer against an unopened link means
		// both sides offered at once: the tie-breakers decide whether to ignore it or drop ours
		// and switch to answering. An answer needs an existing link and is accepted with no
		// success callback. True is returned even when the limit stops a new link.
		boolean retVal = false;

		if (peerId == null)
		{
			throw new Exception("Peer ID cannot be null.");
		}

		synchronized (_linksLock)
		{
			Link link = getLink(peerId);

			if (offerAnswer.getIsOffer())
			{
				if (link != null)
				{
					if (link.getIsOpened())
					{
						dropLink(peerId, new Exception("Peer is offering new link."), "Peer is offering new link.", false, false, false, false, false, true);
					}
					else
					{
						if (offerAnswer.getTieBreaker() != null)
						{
							// A positive compareTo keeps the local offer and returns false. A zero
							// or negative result, or an offer without a tie-breaker, takes the
							// switching path below.
							if (link.getTieBreaker().compareTo(offerAnswer.getTieBreaker()) > 0)
							{
								Log.debug("Competing offer detected/ignored. Other side will switch to answering role.");
								return retVal;
							}
						}
						// isSwitchingRoles is set so subscribers can tell this drop apart from a
						// failure. cacheLink then builds the answering link for the same peer.
						dropLink(peerId, new Exception("Competing offer detected. Switching to answering role."), "Competing offer detected. Switching to answering role.", false, false, true, false, false, false);
					}
				}

				cacheLink(peerId, peerState, new DoubleAction<Link, Object>()
				{ @Override
				public void invoke(Link newLink, Object state)
				{
					try
					{
						receiveOfferAnswerCacheLinkCallback(newLink, state);
					}
					catch (Exception ex)
					{
					}
				}
				}, offerAnswer);
			}
			else
			{
				if (link == null)
				{
					Log.warn("Answer received, but no link exists!");
					return retVal;
				}

				// A null success callback, because accepting an answer completes the exchange;
				// accept failures still drop the link.
				accept(link, offerAnswer, null);
			}

			return true;
		}
	}

	/**
	 * Prefixes that isPrivate matches, filled once in the private constructor.
	 */
	private String[] _privatePrefixes;

	/**
	 * Candidates received for peers whose link is not registered yet, keyed by peer id; each entry
	 * is removed after onLinkInitialize replays it.
	 */
	private HashMap<String, ArrayList<Candidate>> _earlyCandidates;
	private Object _earlyCandidatesLock;
	/**
	 * At most one timer per peer id; entries are removed by dropLink, processOnLinkUp or
	 * replacement in addTimeoutTimer.
	 */
	private HashMap<String, TimeoutTimer> _timeoutTimers;
	private Object _timeoutTimersLock;

	/**
	 * Shared handler instances attached to every link and to the signal provider; they must keep
	 * their identity so the remove calls work.
	 */
	private SingleAction<LinkOfferAnswerArgs> _onLinkRemoteOfferAnswerEvent;
	private SingleAction<LinkCandidateArgs> _onLinkCandidateEvent;
	private SingleAction<LinkCandidateArgs> _onLinkRemoteCandidateEvent;
	private SingleAction<LinkLocalAddressesArgs> _onLinkLocalAddressesEvent;
	private SingleAction<LinkInitArgs> _onLinkInitEvent;
	private SingleAction<LinkUpArgs> _onLinkUpEvent;
	private SingleAction<LinkDownArgs> _onLinkDownEvent;
	private SingleAction<LinkReceiveRTPArgs> _onLinkReceiveRTPEvent;
	private SingleAction<LinkReceiveRTCPArgs> _onLinkReceiveRTCPEvent;
	private SingleAction<LinkReceiveSCTPArgs> _onLinkReceiveSCTPEvent;
	private SingleAction<LinkSendRTPArgs> _onLinkSendRTPEvent;
	private SingleAction<LinkSendRTCPArgs> _onLinkSendRTCPEvent;
	private SingleAction<ReceiveOfferAnswerArgs> _receivedOfferAnswerEvent;
	private SingleAction<ReceiveCandidateArgs> _receivedCandidateEvent;

	/**
	* Sends an RTCP packet on the specified stream
	* and link (peer id).
	* @return The link's result, or -1 if no link exists for the peer.
	**/
	public int sendRTCP(Stream stream, RTCPPacket packet, String peerId) throws Exception
	{
		// Wraps the one packet in an array; -1 means no link exists for the peer.
		return sendRTCP(stream, new RTCPPacket[] {packet},
			peerId);
	}

	/**
	* Sends RTCP packets on the specified stream
	* and link (peer id).
	* @return The link's result, or -1 if no link exists for the peer.
	**/
	public int sendRTCP(Stream stream, RTCPPacket[] packets, String peerId) throws Exception
	{
		Link link = getLink(peerId);

		return link != null ? link.sendRTCP(stream, packets) : -1;
	}

	/**
	* Sends an RTCP packet on the specified stream to all links.
	* @return The result of each link, by peer id.
	**/
	public IntegerMap sendRTCP(Stream stream, RTCPPacket packet) throws Exception
	{
		return sendRTCP(stream, new RTCPPacket[] {packet});
	}

	/**
	* Sends RTCP packets on the specified stream to all links.
	* @return The result of each link, by peer id.
	**/
	public IntegerMap sendRTCP(Stream stream, RTCPPacket[] packets) throws Exception
	{
		// Sends to each link in a snapshot and records each link's return value under its peer id;
		// with no links, an empty map is returned.
		Link[] links = getLinks();
		IntegerMap sentBytes = new IntegerMap();

		for (Link link : links)
		{
			HashMapExtensions.getItem(sentBytes).put(link.getPeerId(), link.sendRTCP(stream, packets));
		}

		return sentBytes;
	}

	/**
	* Sends an RTP packet on the specified stream
	* and link (peer id).
	* @return The link's result, or -1 if no link exists for the peer.
	**/
	public int sendRTP(Stream stream, StreamFormat format, RTPPacket packet, String peerId) throws Exception
	{
		Link link = getLink(peerId);

		return link != null ? link.sendRTP(stream, format, packet) : -1;
	}

	/**
	* Sends an RTP packet on the specified stream to all links.
	* @return The result of each link, by peer id.
	**/
	public IntegerMap sendRTP(Stream stream, StreamFormat format, RTPPacket packet) throws Exception
	{
		// Same per-link result map as the RTCP broadcast, using the same format and packet objects
		// for every link.
		Link[] links = getLinks();
		IntegerMap sentBytes = new IntegerMap();

		for (Link link : links)
		{
			HashMapExtensions.getItem(sentBytes).put(link.getPeerId(), link.sendRTP(stream, format, packet));
		}

		return sentBytes;
	}

	/**
	* Sends an SCTP packet on all links.
	* @param args
	**/
	public void sendSCTP(SendSCTPArgs args) throws Exception
	{
		// The same args object is passed to every link in turn; no per-link result is collected.
		Link[] links = getLinks();

		for (Link link : links)
		{
			link.sendSCTP(args);
		}
	}

	/**
	* Sends an SCTP packet on the link for the specified peer.
	* @param args
	* @return true if a link exists for the peer; otherwise, false.
	**/
	public boolean sendSCTP(SendSCTPArgs args, String peerId) throws Exception
	{
		Link link = getLink(peerId);

		if (link != null)
		{
			link.sendSCTP(args);
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	* Unlinks the link with the specified peer.
	* @param peerId The peer id.
	* @return true if link existed and was removed; otherwise, false.
	**/
	public boolean unlink(String peerId) throws Exception
	{
		return unlink(peerId, null);
	}

	/**
	* Unlinks the link with the specified peer.
	* @param peerId The peer id.
	* @param reason The reason for unlinking.
	* @return true if link existed and was removed; otherwise, false.
	**/
	public boolean unlink(String peerId, String reason) throws Exception
	{
		// A null or empty reason keeps the default exception message and uses a default close
		// reason. Otherwise the reason is appended to the message between two bridge strings and
		// also used as the close reason. The result is dropLink's: false with no link, and true as
		// well when the timer path takes over the drop.
		String exceptionMessage = NativeBridge.getString(12904);
		String closeReason;

		if (fm.StringExtensions.isNullOrEmpty(reason))
		{
			closeReason = NativeBridge.getString(12905);
		}
		else
		{
			exceptionMessage = fm.StringExtensions.concat(exceptionMessage, NativeBridge.getString(12906), reason, NativeBridge.getString(12907));
			closeReason = reason;
		}

		return dropLink(peerId, new Exception(exceptionMessage), closeReason, false, false, false, false, false, false);
	}

	/**
	* Unlinks all links in the conference model.
	**/
	public void unlinkAll() throws Exception
	{
		unlinkAll(null);
	}

	/**
	* Unlinks all links in the conference model.
	* @param reason The reason for unlinking.
	**/
	public void unlinkAll(String reason) throws Exception
	{
		// Keys are copied under the lock and unlinked outside it. Each unlink can then remove its
		// entry, and take the lock again, without disturbing the iteration.
		ArrayList<String> linkKeys = new ArrayList<String>();

		synchronized (_linksLock)
		{
			for (String key : HashMapExtensions.getKeys(_links))
			{
				linkKeys.add(key);
			}
		}

		for (String linkKey : linkKeys)
		{
			unlink(linkKey, reason);
		}
	}
}
