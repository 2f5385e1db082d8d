/*
 * Streams the device screen as video frames through a MediaProjection. start sizes an ImageReader
 * to the default display, points a virtual display at its surface and starts a background thread.
 * onImageAvailable parks at most one image in latestImage; captureLoop takes it, turns the RGBA
 * pixels into a bitmap, scales it to the desired size and raises it as a frame. isCapturing tells
 * the loop to keep running, and doneCapturing lets stop wait for the loop to exit before it
 * releases the display and the reader.
 */
package fm.icelink.webrtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import fm.Log;
import fm.ManagedThread;
import fm.MathAssistant;
import fm.SingleAction;

import java.nio.ByteBuffer;

import app.strings.NativeBridge;

@SuppressLint("NewApi")
public class AndroidMediaProjectionCaptureProvider extends VideoCaptureProvider implements ImageReader.OnImageAvailableListener {

  private MediaProjection _projection;
  private Context _context;
  private DisplayMetrics _metrics;
  private Point _size;
  private VirtualDisplay _display;
  private ImageReader _imageReader;
  /**
   * Written by start and stop and read by the capture thread on each pass; it is volatile so the
   * loop sees the stop.
   */
  private volatile boolean isCapturing = false;
  /**
   * Starts true so that stop returns at once when start was never called; captureLoop sets it true
   * again as its last step.
   */
  private volatile boolean doneCapturing = true;
  /**
   * Shared between the reader callback, which fills it only when it is empty, and the capture
   * loop, which closes and clears it.
   */
  private Image latestImage = null;

  @Override
  public void onImageAvailable(ImageReader imageReader) {
    // acquireLatestImage discards older queued images. The reader allows two acquired images at
    // once, so any extra image is closed right away to keep the reader from running out.
    Image img = imageReader.acquireLatestImage();

    if (img != null) {
      // Keep only one pending image; drop newer ones until the capture loop consumes it.
      if (latestImage == null) {
        latestImage = img;
      }
      else {
        img.close();
      }
    }
  }

  public AndroidMediaProjectionCaptureProvider(MediaProjection projection) {
    this(projection, 
      DefaultProviders.getAndroidContext());
  }

  public AndroidMediaProjectionCaptureProvider(MediaProjection projection, final Context context) {
    _projection = projection;
    _context = context;
    _metrics = new DisplayMetrics();
    _size = new Point();
  }

  @Override
  public void destroy() throws Exception {
  }

  @Override
  public String[] getDeviceNames() {
    // There is a single source, so the list holds only the label and both device numbers are 0.
    return new String[] { getLabel() };
  }

  @Override
  public int getFrontDeviceNumber() {
    return 0;
  }

  @Override
  public String getLabel() {
    return NativeBridge.getString(7504);
  }

  @Override
  public Object getPreviewControl() {
    return null;
  }

  @Override
  public int getRearDeviceNumber() {
    return 0;
  }

  @Override
  public void initialize(VideoCaptureInitializeArgs args) throws Exception {
  }

  @Override
  public boolean start() throws Exception {
    // The service is cast to WindowManager. The default display's metrics supply the density, and
    // its size supplies the pixel dimensions used by both the reader and the virtual display.
    WindowManager windowManager = (WindowManager) _context.getSystemService(NativeBridge.getString(7505));
    android.view.Display display = windowManager.getDefaultDisplay();
    display.getMetrics(_metrics);
    display.getSize(_size);

    // Drops any image reference left over from an earlier run before the new reader starts
    // delivering.
    latestImage = null;
    _imageReader = ImageReader.newInstance(_size.x, _size.y, PixelFormat.RGBA_8888, 2);
    // With a null handler the callback runs on the looper of the thread that calls start.
    _imageReader.setOnImageAvailableListener(this, null);
    
    _display = _projection.createVirtualDisplay(NativeBridge.getString(7506), _size.x, _size.y, _metrics.densityDpi,
              0x0000010, _imageReader.getSurface(), null, null);

    // Both flags are set before the thread starts, so the loop runs and any later stop waits for
    // it.
    isCapturing = true;
    doneCapturing = false;

    final ManagedThread captureThread = new ManagedThread(new SingleAction<ManagedThread>() {
      @Override
      public void invoke(ManagedThread t) {
        captureLoop(t);
      }
    });
    captureThread.setIsBackground(true);
    captureThread.start();

    return true;
  }

