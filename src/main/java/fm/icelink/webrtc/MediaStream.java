package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.Delegate;
import fm.DoubleAction;
import fm.Dynamic;
import fm.Global;
import fm.Guid;
import fm.SingleAction;

import java.util.ArrayList;

/** 
 * Represents a media stream. 
 */
public class MediaStream extends Dynamic
{
	private boolean _ended;
	private String _label;
	private SingleAction<MediaStreamTrack> _onAddAudioTrack;
	private SingleAction<MediaStreamTrack> _onAddVideoTrack;
	private DoubleAction<MediaStream, AudioFrameCapturedArgs> _onAudioCaptured;
	private DoubleAction<MediaStream, AudioFrameEncodedArgs> _onAudioEncoded;
	private SingleAction<AudioCaptureLevelArgs> _onAudioLevel;
	private SingleAction<MediaStream> _onAudioMuted;
	private SingleAction<MediaStream> _onAudioUnmuted;
	private SingleAction<MediaStream> _onEnded;
	private SingleAction<MediaStreamTrack> _onRemoveAudioTrack;
	private SingleAction<MediaStreamTrack> _onRemoveVideoTrack;
	private DoubleAction<MediaStream, VideoFrameCapturedArgs> _onVideoCaptured;
	private DoubleAction<MediaStream, VideoFrameEncodedArgs> _onVideoEncoded;
	private SingleAction<MediaStream> _onVideoMuted;
	private SingleAction<MediaStream> _onVideoUnmuted;
	private String _peerId;
	private Object _peerState;

	private ArrayList<MediaStreamTrack> __audioTracks;
		
	private ArrayList<MediaStreamTrack> __videoTracks;
		
	private Object _tracksLock;

	/**
	 * Initializes a new instance of the MediaStream class.
	 */
	protected MediaStream()
	{
		// Leaves peer id and peer state null.
		this(null, null);
	}

	/**
	 * Initializes a new instance of the MediaStream class.
	 * @param peerId A user-specified peer id.
	 * @param peerState User state.
	 */
	public MediaStream(String peerId, Object peerState)
	{
		__audioTracks = new ArrayList<MediaStreamTrack>();
		__videoTracks = new ArrayList<MediaStreamTrack>();
		_tracksLock = new Object();
		setPeerId(peerId);
		setPeerState(peerState);
		// Every instance gets a fresh GUID label, so two streams with the same peer id and state
		// still have different labels.
		setLabel(Guid.newGuid().toString());
		final MediaStream stream = this;
		// Each wrapper is kept in a field so the very same instance can later be passed to the
		// track's remove methods. Exceptions thrown by this stream's handling are swallowed here,
		// so they never reach the track that raised the event.
		_onAudioEndedEvent = new SingleAction<MediaStreamTrack>()
			{
				public void invoke(MediaStreamTrack track)
				{
					try
					{
						stream.onAudioEnded(track);
					}
					catch (Exception ex) {}
				}
			};
		_onVideoEndedEvent = new SingleAction<MediaStreamTrack>()
			{
				public void invoke(MediaStreamTrack track)
				{
					try
					{
						stream.onVideoEnded(track);
					}
					catch (Exception ex) {}
				}
			};
		_onAudioFrameCapturedEvent = new DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs>()
			{
				public void invoke(MediaStreamTrack track, AudioFrameCapturedArgs args)
				{
					try
					{
						stream.onAudioFrameCaptured(track, args);
					}
					catch (Exception ex) {}
				}
			};
		_onVideoFrameCapturedEvent = new DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs>()
			{
				public void invoke(MediaStreamTrack track, VideoFrameCapturedArgs args)
				{
					try
					{
						stream.onVideoFrameCaptured(track, args);
					}
					catch (Exception ex) {}
				}
			};
		_onAudioFrameEncodedEvent = new DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs>()
			{
				public void invoke(MediaStreamTrack track, AudioFrameEncodedArgs args)
				{
					try
					{
						stream.onAudioFrameEncoded(track, args);
					}
					catch (Exception ex) {}
				}
			};
		_onVideoFrameEncodedEvent = new DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs>()
			{
				public void invoke(MediaStreamTrack track, VideoFrameEncodedArgs args)
				{
					try
					{
						stream.onVideoFrameEncoded(track, args);
					}
					catch (Exception ex) {}
				}
			};
		_processAudioLevelEvent = new DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs>()
			{
				public void invoke(MediaStreamTrack track, AudioCaptureLevelArgs args)
				{
					try
					{
						stream.raiseOnAudioLevel(track, args);
					}
					catch (Exception ex) {}
				}
			};
	}
	private SingleAction<MediaStreamTrack> _onAudioEndedEvent;

