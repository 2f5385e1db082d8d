/*
 * Wraps one audio or video capture provider as a media track, passing each captured frame to the
 * track's render providers and, for local tracks, encoding it once per render through cached
 * encoders first. A static factory creates the track, initialize builds adapter handlers that
 * forward provider events to private methods, and a capture setter attaches those handlers to the
 * provider and enables the track. Captured frames reach onAudioFrameCaptured or
 * onVideoFrameCaptured, which raise the public captured and encoded events and render the buffer.
 * Mute, unmute and level events update shared flags and are raised again as track events. Renders
 * and encoders live in lock-guarded collections that end() tears down once, after which the track
 * fires its ended event and drops its adapter handlers.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.Delegate;
import fm.DoubleAction;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.SingleAction;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTCPPacket;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * 媒体流轨道，管理轨道的捕获提供程序、渲染提供程序和编码器。
 */
public class MediaStreamTrack 
{
	/**
	 * Guards the check-and-set of _ended so end() runs its teardown only once, even when a
	 * disconnect event and another caller arrive together.
	 */
	private Object _endedLock;
	/**
	 * The single capture source of the track. Setting it through the setters also decides kind,
	 * label and enabled.
	 */
	private AudioCaptureProvider __audioCapture;
	private VideoCaptureProvider __videoCapture;
	/**
	 * end() replaces these lists rather than clearing them. Readers take an array snapshot under
	 * the matching lock, so no one iterates the live list outside the lock.
	 */
	private ArrayList<AudioRenderProvider> __audioRenders;
	private ArrayList<VideoRenderProvider> __videoRenders;
	
	/**
	 * Each render list and each encoder map has its own lock, so the audio and video paths do not
	 * block each other.
	 */
	private Object __audioRendersLock;
	private Object __videoRendersLock;
	/**
	 * Encoders are keyed by registration key, or by registration key plus ':' plus peer id when
	 * the render has a link. Each linked peer gets its own codec instance, while renders without a
	 * link share one.
	 */
	private HashMap<String, AudioCodec> __audioEncoders;
	private HashMap<String, VideoCodec> __videoEncoders;
	private Object __audioEncodersLock;
	private Object __videoEncodersLock;
	/**
	 * Updated on every captured video frame, even while the track is disabled. Stays 0 until the
	 * first frame arrives.
	 */
	private int __videoWidth;
	private int __videoHeight;
	/**
	 * Audio and video paths share this flag. It is set only by the provider event handlers below,
	 * and only while the track is enabled.
	 */
	private boolean __captureMuted;
	private boolean __renderMuted;
	
	/**
	 * 一个布尔值，指示轨道是否启用。
	 */
	public boolean getEnabled() {
		return _enabled;
	}
	
	private void setEnabled(boolean value) {
		_enabled = value;
	}
	
	/**
	 * True while a capture provider is attached. The capture setters set it and clear it when the
	 * capture becomes null, and it gates every forwarded provider event.
	 */
	private boolean _enabled;
	
	/**
	 * 一个布尔值，指示轨道是否结束。
	 */
	public boolean getEnded() {
		return _ended;
	}
	
	private void setEnded(boolean value) {
		_ended = value;
	}
	
	/**
	 * Once true it is never reset, so a track cannot be restarted after end().
	 */
	private boolean _ended;
	
	/**
	 * 轨道的媒体类型（音频或视频）。
	 */
	public MediaStreamTrackKind getKind() {
		return _kind;
	}
	
	private void setKind(MediaStreamTrackKind value) {
		_kind = value;
	}
	
	/**
	 * Follows whichever capture setter last attached a non-null provider.
	 */
	private MediaStreamTrackKind _kind;
	
	/**
	 * 媒体源标签。
	 */
	public String getLabel() {
		return _label;
	}
	
	private void setLabel(String value) {
		_label = value;
	}
	
	private String _label;
	
	/**
	 * 指示媒体源是本地媒体还是远程媒体
	 */
	public boolean getLocal() {
		return _local;
	}
	
	private void setLocal(boolean value) {
		_local = value;
	}
	
	/**
	 * Decides frame routing: local tracks filter and encode per render before rendering, while
	 * remote tracks render buffers directly.
	 */
	private boolean _local;
	
	/**
	 * 轨道状态。
	 */
	public MediaStreamTrackState getState() {
		return _state;
	}
	
	private void setState(MediaStreamTrackState value) {
		_state = value;
	}
	
	private MediaStreamTrackState _state;
	
	/**
	 * Holds the combined handler built by Delegate.combine. Each raise copies the field into a
	 * local before the null check, so a concurrent remove cannot change it between the check and
	 * the call.
	 */
	private SingleAction<MediaStreamTrack> _onEnded;
	/**
	 * 流被终止时触发。
	 */
	public SingleAction<MediaStreamTrack> addOnEnded(SingleAction<MediaStreamTrack> value) {
		// Returns the same handler so the caller can keep it and pass it to removeOnEnded later.
		_onEnded = Delegate.combine(_onEnded, value);
		return value;
	}
	
	/**
	 * 流被终止时触发。
	 */
	public void removeOnEnded(SingleAction<MediaStreamTrack> value) {
		_onEnded = Delegate.remove(_onEnded, value);
	}
	
	private SingleAction<MediaStreamTrack> _onCaptureMuted;
	/**
	 * 捕获被静音（无源）时触发。
	 */
	public SingleAction<MediaStreamTrack> addOnCaptureMuted(SingleAction<MediaStreamTrack> value) {
		_onCaptureMuted = Delegate.combine(_onCaptureMuted, value);
		return value;
	}
	
	/**
	 * 捕获被静音（无源）时触发。
	 */
	public void removeOnCaptureMuted(SingleAction<MediaStreamTrack> value) {
		_onCaptureMuted = Delegate.remove(_onCaptureMuted, value);
	}
	
	private SingleAction<MediaStreamTrack> _onCaptureUnmuted;
	/**
	 * 捕获取消静音（恢复源）时触发。
	 */
	public SingleAction<MediaStreamTrack> addOnCaptureUnmuted(SingleAction<MediaStreamTrack> value) {
		_onCaptureUnmuted = Delegate.combine(_onCaptureUnmuted, value);
		return value;
	}
	
	/**
	 * 捕获取消静音（恢复源）时触发。
	 */
	public void removeOnCaptureUnmuted(SingleAction<MediaStreamTrack> value) {
		_onCaptureUnmuted = Delegate.remove(_onCaptureUnmuted, value);
	}
	
