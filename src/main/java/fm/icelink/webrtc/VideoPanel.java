/*
 * Swing component that draws the latest image set on it, fitted into its bounds by the LayoutFrame
 * computed for its LayoutScale and optionally flipped horizontally. setImage stores the image and
 * requests a repaint, and paintComponent reads it back on the paint pass.
 */
package fm.icelink.webrtc;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;

public class VideoPanel extends JComponent {
	private static final long serialVersionUID = 1L;
	private LayoutScale _scale;
	private boolean _mirror;
	private Image _image;
	
	public VideoPanel(LayoutScale scale) {
		_scale = scale;
		_mirror = false;
		// Non-opaque, so areas outside the scaled frame show whatever lies behind the panel.
		setOpaque(false);
	}
	
	public boolean getMirror()
	{
	    return _mirror;
	}
	
	public void setMirror(boolean value)
	{
	    _mirror = value;
	}
	
	public void setImage(Image value)
	{
	    _image = value;
	    this.repaint();
	}
	
    private void drawImage(Graphics graphics, Image image, LayoutFrame frame)
    {
        graphics.drawImage(image, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), this);
    }
    
    /**
     * Cached flip transform, rebuilt only when the panel width differs from mirrorTransformWidth.
     */
    private AffineTransform mirrorTransform;
    private int mirrorTransformWidth = 0;
    
    @Override
    public void paintComponent(Graphics graphics)
    {
        super.paintComponent(graphics);

        // Read once into a local so a setImage call during painting cannot swap images between
        // measuring and drawing.
        Image image = _image;

        if (image != null)
        {
            int layoutWidth = this.getWidth();
            int layoutHeight = this.getHeight();
            int imageWidth = image.getWidth(null);
            int imageHeight = image.getHeight(null);

            LayoutFrame frame = LayoutFrame.getScaledFrame(_scale, layoutWidth, layoutHeight, imageWidth, imageHeight);
            
            if (_mirror) {
                Graphics2D graphics2d = (Graphics2D)graphics;
                AffineTransform old = graphics2d.getTransform();
                
                if (mirrorTransform == null || mirrorTransformWidth != this.getWidth()) {
                    mirrorTransformWidth = this.getWidth();
                    mirrorTransform = new AffineTransform();
                    // Translating by the width and then scaling x by -1 maps x to width - x. For
                    // example, on a 640-wide panel x=0 lands at 640.
                    mirrorTransform.translate(mirrorTransformWidth, 0);
                    mirrorTransform.scale(-1, 1);
                }
                graphics2d.transform(mirrorTransform);
                this.drawImage(graphics, image, frame);
                // Restores the saved transform so later painting on the same Graphics is not
                // mirrored.
                graphics2d.setTransform(old);
            } else {
                this.drawImage(graphics, image, frame);
            }
        }
    }
}
