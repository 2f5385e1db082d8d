/*
 * Draws video frames on a VideoPanel: a VideoBuffer is converted to a BufferedImage by
 * ImageUtility, and the image is then handed to the panel, which also holds the mirror flag.
 */
package fm.icelink.webrtc;

import java.awt.image.BufferedImage;

public class PanelVideoRenderer
{
	private VideoPanel _panel;

	public PanelVideoRenderer(LayoutScale scale)
	{
		this(new VideoPanel(scale));
	}

	public PanelVideoRenderer(VideoPanel panel)
	{
		_panel = panel;
	}

	public Object getControl()
	{
		return _panel;
	}
	
	public boolean getMirror()
	{
		return _panel.getMirror();
	}

	public void render(VideoBuffer videoBuffer)
	{
		this.render(ImageUtility.bufferToBufferedImage(videoBuffer));
	}
	
	public void render(BufferedImage generalFrame)
	{
		// A null image is skipped, so the panel keeps its last frame.
		if (generalFrame != null)
		{
			_panel.setImage(generalFrame);
		}
	}
	
	public void setMirror(boolean mirror)
	{
		_panel.setMirror(mirror);
	}
}