	private SingleAction<MediaStreamTrack> _onRenderMuted;
	/**
	 * 轨道渲染被静音（无源）时触发。
	 */
	public SingleAction<MediaStreamTrack> addOnRenderMuted(SingleAction<MediaStreamTrack> value) {
		_onRenderMuted = Delegate.combine(_onRenderMuted, value);
		return value;
	}
	
	/**
	 * 轨道渲染被静音（无源）时触发。
	 */
	public void removeOnRenderMuted(SingleAction<MediaStreamTrack> value) {
		_onRenderMuted = Delegate.remove(_onRenderMuted, value);
	}
	
	private SingleAction<MediaStreamTrack> _onRenderUnmuted;
	/**
	 * 轨道渲染取消静音（恢复源）时触发。
	 */
	public SingleAction<MediaStreamTrack> addOnRenderUnmuted(SingleAction<MediaStreamTrack> value) {
		_onRenderUnmuted = Delegate.combine(_onRenderUnmuted, value);
		return value;
	}
	
	/**
	 * 轨道渲染取消静音（恢复源）时触发。
	 */
	public void removeOnRenderUnmuted(SingleAction<MediaStreamTrack> value) {
		_onRenderUnmuted = Delegate.remove(_onRenderUnmuted, value);
	}
	
	private DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs> _onAudioCaptured;
	/**
	 * 触发捕获的音频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs> addOnAudioCaptured(DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs> value) {
		_onAudioCaptured = Delegate.combine(_onAudioCaptured, value);
		return value;
	}
	
	/**
	 * 触发捕获的音频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public void removeOnAudioCaptured(DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs> value) {
		_onAudioCaptured = Delegate.remove(_onAudioCaptured, value);
	}
	
	private DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs> _onVideoCaptured;
	/**
	 * 触发捕获的视频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs> addOnVideoCaptured(DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs> value) {
		_onVideoCaptured = Delegate.combine(_onVideoCaptured, value);
		return value;
	}
	
	/**
	 * 触发捕获的视频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public void removeOnVideoCaptured(DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs> value) {
		_onVideoCaptured = Delegate.remove(_onVideoCaptured, value);
	}
	
	private DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs> _onAudioEncoded;
	/**
	 * 触发编码的音频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs> addOnAudioEncoded(DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs> value) {
		_onAudioEncoded = Delegate.combine(_onAudioEncoded, value);
		return value;
	}
	
	/**
	 * 触发编码的音频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public void removeOnAudioEncoded(DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs> value) {
		_onAudioEncoded = Delegate.remove(_onAudioEncoded, value);
	}
	
	private DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs> _onVideoEncoded;
	/**
	 * 触发编码的视频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs> addOnVideoEncoded(DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs> value) {
		_onVideoEncoded = Delegate.combine(_onVideoEncoded, value);
		return value;
	}
	
	/**
	 * 触发编码的视频帧（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public void removeOnVideoEncoded(DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs> value) {
		_onVideoEncoded = Delegate.remove(_onVideoEncoded, value);
	}
	
	/**
	 * These adapter handlers are created once in initialize and registered on providers. The same
	 * instances must be handed to the remove calls, so they are kept as fields rather than
	 * rebuilt.
	 */
	private SingleAction<AudioFrameCapturedArgs> _onAudioFrameCapturedEvent;
	private SingleAction<VideoFrameCapturedArgs> _onVideoFrameCapturedEvent;
	private SingleAction<AudioCaptureMutedArgs> _onAudioCaptureMutedEvent;
	private SingleAction<VideoCaptureMutedArgs> _onVideoCaptureMutedEvent;
	private SingleAction<AudioCaptureUnmutedArgs> _onAudioCaptureUnmutedEvent;
	private SingleAction<VideoCaptureUnmutedArgs> _onVideoCaptureUnmutedEvent;
	private SingleAction<AudioRenderMutedArgs> _onAudioRenderMutedEvent;
	private SingleAction<VideoRenderMutedArgs> _onVideoRenderMutedEvent;
	private SingleAction<AudioRenderUnmutedArgs> _onAudioRenderUnmutedEvent;
	private SingleAction<VideoRenderUnmutedArgs> _onVideoRenderUnmutedEvent;
	private SingleAction<AudioCaptureDisconnectedArgs> _onAudioDisconnectedEvent;
	private SingleAction<VideoCaptureDisconnectedArgs> _onVideoDisconnectedEvent;
	private DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs> _onAudioLevel;
	
	/**
	 * 捕获到音频电平时触发（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs> addOnAudioLevel(DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs> value) {
		_onAudioLevel = Delegate.combine(_onAudioLevel, value);
		return value;
	}
	
	/**
	 * 捕获到音频电平时触发（如果启用）。
	 * 
	 * 未启用轨道时不会触发此事件。
	 */
	public void removeOnAudioLevel(DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs> value) {
		_onAudioLevel = Delegate.remove(_onAudioLevel, value);
	}
	
	private SingleAction<AudioCaptureLevelArgs> _onAudioLevelEvent;
	
	/**
	 * 捕获音量。
	 */
	public float getCaptureVolume() {
		// Defaults to full volume 1.0 when no audio capture is attached, for example on a video
		// track.
		float captureVolume = 1.0f;
		AudioCaptureProvider audioCapture = getAudioCapture();
		if (audioCapture != null) {
			captureVolume = audioCapture.getVolume();
		}
		return captureVolume;
	}
	public void setCaptureVolume(float value) {
		AudioCaptureProvider audioCapture = getAudioCapture();
		if (audioCapture != null) {
			// Ignored when there is no audio capture, such as on a video track.
			audioCapture.setVolume(value);
		}
	}
	
	/**
	 * 如果捕获被静音，则为真；否则为假。
	 */
	public boolean getIsCaptureMuted() {
		return __captureMuted;
	}
	
	/**
	 * 如果渲染被静音，则为真，否则为假。
	 */
	public boolean getIsRenderMuted() {
		return __renderMuted;
	}
	
