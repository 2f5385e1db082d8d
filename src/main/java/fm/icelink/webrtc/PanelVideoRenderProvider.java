/*
 * Exposes a PanelVideoRenderer's AWT component as the render control and forwards frames and the
 * mirror flag to that renderer. Unless disabled, it also attaches a context menu during
 * initialize, wired to the local stream when no remote stream is given, or to the remote stream
 * otherwise. Mute and device-change events then keep the menu's state in step. Both initialize and
 * destroy run on the AWT event dispatch thread and block the caller until that work finishes.
 */
package fm.icelink.webrtc;

import fm.EmptyAction;
import fm.SingleAction;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;

/**
 * JVM video render provider that draws frames onto an AWT panel.
 * 
 */
public class PanelVideoRenderProvider extends VideoRenderProvider
{
	/**
	 * Filled by attachContextMenu from the initialize args; a null _remoteMedia means this
	 * provider shows the local stream, and every callback branches on that.
	 */
	private LocalMediaStream _localMedia;
	private MediaStream _remoteMedia;
	private PanelVideoRenderer _renderer;
	private java.awt.Component _control;
	/**
	 * Stays null when the context menu is disabled, and doInitialize and doDestroy check for that
	 * before using it.
	 */
	private ContextMenu _contextMenu;
	
	public PanelVideoRenderProvider()
	{
		this(false);
	}
	
	public PanelVideoRenderProvider(LayoutScale scale)
	{
		this(false, scale);
	}
	
	public PanelVideoRenderProvider(PanelVideoRenderer renderer)
	{
		this(renderer, false);
	}
	
	/**
	 * The other constructors chain here, with the context menu enabled and LayoutScale.Contain as
	 * their defaults.
	 */
	public PanelVideoRenderProvider(PanelVideoRenderer renderer, boolean disableContextMenu)
	{
		_renderer = renderer;
		_control = (java.awt.Component)_renderer.getControl();
		if (!disableContextMenu)
		{
			_contextMenu = new ContextMenu();
		}
	}

	public PanelVideoRenderProvider(boolean disableContextMenu)
	{
		this(disableContextMenu, LayoutScale.Contain);
	}

	public PanelVideoRenderProvider(boolean disableContextMenu, LayoutScale scale)
	{
		this(new PanelVideoRenderer(scale), disableContextMenu);
	}
	
