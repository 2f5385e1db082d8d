/*
 * Adapts an AndroidCapturer, which drives the device camera and its TextureView preview, to the
 * VideoCaptureProvider interface. Most provider calls forward to the capturer; initialize and
 * start first copy the desired device number, size and frame rate to it. The capturer calls back
 * through CaptureEvent: each captured buffer is wrapped as a VideoBuffer whose format comes from
 * the buffer's FourCC code and is raised as a frame. Camera parameters go to an optional handler,
 * and log messages go to Log at the same level. Mute state reaches the capturer when the preview
 * mute changes and again on each captured buffer.
 */
package fm.icelink.webrtc;

import android.content.Context;
import android.hardware.Camera;
import android.view.TextureView;

import fm.Log;
import fm.SingleAction;
import fm.SingleFunction;
import fm.video.AndroidCapturer;
import fm.video.Buffer;
import fm.video.CaptureEvent;
import fm.video.Plane;
import fm.video.Scale;

import app.strings.NativeBridge;

/**
 * Captures video from a device camera.
 */
public class AndroidVideoCaptureProvider extends VideoCaptureProvider implements CaptureEvent {

//#region Fields

  private AndroidCapturer capturer;

  /**
   * Optional handler called from onCameraParameters; while it is null, parameters are ignored.
   */
  private SingleAction<Camera.Parameters> _onCameraParameters;

  /**
   * A factory shared by all instances, used when no factory is passed to the constructor and set
   * through setCreatePreview.
   */
  private static SingleFunction<Context, TextureView> _createCameraView = null;

  /**
   * These codes are matched against the captured buffer's FourCC to choose a VideoFormat; any
   * other code maps to Custom.
   */
  private static int nv12FourCCFormat = 842094158;
  private static int nv21FourCCFormat = 825382478;
  private static int i420FourCCFormat = 808596553;
  private static int yv12FourCCFormat = 842094169;

//#endregion

//#region Constructors

  public AndroidVideoCaptureProvider() {
    this(DefaultProviders.getAndroidContext());
  }  

  public AndroidVideoCaptureProvider(final Context context) {
    // Defaults the preview scale to Contain and uses no per-instance view factory.
    this(context, LayoutScale.Contain);
  }

  public AndroidVideoCaptureProvider(final Context context, final LayoutScale previewScale) {
    this(context, previewScale, null);
  }

  public AndroidVideoCaptureProvider(final LayoutScale previewScale) {
    this(DefaultProviders.getAndroidContext(), previewScale);
  }

  public AndroidVideoCaptureProvider(LayoutScale previewScale, SingleFunction<Context, TextureView> createCameraView) {
    this(DefaultProviders.getAndroidContext(), previewScale, createCameraView);
  }

  public AndroidVideoCaptureProvider(final Context context, final LayoutScale previewScale, final SingleFunction<Context, TextureView> createCameraView) {
    try {
      // The TextureView and the capturer are built on the UI thread. The view comes from the first
      // source that yields non-null: the given factory, then the static one, then a plain
      // TextureView on the application context.
      DefaultAndroidProviders.runOnUIThread(true, new Runnable() {
        @Override public void run() {
          TextureView textureView = null;
          try {
            if (textureView == null && createCameraView != null) {
              textureView = createCameraView.invoke(context);
            }
            if (textureView == null && AndroidVideoCaptureProvider.getCreateCameraView() != null) {
              textureView = AndroidVideoCaptureProvider.getCreateCameraView().invoke(context);
            }
            if (textureView == null) {
              textureView = new TextureView(context.getApplicationContext());
            }
            // LayoutScale is mapped to the capturer's Scale through the assigned value the two
            // share.
            capturer = new AndroidCapturer(context, Scale.getByAssignedValue(previewScale.getAssignedValue()), textureView);
          } catch (Exception e) {
            // On failure the error is logged and capturer is left null.
            Log.error(NativeBridge.getString(17030), e);
          }
        }
      });
    } catch (Exception e) {
      Log.error(NativeBridge.getString(1425), e);
    }
  }

//#endregion

//#region Properties

  /**
   * The native API camera.
   */
  public Camera getCamera() {
    return capturer.getCamera();
  }

  public static SingleFunction<Context, TextureView> getCreateCameraView() {
    return _createCameraView;
  }

  /**
   * Affects only instances constructed afterwards, since the constructor is where the factory is
   * read.
   */
  public static void setCreatePreview(SingleFunction<Context, TextureView> function) {
    _createCameraView = function;
  }
  
  /**
   * Whether to mirror the video frames of the back camera.
   */
  public boolean getMirrorBack() {
    return capturer.getMirrorBack();
  }
  public void setMirrorBack(boolean value) {
    capturer.setMirrorBack(value);
  }

  /**
   * Whether to mirror the video frames of the front camera.
   */
  public boolean getMirrorFront() {
    return capturer.getMirrorFront();
  }
  public void setMirrorFront(boolean value) {
    capturer.setMirrorFront(value);
  }
  
  /**
   * Raised when the video capture device parameters are available.
   */
  public SingleAction<Camera.Parameters> getOnCameraParameters() {
    return _onCameraParameters;
  }
  public void setOnCameraParameters(SingleAction<Camera.Parameters> value) {
    _onCameraParameters = value;
  }

//#endregion

//#region Methods