	/**
	 * 渲染音量。
	 */
	public float getRenderVolume() {
		// Reads only the first render's volume and relies on setRenderVolume having set the same
		// value on every render. Returns 1.0 when there are no renders.
		float renderVolume = 1.0f;
		AudioRenderProvider[] audioRenders = getAudioRenders();
		if (audioRenders != null && 0 < ArrayExtensions.getLength(audioRenders)) {
			renderVolume = audioRenders[0].getVolume();
		}
		return renderVolume;
	}
	public void setRenderVolume(float value) {
		AudioRenderProvider[] audioRenders = getAudioRenders();
		if (audioRenders != null) {
			// Applies only to renders present now. Renders added later keep their own volume.
			for (AudioRenderProvider audioRender : audioRenders) {
				audioRender.setVolume(value);
			}
		}
	}
	
	/**
	 * 结束媒体轨道并释放其提供程序和编码器。
	 */
	void end()
	{
		// Only the first caller gets past this check, and later calls such as a second disconnect
		// return at once. The teardown below runs outside the lock, so slow provider teardown and
		// the ended handlers do not hold _endedLock.
		synchronized (_endedLock)
		{
			if (getEnded())
			{
				return;
			}
			setEnded(true);
		}
		
		try {
			// Setting null unregisters the adapter handlers, stops and destroys the old providers,
			// and clears enabled so any frame still arriving is ignored.
			setAudioCapture(null);
			setVideoCapture(null);
			
			synchronized (__audioRendersLock)
			{
				// Render destroyInternal calls are not wrapped one by one. A render that throws
				// jumps to the outer catch, which skips the remaining steps, including the ended
				// event.
				for (AudioRenderProvider audioRender : __audioRenders)
				{
					audioRender.destroyInternal();
				}
				__audioRenders = new ArrayList<AudioRenderProvider>();
			}
			
			synchronized (__videoRendersLock)
			{
				for (VideoRenderProvider videoRender : __videoRenders)
				{
					videoRender.destroyInternal();
				}
				__videoRenders = new ArrayList<VideoRenderProvider>();
			}
			
			synchronized (__audioEncodersLock)
			{
				// Each encoder is destroyed in its own try, so one failure is logged and the
				// remaining encoders are still destroyed.
				for (AudioCodec audioEncoder : HashMapExtensions.getValues(__audioEncoders))
				{
					Log.infoFormat(NativeBridge.getString(16160), new String[] { audioEncoder.getKey() });
					try
					{
						audioEncoder.destroyInternal();
					}
					catch (Exception ex)
					{
						Log.error(StringExtensions.format(NativeBridge.getString(16161), audioEncoder.getKey()), ex);
					}
				}
				__audioEncoders = new HashMap<String, AudioCodec>();
			}
			
			synchronized (__videoEncodersLock)
			{
				for (VideoCodec videoEncoder : HashMapExtensions.getValues(__videoEncoders))
				{
					Log.infoFormat(NativeBridge.getString(16162), new String[] { videoEncoder.getKey() });
					try
					{
						videoEncoder.destroyInternal();
					}
					catch (Exception ex)
					{
						Log.error(StringExtensions.format(NativeBridge.getString(16163), videoEncoder.getKey()), ex);
					}
				}
				__videoEncoders = new HashMap<String, VideoCodec>();
			}
			
			// Ended handlers run only after providers, renders and encoders have been released.
			SingleAction<MediaStreamTrack> onEnded = _onEnded;
			if (onEnded != null)
			{
				onEnded.invoke(this);
			}
			
			// These fields are cleared only after setAudioCapture(null) and setVideoCapture(null)
			// above have used them to unregister. Nulling them earlier would hand null to those
			// remove calls instead of the registered instances.
			_onAudioFrameCapturedEvent = null;
			_onVideoFrameCapturedEvent = null;
			_onAudioCaptureMutedEvent = null;
			_onVideoCaptureMutedEvent = null;
			_onAudioCaptureUnmutedEvent = null;
			_onVideoCaptureUnmutedEvent = null;
			_onAudioRenderMutedEvent = null;
			_onVideoRenderMutedEvent = null;
			_onAudioRenderUnmutedEvent = null;
			_onVideoRenderUnmutedEvent = null;
			_onAudioDisconnectedEvent = null;
			_onVideoDisconnectedEvent = null;
			_onAudioLevelEvent = null;
		}
		catch (Exception ex) {
			// A failure during teardown is logged rather than thrown. _ended stays true, so the
			// teardown is not retried.
			Log.error(NativeBridge.getString(16159), ex);
		}
	}
	
	
	/**
	 * 从音频捕获提供程序创建媒体轨道。
	 */
	static MediaStreamTrack fromAudioCapture(AudioCaptureProvider audioCapture, boolean local)
	throws Exception
	{
		MediaStreamTrack mediaTrack = new MediaStreamTrack();
		
		// initialize must run before the setter, because the setter registers the adapter handlers
		// that initialize creates. Without it the provider would be given null handlers.
		mediaTrack.initialize(local);
		mediaTrack.setAudioCapture(audioCapture);
		return mediaTrack;
	}
	
	/**
	 * 从视频捕获提供程序创建媒体轨道。
	 */
	static MediaStreamTrack fromVideoCapture(VideoCaptureProvider videoCapture, boolean local)
	throws Exception
	{
		MediaStreamTrack mediaTrack = new MediaStreamTrack();
		
		mediaTrack.initialize(local);
		mediaTrack.setVideoCapture(videoCapture);
		return mediaTrack;
	}
	
	AudioCaptureProvider getAudioCapture()
	{
		return __audioCapture;
	}
	
