// Stand-in for fm.icelink.webrtc.LayoutPreset of the WebRTC SDK (not in the first commit): a layout mode with the
// size and margin of floating videos, and the layout it gives for an area; BaseLayoutManager extends it and copies
// a preset into itself. Written from its callers (BaseLayoutManager, LayoutManager).
package fm.icelink.webrtc;

public class LayoutPreset
{
    private LayoutMode mode = LayoutMode.Block;
    /** Size of a floating video as a fraction of the area's width and height. */
    private double floatScale = 0.25;
    private int floatMargin = 10;

    public LayoutMode getMode() { return mode; }

    /** The familiar call screen: the remote videos fill the area, the local one floats in the bottom right corner. */
    public static LayoutPreset getFacetime()
    {
        LayoutPreset preset = new LayoutPreset();
        preset.mode = LayoutMode.FloatLocal;
        return preset;
    }

    public void copyToPreset(LayoutPreset target)
    {
        target.mode = mode;
        target.floatScale = floatScale;
        target.floatMargin = floatMargin;
    }

    public Layout calculateLayout(int width, int height, int remoteCount, LayoutOrigin origin)
    {
        LayoutFrame local;
        LayoutFrame[] remotes;
        int fw = (int)(width * floatScale), fh = (int)(height * floatScale);
        if (mode == LayoutMode.FloatLocal)
        {
            remotes = grid(0, 0, width, height, remoteCount);
            local = new LayoutFrame(width - fw - floatMargin, height - fh - floatMargin, fw, fh);
        }
        else if (mode == LayoutMode.FloatRemote)
        {
            local = new LayoutFrame(0, 0, width, height);
            remotes = new LayoutFrame[remoteCount];
            for (int i = 0; i < remoteCount; i++)
            {
                remotes[i] = new LayoutFrame(floatMargin + i * (fw + floatMargin), height - fh - floatMargin, fw, fh);
            }
        }
        else
        {
            LayoutFrame[] all = grid(0, 0, width, height, remoteCount + 1);
            local = all[0];
            remotes = java.util.Arrays.copyOfRange(all, 1, all.length);
        }
        if (origin == LayoutOrigin.BottomLeft)
        {
            local = flip(local, height);
            for (int i = 0; i < remotes.length; i++) remotes[i] = flip(remotes[i], height);
        }
        return new Layout(local, remotes);
    }

    /** count cells in the smallest square-ish grid that holds them, row by row. */
    private static LayoutFrame[] grid(int x, int y, int width, int height, int count)
    {
        LayoutFrame[] frames = new LayoutFrame[count];
        if (count == 0) return frames;
        int columns = (int)Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        int cw = width / columns, ch = height / rows;
        for (int i = 0; i < count; i++)
        {
            frames[i] = new LayoutFrame(x + (i % columns) * cw, y + (i / columns) * ch, cw, ch);
        }
        return frames;
    }

    private static LayoutFrame flip(LayoutFrame f, int height)
    {
        return new LayoutFrame(f.getX(), height - f.getY() - f.getHeight(), f.getWidth(), f.getHeight());
    }
}