	private SingleAction<MediaStreamTrack> _onVideoEndedEvent;

	/**
	 * Marks the stream ended once every held track has ended, and raises onEnded at most once per
	 * stream. Returns false when the stream was already ended or any track is still live. A stream
	 * with no tracks counts as ended, which is the usual case here because the ended handlers
	 * remove a track before calling this.
	 */
	private boolean checkForEnd()
	{
		synchronized (_tracksLock)
		{
			if (getEnded())
			{
				return false;
			}
			for (MediaStreamTrack audioTrack : __audioTracks)
			{
				if (!audioTrack.getEnded())
				{
					return false;
				}
			}
			for (MediaStreamTrack videoTrack : __videoTracks)
			{
				if (!videoTrack.getEnded())
				{
					return false;
				}
			}
			// The flag is set while the lock is held, so two tracks ending at once cannot both
			// pass the checks and raise onEnded twice.
			setEnded(true);
		}
		// The handler is read into a local and run after the lock is released, so listener code
		// never runs while _tracksLock is held.
		SingleAction<MediaStream> onEnded = _onEnded;
		if (onEnded != null)
		{
			onEnded.invoke(this);
		}
		return true;
	}

	/**
	 * True only when every audio track has capture muted. With no audio tracks it returns true, so
	 * toggleAudioMute on such a stream calls unmuteAudio.
	 */
	private boolean getAudioCaptureIsMuted()
	{
		boolean muted = false;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			if (!audioTrack.getIsCaptureMuted())
			{
				return muted;
			}
		}
		muted = true;
		return muted;
	}

	private boolean getAudioRenderIsMuted()
	{
		boolean muted = false;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			if (!audioTrack.getIsRenderMuted())
			{
				return muted;
			}
		}
		muted = true;
		return muted;
	}

	private boolean getVideoCaptureIsMuted()
	{
		boolean muted = false;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			if (!videoTrack.getIsCaptureMuted())
			{
				return muted;
			}
		}
		muted = true;
		return muted;
	}

	private boolean getVideoRenderIsMuted()
	{
		boolean muted = false;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			if (!videoTrack.getIsRenderMuted())
			{
				return muted;
			}
		}
		muted = true;
		return muted;
	}

	/**
	 * Returns true only if every track reported success, and also true when there are no audio
	 * tracks. Because && short-circuits, once one track returns false the remaining tracks are not
	 * asked to mute at all.
	 */
	private boolean muteAudioCapture()
	{
		boolean muted = true;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			muted = muted && audioTrack.muteCapture();
		}
		return muted;
	}

	/**
	 * Same rule as muteAudioCapture: true with no tracks, and tracks after the first failure are
	 * skipped.
	 */
	private boolean muteAudioRender()
	{
		boolean muted = true;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			muted = muted && audioTrack.muteRender();
		}
		return muted;
	}

	/**
	 * Same rule as muteAudioCapture: true with no tracks, and tracks after the first failure are
	 * skipped.
	 */
	private boolean muteVideoCapture()
	{
		boolean muted = true;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			muted = muted && videoTrack.muteCapture();
		}
		return muted;
	}

	/**
	 * Same rule as muteAudioCapture: true with no tracks, and tracks after the first failure are
	 * skipped.
	 */
	private boolean muteVideoRender()
	{
		boolean muted = true;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			muted = muted && videoTrack.muteRender();
		}
		return muted;
	}

	/**
	 * Only a track this stream still held triggers the end check. Removing it first means
	 * checkForEnd looks at the remaining tracks only.
	 */
	private void onAudioEnded(MediaStreamTrack audioTrack)
	{
		if (removeAudioTrack(audioTrack))
		{
			checkForEnd();
		}
	}

	private void onAudioFrameCaptured(MediaStreamTrack audioTrack, AudioFrameCapturedArgs args)
	{
		// Listeners receive this stream, not the track that produced the frame.
		DoubleAction<MediaStream, AudioFrameCapturedArgs> onAudioCaptured = _onAudioCaptured;
		if (onAudioCaptured != null)
		{
			onAudioCaptured.invoke(this, args);
		}
	}

	private void onAudioFrameEncoded(MediaStreamTrack audioTrack, AudioFrameEncodedArgs args)
	{
		DoubleAction<MediaStream, AudioFrameEncodedArgs> onAudioEncoded = _onAudioEncoded;
		if (onAudioEncoded != null)
		{
			onAudioEncoded.invoke(this, args);
		}
	}

	private void onVideoEnded(MediaStreamTrack videoTrack)
	{
		if (removeVideoTrack(videoTrack))
		{
			checkForEnd();
		}
	}

	private void onVideoFrameCaptured(MediaStreamTrack videoTrack, VideoFrameCapturedArgs args)
	{
		DoubleAction<MediaStream, VideoFrameCapturedArgs> onVideoCaptured = _onVideoCaptured;
		if (onVideoCaptured != null)
		{
			onVideoCaptured.invoke(this, args);
		}
	}

	private void onVideoFrameEncoded(MediaStreamTrack videoTrack, VideoFrameEncodedArgs args)
	{
		DoubleAction<MediaStream, VideoFrameEncodedArgs> onVideoEncoded = _onVideoEncoded;
		if (onVideoEncoded != null)
		{
			onVideoEncoded.invoke(this, args);
		}
	}

	private DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs> _onAudioFrameCapturedEvent;

	private DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs> _onVideoFrameCapturedEvent;

	private DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs> _onAudioFrameEncodedEvent;

	private DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs> _onVideoFrameEncodedEvent;

	private DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs> _processAudioLevelEvent;

	/**
	 * The track argument is dropped; listeners receive only the level args.
	 */
	private void raiseOnAudioLevel(MediaStreamTrack track, AudioCaptureLevelArgs args)
	{
		SingleAction<AudioCaptureLevelArgs> onAudioLevel = _onAudioLevel;
		if (onAudioLevel != null)
		{
			onAudioLevel.invoke(args);
		}
	}

	private void setEnded(boolean ended)
	{
		_ended = ended;
	}

	private void setLabel(String label)
	{
		_label = label;
	}

	/**
	 * Same rule as the mute helpers: true with no tracks, and tracks after the first failure are
	 * not asked to unmute.
	 */
	private boolean unmuteAudioCapture()
	{
		boolean unmuted = true;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			unmuted = unmuted && audioTrack.unmuteCapture();
		}
		return unmuted;
	}

	private boolean unmuteAudioRender()
	{
		boolean unmuted = true;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			unmuted = unmuted && audioTrack.unmuteRender();
		}
		return unmuted;
	}

	private boolean unmuteVideoCapture()
	{
		boolean unmuted = true;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			unmuted = unmuted && videoTrack.unmuteCapture();
		}
		return unmuted;
	}

	private boolean unmuteVideoRender()
	{
		boolean unmuted = true;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			unmuted = unmuted && videoTrack.unmuteRender();
		}
		return unmuted;
	}

	/**
	 * Adds an audio track.
	 */
	public boolean addAudioTrack(MediaStreamTrack audioTrack)
	{
		// A track of the wrong kind is rejected with false and left untouched. Adding a track
		// already held also returns false and raises no event.
		if (Global.equals(audioTrack.getKind(), MediaStreamTrackKind.Audio))
		{
			synchronized (_tracksLock)
			{
				if (__audioTracks.contains(audioTrack))
				{
					return false;
				}
				__audioTracks.add(audioTrack);
				// Detaching before attaching keeps each wrapper attached to the track at most
				// once, even if it was hooked to this stream earlier. The same wrapper instances
				// are later handed to removeAudioTrack.
				audioTrack.removeOnEnded(_onAudioEndedEvent);
				audioTrack.removeOnAudioCaptured(_onAudioFrameCapturedEvent);
				audioTrack.removeOnAudioEncoded(_onAudioFrameEncodedEvent);
				audioTrack.removeOnAudioLevel(_processAudioLevelEvent);
				audioTrack.addOnEnded(_onAudioEndedEvent);
				audioTrack.addOnAudioCaptured(_onAudioFrameCapturedEvent);
				audioTrack.addOnAudioEncoded(_onAudioFrameEncodedEvent);
				audioTrack.addOnAudioLevel(_processAudioLevelEvent);
			}
			// The add event is raised outside the lock, from a local copy, so a concurrent change
			// to the handler field does not affect this call.
			SingleAction<MediaStreamTrack> onAddAudioTrack = _onAddAudioTrack;
			if (onAddAudioTrack != null)
			{
				onAddAudioTrack.invoke(audioTrack);
			}
			return true;
		}
		return false;
	}

	/**
	 * An event that is raised when an audio track is added.
	 */
	public SingleAction<MediaStreamTrack> addOnAddAudioTrack(SingleAction<MediaStreamTrack> value)
	{
		_onAddAudioTrack = Delegate.combine(_onAddAudioTrack, value);
		return value;
	}

	/**
	 * An event that is raised when a video track is added.
	 */
	public SingleAction<MediaStreamTrack> addOnAddVideoTrack(SingleAction<MediaStreamTrack> value)
	{
		_onAddVideoTrack = Delegate.combine(_onAddVideoTrack, value);
		return value;
	}

	/**
	 * An event that is raised when an audio frame is captured.
	 */
	public DoubleAction<MediaStream, AudioFrameCapturedArgs> addOnAudioCaptured(DoubleAction<MediaStream, AudioFrameCapturedArgs> value)
	{
		_onAudioCaptured = Delegate.combine(_onAudioCaptured, value);
		return value;
	}

	/**
	 * An event that is raised when an audio frame is encoded.
	 */
	public DoubleAction<MediaStream, AudioFrameEncodedArgs> addOnAudioEncoded(DoubleAction<MediaStream, AudioFrameEncodedArgs> value)
	{
		_onAudioEncoded = Delegate.combine(_onAudioEncoded, value);
		return value;
	}

	/**
	 * An event that is raised when an audio capture level is reported.
	 */
	public SingleAction<AudioCaptureLevelArgs> addOnAudioLevel(SingleAction<AudioCaptureLevelArgs> value)
	{
		_onAudioLevel = Delegate.combine(_onAudioLevel, value);
		return value;
	}

	/**
	 * An event that is raised when all audio tracks are muted.
	 */
	public SingleAction<MediaStream> addOnAudioMuted(SingleAction<MediaStream> value)
	{
		_onAudioMuted = Delegate.combine(_onAudioMuted, value);
		return value;
	}

	/**
	 * An event that is raised when audio tracks are unmuted.
	 */
	public SingleAction<MediaStream> addOnAudioUnmuted(SingleAction<MediaStream> value)
	{
		_onAudioUnmuted = Delegate.combine(_onAudioUnmuted, value);
		return value;
	}

	/**
	 * An event that is raised when all tracks have ended.
	 */
	public SingleAction<MediaStream> addOnEnded(SingleAction<MediaStream> value)
	{
		_onEnded = Delegate.combine(_onEnded, value);
		return value;
	}

	/**
	 * An event that is raised when an audio track is removed.
	 */
	public SingleAction<MediaStreamTrack> addOnRemoveAudioTrack(SingleAction<MediaStreamTrack> value)
	{
		_onRemoveAudioTrack = Delegate.combine(_onRemoveAudioTrack, value);
		return value;
	}

	/**
	 * An event that is raised when a video track is removed.
	 */
	public SingleAction<MediaStreamTrack> addOnRemoveVideoTrack(SingleAction<MediaStreamTrack> value)
	{
		_onRemoveVideoTrack = Delegate.combine(_onRemoveVideoTrack, value);
		return value;
	}

	/**
	 * An event that is raised when a video frame is captured.
	 */
	public DoubleAction<MediaStream, VideoFrameCapturedArgs> addOnVideoCaptured(DoubleAction<MediaStream, VideoFrameCapturedArgs> value)
	{
		_onVideoCaptured = Delegate.combine(_onVideoCaptured, value);
		return value;
	}

	/**
	 * An event that is raised when a video frame is encoded.
	 */
	public DoubleAction<MediaStream, VideoFrameEncodedArgs> addOnVideoEncoded(DoubleAction<MediaStream, VideoFrameEncodedArgs> value)
	{
		_onVideoEncoded = Delegate.combine(_onVideoEncoded, value);
		return value;
	}

	/**
	 * An event that is raised when all video tracks are muted.
	 */
	public SingleAction<MediaStream> addOnVideoMuted(SingleAction<MediaStream> value)
	{
		_onVideoMuted = Delegate.combine(_onVideoMuted, value);
		return value;
	}

	/**
	 * An event that is raised when video tracks are unmuted.
	 */
	public SingleAction<MediaStream> addOnVideoUnmuted(SingleAction<MediaStream> value)
	{
		_onVideoUnmuted = Delegate.combine(_onVideoUnmuted, value);
		return value;
	}

	/**
	 * Adds a video track.
	 */
	public boolean addVideoTrack(MediaStreamTrack videoTrack)
	{
		// Same rules as addAudioTrack; video tracks get no audio-level handler.
		if (Global.equals(videoTrack.getKind(), MediaStreamTrackKind.Video))
		{
			synchronized (_tracksLock)
			{
				if (__videoTracks.contains(videoTrack))
				{
					return false;
				}
				__videoTracks.add(videoTrack);
				videoTrack.removeOnEnded(_onVideoEndedEvent);
				videoTrack.removeOnVideoCaptured(_onVideoFrameCapturedEvent);
				videoTrack.removeOnVideoEncoded(_onVideoFrameEncodedEvent);
				videoTrack.addOnEnded(_onVideoEndedEvent);
				videoTrack.addOnVideoCaptured(_onVideoFrameCapturedEvent);
				videoTrack.addOnVideoEncoded(_onVideoFrameEncodedEvent);
			}
			SingleAction<MediaStreamTrack> onAddVideoTrack = _onAddVideoTrack;
			if (onAddVideoTrack != null)
			{
				onAddVideoTrack.invoke(videoTrack);
			}
			return true;
		}
		return false;
	}

	void end()
	{
		// Tracks are ended while the wrappers are still assigned, so ended notifications a track
		// raises during its end call can still reach this stream.
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			audioTrack.end();
		}
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			videoTrack.end();
		}
		// The wrappers are cleared only after every track has been told to end.
		_onAudioEndedEvent = null;
		_onVideoEndedEvent = null;
		_onAudioFrameCapturedEvent = null;
		_onVideoFrameCapturedEvent = null;
		_onAudioFrameEncodedEvent = null;
		_onVideoFrameEncodedEvent = null;
		_processAudioLevelEvent = null;
	}

	/**
	 * Gets a value indicating whether the audio is muted.
	 */
	public boolean getAudioIsMuted()
	{
		// LocalMediaStream reports capture mute; any other stream reports render mute.
		if (this instanceof LocalMediaStream)
		{
			return getAudioCaptureIsMuted();
		}
		else
		{
			return getAudioRenderIsMuted();
		}
	}

	/**
	 * Gets the first audio track.
	 */
	public MediaStreamTrack getAudioTrack()
	{
		synchronized (_tracksLock)
		{
			// Null when no audio track is held; otherwise the earliest added track still present.
			return (ArrayListExtensions.getCount(__audioTracks) == 0) ? null : ArrayListExtensions.getItem(__audioTracks).get(0);
		}
	}

	/**
	 * Gets all audio tracks.
	 */
	public MediaStreamTrack[] getAudioTracks()
	{
		synchronized (_tracksLock)
		{
			// Returns a copy taken under the lock. Callers loop over it without holding
			// _tracksLock, so tracks added or removed meanwhile do not disturb the loop. Empty
			// array when there are none.
			return __audioTracks.toArray(new MediaStreamTrack[0]);
		}
	}

	/**
	 * Gets the audio volume of the first audio track, or 1 if there is none.
	 */
	public float getAudioVolume()
	{
		// Defaults to 1 when there is no audio track. Only the first track's volume is reported,
		// although setAudioVolume writes every track.
		float volume = (float)1;
		if (this instanceof LocalMediaStream)
		{
			MediaStreamTrack[] audioTracks = getAudioTracks();
			if (0 < ArrayExtensions.getLength(audioTracks))
			{
				MediaStreamTrack audioTrack = audioTracks[0];
				volume = audioTrack.getCaptureVolume();
			}
		}
		else
		{
			MediaStreamTrack[] audioTracks = getAudioTracks();
			if (0 < ArrayExtensions.getLength(audioTracks))
			{
				MediaStreamTrack audioTrack = audioTracks[0];
				volume = audioTrack.getRenderVolume();
			}
		}
		return volume;
	}

	/**
	 * Gets a value indicating whether packet loss concealment is disabled for any audio track.
	 */
	public boolean getDisablePLC()
	{
		// True as soon as any one audio track has PLC disabled; false when there are no audio
		// tracks.
		boolean disable = false;
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			if (audioTrack.getDisablePLC())
			{
				disable = true;
				break;
			}
		}
		return disable;
	}

	/**
	 * Gets a value indicating whether picture loss indications are disabled for any video track.
	 */
	public boolean getDisablePLI()
	{
		// True as soon as any one video track has PLI disabled; false when there are no video
		// tracks.
		boolean disable = false;
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			if (videoTrack.getDisablePLI())
			{
				disable = true;
				break;
			}
		}
		return disable;
	}

	/**
	 * Gets a value indicating whether all tracks have ended.
	 */
	public boolean getEnded()
	{
		return _ended;
	}

	/**
	 * Gets the label for this media stream.
	 */
	public String getLabel()
	{
		return _label;
	}

	/**
	 * Gets the peer id that was passed into the MediaStream's constructor.
	 */
	public String getPeerId()
	{
		return _peerId;
	}

	/**
	 * Gets the peer state that was passed into the MediaStream's constructor.
	 */
	public Object getPeerState()
	{
		return _peerState;
	}

	/**
	 * Gets the height of the first video track.
	 */
	public int getVideoHeight()
	{
		// 0 when there is no video track; otherwise taken from the first one only.
		int height = 0;
		MediaStreamTrack[] videoTracks = getVideoTracks();
		if (0 < ArrayExtensions.getLength(videoTracks))
		{
			MediaStreamTrack videoTrack = videoTracks[0];
			height = videoTrack.getVideoHeight();
		}
		return height;
	}

	/**
	 * Gets a value indicating whether the video is muted.
	 */
	public boolean getVideoIsMuted()
	{
		if (this instanceof LocalMediaStream)
		{
			return getVideoCaptureIsMuted();
		}
		else
		{
			return getVideoRenderIsMuted();
		}
	}

	/**
	 * Gets the first video track.
	 */
	public MediaStreamTrack getVideoTrack()
	{
		synchronized (_tracksLock)
		{
			return (ArrayListExtensions.getCount(__videoTracks) == 0) ? null : ArrayListExtensions.getItem(__videoTracks).get(0);
		}
	}

	/**
	 * Gets all video tracks.
	 */
	public MediaStreamTrack[] getVideoTracks()
	{
		synchronized (_tracksLock)
		{
			return __videoTracks.toArray(new MediaStreamTrack[0]);
		}
	}

	/**
	 * Gets the width of the first video track.
	 */
	public int getVideoWidth()
	{
		// 0 when there is no video track; otherwise taken from the first one only.
		int width = 0;
		MediaStreamTrack[] videoTracks = getVideoTracks();
		if (0 < ArrayExtensions.getLength(videoTracks))
		{
			MediaStreamTrack videoTrack = videoTracks[0];
			width = videoTrack.getVideoWidth();
		}
		return width;
	}

	/**
	 * Mutes audio. For local media streams, capture is muted. For remote media streams, rendering is muted.
	 */
	public boolean muteAudio()
	{
		// Listeners are told only when every track accepted the mute. With no tracks this still
		// returns true and raises onAudioMuted.
		boolean muted = false;
		if (this instanceof LocalMediaStream)
		{
			muted = muteAudioCapture();
		}
		else
		{
			muted = muteAudioRender();
		}
		if (muted)
		{
			SingleAction<MediaStream> onAudioMuted = _onAudioMuted;
			if (onAudioMuted != null)
			{
				onAudioMuted.invoke(this);
			}
		}
		return muted;
	}

	/**
	 * Mutes video. For local media streams, capture is muted. For remote media streams, rendering is muted.
	 */
	public boolean muteVideo()
	{
		// Same rule as muteAudio: no tracks still means true and raises onVideoMuted.
		boolean muted = false;
		if (this instanceof LocalMediaStream)
		{
			muted = muteVideoCapture();
		}
		else
		{
			muted = muteVideoRender();
		}
		if (muted)
		{
			SingleAction<MediaStream> onVideoMuted = _onVideoMuted;
			if (onVideoMuted != null)
			{
				onVideoMuted.invoke(this);
			}
		}
		return muted;
	}

	/**
	 * Removes an audio track.
	 */
	public boolean removeAudioTrack(MediaStreamTrack audioTrack)
	{
		if (Global.equals(audioTrack.getKind(), MediaStreamTrackKind.Audio))
		{
			synchronized (_tracksLock)
			{
				if (!__audioTracks.contains(audioTrack))
				{
					return false;
				}
				// Handlers are detached before the track leaves the list, all under the lock, so
				// no stream handler stays on a track the stream no longer holds.
				audioTrack.removeOnAudioEncoded(_onAudioFrameEncodedEvent);
				audioTrack.removeOnAudioCaptured(_onAudioFrameCapturedEvent);
				audioTrack.removeOnEnded(_onAudioEndedEvent);
				audioTrack.removeOnAudioLevel(_processAudioLevelEvent);
				__audioTracks.remove(audioTrack);
			}
			// Raised outside the lock and only when a held track was actually removed.
			SingleAction<MediaStreamTrack> onRemoveAudioTrack = _onRemoveAudioTrack;
			if (onRemoveAudioTrack != null)
			{
				onRemoveAudioTrack.invoke(audioTrack);
			}
			return true;
		}
		return false;
	}

	/**
	 * An event that is raised when an audio track is added.
	 */
	public void removeOnAddAudioTrack(SingleAction<MediaStreamTrack> value)
	{
		_onAddAudioTrack = Delegate.remove(_onAddAudioTrack, value);
	}

	/**
	 * An event that is raised when a video track is added.
	 */
	public void removeOnAddVideoTrack(SingleAction<MediaStreamTrack> value)
	{
		_onAddVideoTrack = Delegate.remove(_onAddVideoTrack, value);
	}

	/**
	 * An event that is raised when an audio frame is captured.
	 */
	public void removeOnAudioCaptured(DoubleAction<MediaStream, AudioFrameCapturedArgs> value)
	{
		_onAudioCaptured = Delegate.remove(_onAudioCaptured, value);
	}

	/**
	 * An event that is raised when an audio frame is encoded.
	 */
	public void removeOnAudioEncoded(DoubleAction<MediaStream, AudioFrameEncodedArgs> value)
	{
		_onAudioEncoded = Delegate.remove(_onAudioEncoded, value);
	}

	/**
	 * An event that is raised when an audio capture level is reported.
	 */
	public void removeOnAudioLevel(SingleAction<AudioCaptureLevelArgs> value)
	{
		_onAudioLevel = Delegate.remove(_onAudioLevel, value);
	}

	/**
	 * An event that is raised when all audio tracks are muted.
	 */
	public void removeOnAudioMuted(SingleAction<MediaStream> value)
	{
		_onAudioMuted = Delegate.remove(_onAudioMuted, value);
	}

	/**
	 * An event that is raised when audio tracks are unmuted.
	 */
	public void removeOnAudioUnmuted(SingleAction<MediaStream> value)
	{
		_onAudioUnmuted = Delegate.remove(_onAudioUnmuted, value);
	}

	/**
	 * An event that is raised when all tracks have ended.
	 */
	public void removeOnEnded(SingleAction<MediaStream> value)
	{
		_onEnded = Delegate.remove(_onEnded, value);
	}

	/**
	 * An event that is raised when an audio track is removed.
	 */
	public void removeOnRemoveAudioTrack(SingleAction<MediaStreamTrack> value)
	{
		_onRemoveAudioTrack = Delegate.remove(_onRemoveAudioTrack, value);
	}

	/**
	 * An event that is raised when a video track is removed.
	 */
	public void removeOnRemoveVideoTrack(SingleAction<MediaStreamTrack> value)
	{
		_onRemoveVideoTrack = Delegate.remove(_onRemoveVideoTrack, value);
	}

	/**
	 * An event that is raised when a video frame is captured.
	 */
	public void removeOnVideoCaptured(DoubleAction<MediaStream, VideoFrameCapturedArgs> value)
	{
		_onVideoCaptured = Delegate.remove(_onVideoCaptured, value);
	}

	/**
	 * An event that is raised when a video frame is encoded.
	 */
	public void removeOnVideoEncoded(DoubleAction<MediaStream, VideoFrameEncodedArgs> value)
	{
		_onVideoEncoded = Delegate.remove(_onVideoEncoded, value);
	}

	/**
	 * An event that is raised when all video tracks are muted.
	 */
	public void removeOnVideoMuted(SingleAction<MediaStream> value)
	{
		_onVideoMuted = Delegate.remove(_onVideoMuted, value);
	}

	/**
	 * An event that is raised when video tracks are unmuted.
	 */
	public void removeOnVideoUnmuted(SingleAction<MediaStream> value)
	{
		_onVideoUnmuted = Delegate.remove(_onVideoUnmuted, value);
	}

	/**
	 * Removes a video track.
	 */
	public boolean removeVideoTrack(MediaStreamTrack videoTrack)
	{
		if (Global.equals(videoTrack.getKind(), MediaStreamTrackKind.Video))
		{
			synchronized (_tracksLock)
			{
				// An absent track returns false without raising onRemoveVideoTrack.
				if (!__videoTracks.contains(videoTrack))
				{
					return false;
				}
				videoTrack.removeOnVideoEncoded(_onVideoFrameEncodedEvent);
				videoTrack.removeOnVideoCaptured(_onVideoFrameCapturedEvent);
				videoTrack.removeOnEnded(_onVideoEndedEvent);
				__videoTracks.remove(videoTrack);
			}
			SingleAction<MediaStreamTrack> onRemoveVideoTrack = _onRemoveVideoTrack;
			if (onRemoveVideoTrack != null)
			{
				onRemoveVideoTrack.invoke(videoTrack);
			}
			return true;
		}
		return false;
	}

	/**
	 * Renders audio. Passes audio to all audio tracks.
	 */
	public void renderAudio(AudioBuffer buffer)
	{
		// Every audio track receives the same buffer object, in list order.
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			audioTrack.renderAudio(buffer);
		}
	}

	/**
	 * Renders video. Passes video to all video tracks.
	 */
	public void renderVideo(VideoBuffer buffer)
	{
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			videoTrack.renderVideo(buffer);
		}
	}

	/**
	 * Sets the audio volume for all audio tracks. For local media streams, the capture volume is set. For remote media streams, the render volume is set.
	 */
	public void setAudioVolume(float value)
	{
		// Local streams set capture volume, all others render volume, on every audio track.
		if (this instanceof LocalMediaStream)
		{
			for (MediaStreamTrack audioTrack : getAudioTracks())
			{
				audioTrack.setCaptureVolume(value);
			}
		}
		else
		{
			for (MediaStreamTrack audioTrack : getAudioTracks())
			{
				audioTrack.setRenderVolume(value);
			}
		}
	}

	/**
	 * Sets a value indicating whether packet loss concealment is disabled for all audio tracks.
	 */
	public void setDisablePLC(boolean value)
	{
		for (MediaStreamTrack audioTrack : getAudioTracks())
		{
			audioTrack.setDisablePLC(value);
		}
	}

	/**
	 * Sets a value indicating whether picture loss indications are disabled for all video tracks.
	 */
	public void setDisablePLI(boolean value)
	{
		for (MediaStreamTrack videoTrack : getVideoTracks())
		{
			videoTrack.setDisablePLI(value);
		}
	}

	/**
	 * Sets the peer id.
	 */
	public void setPeerId(String value)
	{
		_peerId = value;
	}

	/**
	 * Sets the peer state.
	 */
	public void setPeerState(Object value)
	{
		_peerState = value;
	}

	/**
	 * Toggles audio mute based on audio mute state. For local media streams, toggles audio capture. For remote media streams, toggles audio rendering.
	 */
	public boolean toggleAudioMute()
	{
		// Chooses by the aggregate state: if any track is unmuted this mutes, and it unmutes only
		// when all are muted or there are none.
		return getAudioIsMuted() ? unmuteAudio() : muteAudio();
	}

	/**
	 * Toggles video mute based on video mute state. For local media streams, toggles video capture. For remote media streams, toggles video rendering.
	 */
	public boolean toggleVideoMute()
	{
		// Chooses by the aggregate state: if any track is unmuted this mutes, and it unmutes only
		// when all are muted or there are none.
		return getVideoIsMuted() ? unmuteVideo() : muteVideo();
	}

	/**
	 * Unmutes audio. For local media streams, capture is unmuted. For remote media streams, rendering is unmuted.
	 */
	public boolean unmuteAudio()
	{
		// Listeners are told only when every track accepted the unmute; with no tracks this
		// returns true and raises onAudioUnmuted.
		boolean unmuted = false;
		if (this instanceof LocalMediaStream)
		{
			unmuted = unmuteAudioCapture();
		}
		else
		{
			unmuted = unmuteAudioRender();
		}
		if (unmuted)
		{
			SingleAction<MediaStream> onAudioUnmuted = _onAudioUnmuted;
			if (onAudioUnmuted != null)
			{
				onAudioUnmuted.invoke(this);
			}
		}
		return unmuted;
	}

	/**
	 * Unmutes video. For local media streams, capture is unmuted. For remote media streams, rendering is unmuted.
	 */
	public boolean unmuteVideo()
	{
		// Same rule as unmuteAudio: no tracks still means true and raises onVideoUnmuted.
		boolean unmuted = false;
		if (this instanceof LocalMediaStream)
		{
			unmuted = unmuteVideoCapture();
		}
		else
		{
			unmuted = unmuteVideoRender();
		}
		if (unmuted)
		{
			SingleAction<MediaStream> onVideoUnmuted = _onVideoUnmuted;
			if (onVideoUnmuted != null)
			{
				onVideoUnmuted.invoke(this);
			}
		}
		return unmuted;
	}

}