	/**
	 * Passing the provider already attached does nothing, so it is not stopped or registered
	 * again.
	 */
	private void setAudioCapture(AudioCaptureProvider audioCapture)
	{
		if (!Global.equals(__audioCapture, audioCapture))
		{
			if (__audioCapture != null)
			{
				// Handlers come off the outgoing provider before it is stopped, so its later
				// events no longer reach this track.
				__audioCapture.removeOnFrame(_onAudioFrameCapturedEvent);
				__audioCapture.removeOnMuted(_onAudioCaptureMutedEvent);
				__audioCapture.removeOnUnmuted(_onAudioCaptureUnmutedEvent);
				__audioCapture.removeOnDisconnected(_onAudioDisconnectedEvent);
				__audioCapture.removeOnLevel(_onAudioLevelEvent);
				
				try
				{
					// Stop runs before destroy. A failure in either is logged and the swap to the
					// new provider still goes ahead.
					__audioCapture.stopInternal();
					__audioCapture.destroyInternal();
				}
				catch (Exception ex)
				{
					Log.error(NativeBridge.getString(16158), ex);
				}
			}
			
			__audioCapture = audioCapture;
			
			if (__audioCapture != null)
			{
				// The remove-then-add sequence means a provider that already held these handlers
				// does not get them twice.
				__audioCapture.removeOnFrame(_onAudioFrameCapturedEvent);
				__audioCapture.removeOnMuted(_onAudioCaptureMutedEvent);
				__audioCapture.removeOnUnmuted(_onAudioCaptureUnmutedEvent);
				__audioCapture.removeOnDisconnected(_onAudioDisconnectedEvent);
				__audioCapture.removeOnLevel(_onAudioLevelEvent);
				__audioCapture.addOnFrame(_onAudioFrameCapturedEvent);
				__audioCapture.addOnMuted(_onAudioCaptureMutedEvent);
				__audioCapture.addOnUnmuted(_onAudioCaptureUnmutedEvent);
				__audioCapture.addOnDisconnected(_onAudioDisconnectedEvent);
				__audioCapture.addOnLevel(_onAudioLevelEvent);
				
				// Attaching a capture defines the track: kind becomes Audio, the label comes from
				// the provider, and the track is enabled.
				setKind(MediaStreamTrackKind.Audio);
				setLabel(__audioCapture.getLabel());
				setEnabled(true);
			}
			else
			{
				// With no capture the track is disabled, so every event handler below ignores
				// incoming events.
				setEnabled(false);
			}
		}
	}
	
	VideoCaptureProvider getVideoCapture()
	{
		return __videoCapture;
	}
	
	void setVideoCapture(VideoCaptureProvider videoCapture)
	{
		// Mirrors setAudioCapture, except that a video capture has no level event to wire.
		if (!Global.equals(__videoCapture, videoCapture))
		{
			if (__videoCapture != null)
			{
				__videoCapture.removeOnFrame(_onVideoFrameCapturedEvent);
				__videoCapture.removeOnMuted(_onVideoCaptureMutedEvent);
				__videoCapture.removeOnUnmuted(_onVideoCaptureUnmutedEvent);
				__videoCapture.removeOnDisconnected(_onVideoDisconnectedEvent);
				
				try
				{
					__videoCapture.stopInternal();
					__videoCapture.destroyInternal();
				}
				catch (Exception ex)
				{
					Log.error(NativeBridge.getString(16166), ex);
				}
			}
			
			__videoCapture = videoCapture;
			
			if (__videoCapture != null)
			{
				__videoCapture.removeOnFrame(_onVideoFrameCapturedEvent);
				__videoCapture.removeOnMuted(_onVideoCaptureMutedEvent);
				__videoCapture.removeOnUnmuted(_onVideoCaptureUnmutedEvent);
				__videoCapture.removeOnDisconnected(_onVideoDisconnectedEvent);
				__videoCapture.addOnFrame(_onVideoFrameCapturedEvent);
				__videoCapture.addOnMuted(_onVideoCaptureMutedEvent);
				__videoCapture.addOnUnmuted(_onVideoCaptureUnmutedEvent);
				__videoCapture.addOnDisconnected(_onVideoDisconnectedEvent);
				
				// Both capture setters write the same _kind, _label and _enabled. If an audio
				// capture was also set, this overwrites kind with Video.
				setKind(MediaStreamTrackKind.Video);
				setLabel(__videoCapture.getLabel());
				setEnabled(true);
			}
			else
			{
				setEnabled(false);
			}
		}
	}
	
	/**
	 * Returns a copy so callers can iterate and call into renders without holding the lock. A
	 * track with no renders yields a zero-length array, never null.
	 */
	AudioRenderProvider[] getAudioRenders()
	{
		synchronized (__audioRendersLock)
		{
			return __audioRenders.toArray(new AudioRenderProvider[0]);
		}
	}
	
	/**
	 * Removing before adding stops the mute handlers being registered twice if the same render is
	 * added again. The render itself is still appended again and would then appear twice in the
	 * list.
	 */
	void addAudioRender(AudioRenderProvider audioRender)
	{
		synchronized (__audioRendersLock)
		{
			audioRender.removeOnMuted(_onAudioRenderMutedEvent);
			audioRender.removeOnUnmuted(_onAudioRenderUnmutedEvent);
			audioRender.addOnMuted(_onAudioRenderMutedEvent);
			audioRender.addOnUnmuted(_onAudioRenderUnmutedEvent);
			__audioRenders.add(audioRender);
		}
	}
	
	/**
	 * Returns false when the render was not in the list, but its handlers are removed either way.
	 * ArrayList.remove drops only the first occurrence.
	 */
	boolean removeAudioRender(AudioRenderProvider audioRender)
	{
		synchronized (__audioRendersLock)
		{
			audioRender.removeOnMuted(_onAudioRenderMutedEvent);
			audioRender.removeOnUnmuted(_onAudioRenderUnmutedEvent);
			return __audioRenders.remove(audioRender);
		}
	}
	
	VideoRenderProvider[] getVideoRenders()
	{
		synchronized (__videoRendersLock)
		{
			return __videoRenders.toArray(new VideoRenderProvider[0]);
		}
	}
	
	void addVideoRender(VideoRenderProvider videoRender)
	{
		synchronized (__videoRendersLock)
		{
			videoRender.removeOnMuted(_onVideoRenderMutedEvent);
			videoRender.removeOnUnmuted(_onVideoRenderUnmutedEvent);
			videoRender.addOnMuted(_onVideoRenderMutedEvent);
			videoRender.addOnUnmuted(_onVideoRenderUnmutedEvent);
			__videoRenders.add(videoRender);
		}
	}
	
	boolean removeVideoRender(VideoRenderProvider videoRender)
	{
		synchronized (__videoRendersLock)
		{
			videoRender.removeOnMuted(_onVideoRenderMutedEvent);
			videoRender.removeOnUnmuted(_onVideoRenderUnmutedEvent);
			return __videoRenders.remove(videoRender);
		}
	}
	