  private void captureLoop(ManagedThread t) {
    // Each pass raises at most one frame and then sleeps for the rest of the frame period.
    while (isCapturing) {
      int width = _size.x;
      int height = _size.y;
      long beginMilliseconds = System.nanoTime();

      if (width > 0 && height > 0) {
        // The smaller ratio fits the screen inside the desired box and keeps its aspect: a
        // 720x1280 screen with a desired 640x480 gives min(0.889, 0.375) = 0.375 and a 270x480
        // frame.
        float scale = Math.min(((float)getDesiredWidth()) / width, ((float)getDesiredHeight()) / height);
        int scaledHeight = (int)(height * scale);
        int scaledWidth = (int)(width * scale);
        // Frame dimensions must be even.
        while (scaledWidth % 2 != 0) {
          // This drops at most one pixel, e.g. a scaled width of 163 becomes 162.
          scaledWidth--;
        }
        while (scaledHeight % 2 != 0) {
          scaledHeight--;
        }

        try {
          VideoBuffer videoBuffer = null;

          // While muted, a black frame is raised at the scaled size and the pending image stays in
          // place, so the reader callback keeps dropping new images until unmuted.
          if (getIsMuted()) {
            videoBuffer = VideoBuffer.createBlack(scaledWidth, scaledHeight);
          }
          else {
            Image img = latestImage;

            // If no image has arrived since the last pass, no frame is raised on this pass.
            if (img != null) {
              try {
                Image.Plane[] planes = img.getPlanes();

                // RGBA_8888 images carry one plane; any other layout is skipped, but the image is
                // still closed below.
                if (planes != null && planes.length == 1) {
                  Image.Plane plane = planes[0];
                  ByteBuffer buffer = plane.getBuffer();
                  // Row stride is in bytes, so dividing by the pixel stride gives ints per row: a
                  // 4352-byte stride with 4-byte pixels gives 1088 ints for a 1080-wide image, 8
                  // of them padding.
                  int rowStride = (plane.getRowStride() / plane.getPixelStride());
                  // Sized to the full padded rows. The IntBuffer copy reads every row the buffer
                  // holds, which may omit the padding of the last row.
                  int[] pixels = new int[height * rowStride];

                  buffer.asIntBuffer().get(pixels, 0, Math.min(pixels.length, buffer.remaining() / 4));
                  // Big-endian reads give RGBA ints; rotate them to the ARGB order setPixels expects.
                  for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = Integer.rotateRight(pixels[i], 8);
                  }

                  Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                  // Passing rowStride as the stride makes setPixels skip the padding ints at the
                  // end of each row.
                  bitmap.setPixels(pixels, 0, rowStride, 0, 0, width, height);

                  // The bitmap is scaled with filtering to the even frame dimensions before it is
                  // converted to a VideoBuffer.
                  bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                  videoBuffer = AndroidImageUtility.bitmapToBuffer(bitmap);
                }
              }
              finally {
                // Closing and clearing here lets onImageAvailable store the next image, even when
                // the conversion throws.
                img.close();
                latestImage = null;
              }
            }
          }

          if (videoBuffer != null) {
            raiseFrame(videoBuffer);
          }
        } catch (Exception ex) {
          // Errors are logged and the loop moves on to its next pass.
          Log.error("Could not raise screen image.", ex);
        }
      }

      long endMilliseconds = System.nanoTime();
      try {
        // Sleeps for the frame period minus this pass's time, in whole milliseconds and never
        // below zero: at 15 fps with a 20 ms pass, (int)(66.67 - 20) = 46 ms.
        ManagedThread.sleep(MathAssistant.max(0, (int)(1000.0 / getDesiredFrameRate() - (endMilliseconds - beginMilliseconds) / 1000000)));
      }
      catch (Exception ex) {
      }
    }

    // Tells stop that the loop has exited.
    doneCapturing = true;
  }
  
  @Override
  public void stop() throws Exception {
    // The loop must finish its current pass before the display and reader are released, since it
    // may still be reading an image from the reader.
    isCapturing = false;

    while (!doneCapturing) {
      ManagedThread.sleep(1);
    }

    // The null checks let stop run when start never ran or its resources were already released.
    if (_display != null) {
      _display.release();
      _display = null;
    }

    if (_imageReader != null) { 
      _imageReader.close();
      _imageReader = null;
    }
  }

}
