/*
 * Exposes one Link to ActionScript as an extension context: the constructor builds the Link and
 * turns each of its events into an asynchronous status event, and getFunctions maps lookup strings
 * to small FREFunction classes that read or write Link settings or start Link operations. Packet
 * events are split in two steps. The listener pushes the args onto a locked FIFO queue and sends a
 * notice. ActionScript then calls ReceiveRTP or ReceiveRTCP, which pops the oldest entry and
 * returns its bytes and JSON. Close and send work runs on single-thread executors, which dispose
 * shuts down, and every function catches, logs and returns null instead of throwing across the
 * bridge.
 */
package fm.icelink;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import fm.EmptyAction;
import fm.Log;
import fm.SingleAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.strings.NativeBridge;

public class AdobeLink extends FREContext
{
	/**
	 * Adds this context to AdobeLogProvider, which dispose reverses, then builds the Link and
	 * attaches one listener per Link event. Each listener dispatches a status event whose code
	 * comes from NativeBridge and whose payload is text, mostly JSON, because status event code
	 * and level are both strings.
	 */
	public AdobeLink() throws Exception
	{
		AdobeLogProvider.addContext(this);

		link = new Link();

		// Add event listeners.
		final AdobeLink context = this;
		link.addOnCandidate(new SingleAction<LinkCandidateArgs>() { public void invoke(LinkCandidateArgs candidateArgs)
		{
			context.dispatchStatusEventAsync(NativeBridge.getString(3544), candidateArgs.getCandidate().toJson());
		}});
		link.addOnDown(new SingleAction<LinkDownArgs>() { public void invoke(LinkDownArgs downArgs)
		{
			// The down payload packs the exception message, a separator string and the reason into
			// one string, in that order.
			context.dispatchStatusEventAsync(NativeBridge.getString(3532), downArgs.getException().getMessage() + NativeBridge.getString(3533) + downArgs.getReason());
		}});
		link.addOnInit(new SingleAction<LinkInitArgs>() { public void invoke(LinkInitArgs initArgs)
		{
			// The initiator flag is sent as one of two fixed strings, since a status event payload
			// cannot carry a boolean.
			context.dispatchStatusEventAsync(NativeBridge.getString(3577), initArgs.getInitiator() ? NativeBridge.getString(3578) : NativeBridge.getString(3579));
		}});
		link.addOnOfferAnswer(new SingleAction<LinkOfferAnswerArgs>() { public void invoke(LinkOfferAnswerArgs offerAnswerArgs)
		{
			context.dispatchStatusEventAsync(NativeBridge.getString(3554), offerAnswerArgs.getOfferAnswer().toJson());
		}});
		link.addOnReceiveRTCP(new SingleAction<LinkReceiveRTCPArgs>() { public void invoke(LinkReceiveRTCPArgs receiveRTCPArgs)
		{
			try
			{
				// The args are queued before the notice is sent because the ActionScript handler
				// answers the notice by calling the RTCP receive function, which pops from this
				// queue and fails on an empty one. If the push throws, the notice is skipped, so
				// no receive call is made for an entry that was never queued.
				pushReceiveRTCPArgs(receiveRTCPArgs);
				context.dispatchStatusEventAsync(NativeBridge.getString(3033), NativeBridge.getString(3034));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(3035), ex);
			}
		}});
		link.addOnReceiveRTP(new SingleAction<LinkReceiveRTPArgs>() { public void invoke(LinkReceiveRTPArgs receiveRTPArgs)
		{
			try
			{
				// Same queue-then-notify order as RTCP, so each notice sent follows exactly one
				// pushed RTP entry and one ReceiveRTP call per notice keeps queue and notices in
				// step.
				pushReceiveRTPArgs(receiveRTPArgs);
				context.dispatchStatusEventAsync(NativeBridge.getString(3017), NativeBridge.getString(3018));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(3019), ex);
			}
		}});
		link.addOnUp(new SingleAction<LinkUpArgs>() { public void invoke(LinkUpArgs upArgs)
		{
			// The up payload is all negotiated streams serialized together by
			// Stream.toJsonMultiple.
			context.dispatchStatusEventAsync(NativeBridge.getString(3043), Stream.toJsonMultiple(upArgs.getNegotiatedStreams()));
		}});
	}

	/**
	 * Set once in the constructor; every function class below acts on this one Link.
	 */
	Link link;

	/**
	 * Packet events wait here for ActionScript to collect them. They are filled on whatever thread
	 * raises the Link event and drained by the receive functions, so access goes through a lock.
	 * Entries leave only through a pop.
	 */
	private Queue<LinkReceiveRTCPArgs> receiveRTCPArgsQueue = new LinkedList<LinkReceiveRTCPArgs>();
	private Queue<LinkReceiveRTPArgs> receiveRTPArgsQueue = new LinkedList<LinkReceiveRTPArgs>();
	/**
	 * One lock per queue, so RTP and RTCP pushes and pops never contend with each other.
	 */
	private Object receiveRTCPArgsQueueLock = new Object();
	private Object receiveRTPArgsQueueLock = new Object();
	/**
	 * Every executor made by newBackgroundExecutor, kept so dispose can shut them all down; the
	 * list itself is the monitor guarding it.
	 */
	private final List<ExecutorService> backgroundExecutors = new ArrayList<ExecutorService>();

	/**
	 * Creates and records a single-thread executor. It is called from the field initializers of
	 * the close, RTP send and RTCP send functions, so each getFunctions call adds three executors
	 * to the list.
	 */
	private ExecutorService newBackgroundExecutor()
	{
		ExecutorService executor = Executors.newSingleThreadExecutor();
		synchronized (backgroundExecutors)
		{
			backgroundExecutors.add(executor);
		}
		return executor;
	}

	/**
	 * Removes and returns the oldest RTCP args. Queue.remove throws NoSuchElementException on an
	 * empty queue rather than returning null, and ReceiveRTCP catches that, logs it and returns
	 * null.
	 */
	private LinkReceiveRTCPArgs popReceiveRTCPArgs()
	{
		synchronized (receiveRTCPArgsQueueLock)
		{
			return receiveRTCPArgsQueue.remove();
		}
	}

	/**
	 * RTP counterpart of popReceiveRTCPArgs, with the same empty-queue behavior.
	 */
	private LinkReceiveRTPArgs popReceiveRTPArgs()
	{
		synchronized (receiveRTPArgsQueueLock)
		{
			return receiveRTPArgsQueue.remove();
		}
	}

	/**
	 * Appends at the tail, so pops return events in the order Link raised them.
	 */
	private void pushReceiveRTCPArgs(LinkReceiveRTCPArgs receiveRTCPArgs)
	{
		synchronized (receiveRTCPArgsQueueLock)
		{
			receiveRTCPArgsQueue.add(receiveRTCPArgs);
		}
	}

	private void pushReceiveRTPArgs(LinkReceiveRTPArgs receiveRTPArgs)
	{
		synchronized (receiveRTPArgsQueueLock)
		{
			receiveRTPArgsQueue.add(receiveRTPArgs);
		}
	}

	/**
	 * Unregisters from AdobeLogProvider and shuts down every background executor. shutdown refuses
	 * new tasks but lets already queued close and send tasks finish, and does not wait for them. A
	 * close or send function called after this gets a RejectedExecutionException from execute,
	 * which its own catch logs.
	 */
	public void dispose()
	{
		AdobeLogProvider.removeContext(this);
		synchronized (backgroundExecutors)
		{
			for (ExecutorService executor : backgroundExecutors)
			{
				executor.shutdown();
			}
			backgroundExecutors.clear();
		}
	}

	/**
	 * Builds a new map on every call, so each call makes new function objects and, through their
	 * field initializers, three new executors. Keys come from NativeBridge and are the names
	 * ActionScript passes when it calls into the context; a repeated key would replace the earlier
	 * entry.
	 */
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

		functions.put(NativeBridge.getString(12646), new GetSuppressPrivateCandidates());
		functions.put(NativeBridge.getString(12647), new SetSuppressPrivateCandidates());
		functions.put(NativeBridge.getString(12648), new GetSuppressPublicCandidates());
		functions.put(NativeBridge.getString(12649), new SetSuppressPublicCandidates());
		functions.put(NativeBridge.getString(12650), new GetSuppressRelayCandidates());
		functions.put(NativeBridge.getString(12651), new SetSuppressRelayCandidates());
		functions.put(NativeBridge.getString(12652), new GetRtpPortMin());
		functions.put(NativeBridge.getString(12653), new SetRtpPortMin());
		functions.put(NativeBridge.getString(12654), new GetRtpPortMax());
		functions.put(NativeBridge.getString(12655), new SetRtpPortMax());
		functions.put(NativeBridge.getString(12656), new GetRelayUsername());
		functions.put(NativeBridge.getString(12657), new SetRelayUsername());
		functions.put(NativeBridge.getString(12658), new GetRelayRealm());
		functions.put(NativeBridge.getString(12659), new SetRelayRealm());
		functions.put(NativeBridge.getString(12660), new GetRelayPassword());
		functions.put(NativeBridge.getString(12661), new SetRelayPassword());
		functions.put(NativeBridge.getString(12662), new GetCandidateMode());
		functions.put(NativeBridge.getString(12663), new SetCandidateMode());
		functions.put(NativeBridge.getString(12664), new GetEarlyCandidatesTimeout());
		functions.put(NativeBridge.getString(12665), new SetEarlyCandidatesTimeout());
		functions.put(NativeBridge.getString(12666), new GetServerAddresses());
		functions.put(NativeBridge.getString(12667), new SetServerAddresses());
		functions.put(NativeBridge.getString(12668), new GetStreams());
		functions.put(NativeBridge.getString(12669), new SetStreams());
		functions.put(NativeBridge.getString(12670), new ReceiveRTCP());
		functions.put(NativeBridge.getString(12671), new ReceiveRTP());
		functions.put(NativeBridge.getString(12672), new InitializeInternal());
		functions.put(NativeBridge.getString(12673), new CreateInternal());
		functions.put(NativeBridge.getString(12674), new AcceptInternal());
		functions.put(NativeBridge.getString(12675), new AddRemoteCandidateInternal());
		functions.put(NativeBridge.getString(12676), new CloseInternal());
		functions.put(NativeBridge.getString(12677), new SendRTPInternal());
		functions.put(NativeBridge.getString(12678), new SendRTCPInternal());

		return functions;
	}

	/**
	 * Getter pattern used by every get function: wrap the Link value in an FREObject, and on any
	 * exception log it and return null to ActionScript.
	 */
	class GetSuppressPrivateCandidates implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getSuppressPrivateCandidates());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(17853), ex);
			}
			return value;
		}
	}

	/**
	 * Setter pattern used by every set function: read args[0] as the needed type. A missing
	 * argument throws ArrayIndexOutOfBoundsException and a wrong type throws from the FREObject
	 * accessor; either is only logged and the Link setter is not reached.
	 */
	class SetSuppressPrivateCandidates implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setSuppressPrivateCandidates(args[0].getAsBool());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(13563), ex);
			}
			return null;
		}
	}

	class GetSuppressPublicCandidates implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getSuppressPublicCandidates());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(1032), ex);
			}
			return value;
		}
	}

	class SetSuppressPublicCandidates implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setSuppressPublicCandidates(args[0].getAsBool());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(6432), ex);
			}
			return null;
		}
	}

	class GetSuppressRelayCandidates implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getSuppressRelayCandidates());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(12645), ex);
			}
			return value;
		}
	}

	class SetSuppressRelayCandidates implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setSuppressRelayCandidates(args[0].getAsBool());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16408), ex);
			}
			return null;
		}
	}

	class GetRtpPortMin implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getRtpPortMin());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(11658), ex);
			}
			return value;
		}
	}

	/**
	 * The port value goes to Link as given; nothing here compares it with the current maximum.
	 */
	class SetRtpPortMin implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setRtpPortMin(args[0].getAsInt());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16479), ex);
			}
			return null;
		}
	}

	class GetRtpPortMax implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getRtpPortMax());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16581), ex);
			}
			return value;
		}
	}

	/**
	 * Likewise unchecked against the current minimum.
	 */
	class SetRtpPortMax implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setRtpPortMax(args[0].getAsInt());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(1653), ex);
			}
			return null;
		}
	}

	class GetRelayUsername implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = AdobeUtil.fromString(link.getRelayUsername());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(17683), ex);
			}
			return value;
		}
	}

	class SetRelayUsername implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setRelayUsername(AdobeUtil.toString(args[0]));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(14236), ex);
			}
			return null;
		}
	}

	class GetRelayRealm implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = AdobeUtil.fromString(link.getRelayRealm());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(11659), ex);
			}
			return value;
		}
	}

	class SetRelayRealm implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setRelayRealm(AdobeUtil.toString(args[0]));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(4803), ex);
			}
			return null;
		}
	}

	class GetRelayPassword implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = AdobeUtil.fromString(link.getRelayPassword());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(4046), ex);
			}
			return value;
		}
	}

	class SetRelayPassword implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setRelayPassword(AdobeUtil.toString(args[0]));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(0), ex);
			}
			return null;
		}
	}

	/**
	 * Candidate mode crosses as its assigned integer, via getAssignedValue here and
	 * getByAssignedValue in the setter, so both sides must use the same numbering.
	 */
	class GetCandidateMode implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getCandidateMode().getAssignedValue());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(238), ex);
			}
			return value;
		}
	}

	class SetCandidateMode implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setCandidateMode(CandidateMode.getByAssignedValue(args[0].getAsInt()));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16488), ex);
			}
			return null;
		}
	}

	class GetEarlyCandidatesTimeout implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(link.getEarlyCandidatesTimeout());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(6057), ex);
			}
			return value;
		}
	}

	class SetEarlyCandidatesTimeout implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setEarlyCandidatesTimeout(args[0].getAsInt());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(12535), ex);
			}
			return null;
		}
	}

	/**
	 * Server addresses travel as an ActionScript array of strings, converted by
	 * AdobeUtil.fromStrings.
	 */
	class GetServerAddresses implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREArray value = null;
			try
			{
				value = AdobeUtil.fromStrings(link.getServerAddresses());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(572), ex);
			}
			return value;
		}
	}

	class SetServerAddresses implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				// args[0] is cast to FREArray, so a non-array argument throws ClassCastException,
				// which is logged and leaves the addresses unchanged.
				link.setServerAddresses(AdobeUtil.toStrings((FREArray)args[0]));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(7059), ex);
			}
			return null;
		}
	}

	/**
	 * Streams travel as one JSON string, made by Stream.toJsonMultiple and read back in SetStreams
	 * by Stream.fromJsonMultiple.
	 */
	class GetStreams implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				value = FREObject.newObject(Stream.toJsonMultiple(link.getStreams()));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(1878), ex);
			}
			return value;
		}
	}

	class SetStreams implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				link.setStreams(Stream.fromJsonMultiple(args[0].getAsString()));
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(6594), ex);
			}
			return null;
		}
	}

	/**
	 * Called once per RTCP notice, it returns data through two channels. The bytes of every packet
	 * in the event, joined by RTCPPacket.getBytesMultiple, go into the context's ActionScript
	 * data, and the return value is the stream's JSON. The caller must read the ActionScript data
	 * before the next receive call, RTP or RTCP, because each call sets the same slot.
	 */
	class ReceiveRTCP implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				// On an empty queue this throws before the ActionScript data is touched, so the
				// call logs and returns null.
				final LinkReceiveRTCPArgs receiveRTCPArgs = popReceiveRTCPArgs();
				context.setActionScriptData(AdobeUtil.fromData(RTCPPacket.getBytesMultiple(receiveRTCPArgs.getPackets())));
				value = FREObject.newObject(receiveRTCPArgs.getStream().toJson());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(13533), ex);
			}
			return value;
		}
	}

	/**
	 * Called once per RTP notice; a single packet's bytes go into the ActionScript data, as in
	 * ReceiveRTCP.
	 */
	class ReceiveRTP implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			FREObject value = null;
			try
			{
				final LinkReceiveRTPArgs receiveRTPArgs = popReceiveRTPArgs();
				context.setActionScriptData(AdobeUtil.fromData(receiveRTPArgs.getPacket().getBytes()));
				// The return value joins the stream JSON and the stream format JSON with a
				// separator string, so the caller must split it to get both objects.
				value = FREObject.newObject(receiveRTPArgs.getStream().toJson() + NativeBridge.getString(17907) + receiveRTPArgs.getStreamFormat().toJson());
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(17908), ex);
			}
			return value;
		}
	}

	/**
	 * args[0] is an event code chosen by the caller; the completion callback dispatches a status
	 * event under that code, which lets ActionScript match the completion to its request.
	 */
	class InitializeInternal implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				final String completeCode = args[0].getAsString();

				link.initializeInternal(new SingleAction<Link>() { public void invoke(Link nativeLink)
				{
					context.dispatchStatusEventAsync(completeCode, NativeBridge.getString(12822));
				}});
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(11801), ex);
			}
			return null;
		}
	}

	/**
	 * Takes create args as JSON plus two caller-chosen event codes. On success the offer or answer
	 * JSON is dispatched under the success code, and on failure the exception message under the
	 * failure code. All three arguments are read before createInternal, so a bad argument is
	 * logged here and no callback is registered for that request.
	 */
	class CreateInternal implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				final CreateArgs createArgs = CreateArgs.fromJson(args[0].getAsString());
				final String successCode = args[1].getAsString();
				final String failureCode = args[2].getAsString();

				link.createInternal(createArgs, new SingleAction<OfferAnswer>() { public void invoke(OfferAnswer nativeOfferAnswer)
				{
					context.dispatchStatusEventAsync(successCode, nativeOfferAnswer.toJson());
				}}, new SingleAction<Exception>() { public void invoke(Exception exception)
				{
					context.dispatchStatusEventAsync(failureCode, exception.getMessage());
				}});
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(1654), ex);
			}
			return null;
		}
	}

	/**
	 * Same two-code pattern as CreateInternal; success dispatches a fixed payload string because
	 * acceptance yields no result object.
	 */
	class AcceptInternal implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				final AcceptArgs acceptArgs = AcceptArgs.fromJson(args[0].getAsString());
				final String successCode = args[1].getAsString();
				final String failureCode = args[2].getAsString();

				link.acceptInternal(acceptArgs, new EmptyAction() { public void invoke()
				{
					context.dispatchStatusEventAsync(successCode, NativeBridge.getString(8059));
				}}, new SingleAction<Exception>() { public void invoke(Exception exception)
				{
					context.dispatchStatusEventAsync(failureCode, exception.getMessage());
				}});
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(2711), ex);
			}
			return null;
		}
	}

	/**
	 * Parses the candidate JSON and hands it to Link on the calling thread; no event goes back to
	 * ActionScript, and parse or add failures are only logged.
	 */
	class AddRemoteCandidateInternal implements FREFunction
	{
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				final Candidate candidate = Candidate.fromJson(args[0].getAsString());

				link.addRemoteCandidateInternal(candidate);
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16696), ex);
			}
			return null;
		}
	}

	class CloseInternal implements FREFunction
	{
		/**
		 * This is a single-thread executor owned by this function object, so close requests run
		 * one at a time in the order they were made, off the calling thread. It is created once
		 * per getFunctions call and is shut down when the context is disposed.
		 */
		ExecutorService background = newBackgroundExecutor();
		/**
		 * Arguments are parsed on the calling thread, so bad JSON is logged here and nothing is
		 * queued. Only the close itself is deferred, and this call returns null at once.
		 */
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				final CloseArgs closeArgs = CloseArgs.fromJson(args[0].getAsString());
				final String completeCode = args[1].getAsString();

				background.execute(new Runnable() { public void run()
				{
					try
					{
						link.closeInternal(closeArgs, new SingleAction<Exception>() { public void invoke(Exception ex)
						{
							// A null exception means the close finished without error, reported
							// with a fixed string; otherwise the payload is the exception message.
							context.dispatchStatusEventAsync(completeCode, ex == null ? NativeBridge.getString(12439) : ex.getMessage());
						}});
					}
					catch (Exception ex)
					{
						// Exceptions thrown out of closeInternal are caught on the executor thread
						// and logged.
						Log.error(NativeBridge.getString(1856), ex);
					}
				}});
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(7410), ex);
			}
			return null;
		}
	}

	class SendRTPInternal implements FREFunction
	{
		/**
		 * This executor is separate from the close and RTCP ones, so RTP sends stay ordered among
		 * themselves and do not wait in line behind close or RTCP tasks.
		 */
		ExecutorService background = newBackgroundExecutor();
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				// The packet is parsed on the calling thread before queuing, so malformed bytes
				// are logged here and never reach the executor.
				final RTPPacket packet = RTPPacket.parseBytes(AdobeUtil.toData(args[0]));
				final int packetFormatId = args[1].getAsInt();
				final int streamId = args[2].getAsInt();

				// Only the send is deferred; call returns null at once, and a send failure is
				// logged on the executor thread with no event back to ActionScript.
				background.execute(new Runnable() { public void run()
				{
					try
					{
						link.sendRTPInternal(packet, packetFormatId, streamId);
					}
					catch (Exception ex)
					{
						Log.error(NativeBridge.getString(12683), ex);
					}
				}});
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(7483), ex);
			}
			return null;
		}
	}

	class SendRTCPInternal implements FREFunction
	{
		ExecutorService background = newBackgroundExecutor();
		public FREObject call(FREContext context, FREObject[] args)
		{
			try
			{
				// One byte array may hold several RTCP packets, so parseBytes returns an array,
				// the reverse of getBytesMultiple on the receive path.
				final RTCPPacket[] packets = RTCPPacket.parseBytes(AdobeUtil.toData(args[0]));
				final int streamId = args[1].getAsInt();

				// RTCP sends are queued on their own executor, ordered among themselves and
				// separate from RTP sends.
				background.execute(new Runnable() { public void run()
				{
					try
					{
						link.sendRTCPInternal(packets, streamId);
					}
					catch (Exception ex)
					{
						Log.error(NativeBridge.getString(4335), ex);
					}
				}});
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(585), ex);
			}
			return null;
		}
	}
}