	/**
	 * Looks up, or creates on first use, the encoder for a registration and an optional peer. For
	 * example, registration key "k" with peer "p" gives map key "k:p", and without a link the key
	 * is just "k". Lookup and creation run under the lock, so two threads cannot both create the
	 * same encoder.
	 */
	private AudioCodec getAudioCodec(AudioRegistration audioRegistration, Conference conference, Link link, String peerId, Object peerState)
	throws Exception
	{
		synchronized (__audioEncodersLock)
		{
			String codecKey = audioRegistration.getKey();
			if (peerId != null)
			{
				codecKey = StringExtensions.concat(codecKey, ":", peerId);
			}
			AudioCodec audioCodec = null;
			
			Holder<AudioCodec> audioCodecHolder = new Holder<AudioCodec>(null);
			boolean codecExists = HashMapExtensions.tryGetValue(__audioEncoders, codecKey, audioCodecHolder);
			audioCodec = audioCodecHolder.getValue();
			// A failed creation is logged and nothing is stored, so this call returns null and
			// creation is tried again on the next frame.
			if (!codecExists)
			{
				Log.infoFormat("Creating audio encoder: {0}", new String[] { codecKey });
				try
				{
					audioCodec = audioRegistration.createCodec(CodecUsage.Encoder, conference, link, peerId, peerState);
					HashMapExtensions.getItem(__audioEncoders).put(codecKey, audioCodec);
				}
				catch (Exception ex)
				{
					Log.error(StringExtensions.format("Could not create audio encoder: {0}", codecKey), ex);
				}
			}
			return audioCodec;
		}
	}
	
	
	/**
	 * Same lookup and lazy creation as getAudioCodec, using the video encoder map and its lock.
	 */
	private VideoCodec getVideoCodec(VideoRegistration videoRegistration, Conference conference, Link link, String peerId, Object peerState)
	throws Exception
	{
		synchronized (__videoEncodersLock)
		{
			String codecKey = videoRegistration.getKey();
			if (peerId != null)
			{
				codecKey = StringExtensions.concat(codecKey, ":", peerId);
			}
			VideoCodec videoCodec = null;
			
			Holder<VideoCodec> videoCodecHolder = new Holder<VideoCodec>(null);
			boolean codecExists = HashMapExtensions.tryGetValue(__videoEncoders, codecKey, videoCodecHolder);
			videoCodec = videoCodecHolder.getValue();
			if (!codecExists)
			{
				Log.infoFormat("Creating video encoder: {0}", new String[] { codecKey });
				try
				{
					videoCodec = videoRegistration.createCodec(CodecUsage.Encoder, conference, link, peerId, peerState);
					HashMapExtensions.getItem(__videoEncoders).put(codecKey, videoCodec);
				}
				catch (Exception ex)
				{
					Log.error(StringExtensions.format("Could not create video encoder: {0}", codecKey), ex);
				}
			}
			return videoCodec;
		}
	}
	
	/**
	 * Records whether the track is local and builds one adapter per provider event. Each adapter
	 * forwards to a private handler and drops any exception, so no exception reaches the provider
	 * that raised the event.
	 */
	private void initialize(boolean local)
	throws Exception
	{
		setLocal(local);
		// Captured by the anonymous classes below, which call the handlers on this track.
		final MediaStreamTrack mediaStreamTrack = this;
		_onAudioFrameCapturedEvent = new SingleAction<AudioFrameCapturedArgs>() {
			public void invoke(AudioFrameCapturedArgs e) {
				try {
					mediaStreamTrack.onAudioFrameCaptured(e);
				} catch(Exception ex) {}
			}
		};
		_onVideoFrameCapturedEvent = new SingleAction<VideoFrameCapturedArgs>() {
			public void invoke(VideoFrameCapturedArgs e) {
				try {
					mediaStreamTrack.onVideoFrameCaptured(e);
				} catch(Exception ex) {}
			}
		};
		_onAudioCaptureMutedEvent = new SingleAction<AudioCaptureMutedArgs>() {
			public void invoke(AudioCaptureMutedArgs e) {
				try {
					mediaStreamTrack.onAudioCaptureMuted(e);
				} catch(Exception ex) {}
			}
		};
		_onVideoCaptureMutedEvent = new SingleAction<VideoCaptureMutedArgs>() {
			public void invoke(VideoCaptureMutedArgs e) {
				try {
					mediaStreamTrack.onVideoCaptureMuted(e);
				} catch(Exception ex) {}
			}
		};
		_onAudioCaptureUnmutedEvent = new SingleAction<AudioCaptureUnmutedArgs>() {
			public void invoke(AudioCaptureUnmutedArgs e) {
				try {
					mediaStreamTrack.onAudioCaptureUnmuted(e);
				} catch(Exception ex) {}
			}
		};
		_onVideoCaptureUnmutedEvent = new SingleAction<VideoCaptureUnmutedArgs>() {
			public void invoke(VideoCaptureUnmutedArgs e) {
				try {
					mediaStreamTrack.onVideoCaptureUnmuted(e);
				} catch(Exception ex) {}
			}
		};
		_onAudioRenderMutedEvent = new SingleAction<AudioRenderMutedArgs>() {
			public void invoke(AudioRenderMutedArgs e) {
				try {
					mediaStreamTrack.onAudioRenderMuted(e);
				} catch(Exception ex) {}
			}
		};
		_onVideoRenderMutedEvent = new SingleAction<VideoRenderMutedArgs>() {
			public void invoke(VideoRenderMutedArgs e) {
				try {
					mediaStreamTrack.onVideoRenderMuted(e);
				} catch(Exception ex) {}
			}
		};
		_onAudioRenderUnmutedEvent = new SingleAction<AudioRenderUnmutedArgs>() {
			public void invoke(AudioRenderUnmutedArgs e) {
				try {
					mediaStreamTrack.onAudioRenderUnmuted(e);
				} catch(Exception ex) {}
			}
		};
		_onVideoRenderUnmutedEvent = new SingleAction<VideoRenderUnmutedArgs>() {
			public void invoke(VideoRenderUnmutedArgs e) {
				try {
					mediaStreamTrack.onVideoRenderUnmuted(e);
				} catch(Exception ex) {}
			}
		};
		_onAudioDisconnectedEvent = new SingleAction<AudioCaptureDisconnectedArgs>() {
			public void invoke(AudioCaptureDisconnectedArgs e) {
				try {
					mediaStreamTrack.onAudioDisconnected(e);
				} catch(Exception ex) {}
			}
		};
		_onVideoDisconnectedEvent = new SingleAction<VideoCaptureDisconnectedArgs>() {
			public void invoke(VideoCaptureDisconnectedArgs e) {
				try {
					mediaStreamTrack.onVideoDisconnected(e);
				} catch(Exception ex) {}
			}
		};
		// Level events are forwarded to processAudioLevel.
		_onAudioLevelEvent = new SingleAction<AudioCaptureLevelArgs>() {
			public void invoke(AudioCaptureLevelArgs e) {
				try {
					mediaStreamTrack.processAudioLevel(e);
				} catch(Exception ex) {}
			}
		};
	}
	
