// Stand-in for fm.video.AndroidOpenGLRenderer of the WebRTC SDK (not in the first commit), a device renderer, so a
// plain one: its control is a View that shows the luma plane of the latest frame in grey, fitted by the Scale.
// Written from its caller fm.icelink.webrtc.OpenGLVideoRenderProvider.
package fm.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class AndroidOpenGLRenderer
{
    private final Scale scale;
    private final View view;
    private RenderEvent delegate;
    private Bitmap frame;

    public AndroidOpenGLRenderer(Context context, Scale scale)
    {
        this.scale = scale;
        this.view = new View(context)
        {
            @Override
            protected void onDraw(Canvas canvas)
            {
                Bitmap f = frame;
                if (f != null) canvas.drawBitmap(f, null, target(f, getWidth(), getHeight()), null);
            }
        };
    }

    public Object getControl() { return view; }

    public void initialize(RenderEvent delegate) { this.delegate = delegate; }

    /** Takes the first plane as 8-bit luma (I420, NV12, NV21, YV12 all start with it). */
    public void render(Buffer buffer)
    {
        try
        {
            int w = buffer.getWidth(), h = buffer.getHeight();
            Plane y = buffer.getPlanes()[0];
            int stride = y.getStride() > 0 ? y.getStride() : w;
            int[] pixels = new int[w * h];
            for (int r = 0; r < h; r++)
            {
                for (int c = 0; c < w; c++)
                {
                    int v = y.getData()[y.getIndex() + r * stride + c] & 0xFF;
                    pixels[r * w + c] = 0xFF000000 | (v << 16) | (v << 8) | v;
                }
            }
            frame = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            view.postInvalidate();
        }
        catch (Exception ex)
        {
            if (delegate != null) delegate.onErrorMessageLogged(String.valueOf(ex));
        }
    }

    public void destroy() { frame = null; }

    private Rect target(Bitmap f, int vw, int vh)
    {
        if (scale == Scale.Stretch || f.getWidth() == 0 || f.getHeight() == 0) return new Rect(0, 0, vw, vh);
        float sx = (float)vw / f.getWidth(), sy = (float)vh / f.getHeight();
        float s = scale == Scale.Cover ? Math.max(sx, sy) : Math.min(sx, sy);
        int w = Math.round(f.getWidth() * s), h = Math.round(f.getHeight() * s);
        return new Rect((vw - w) / 2, (vh - h) / 2, (vw - w) / 2 + w, (vh - h) / 2 + h);
    }
}
