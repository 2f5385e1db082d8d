/*
 * Shows video frames in an Android ImageView. The constructor creates and configures the view on
 * the UI thread, and getControl hands that view to the host so it can be placed in a layout. Each
 * rendered VideoBuffer is converted to a Bitmap and posted to the UI thread to be displayed. If
 * creating the view fails, the error is only logged, and later frames are dropped because the view
 * stays null.
 */
package fm.icelink.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import fm.Log;

import app.strings.NativeBridge;

public class ImageViewVideoRenderProvider
    extends VideoRenderProvider
{
    public ImageViewVideoRenderProvider()
    {
        // Takes the context from DefaultProviders and passes it on with the Contain scale.
        this(DefaultProviders.getAndroidContext());
    }
    
    public ImageViewVideoRenderProvider(final Context context)
    {
        this(context, LayoutScale.Contain);
    }
    
    public ImageViewVideoRenderProvider(final Context context, final LayoutScale scale)
    {
        try
        {
            final ImageViewVideoRenderProvider self = this;
            // The ImageView is built and configured through the UI-thread helper, and an exception
            // raised there is logged inside the Runnable.
            DefaultAndroidProviders.runOnUIThread(true, new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        self._view = new ImageView(context);

                        // Contain maps to FIT_CENTER, which fits the whole frame inside the view
                        // and keeps its aspect ratio. Cover maps to CENTER_CROP, which fills the
                        // view and crops the edges. Stretch maps to FIT_XY, which fills the view
                        // and ignores the aspect ratio. Any other value keeps the ImageView's
                        // default scale type.
                        if (scale == LayoutScale.Contain)
                            self._view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        else if (scale == LayoutScale.Cover)
                            self._view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        else if (scale == LayoutScale.Stretch)
                            self._view.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    catch (Exception ex)
                    {
                        Log.error(NativeBridge.getString(11019), ex);
                    }
                }
            });
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(1052), ex);
        }

    }
    
    private ImageView _view;
    
    @Override
    public void destroy()
    {
    }

    @Override
    public Object getControl()
    {
        return _view;
    }

    @Override
    public void initialize(VideoRenderInitializeArgs args)
    {
    }
    
    @Override
    public void render(VideoBuffer buffer)
    {
        // Converts the frame to a Bitmap on the caller's thread, so only the hand-off to the view
        // happens on the UI thread.
        final Bitmap image = AndroidImageUtility.bufferToBitmap(buffer);
        render(image);
    }
    
    public void render(final Bitmap image)
    {
        final ImageViewVideoRenderProvider self = this;
        // Frames that arrive before the view exists are dropped silently.
        if (_view != null)
        {
            try
            {
                // setImageBitmap changes the view, so it is posted to the UI thread.
                DefaultAndroidProviders.runOnUIThread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        self._view.setImageBitmap(image);
                    }
                });
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.getString(1053), ex);
            }
        }
    }

}