  @Override
  public void destroy() {
    capturer.destroy();
  }

  /** {@inheritDoc} */
  @Override
  public String[] getDeviceNames() {
    return capturer.getDeviceNames();
  }

  /** {@inheritDoc} */
  @Override
  public int getFrontDeviceNumber() {
    return capturer.getFrontDeviceNumber();
  }

  /** {@inheritDoc} */
  @Override
  public String getLabel() {
    return capturer.getLabel();
  }

  /** {@inheritDoc} */
  @Override
  public Object getPreviewControl() {
    return capturer.getPreviewControl();
  }

  /** {@inheritDoc} */
  @Override
  public int getRearDeviceNumber() {
    return capturer.getRearDeviceNumber();
  }

  /** {@inheritDoc} */
  @Override
  public void initialize(final VideoCaptureInitializeArgs args) throws Exception {
    // -1 is passed when no device number is desired.
    capturer.setDesiredDeviceNumber(getDesiredDeviceNumber().getHasValue() ? getDesiredDeviceNumber().getValue() : -1);
    capturer.setDesiredWidth(getDesiredWidth());
    capturer.setDesiredHeight(getDesiredHeight());
    capturer.setDesiredFrameRate(getDesiredFrameRate());
    // Registers this provider as the capturer's target for buffers, camera parameters and log
    // messages.
    capturer.initialize(this);
  }

  @Override
  public boolean mutePreview() {
    // The base class updates the mute state first, and the new value is then pushed to the
    // capturer at once rather than at the next buffer.
    boolean result = super.mutePreview();
    if (capturer != null) {
      capturer.setIsPreviewMuted(getIsPreviewMuted());
    }
    return result;
  }

  @Override
  public void onBufferCaptured(Buffer buffer) {
    try {
      // Stream mute is copied to the capturer here, once per captured buffer, so a change made
      // through the base class reaches the capturer with the next frame.
      if (capturer.getIsMuted() != getIsMuted()) {
        capturer.setIsMuted(getIsMuted());
      }
      if (capturer.getIsPreviewMuted() != getIsPreviewMuted()) {
        capturer.setIsPreviewMuted(getIsPreviewMuted());
      }
      // Each plane keeps its data, stride, index and length, in the buffer's own order.
      VideoPlane[] planes = new VideoPlane[buffer.getPlanes().length];
      for (int i = 0; i < buffer.getPlanes().length; i++) {
        Plane p = buffer.getPlanes()[i];
        planes[i] = new VideoPlane(p.getData(), p.getStride(), p.getIndex(), p.getLength());
      }
      VideoFormat fmt = VideoFormat.Custom;
      if (buffer.getFourCC() == nv21FourCCFormat) {
        fmt = VideoFormat.NV21;
      }
      else if (buffer.getFourCC() == nv12FourCCFormat) {
        fmt = VideoFormat.NV12;
      }
      else if (buffer.getFourCC() == yv12FourCCFormat) {
        fmt = VideoFormat.YV12;
      }
      else if (buffer.getFourCC() == i420FourCCFormat) {
        fmt = VideoFormat.I420;
      }
      // Width, height and rotation pass through unchanged.
      raiseFrame(new VideoBuffer(buffer.getWidth(), buffer.getHeight(), buffer.getRotate(), planes, fmt));
    }
    catch (Exception e) {
      // If the conversion fails, the error is logged and that frame is dropped.
      Log.error(NativeBridge.getString(1426), e);
    }
  }

  @Override
  public void onCameraParameters(Camera.Parameters parameters) {
    // The handler is read into a local so that setOnCameraParameters(null) on another thread
    // between the check and the call cannot cause a null dereference.
    SingleAction<Camera.Parameters> onCameraParameters = _onCameraParameters;
    if (onCameraParameters != null) {
      onCameraParameters.invoke(parameters);
    }
  }

  @Override
  public void onDebugMessageLogged(String message) {
    // Capturer log messages are forwarded at the matching Log level.
    Log.debug(message);
  }

  @Override
  public void onErrorMessageLogged(String message) {
    Log.error(message);
  }

  @Override
  public void onFatalMessageLogged(String message) {
    Log.fatal(message);
  }

  @Override
  public void onInfoMessageLogged(String message) {
    Log.info(message);
  }

  @Override
  public void onWarnMessageLogged(String message) {
    Log.warn(message);
  }

  @Override
  public boolean start() {
    // The settings are copied again so that values changed after initialize still reach the
    // capturer.
    capturer.setDesiredDeviceNumber(getDesiredDeviceNumber().getHasValue() ? getDesiredDeviceNumber().getValue() : -1);
    capturer.setDesiredWidth(getDesiredWidth());
    capturer.setDesiredHeight(getDesiredHeight());
    capturer.setDesiredFrameRate(getDesiredFrameRate());
    boolean result = capturer.start();
    if (result) {
      // On success, records the device number the capturer actually opened, which matters when no
      // device number was desired.
      setDeviceNumber(capturer.getDeviceNumber());
    }
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public void stop() {
    capturer.stop();
  }

  @Override
  public boolean unmutePreview() {
    boolean result = super.unmutePreview();
    if (capturer != null) {
      capturer.setIsPreviewMuted(getIsPreviewMuted());
    }
    return result;
  }

//#endregion
  
}
