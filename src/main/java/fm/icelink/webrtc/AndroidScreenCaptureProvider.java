/*
 * Captures a View as video by drawing it into a bitmap on the Android UI thread once per frame
 * period, driven from a background thread. Each pass scales the full-size bitmap into an
 * even-sized frame that keeps the view's aspect ratio and raises it. It also hands the full-size
 * bitmap, or a black one while the preview is muted, to an ImageViewVideoRenderProvider used as
 * the local preview. Bitmaps, canvases and rectangles are kept between passes and rebuilt only
 * when a size changes. stop only clears a flag, and the loop ends after its current pass.
 */
package fm.icelink.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import fm.EmptyAction;
import fm.Log;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.SingleAction;

import app.strings.NativeBridge;

public class AndroidScreenCaptureProvider extends VideoCaptureProvider {

//#region Fields

  private View _view;
  /**
   * Scaled frame bitmap and its canvas, reused while the scaled size stays the same.
   */
  private Bitmap image;
  private Canvas canvas;
  /**
   * Source and destination rectangles used to scale the full-size bitmap into the frame.
   */
  private Rect screenRect;
  private Rect frameRect;
  private Paint paint;
  /**
   * Full-size rendering of the view, drawn on the UI thread and read by the capture thread.
   */
  private Bitmap previewImage;
  private Canvas previewCanvas;
  /**
   * Full-size black bitmap shown in the preview while the preview is muted.
   */
  private Bitmap blackPreviewImage;
  private Canvas blackPreviewCanvas;

  private ImageViewVideoRenderProvider _preview;
  private volatile boolean isCapturing;
  /**
   * Holds the thread started most recently. An older loop sees that it no longer matches and
   * exits, so a second start leaves only one loop running.
   */
  private volatile ManagedThread activeCaptureThread;

//#endregion

//#region Constructors

  public AndroidScreenCaptureProvider(final View view) {
    this(view, new ImageViewVideoRenderProvider());
  }

  public AndroidScreenCaptureProvider(final View view, final Context context) {
    this(view, new ImageViewVideoRenderProvider(context));
  }

  public AndroidScreenCaptureProvider(final View view, final Context context, final LayoutScale scale) {
    this(view, new ImageViewVideoRenderProvider(context, scale));
  }

  public AndroidScreenCaptureProvider(final View view, final ImageViewVideoRenderProvider imageViewProvider) {
    _view = view;
    _preview = imageViewProvider;
  }

//#endregion

//#region Properties

  public View getView() {
    return _view;
  }
  public void setView(final View value) {
    _view = value;
  }

//#endregion

//#region Methods
  
  @Override
  public void destroy() throws Exception {
    if (_preview != null) {
      _preview.destroy();
    }
  }

  @Override
  public String[] getDeviceNames() {
    return new String[] { getLabel() };
  }

  @Override
  public int getFrontDeviceNumber() {
    return 0;
  }

  @Override
  public String getLabel() {
    // The view's toString is the only device name, and both device numbers are 0.
    return _view.toString();
  } 

  @Override
  public Object getPreviewControl() { 
    return _preview != null ? _preview.getControl() : null;
  } 

  @Override
  public int getRearDeviceNumber() {
    return 0;
  }

  @Override
  public void initialize(final VideoCaptureInitializeArgs captureArgs) throws Exception {
    if (_preview != null) {
      // Passes the capture clock rate and local stream on to the preview renderer.
      _preview.initialize(new VideoRenderInitializeArgs() { {
        setClockRate(captureArgs.getClockRate());
        setLocalStream(captureArgs.getLocalStream());
      }});
    }
  }

  @Override
  public boolean start() throws Exception {
    isCapturing = true;

    final ManagedThread captureThread = new ManagedThread(new SingleAction<ManagedThread>() {
      @Override
      public void invoke(ManagedThread t) {
        captureLoop(t);
      }
    });
    captureThread.setIsBackground(true);
    // Set before the thread starts so the new loop's first check finds itself as the active
    // thread.
    activeCaptureThread = captureThread;
    captureThread.start();

    return true;
  }

