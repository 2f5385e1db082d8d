/*
 * Stores per-connection media state on a Link as dynamic values under string keys: the remote
 * MediaStream, local and remote render providers, data-channel capture and render providers, a
 * reliable data manager and an SSRC map, with static getters, setters and unsetters for each.
 * Per-track providers use a key made of a base key plus the decimal track index, and overloads
 * without an index use track 0. The public helpers read the remote stream and fall back to a
 * neutral result when none is stored. Only the remote-stream set, unset, get-and-insert and
 * get-and-delete calls lock the Link, so those compound steps do not interleave with one another.
 */
package fm.icelink.webrtc;

import fm.Global;
import fm.icelink.Link;

import java.util.HashMap;

import app.strings.NativeBridge;

public abstract class LinkExtensions {

	/**
	 * Base keys are resolved once when the class loads; per-track lookups append the index to
	 * them, so every getter, setter and unsetter of one kind must build its key the same way.
	 */
	private static String _remoteStreamKey = NativeBridge.getString(15027);
	private static String _localAudioRenderKey = NativeBridge.getString(15028);
	private static String _localVideoRenderKey = NativeBridge.getString(15029);
	private static String _remoteAudioRenderKey = NativeBridge.getString(15030);
	private static String _remoteVideoRenderKey = NativeBridge.getString(15031);
	private static String _remoteDataChannelCaptureKey = NativeBridge.getString(15032);
	private static String _remoteDataChannelRenderKey = NativeBridge.getString(15033);
	private static String _dataChannelSsrcMapKey = NativeBridge.getString(15034);
	private static String _reliableDataManagerKey = NativeBridge.getString(15035);

	static HashMap<String, String> getDataChannelSsrcMap(Link link) {
		// The helpers in this class treat a null lookup result as nothing stored.
		return (HashMap<String, String>)Global.tryCast(link.getDynamicValue(_dataChannelSsrcMapKey), HashMap.class);
	}

	/**
	 * Reading and removing under the Link's lock means no other synchronized stream call can store
	 * a new stream between the two steps; the result is the stream that was removed, or null if
	 * none was set.
	 */
	static MediaStream getDeleteRemoteStream(Link link) {
		synchronized (link) {
			MediaStream result = getRemoteStream(link);
			unsetRemoteStream(link);
			return result;
		}
	}

	/**
	 * Creates the stream from the peer's id and state only when none is stored; the lock makes
	 * concurrent callers share one instance instead of each storing its own.
	 */
	static MediaStream getInsertRemoteStream(Link link) {
		synchronized (link) {
			MediaStream remoteStream = getRemoteStream(link);
			if (remoteStream == null) {
				remoteStream = new MediaStream(link.getPeerId(), link.getPeerState());
				setRemoteStream(link, remoteStream);
			}
			return remoteStream;
		}
	}

	public static AudioRenderProvider getLocalAudioRenderProvider(Link link) {
		return getLocalAudioRenderProvider(link, 0);
	}

	public static AudioRenderProvider getLocalAudioRenderProvider(Link link, int trackIndex) {
		// The key is the base key followed by the index, so track 2 reads the local audio base key
		// with "2" appended.
		return Global.tryCast(link.getDynamicValue(fm.StringExtensions.concat(_localAudioRenderKey, fm.IntegerExtensions.toString(trackIndex))), AudioRenderProvider.class);
	}

	public static VideoRenderProvider getLocalVideoRenderProvider(Link link) {
		return getLocalVideoRenderProvider(link, 0);
	}

	public static VideoRenderProvider getLocalVideoRenderProvider(Link link, int trackIndex) {
		return Global.tryCast(link.getDynamicValue(fm.StringExtensions.concat(_localVideoRenderKey, fm.IntegerExtensions.toString(trackIndex))), VideoRenderProvider.class);
	}

