/*
 * Builds a popup menu for a component, with two mute-toggle items and optional radio-button
 * submenus for choosing audio and video devices. attach creates the menu and then registers this
 * object as the component's mouse listener, so the popup can open only after attach. Menu choices
 * go out through the supplied actions. The set methods push outside state back into the menu on
 * the event dispatch thread. A device's position in its submenu is the number both reported to and
 * accepted from callers.
 */
package fm.icelink.webrtc;

import fm.EmptyAction;
import fm.SingleAction;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import app.strings.NativeBridge;

public class ContextMenu extends BaseContextMenu implements MouseListener
{
	/**
	 * Set by attach and used by detach, so detach must not run before attach.
	 */
	private Component _control;

	/**
	 * Stays null until attach; mouse events reach showContextMenu only after attach adds the
	 * listener, by which time the menu exists.
	 */
	private JPopupMenu _menu = null;

	private JMenuItem _toggleAudio = null;
	private JMenuItem _toggleVideo = null;
	/**
	 * Null when attach got no list for that kind of device; the matching set method then does
	 * nothing.
	 */
	private JMenu _audioDevices = null;
	private JMenu _videoDevices = null;

	/**
	 * Linear search by reference identity, not by label, so two devices with the same name still
	 * give distinct indexes; returns -1 if the item is not in the menu.
	 */
	private int getIndexOf(JMenuItem item, JMenu parent)
	{
		int index = -1;
		for (int a = 0; a < parent.getItemCount(); a++)
		{
			if (parent.getItem(a) == item)
			{
				index = a;
				break;
			}
		}
		return index;
	}

	/**
	 * Only the upper bound is checked, so an index past the end leaves the selection unchanged.
	 * Selecting through the button group clears the other items, and setSelected fires no action
	 * event, so the device callbacks are not invoked.
	 */
	private void setIndex(JMenu parent, int index)
	{
		if (index < parent.getItemCount())
		{
			JMenuItem item = parent.getItem(index);
			if (item != null)
			{
				item.setSelected(true);
			}
		}
	}

	private void showContextMenu(MouseEvent e)
	{
		// Press and release both call this because platforms differ on which of the two is the
		// popup trigger.
		if (e.isPopupTrigger())
		{
			_menu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	public void attach(Component control,
		int audioDeviceNumber,
		int videoDeviceNumber,
		String[] audioDevices,
		String[] videoDevices,
		final EmptyAction toggleAudioMute,
		final EmptyAction toggleVideoMute,
		final SingleAction<Integer> setAudioDevice,
		final SingleAction<Integer> setVideoDevice)
	{
		_control = control;

		_menu = new JPopupMenu();
		_toggleAudio = new JMenuItem(NativeBridge.getString(12082));
		_toggleVideo = new JMenuItem(NativeBridge.getString(12083));
		_menu.add(_toggleAudio);
		_menu.add(_toggleVideo);
		_toggleAudio.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				toggleAudioMute.invoke();
			}
		});
		_toggleVideo.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				toggleVideoMute.invoke();
			}
		});

		// The separator is added only when at least one device submenu follows it.
		if (audioDevices != null || videoDevices != null)
		{
			_menu.addSeparator();

			if (audioDevices != null)
			{
				_audioDevices = new JMenu(NativeBridge.getString(12084));
				_menu.add(_audioDevices);

				ButtonGroup group = new ButtonGroup();
				// With devices A and B and a device number of 1, B starts selected; a number
				// outside 0..1 leaves neither selected.
				int index = 0;
				for (String audioDevice : audioDevices)
				{
					JRadioButtonMenuItem describeDevice = new JRadioButtonMenuItem(audioDevice);
					_audioDevices.add(describeDevice);
					group.add(describeDevice);
					if (index == audioDeviceNumber)
					{
						describeDevice.setSelected(true);
					}
					describeDevice.addActionListener(new ActionListener()
					{
						@Override
						public void actionPerformed(ActionEvent e)
						{
							// The loop counter changes on each pass, so the anonymous listener
							// cannot capture it and recovers the index from the clicked item
							// instead.
							int index = getIndexOf((JMenuItem)e.getSource(), _audioDevices);
							if (index >= 0)
							{
								setAudioDevice.invoke(index);
							}
						}
					});
					index++;
				}
			}

			if (videoDevices != null)
			{
				_videoDevices = new JMenu(NativeBridge.getString(12085));
				_menu.add(_videoDevices);

				ButtonGroup group = new ButtonGroup();
				int index = 0;
				for (String videoDevice : videoDevices)
				{
					JRadioButtonMenuItem describeDevice = new JRadioButtonMenuItem(videoDevice);
					_videoDevices.add(describeDevice);
					group.add(describeDevice);
					if (index == videoDeviceNumber)
					{
						describeDevice.setSelected(true);
					}
					describeDevice.addActionListener(new ActionListener()
					{
						@Override
						public void actionPerformed(ActionEvent e)
						{
							int index = getIndexOf((JMenuItem)e.getSource(), _videoDevices);
							if (index >= 0)
							{
								setVideoDevice.invoke(index);
							}
						}
					});
					index++;
				}
			}
		}

		// Added last so that no mouse event can reach a half-built menu.
		_control.addMouseListener(this);
	}

	public void detach()
	{
		_control.removeMouseListener(this);
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		showContextMenu(e);
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		showContextMenu(e);
	}

	public void setAudioDeviceNumber(final int audioDeviceNumber)
	{
		// Menu updates run on the event dispatch thread.
		try
		{
			// Queued rather than applied directly, so callers on any thread may call this; it
			// returns before the menu changes.
			EventQueue.invokeLater(new Runnable()
			{

				@Override
				public void run()
				{
					if (_audioDevices != null)
					{
						setIndex(_audioDevices, audioDeviceNumber);
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setAudioMuted(final boolean muted)
	{
		// Menu updates run on the event dispatch thread.
		try
		{
			EventQueue.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					if (_toggleAudio != null)
					{
						// Picks one of two label strings from the muted flag; the item itself
						// always keeps calling the same toggle action.
						_toggleAudio.setText(muted ? NativeBridge.getString(17915) : NativeBridge.getString(17916));
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setVideoDeviceNumber(final int videoDeviceNumber)
	{
		// Menu updates run on the event dispatch thread.
		try
		{
			EventQueue.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					if (_videoDevices != null)
					{
						setIndex(_videoDevices, videoDeviceNumber);
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void setVideoMuted(final boolean muted)
	{
		// Menu updates run on the event dispatch thread.
		try
		{
			EventQueue.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					if (_toggleVideo != null)
					{
						_toggleVideo.setText(muted ? NativeBridge.getString(17862) : NativeBridge.getString(17863));
					}
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private final static String muteAudioText = "Mute Audio";
	private final static String muteVideoText = "Mute Video";
	private final static String unmuteAudioText = "Unmute Audio";
	private final static String unmuteVideoText = "Unmute Video";
}
