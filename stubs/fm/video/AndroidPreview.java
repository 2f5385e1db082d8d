// Stand-in for fm.video.AndroidPreview of the WebRTC SDK (not in the first commit): shows the open camera's
// preview in the app's TextureView, fitted by the given Scale and hidden while muted. Written from its caller
// fm.video.AndroidCapturer (which opens and releases the camera; the preview starts and stops it here).
package fm.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

public class AndroidPreview implements TextureView.SurfaceTextureListener
{
    private final TextureView view;
    private final Scale scale;
    private Camera camera;
    private int rotation;

    public AndroidPreview(Context context, Scale scale, TextureView view)
    {
        this.view = view;
        this.scale = scale;
        view.setSurfaceTextureListener(this);
    }

    public Object getControl() { return view; }

    /** Stops the preview of the camera it had, and starts the new one's once the view has a surface. */
    public void setCamera(Camera value)
    {
        if (camera != null) camera.stopPreview();
        camera = value;
        if (camera != null && view.isAvailable()) start(view.getSurfaceTexture());
    }

    public void setMuted(boolean muted)
    {
        view.post(() -> view.setAlpha(muted ? 0f : 1f));
    }

    public void setCameraRotation(int degrees)
    {
        rotation = degrees;
        view.post(this::fit);
    }

    private void start(SurfaceTexture surface)
    {
        try
        {
            camera.setPreviewTexture(surface);
            camera.startPreview();
            fit();
        }
        catch (Exception ex)
        {
            // No surface for the preview: frames still reach the capturer's callback.
        }
    }

    /** Stretch fills the view; Contain shows the whole frame, Cover fills the view and crops. */
    private void fit()
    {
        Camera c = camera;
        int vw = view.getWidth(), vh = view.getHeight();
        if (c == null || vw == 0 || vh == 0 || scale == Scale.Stretch) return;
        Camera.Size size = c.getParameters().getPreviewSize();
        boolean turned = rotation % 180 != 0;
        float fw = turned ? size.height : size.width, fh = turned ? size.width : size.height;
        float s = scale == Scale.Cover ? Math.max(vw / fw, vh / fh) : Math.min(vw / fw, vh / fh);
        Matrix m = new Matrix();
        m.setScale(fw * s / vw, fh * s / vh, vw / 2f, vh / 2f);
        view.setTransform(m);
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        if (camera != null) start(surface);
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { fit(); }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        if (camera != null) camera.stopPreview();
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
}