	static ReliableDataManager getReliableDataManager(Link link) {
		return Global.tryCast(link.getDynamicValue(_reliableDataManagerKey), ReliableDataManager.class);
	}

	static RemoteAudioRenderProvider getRemoteAudioRenderProvider(Link link, int trackIndex) {
		return Global.tryCast(link.getDynamicValue(fm.StringExtensions.concat(_remoteAudioRenderKey, fm.IntegerExtensions.toString(trackIndex))), RemoteAudioRenderProvider.class);
	}

	public static float getRemoteAudioVolume(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		// Reports 1 when no remote stream is stored, rather than failing.
		return (remoteStream == null) ? 1 : remoteStream.getAudioVolume();
	}

	static RemoteDataChannelCaptureProvider getRemoteDataChannelCaptureProvider(Link link) {
		return Global.tryCast(link.getDynamicValue(_remoteDataChannelCaptureKey), RemoteDataChannelCaptureProvider.class);
	}

	static RemoteDataChannelRenderProvider getRemoteDataChannelRenderProvider(Link link) {
		return Global.tryCast(link.getDynamicValue(_remoteDataChannelRenderKey), RemoteDataChannelRenderProvider.class);
	}

	public static MediaStream getRemoteStream(Link link) {
		return Global.tryCast(link.getDynamicValue(_remoteStreamKey), MediaStream.class);
	}

	public static Object getRemoteVideoControl(Link link) {
		return getRemoteVideoControl(link, 0);
	}

	/**
	 * Returns null when no provider is stored for the track index, otherwise the provider's
	 * control object.
	 */
	public static Object getRemoteVideoControl(Link link, int trackIndex) {
		VideoRenderProvider provider = getLocalVideoRenderProvider(link, trackIndex);
		return (provider == null) ? null : provider.getControl();
	}

	public static int getRemoteVideoHeight(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		// Reports 0 when no remote stream is stored.
		return (remoteStream == null) ? 0 : remoteStream.getVideoHeight();
	}

	static RemoteVideoRenderProvider getRemoteVideoRenderProvider(Link link, int trackIndex) {
		return Global.tryCast(link.getDynamicValue(fm.StringExtensions.concat(_remoteVideoRenderKey, fm.IntegerExtensions.toString(trackIndex))), RemoteVideoRenderProvider.class);
	}

	public static int getRemoteVideoWidth(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		return (remoteStream == null) ? 0 : remoteStream.getVideoWidth();
	}

	public static boolean muteRemoteAudio(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		// False covers both a missing stream and a false result from muteAudio, so callers cannot
		// tell the two apart.
		return (remoteStream == null) ? false : remoteStream.muteAudio();
	}

	public static boolean muteRemoteVideo(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		return (remoteStream == null) ? false : remoteStream.muteVideo();
	}

	public static boolean remoteAudioIsMuted(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		// Reports unmuted when no remote stream is stored.
		return (remoteStream == null) ? false : remoteStream.getAudioIsMuted();
	}

	public static boolean remoteVideoIsMuted(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		return (remoteStream == null) ? false : remoteStream.getVideoIsMuted();
	}

	public static void renderRemoteAudio(Link link, AudioBuffer buffer) {
		MediaStream remoteStream = getRemoteStream(link);
		if (remoteStream != null) {
			remoteStream.renderAudio(buffer);
		}
	}

	public static void renderRemoteVideo(Link link, VideoBuffer buffer) {
		MediaStream remoteStream = getRemoteStream(link);
		if (remoteStream != null) {
			remoteStream.renderVideo(buffer);
		}
	}

	public static int sendData(Link link, DataChannelInfo channelInfo, String data) {
		// Wraps the text with the channel's synchronization source and returns the render
		// provider's result; -1 signals that no render provider is registered on this Link.
		final RemoteDataChannelRenderProvider provider = getRemoteDataChannelRenderProvider(link);
		if (provider != null) {
			final DataChannelBuffer buffer = new DataChannelBuffer(data, channelInfo.getSynchronizationSource());
			return provider.render(buffer);
		}
		else {
			return -1;
		}
	}