  private void captureLoop(ManagedThread t) {
    while (isCapturing && t == activeCaptureThread) {
      // Read once per pass, so setView takes effect at the next pass and each pass works on a
      // single view.
      final View view = _view;
      int width = view.getMeasuredWidth();
      int height = view.getMeasuredHeight();
      long beginMilliseconds = System.nanoTime();

      // A view that has not been measured has zero size and produces no frame, only the sleep.
      if (width > 0 && height > 0) {

        try {
          DefaultProviders.runOnAndroidUIThread(true, new EmptyAction() { @Override public void invoke() {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
          } });
        } catch (Exception e) {
          e.printStackTrace();
        }

        // Fits the view inside the desired box while keeping its aspect: a 1080x1920 view with a
        // desired 640x480 gives min(0.593, 0.25) = 0.25 and a 270x480 frame.
        float scale = Math.min(((float)getDesiredWidth()) / width, ((float)getDesiredHeight()) / height);
        int scaledHeight = (int)(height * scale);
        int scaledWidth = (int)(width * scale);
        // Frame dimensions must be even.
        while (scaledWidth % 2 != 0) {
          scaledWidth--;
        }
        while (scaledHeight % 2 != 0) {
          scaledHeight--;
        }

        // Built only while the preview is muted, and rebuilt when the view's size changes. It is
        // filled black once, since nothing draws on it afterwards.
        if (getIsPreviewMuted() && (blackPreviewImage == null || blackPreviewImage.getWidth() != width || blackPreviewImage.getHeight() != height)) {
          blackPreviewImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          blackPreviewCanvas = new Canvas(blackPreviewImage);
          blackPreviewCanvas.drawColor(0xFF000000);
        }

        // The full-size draw is skipped only when both the stream and the preview are muted,
        // because then neither the frame nor the preview reads previewImage.
        if (!getIsMuted() || !getIsPreviewMuted()) {
          if (previewImage == null || previewImage.getWidth() != width || previewImage.getHeight() != height) {
            previewImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            previewCanvas = new Canvas(previewImage);
          }
          // Renders the view at full size on the UI thread. This bitmap feeds both the scaled frame
          // and the local preview.
          final Canvas drawCanvas = previewCanvas;
          try {
            DefaultProviders.runOnAndroidUIThread(true, new EmptyAction() { @Override public void invoke() {
              view.draw(drawCanvas);
            } });
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        try {
          VideoBuffer videoBuffer = null;

          if (getIsMuted()) {
            videoBuffer = VideoBuffer.createBlack(scaledWidth, scaledHeight);
          }
          else {
            // Rebuilt only when the scaled size changes, e.g. after the view is resized or the
            // desired size changes.
            if (image == null || image.getWidth() != scaledWidth || image.getHeight() != scaledHeight) {
              image = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
              canvas = new Canvas(image);
            }
            if (screenRect == null || screenRect.right != width || screenRect.bottom != height) {
              screenRect = new Rect(0, 0, width, height);
            }
            if (frameRect == null || frameRect.right != scaledWidth || frameRect.bottom != scaledHeight) {
              frameRect = new Rect (0, 0, scaledWidth, scaledHeight);
            }
            // Filtering smooths the downscale done by drawBitmap below.
            if (paint == null) {
              paint = new Paint();
              paint.setAntiAlias(true);
              paint.setFilterBitmap(true);
            }

            // Scales the whole view bitmap into the whole frame; the two rectangles share an
            // aspect ratio apart from the even rounding.
            canvas.drawBitmap(previewImage, screenRect, frameRect, paint);
            videoBuffer = AndroidImageUtility.bitmapToBuffer(image);
          }

          // The preview gets the full-size bitmap, not the scaled frame.
          if (_preview != null) {
            _preview.render(getIsPreviewMuted() ? blackPreviewImage : previewImage);
          }

          // Both branches above assign a buffer, so each pass over a measured view that does not
          // throw raises a frame.
          raiseFrame(videoBuffer);
        }
        catch (Exception ex) {
          // Failures are logged and the loop continues.
          Log.error(NativeBridge.getString(18052), ex);
        }
      }

      long endMilliseconds = System.nanoTime();
      try {
        // Sleeps for the rest of the frame period in whole milliseconds, never below zero: at 30
        // fps with a 12 ms pass, (int)(33.33 - 12) = 21 ms.
        ManagedThread.sleep(MathAssistant.max(0, (int)(1000.0 / getDesiredFrameRate() - (endMilliseconds - beginMilliseconds) / 1000000)));
      }
      catch (Exception ex) {
      }
    }
  }
  
  @Override
  public void stop() throws Exception {
    // Returns without waiting. The loop checks the flag only at the top of each pass, so a pass
    // already under way still finishes and raises its frame.
    isCapturing = false;
  }

//#endregion

}