	private void onAudioCaptureMuted(AudioCaptureMutedArgs e)
	{
		// Provider events are ignored while the track is disabled, so neither the flag nor the
		// public event changes.
		if (getEnabled())
		{
			__captureMuted = true;
			SingleAction<MediaStreamTrack> onCaptureMuted = _onCaptureMuted;
			if (onCaptureMuted != null)
			{
				onCaptureMuted.invoke(this);
			}
		}
	}
	
	private void onVideoCaptureMuted(VideoCaptureMutedArgs e)
	{
		if (getEnabled())
		{
			// Audio and video set the same flag, so a muted video capture also reports the track's
			// capture as muted.
			__captureMuted = true;
			SingleAction<MediaStreamTrack> onCaptureMuted = _onCaptureMuted;
			if (onCaptureMuted != null)
			{
				onCaptureMuted.invoke(this);
			}
		}
	}
	
	/**
	 * Raises the captured event, then sends the frame to every render. For a local track, each
	 * render goes through peer filtering, encoding and the encoded event before the frame is
	 * rendered to it.
	 */
	private void onAudioFrameCaptured(AudioFrameCapturedArgs e)
	throws Exception
	{
		if (getEnabled())
		{
			DoubleAction<MediaStreamTrack, AudioFrameCapturedArgs> onAudioCaptured = _onAudioCaptured;
			if (onAudioCaptured != null)
			{
				onAudioCaptured.invoke(this, e);
			}
			
			// The snapshot is taken once per frame, so a render added during processing first
			// receives the next frame.
			AudioRenderProvider[] audioRenders = getAudioRenders();
			if (getLocal())
			{
				RemoteAudioRenderProvider remoteAudioRender;
				AudioRegistration audioRegistration;
				Conference conference;
				AudioCodec audioCodec;
				RTCPPacket[] rtcpPackets;
				byte[][] encodedFrames;
				for (AudioRenderProvider audioRenderProvider : audioRenders)
				{
					// A local track's renders are cast to RemoteAudioRenderProvider. Any other
					// render type here throws ClassCastException, which the adapter drops, ending
					// delivery of this frame to the renders not yet reached.
					remoteAudioRender = (RemoteAudioRenderProvider)audioRenderProvider;
					boolean render = true;
					Link link = null;
					String peerId = null;
					Object peerState = null;
					String[] peerIds = e.getPeerIds();
					// Filtering applies only when the frame names peers and the render has a link;
					// otherwise render stays true. Example: with peers {"a","b"}, a render linked
					// to "c" is skipped and one linked to "a" is rendered.
					if (peerIds != null && remoteAudioRender.getLink() != null)
					{
						link = remoteAudioRender.getLink();
						peerId = link.getPeerId();
						peerState = link.getPeerState();
						render = peerIdExists(peerId, peerIds);
					}
					
					if (render)
					{
						audioRegistration = remoteAudioRender.getRegistration();
						conference = remoteAudioRender.getConference();
						audioCodec = getAudioCodec(audioRegistration, conference, link, peerId, peerState);
						
						// If no encoder could be created, the frame is neither encoded nor
						// rendered for this render.
						if (audioCodec != null)
						{
							// Pending RTCP feedback for this render is handed to its encoder
							// before the frame is encoded.
							rtcpPackets = remoteAudioRender.dequeueRtcpPackets();
							if (rtcpPackets != null)
							{
								audioCodec.processRTCP(rtcpPackets);
							}
							
							// Encoding is skipped when the render bypasses it or the buffer
							// already holds encoded data, but the buffer is still rendered below.
							if (!remoteAudioRender.getBypassEncode() && !e.getBuffer().getEncoded())
							{
								encodedFrames = e.getBuffer().encode(audioCodec);
								
								if (encodedFrames != null)
								{
									// The encoded event fires only when encoding produced frames,
									// once for each render that encoded. A frame sent to three
									// linked peers can therefore raise it three times.
									DoubleAction<MediaStreamTrack, AudioFrameEncodedArgs> onAudioEncoded = _onAudioEncoded;
									if (onAudioEncoded != null)
									{
										AudioFrameEncodedArgs args = new AudioFrameEncodedArgs();
										args.setCaptureProvider(e.getCaptureProvider());
										args.setBuffer(e.getBuffer());
										args.setPeerIds(e.getPeerIds());
										args.setCodec(audioCodec);
										args.setEncodedFrames(encodedFrames);
										onAudioEncoded.invoke(this, args);
									}
								}
							}
							
							// Receives the same buffer instance that was just encoded; the
							// encodedFrames array goes only to the encoded event.
							remoteAudioRender.renderInternal(e.getBuffer());
						}
					}
				}
			}
			else
			{
				// Remote tracks skip filtering and encoding and hand the buffer to each render in
				// list order.
				for (AudioRenderProvider audioRenderProvider : audioRenders)
				{
					audioRenderProvider.renderInternal(e.getBuffer());
				}
			}
		}
	}
	