	public static boolean sendReliableBytes(Link link, ReliableDataChannel channel, byte[] data) throws Exception {
		// Null or empty payloads are sent with a different flag value from non-empty ones.
		long flags = 53;
		if (data == null | fm.ArrayExtensions.getLength(data) == 0) {
			flags = 57;
		}

		// False means no reliable data manager is registered; exceptions thrown by sendData
		// propagate to the caller.
		final ReliableDataManager dataManager = getReliableDataManager(link);
		if (dataManager != null) {
			dataManager.sendData(channel, data, flags);
			return true;
		}
		else {
			return false;
		}
	}

	public static boolean sendReliableString(Link link, ReliableDataChannel channel, String data) throws Exception {
		// Follows the same pattern as sendReliableBytes, with its own pair of flag values for
		// text.
		long flags = 51;
		if (data == null | fm.StringExtensions.getLength(data) == 0) {
			flags = 56;
		}

		final ReliableDataManager dataManager = getReliableDataManager(link);
		if (dataManager != null) {
			// The text is encoded as UTF-8 before sending, so the manager receives bytes in both
			// send paths.
			dataManager.sendData(channel, fm.Encoding.getUTF8().getBytes(data), flags);
			return true;
		}
		else {
			return false;
		}
	}

	static void setDataChannelSsrcMap(Link link, HashMap<String, String> dataChannelSsrcMap) {
		link.setDynamicValue(_dataChannelSsrcMapKey, dataChannelSsrcMap);
	}

	public static void setDeltaFecParameters(Link link, int trackIndex, FecProtectionParameters parameters) {
		// Does nothing when no remote video render provider is registered for the track.
		RemoteVideoRenderProvider renderProvider = getRemoteVideoRenderProvider(link, trackIndex);
		if (renderProvider != null) {
			renderProvider.setDeltaFecParameters(parameters);
		}
	}

	public static void setDeltaFecParameters(Link link, FecProtectionParameters parameters) {
		setDeltaFecParameters(link, 0, parameters);
	}

	public static void setKeyFecParameters(Link link, int trackIndex, FecProtectionParameters parameters) {
		RemoteVideoRenderProvider renderProvider = LinkExtensions.getRemoteVideoRenderProvider(link, trackIndex);
		if (renderProvider != null) {
			renderProvider.setKeyFecParameters(parameters);
		}
	}

	public static void setKeyFecParameters(Link link, FecProtectionParameters parameters) {
		setKeyFecParameters(link, 0, parameters);
	}

	static void setLocalAudioRenderProvider(Link link, AudioRenderProvider value, int trackIndex) {
		link.setDynamicValue(fm.StringExtensions.concat(_localAudioRenderKey, fm.IntegerExtensions.toString(trackIndex)), value);
	}

	static void setLocalVideoRenderProvider(Link link, VideoRenderProvider value, int trackIndex) {
		link.setDynamicValue(fm.StringExtensions.concat(_localVideoRenderKey, fm.IntegerExtensions.toString(trackIndex)), value);
	}

	static void setReliableDataManager(Link link, ReliableDataManager reliableDataManager) {
		link.setDynamicValue(_reliableDataManagerKey, reliableDataManager);
	}

	static void setRemoteAudioRenderProvider(Link link, RemoteAudioRenderProvider value, int trackIndex) {
		link.setDynamicValue(fm.StringExtensions.concat(_remoteAudioRenderKey, fm.IntegerExtensions.toString(trackIndex)), value);
	}

	/**
	 * The result tells whether a stream existed to take the volume, not whether the volume
	 * changed.
	 */
	public static boolean setRemoteAudioVolume(Link link, float value) {
		MediaStream remoteStream = getRemoteStream(link);
		if (remoteStream == null) {
			return false;
		}
		else {
			remoteStream.setAudioVolume(value);
			return true;
		}
	}