	private void attachContextMenu(VideoRenderInitializeArgs args)
	{
		int audioDeviceNumber = 0;
		int videoDeviceNumber = 0;
		String[] audioDeviceNames = null;
		String[] videoDeviceNames = null;
		_localMedia = args.getLocalStream();
		_remoteMedia = args.getRemoteStream();
		// Device numbers and names are read only for the local stream; for a remote stream the
		// menu gets 0 for both numbers and null name lists.
		if (_remoteMedia == null)
		{
			audioDeviceNumber = _localMedia.getAudioDeviceNumber();
			videoDeviceNumber = _localMedia.getVideoDeviceNumber();
			audioDeviceNames = _localMedia.getAudioDeviceNames();
			videoDeviceNames = _localMedia.getVideoDeviceNames();
		}
		// The four callbacks handle, in order, audio mute toggle, video mute toggle, audio device
		// choice and video device choice; both device callbacks always target _localMedia.
		_contextMenu.attach(_control, audioDeviceNumber, videoDeviceNumber, audioDeviceNames, videoDeviceNames, new EmptyAction() {
			public void invoke() {
				if (_remoteMedia == null)
				{
					_localMedia.toggleAudioMute();
				}
				else
				{
					_remoteMedia.toggleAudioMute();
				}
			}
		}, new EmptyAction() {
			public void invoke() {
				if (_remoteMedia == null)
				{
					_localMedia.toggleVideoMute();
					// For the local stream the preview is toggled along with the video, so the
					// local preview mutes together with the outgoing video.
					_localMedia.toggleVideoPreviewMute();
				}
				else
				{
					_remoteMedia.toggleVideoMute();
				}
			}
		}, new SingleAction<Integer>() {
			public void invoke(Integer deviceNumber) {
				_localMedia.setAudioDeviceNumber(deviceNumber);
			}
		}, new SingleAction<Integer>() {
			public void invoke(Integer deviceNumber) {
				_localMedia.setVideoDeviceNumber(deviceNumber);
			}
		});
		// Subscriptions keep the menu in step when mute state or devices change elsewhere; only
		// the local stream also reports device-number changes.
		if (_remoteMedia == null)
		{
			_localMedia.addOnAudioDeviceNumberChanged(new SingleAction<AudioDeviceNumberChangedArgs>() {
				public void invoke(AudioDeviceNumberChangedArgs args) {
					_contextMenu.setAudioDeviceNumber(args.getDeviceNumber());
				}
			});
			_localMedia.addOnVideoDeviceNumberChanged(new SingleAction<VideoDeviceNumberChangedArgs>() {
				public void invoke(VideoDeviceNumberChangedArgs args) {
					_contextMenu.setVideoDeviceNumber(args.getDeviceNumber());
				}
			});
			_localMedia.addOnAudioMuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onAudioMuteChange(media);
				}
			});
			_localMedia.addOnVideoMuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onVideoMuteChange(media);
				}
			});
			_localMedia.addOnAudioUnmuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onAudioMuteChange(media);
				}
			});
			_localMedia.addOnVideoUnmuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onVideoMuteChange(media);
				}
			});
		}
		else
		{
			_remoteMedia.addOnAudioMuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onAudioMuteChange(media);
				}
			});
			_remoteMedia.addOnVideoMuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onVideoMuteChange(media);
				}
			});
			_remoteMedia.addOnAudioUnmuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onAudioMuteChange(media);
				}
			});
			_remoteMedia.addOnVideoUnmuted(new SingleAction<MediaStream>() {
				public void invoke(MediaStream media) {
					onVideoMuteChange(media);
				}
			});
		}
	}
	
	private void doDestroy()
	{
		if (_contextMenu != null)
		{
			_contextMenu.detach();
		}
	}
	
	private void doInitialize(VideoRenderInitializeArgs renderArgs)
	{
		if (_contextMenu != null)
		{
			attachContextMenu(renderArgs);
		}
	}
	
	/**
	 * Reads the stream's current state rather than tracking it, so the muted and unmuted events
	 * can share one handler.
	 */
	private void onAudioMuteChange(MediaStream media)
	{
		_contextMenu.setAudioMuted(media.getAudioIsMuted());
	}
	
	private void onVideoMuteChange(MediaStream media)
	{
		_contextMenu.setVideoMuted(media.getVideoIsMuted());
	}

	/**
	 * Runs directly when already on the dispatch thread, because EventQueue.invokeAndWait throws
	 * when called from that thread; otherwise it blocks until doDestroy completes, and any
	 * exception is printed and swallowed.
	 */
	public void destroy()
	{
		if (EventQueue.isDispatchThread())
		{
			doDestroy();
		}
		else
		{
			try
			{
				EventQueue.invokeAndWait(new Runnable() {
				    public void run() {
				    	doDestroy();
				    }
				});
			}
			catch (java.lang.Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	public Object getControl()
	{
		return _control;
	}
	
	public boolean getMirror()
	{
		return _renderer.getMirror();
	}
	
	/**
	 * Same thread handling as destroy: a direct call on the dispatch thread, otherwise a blocking
	 * invokeAndWait whose exceptions are printed and not rethrown.
	 */
	public void initialize(final VideoRenderInitializeArgs renderArgs)
	{
		if (EventQueue.isDispatchThread())
		{
			doInitialize(renderArgs);
		}
		else
		{
			try
			{
				EventQueue.invokeAndWait(new Runnable() {
				    public void run() {
				    	doInitialize(renderArgs);
				    }
				});
			}
			catch (java.lang.Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	public void render(VideoBuffer buff)
	{
		_renderer.render(buff);
	}
	
	public void render(BufferedImage generalFrame)
	{
		_renderer.render(generalFrame);
	}

	public void setMirror(boolean mirror)
	{
		_renderer.setMirror(mirror);
	}
}