	private void onVideoFrameCaptured(VideoFrameCapturedArgs e)
	throws Exception
	{
		// Dimensions are recorded before the enabled check, so getVideoWidth and getVideoHeight
		// follow the latest frame even while the track is disabled.
		__videoWidth = e.getBuffer().getWidth();
		__videoHeight = e.getBuffer().getHeight();
		if (getEnabled())
		{
			DoubleAction<MediaStreamTrack, VideoFrameCapturedArgs> onVideoCaptured = _onVideoCaptured;
			if (onVideoCaptured != null)
			{
				onVideoCaptured.invoke(this, e);
			}
			
			VideoRenderProvider[] videoRenders = getVideoRenders();
			if (getLocal())
			{
				RemoteVideoRenderProvider remoteVideoRender;
				VideoRegistration videoRegistration;
				Conference conference;
				VideoCodec videoCodec;
				RTCPPacket[] rtcpPackets;
				byte[] encodedFrame;
				// Same filter, encode and render steps per render as the audio path, but each
				// encode yields a single frame instead of an array.
				for (VideoRenderProvider videoRenderProvider : videoRenders)
				{
					remoteVideoRender = (RemoteVideoRenderProvider)videoRenderProvider;
					boolean render = true;
					Link link = null;
					String peerId = null;
					Object peerState = null;
					String[] peerIds = e.getPeerIds();
					if (peerIds != null && remoteVideoRender.getLink() != null)
					{
						link = remoteVideoRender.getLink();
						peerId = link.getPeerId();
						peerState = link.getPeerState();
						render = peerIdExists(peerId, peerIds);
					}
					
					if (render)
					{
						videoRegistration = remoteVideoRender.getRegistration();
						conference = remoteVideoRender.getConference();
						videoCodec = getVideoCodec(videoRegistration, conference, link, peerId, peerState);
						
						if (videoCodec != null)
						{
							rtcpPackets = remoteVideoRender.dequeueRtcpPackets();
							if (rtcpPackets != null)
							{
								videoCodec.processRTCP(rtcpPackets);
							}
							
							if (!remoteVideoRender.getBypassEncode() && !e.getBuffer().getEncoded())
							{
								encodedFrame = e.getBuffer().encode(videoCodec);
								
								if (encodedFrame != null)
								{
									DoubleAction<MediaStreamTrack, VideoFrameEncodedArgs> onVideoEncoded = _onVideoEncoded;
									if (onVideoEncoded != null)
									{
										VideoFrameEncodedArgs args = new VideoFrameEncodedArgs();
										args.setCaptureProvider(e.getCaptureProvider());
										args.setBuffer(e.getBuffer());
										args.setPeerIds(e.getPeerIds());
										args.setCodec(videoCodec);
										args.setEncodedFrame(encodedFrame);
										onVideoEncoded.invoke(this, args);
									}
								}
							}
							
							remoteVideoRender.renderInternal(e.getBuffer());
						}
					}
				}
			}
			else
			{
				for (VideoRenderProvider videoRenderProvider : videoRenders)
				{
					videoRenderProvider.renderInternal(e.getBuffer());
				}
			}
		}
	}
	
	/**
	 * A linear scan that stops at the first match. An empty array returns false, so a frame with
	 * an empty peer list reaches no linked render.
	 */
	private boolean peerIdExists(String peerId, String[] peerIds)
	{
		boolean peerIdExists = false;
		for (String _peerId : peerIds)
		{
			if (Global.equals(peerId, _peerId))
			{
				peerIdExists = true;
				break;
			}
		}
		return peerIdExists;
	}
	
	private void onAudioCaptureUnmuted(AudioCaptureUnmutedArgs e)
	{
		if (getEnabled())
		{
			__captureMuted = false;
			SingleAction<MediaStreamTrack> onCaptureUnmuted = _onCaptureUnmuted;
			if (onCaptureUnmuted != null)
			{
				onCaptureUnmuted.invoke(this);
			}
		}
	}
	
	private void onVideoCaptureUnmuted(VideoCaptureUnmutedArgs e)
	{
		if (getEnabled())
		{
			__captureMuted = false;
			SingleAction<MediaStreamTrack> onCaptureUnmuted = _onCaptureUnmuted;
			if (onCaptureUnmuted != null)
			{
				onCaptureUnmuted.invoke(this);
			}
		}
	}
	
	private void onAudioRenderMuted(AudioRenderMutedArgs e)
	{
		if (getEnabled())
		{
			// Audio and video renders share this flag, so the last mute or unmute event received
			// while enabled decides its value.
			__renderMuted = true;
			SingleAction<MediaStreamTrack> onRenderMuted = _onRenderMuted;
			if (onRenderMuted != null)
			{
				onRenderMuted.invoke(this);
			}
		}
	}
	
	private void onVideoRenderMuted(VideoRenderMutedArgs e)
	{
		if (getEnabled())
		{
			__renderMuted = true;
			SingleAction<MediaStreamTrack> onRenderMuted = _onRenderMuted;
			if (onRenderMuted != null)
			{
				onRenderMuted.invoke(this);
			}
		}
	}
	
	private void onAudioRenderUnmuted(AudioRenderUnmutedArgs e)
	{
		if (getEnabled())
		{
			__renderMuted = false;
			SingleAction<MediaStreamTrack> onRenderUnmuted = _onRenderUnmuted;
			if (onRenderUnmuted != null)
			{
				onRenderUnmuted.invoke(this);
			}
		}
	}
	
	private void onVideoRenderUnmuted(VideoRenderUnmutedArgs e)
	{
		if (getEnabled())
		{
			__renderMuted = false;
			SingleAction<MediaStreamTrack> onRenderUnmuted = _onRenderUnmuted;
			if (onRenderUnmuted != null)
			{
				onRenderUnmuted.invoke(this);
			}
		}
	}
	
	/**
	 * A disconnected capture ends the whole track. end() ignores repeated calls, so a later
	 * disconnect event is harmless.
	 */
	private void onAudioDisconnected(AudioCaptureDisconnectedArgs e)
	{
		end();
	}
	
	private void onVideoDisconnected(VideoCaptureDisconnectedArgs e)
	{
		end();
	}
	
	private void processAudioLevel(AudioCaptureLevelArgs e)
	{
		// Level events are only passed on to the public event, never stored.
		if (getEnabled())
		{
			DoubleAction<MediaStreamTrack, AudioCaptureLevelArgs> onAudioLevel = _onAudioLevel;
			if (onAudioLevel != null)
			{
				onAudioLevel.invoke(this, e);
			}
		}
	}
	
	/**
	 * 是否对远程视频捕获提供程序禁用 PLI。
	 */
	public boolean getDisablePLI()
	{
		// Returns false when there is no video capture or when it is not a
		// RemoteVideoCaptureProvider.
		boolean disablePLI = false;
		VideoCaptureProvider videoCapture = getVideoCapture();
		if (videoCapture != null)
		{
			RemoteVideoCaptureProvider remoteVideoCapture = Global.tryCast(videoCapture, RemoteVideoCaptureProvider.class);
			if (remoteVideoCapture != null)
			{
				disablePLI = remoteVideoCapture.getDisablePLI();
			}
		}
		return disablePLI;
	}
	public void setDisablePLI(boolean value)
	{
		VideoCaptureProvider videoCapture = getVideoCapture();
		if (videoCapture != null)
		{
			RemoteVideoCaptureProvider remoteVideoCapture = Global.tryCast(videoCapture, RemoteVideoCaptureProvider.class);
			if (remoteVideoCapture != null)
			{
				// Has no effect unless the capture is remote video. The value is kept by the
				// provider, not by the track, so a new capture does not inherit it.
				remoteVideoCapture.setDisablePLI(value);
			}
		}
	}
	
