/*
 * Sizes and stacks video components inside an AWT container, using frames that the inherited
 * layout logic computes from the container's size and the number of remote controls. The
 * constructor registers the manager as a component listener, so each resize leads back into layout
 * through doLayout, and applyLayout then moves the local control and each remote control to its
 * frame. Controls are added to and removed from this same container, and callbacks from the base
 * class are routed onto the AWT event dispatch thread.
 */
package fm.icelink.webrtc;

import fm.DoubleAction;
import fm.Log;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import app.strings.NativeBridge;

/**
 * Represents a UI layout manager for a java.awt.Container.
 */
public class LayoutManager extends BaseLayoutManager implements ComponentListener {
	private Container container;

	/**
	 * Create a new instance of the LayoutManager class.
	 * @param container The container to layout.
	 */
	public LayoutManager(Container container) {
		this(container, null);
	}

	/**
	 * Create a new instance of the LayoutManager class.
	 * @param container The container to layout.
	 * @param preset The layout preset.
	 */
	public LayoutManager(Container container, LayoutPreset preset) {
		super(preset);

		this.container = container;
		// Registering here requires a non-null container; each later resize of it calls
		// componentResized on this instance.
		container.addComponentListener(this);
	}

	/**
	 * Runs the action inline when already on the event dispatch thread; otherwise invokeLater
	 * queues it and returns at once, so the action runs after this method has returned.
	 */
	private void runOnUIThread(Runnable action) {
		if (EventQueue.isDispatchThread()) {
			action.run();
		}
		else {
			try {
				EventQueue.invokeLater(action);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void addToContainer(Object control) {
		container.add((Component)control);
	}

	@Override
	public void applyLayout() {
		Component localVideoControl = (Component)getLocalVideoControl();
		// If fetching the remote controls throws, layout goes ahead as if there were none.
		Object[] remoteVideoControls = new Object[0];
		try {
			remoteVideoControls = getRemoteVideoControls();
		}
		catch (Exception ex) {
		}

		Layout layout;
		try {
			layout = getLayout(container.getWidth(), container.getHeight(), remoteVideoControls.length);
		}
		catch (Exception ex) {
			Log.error(NativeBridge.getString(1632), ex);
			return;
		}

		if (localVideoControl != null) {
			LayoutFrame localVideoFrame = layout.getLocalFrame();
			localVideoControl.setBounds(localVideoFrame.getX(), localVideoFrame.getY(), localVideoFrame.getWidth(), localVideoFrame.getHeight());
			// Z-order index 0 is the topmost position in AWT, so in FloatLocal mode the local
			// video paints above the remote ones.
			if ((getMode() == LayoutMode.FloatLocal)) {
				container.setComponentZOrder(localVideoControl, 0);
			}
		}

		LayoutFrame[] remoteVideoFrames = layout.getRemoteFrames();
		for (int i = 0; i < remoteVideoFrames.length; i++) {
			LayoutFrame remoteVideoFrame = remoteVideoFrames[i];
			// Relies on the layout returning one frame per remote control, in the same order as
			// the controls.
			Component remoteVideoControl = (Component)remoteVideoControls[i];
			remoteVideoControl.setBounds(remoteVideoFrame.getX(), remoteVideoFrame.getY(), remoteVideoFrame.getWidth(), remoteVideoFrame.getHeight());
			// Each remote control is moved to index 0 in turn, so in FloatRemote mode the last one
			// in the array ends up on top.
			if ((getMode() == LayoutMode.FloatRemote)) {
				container.setComponentZOrder(remoteVideoControl, 0);
			}
		}

		// Marks the container as needing validation after its children's bounds changed.
		container.invalidate();
	}

	@Override
	public void componentHidden(ComponentEvent e) {
	}

	@Override
	public void componentMoved(ComponentEvent e) {
	}

	@Override
	public void componentResized(ComponentEvent e) {
		doLayout();
	}

	@Override
	public void componentShown(ComponentEvent e) {
	}

	/**
	 * Get the container to layout.
	 * @return The container to layout.
	 */
	public Container getContainer() {
		return container;
	}

	@Override
	public void removeFromContainer(Object control) {
		container.remove((Component)control);
	}

	@Override
	public void runOnUIThread(DoubleAction<Object, Object> action, final Object arg1, final Object arg2) {
		// Adapts the two-argument callback into a Runnable so it can go through the same
		// dispatch-thread check.
		runOnUIThread(new Runnable() {
			@Override
			public void run() {
				action.invoke(arg1, arg2);
			}
		});

	}
}