	static void setRemoteDataChannelCaptureProvider(Link link, RemoteDataChannelCaptureProvider value) {
		link.setDynamicValue(_remoteDataChannelCaptureKey, value);
	}

	static void setRemoteDataChannelRenderProvider(Link link, RemoteDataChannelRenderProvider value) {
		link.setDynamicValue(_remoteDataChannelRenderKey, value);
	}

	static void setRemoteStream(Link link, MediaStream remoteStream) {
		// Writes under the same lock as getInsertRemoteStream and getDeleteRemoteStream so their
		// check-then-act steps see a consistent value.
		synchronized (link) {
			link.setDynamicValue(_remoteStreamKey, remoteStream);
		}
	}

	static void setRemoteVideoRenderProvider(Link link, RemoteVideoRenderProvider value, int trackIndex) {
		link.setDynamicValue(fm.StringExtensions.concat(_remoteVideoRenderKey, fm.IntegerExtensions.toString(trackIndex)), value);
	}

	public static boolean toggleRemoteAudioMute(Link link) {
		// Reads the current state, then calls the opposite action and returns its result; with no
		// stream the state reads as unmuted, so muteRemoteAudio is chosen and it returns false.
		return (remoteAudioIsMuted(link)) ? unmuteRemoteAudio(link) : muteRemoteAudio(link);
	}

	public static boolean toggleRemoteVideoMute(Link link) {
		return (remoteVideoIsMuted(link)) ? unmuteRemoteVideo(link) : muteRemoteVideo(link);
	}

	public static boolean unmuteRemoteAudio(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		return (remoteStream == null) ? false : remoteStream.unmuteAudio();
	}

	public static boolean unmuteRemoteVideo(Link link) {
		MediaStream remoteStream = getRemoteStream(link);
		return (remoteStream == null) ? false : remoteStream.unmuteVideo();
	}

	static boolean unsetDataChannelSsrcMap(Link link) {
		// Returns whatever unsetDynamicValue reports for the key, as the other unsetters returning
		// boolean do.
		return link.unsetDynamicValue(_dataChannelSsrcMapKey);
	}

	static boolean unsetLocalAudioRenderProvider(Link link, int trackIndex) {
		return link.unsetDynamicValue(fm.StringExtensions.concat(_localAudioRenderKey, fm.IntegerExtensions.toString(trackIndex)));
	}

	static boolean unsetLocalVideoRenderProvider(Link link, int trackIndex) {
		return link.unsetDynamicValue(fm.StringExtensions.concat(_localVideoRenderKey, fm.IntegerExtensions.toString(trackIndex)));
	}

	static boolean unsetReliableDataManager(Link link) {
		return link.unsetDynamicValue(_reliableDataManagerKey);
	}

	static boolean unsetRemoteAudioRenderProvider(Link link, int trackIndex) {
		return link.unsetDynamicValue(fm.StringExtensions.concat(_remoteAudioRenderKey, fm.IntegerExtensions.toString(trackIndex)));
	}

	static boolean unsetRemoteDataChannelCaptureProvider(Link link) {
		return link.unsetDynamicValue(_remoteDataChannelCaptureKey);
	}

	static boolean unsetRemoteDataChannelRenderProvider(Link link) {
		return link.unsetDynamicValue(_remoteDataChannelRenderKey);
	}

	/**
	 * Unlike the other unsetters this discards the result of unsetDynamicValue and takes the
	 * Link's lock.
	 */
	static void unsetRemoteStream(Link link) {
		synchronized (link) {
			link.unsetDynamicValue(_remoteStreamKey);
		}
	}

	static boolean unsetRemoteVideoRenderProvider(Link link, int trackIndex) {
		return link.unsetDynamicValue(fm.StringExtensions.concat(_remoteVideoRenderKey, fm.IntegerExtensions.toString(trackIndex)));
	}
}