	/**
	 * 是否对远程音频捕获提供程序禁用 PLC。
	 */
	public boolean getDisablePLC()
	{
		// Same pattern for audio: returns false unless the capture is a
		// RemoteAudioCaptureProvider.
		boolean disablePLC = false;
		AudioCaptureProvider audioCapture = getAudioCapture();
		if (audioCapture != null)
		{
			RemoteAudioCaptureProvider remoteAudioCapture = Global.tryCast(audioCapture, RemoteAudioCaptureProvider.class);
			if (remoteAudioCapture != null)
			{
				disablePLC = remoteAudioCapture.getDisablePLC();
			}
		}
		return disablePLC;
	}
	public void setDisablePLC(boolean value)
	{
		AudioCaptureProvider audioCapture = getAudioCapture();
		if (audioCapture != null)
		{
			RemoteAudioCaptureProvider remoteAudioCapture = Global.tryCast(audioCapture, RemoteAudioCaptureProvider.class);
			if (remoteAudioCapture != null)
			{
				remoteAudioCapture.setDisablePLC(value);
			}
		}
	}
	
	/**
	 * Only creates locks and empty collections. The track has no adapter handlers until initialize
	 * runs, which the static factories do.
	 */
	public MediaStreamTrack() {
		_endedLock = new Object();
		__audioRenders = new ArrayList<AudioRenderProvider>();
		__videoRenders = new ArrayList<VideoRenderProvider>();
		__audioRendersLock = new Object();
		__videoRendersLock = new Object();
		__audioEncoders = new HashMap<String, AudioCodec>();
		__videoEncoders = new HashMap<String, VideoCodec>();
		__audioEncodersLock = new Object();
		__videoEncodersLock = new Object();
	}
	
	/**
	 * 将音频和视频捕获静音。
	 * 同时存在时返回视频捕获的结果；没有捕获提供程序时返回真。
	 */
	public boolean muteCapture()
	{
		boolean muted = true;
		
		AudioCaptureProvider audioCapture = getAudioCapture();
		if (audioCapture != null)
		{
			muted = audioCapture.mute();
		}
		
		VideoCaptureProvider videoCapture = getVideoCapture();
		if (videoCapture != null)
		{
			// Overwrites the audio result, so a failed audio mute does not show in the return
			// value if the video mute succeeds.
			muted = videoCapture.mute();
		}
		
		return muted;
	}
	
	/**
	 * 将所有渲染提供程序静音；一旦某个提供程序失败，后续提供程序不再处理。
	 */
	public boolean muteRender()
	{
		boolean muted = true;
		
		AudioRenderProvider[] audioRenders = getAudioRenders();
		if (audioRenders != null)
		{
			muted = true;
			for (AudioRenderProvider audioRender : audioRenders)
			{
				// Example: with renders A, B and C, if B fails then A and B are tried and C is
				// not.
				if (muted)
				{
					muted = audioRender.mute();
				}
			}
		}
		
		VideoRenderProvider[] videoRenders = getVideoRenders();
		if (videoRenders != null)
		{
			// The audio result carries forward, so after a failed audio mute no video render is
			// muted by this call.
			for (VideoRenderProvider videoRender : videoRenders)
			{
				if (muted)
				{
					muted = videoRender.mute();
				}
			}
		}
		
		return muted;
	}
	
	/**
	 * 取消音频和视频捕获的静音。
	 * 同时存在时返回视频捕获的结果；没有捕获提供程序时返回真。
	 */
	public boolean unmuteCapture()
	{
		boolean unmuted = true;
		
		AudioCaptureProvider audioCapture = getAudioCapture();
		if (audioCapture != null)
		{
			unmuted = audioCapture.unmute();
		}
		
		VideoCaptureProvider videoCapture = getVideoCapture();
		if (videoCapture != null)
		{
			// Overwrites the audio result in the same way as muteCapture.
			unmuted = videoCapture.unmute();
		}
		
		return unmuted;
	}
	
	/**
	 * 取消所有渲染提供程序的静音；一旦某个提供程序失败，后续提供程序不再处理。
	 */
	public boolean unmuteRender()
	{
		boolean unmuted = true;
		
		AudioRenderProvider[] audioRenders = getAudioRenders();
		if (audioRenders != null)
		{
			unmuted = true;
			for (AudioRenderProvider audioRender : audioRenders)
			{
				if (unmuted)
				{
					unmuted = audioRender.unmute();
				}
			}
		}
		
		VideoRenderProvider[] videoRenders = getVideoRenders();
		if (videoRenders != null)
		{
			// The unmute result carries forward from the audio loop, so after a failed audio
			// unmute no video render is tried.
			for (VideoRenderProvider videoRender : videoRenders)
			{
				if (unmuted)
				{
					unmuted = videoRender.unmute();
				}
			}
		}
		
		return unmuted;
	}
	
	/**
	 * 将音频缓冲区呈现到轨道呈现提供者。
	 */
	public void renderAudio(AudioBuffer audioBuffer)
	{
		// Unlike the capture path, this calls the public render method on every render with no
		// enabled check, peer filter or encoding. Each failure is logged and the loop continues
		// with the next render.
		AudioRenderProvider[] audioRenders = getAudioRenders();
		for (AudioRenderProvider audioRender : audioRenders)
		{
			try
			{
				audioRender.render(audioBuffer);
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16164), ex);
			}
		}
	}
	
	/**
	 * 将视频缓冲区呈现到轨道渲染提供程序。
	 */
	public void renderVideo(VideoBuffer videoBuffer)
	{
		// Same as renderAudio, for the video renders.
		VideoRenderProvider[] videoRenders = getVideoRenders();
		for (VideoRenderProvider videoRender : videoRenders)
		{
			try
			{
				videoRender.render(videoBuffer);
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.getString(16165), ex);
			}
		}
	}
	
	/**
	 * 最近捕获的视频帧宽度。
	 */
	public int getVideoWidth()
	{
		// Returns 0 until the first video frame has been captured.
		return __videoWidth;
	}
	
	/**
	 * 最近捕获的视频帧高度。
	 */
	public int getVideoHeight()
	{
		return __videoHeight;
	}

}
