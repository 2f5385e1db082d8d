// Stand-in for fm.icelink.webrtc.LayoutFrame of the WebRTC SDK (not in the first commit): where a video is drawn
// inside its layout, written from its callers VideoPanel and LayoutManager.
package fm.icelink.webrtc;

public class LayoutFrame
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public LayoutFrame(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /** Stretch fills the layout; Contain fits the whole image in it, Cover fills it and crops; both centred. */
    public static LayoutFrame getScaledFrame(LayoutScale scale, int layoutWidth, int layoutHeight, int imageWidth, int imageHeight)
    {
        if (scale == LayoutScale.Stretch || imageWidth <= 0 || imageHeight <= 0)
        {
            return new LayoutFrame(0, 0, layoutWidth, layoutHeight);
        }
        double sx = (double)layoutWidth / imageWidth, sy = (double)layoutHeight / imageHeight;
        double s = scale == LayoutScale.Cover ? Math.max(sx, sy) : Math.min(sx, sy);
        int w = (int)Math.round(imageWidth * s), h = (int)Math.round(imageHeight * s);
        return new LayoutFrame((layoutWidth - w) / 2, (layoutHeight - h) / 2, w, h);
    }
}
