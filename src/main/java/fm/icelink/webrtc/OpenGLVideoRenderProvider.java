package fm.icelink.webrtc;

import android.content.Context;

import fm.Log;
import fm.video.AndroidOpenGLRenderer;
import fm.video.Buffer;
import fm.video.Plane;
import fm.video.RenderEvent;
import fm.video.Scale;

import app.strings.NativeBridge;

/*
 * Container class for the video rendering component. The renderer's widget will be surfaced with the <ce>Control</ce> property.
 */
public class OpenGLVideoRenderProvider extends VideoRenderProvider implements RenderEvent
{
	private AndroidOpenGLRenderer renderer;
	
	/*
	 * Container class for the video rendering component. The renderer's widget will be surfaced with the <ce>Control</ce> property.
	 */
	public OpenGLVideoRenderProvider()
	{
		this(DefaultProviders.getAndroidContext());
	}

	/*
	 * Container class for the video rendering component. The renderer's widget will be surfaced with the <ce>Control</ce> property.
	 */
	public OpenGLVideoRenderProvider(Context context)
	{
		this(context, LayoutScale.Contain);
	}

	public OpenGLVideoRenderProvider(final Context context, final LayoutScale scale)
	{
		try
		{
			// The renderer must be created on the UI thread; the first argument to runOnUIThread
			// is passed as true. If construction fails, the error is only logged and renderer
			// stays null, so later calls to destroy, getControl, initialize or render throw
			// NullPointerException.
			DefaultAndroidProviders.runOnUIThread(true, new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// LayoutScale is mapped to the renderer's Scale through the shared
						// assigned value, so both enums must keep matching values.
						renderer = new AndroidOpenGLRenderer(context, Scale.getByAssignedValue(scale.getAssignedValue()));
					}
					catch (java.lang.Exception e)
					{
						Log.error(NativeBridge.getString(5991), e);
					} 
				}
			});
		}
		catch (java.lang.Exception ex)
		{
			Log.error(NativeBridge.getString(1603), ex);
		}
	}
	
	public void destroy()
	{
		renderer.destroy();
	}
	
	public Object getControl()
	{
		return renderer.getControl();
	}
	
	public void initialize(VideoRenderInitializeArgs args) throws java.lang.Exception
	{
		renderer.initialize(this);
	}
	
	public void onDebugMessageLogged(String message)
	{
		Log.debug(message);
	}
	
	public void onErrorMessageLogged(String message)
	{
		Log.error(message);
	}
	
	public void onFatalMessageLogged(String message)
	{
		Log.fatal(message);
	}
	
	public void onInfoMessageLogged(String message)
	{
		Log.info(message);
	}
	
	public void onWarnMessageLogged(String message)
	{
		Log.warn(message);
	}
	
	/**
	 * Copies each VideoPlane's fields into a renderer Plane at the same array position. The byte
	 * data is passed by reference, so the caller must not reuse the buffer while rendering is
	 * still in progress.
	 */
	public void render(VideoBuffer buffer)
	{
		Buffer buff = new Buffer();
		buff.setWidth(buffer.getWidth());
		buff.setHeight(buffer.getHeight());
		buff.setRotate(buffer.getRotate());
		Plane[] planes = new Plane[buffer.getPlanes().length];
		for (int i = 0; i < buffer.getPlanes().length; i++) {
			VideoPlane plane = buffer.getPlanes()[i];
			Plane p = new Plane();
			p.setIndex(plane.getIndex());
			p.setLength(plane.getLength());
			p.setStride(plane.getStride());
			p.setData(plane.getData());
			planes[i] = p;
		}
		buff.setPlanes(planes);
		renderer.render(buff);
	}
}
