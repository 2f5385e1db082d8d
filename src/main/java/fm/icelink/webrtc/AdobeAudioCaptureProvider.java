/*
 * Bridges microphone capture to an Adobe AIR native extension. An Android capture provider
 * delivers audio frames, and each frame is encoded with a PCMU codec into one or more byte arrays.
 * Those arrays are appended to a locked queue, and after each push a status event is dispatched
 * whose level is the number of new encoded frames. ActionScript then calls the GetFrames function
 * to pop that many frames, which come back through the context's ActionScript data. The other
 * registered functions forward initialize, destroy, start, stop, device-name and label requests to
 * the same provider, logging any exception and returning null instead of a result.
 */
package fm.icelink.webrtc;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import fm.Log;
import fm.icelink.AdobeLogProvider;
import fm.icelink.AdobeUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import app.strings.NativeBridge;

public class AdobeAudioCaptureProvider
	extends FREContext
{

    /* fields */
    private Queue<byte[]> framesQueue = new LinkedList<byte[]>();
    private Object framesQueueLock = new Object();
    AndroidAudioCaptureProvider provider;
    PcmuCodec codec;

    /* constructors */
    public AdobeAudioCaptureProvider() {
        AdobeLogProvider.addContext(this);
        // Captured so the anonymous provider below can dispatch status events on this extension
        // context.
        final AdobeAudioCaptureProvider context = this;
        codec = new PcmuCodec();

        // If encoder setup throws, the error is only logged and the codec is kept, so later
        // encodeInternal calls still go to this instance.
        try
        {
            codec.initialize(CodecUsage.Encoder, null, null, null, null, NativeBridge.decode(4572), 8000, 1);
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.decode(4573), ex);
        }

        provider = new AndroidAudioCaptureProvider(getActivity().getApplicationContext())
        {
            @Override
            public void raiseFrame(AudioBuffer frame, String[] messages) {
                // Muting is applied to the frame before encoding, so encoded frames and status
                // events keep flowing while muted.
                if (AdobeAudioCaptureProvider.this.provider.getIsMuted())
                {
                    frame.mute(); 
                }

                byte[][] encodedFrames = null;
                try
                {
                    encodedFrames = AdobeAudioCaptureProvider.this.codec.encodeInternal(frame);
                }
                catch (Exception ex)
                {
                    Log.error(NativeBridge.decode(16662), ex);
                }

                // Nothing is queued or announced when encoding threw or produced no output. The
                // event's level string is the count just pushed, e.g. "2" for two encoded frames,
                // which tells ActionScript how many to request.
                if (encodedFrames != null && encodedFrames.length != 0)
                {
                    AdobeAudioCaptureProvider.this.pushFrames(encodedFrames);
                    context.dispatchStatusEventAsync(NativeBridge.decode(16661), Integer.toString(encodedFrames.length));    
                }
            }
        };
    }
    
    /**
     * Removes exactly number frames in queue order under the lock. If fewer are queued,
     * LinkedList.remove throws NoSuchElementException, and a negative number throws
     * NegativeArraySizeException before the lock is taken; GetFrames catches and logs either.
     */
    private byte[][] popFrames(int number) {
        byte[][] frames = new byte[number][];
        synchronized (framesQueueLock) {
            for (int i = 0; i < number; i++) {
                frames[i] = framesQueue.remove();
            }
            return frames;
        }
    }
    
    /**
     * Appends the whole batch in one locked step, so a concurrent popFrames never sees only part
     * of it.
     */
    private void pushFrames(byte[][] frames) {
        synchronized (framesQueueLock) {
            for (byte[] item : frames) {
                framesQueue.add(item);
            }   
        }
    }
    
  	/**
  	 * Releases the encoder and unregisters this context from AdobeLogProvider, undoing the
  	 * constructor's registration.
  	 */
  	public void dispose() {
  		codec.destroyInternal();
        AdobeLogProvider.removeContext(this);
  	}

	@Override
	public Map<String,FREFunction> getFunctions() {
		// Each entry maps a decoded function name to a new handler; all handlers share this
		// context's provider and frame queue.
		Map<String,FREFunction> functions = new HashMap<String,FREFunction>();
		functions.put(NativeBridge.decode(4574),(FREFunction)new InitializeInternal());
    	functions.put(NativeBridge.decode(4575),(FREFunction)new DestroyInternal());
    	functions.put(NativeBridge.decode(4576),(FREFunction)new StartInternal());
    	functions.put(NativeBridge.decode(4577),(FREFunction)new StopInternal());
		functions.put(NativeBridge.decode(4578),(FREFunction)new GetDeviceNames());
		functions.put(NativeBridge.decode(4579),(FREFunction)new GetLabel());
		functions.put(NativeBridge.decode(4580),(FREFunction)new GetFrames());
    	return functions;
	}

	/* function classes */
    class InitializeInternal
        implements FREFunction
    {
  	  	
        public FREObject call(FREContext context, FREObject[] args) {
            try
            {
                // args[0] must hold a JSON string that AudioCaptureInitializeArgs.fromJson can
                // parse; a missing argument or bad JSON is logged and the call still returns null.
                provider.initializeInternal(AudioCaptureInitializeArgs.fromJson(AdobeUtil.toString(args[0])));        
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(3430), ex);
            }
          
            return null;
        }

    }
  	
    class DestroyInternal
        implements FREFunction
    {
  	  	
        public FREObject call(FREContext context, FREObject[] args) {
            try
            {
                provider.destroyInternal();        
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(3439), ex);
            }
          
            return null;
        }

    }
  	
    class StartInternal
        implements FREFunction
    {
  	  	
        public FREObject call(FREContext context, FREObject[] args) {
            FREObject result = null;

            try
            {
                // Wraps the provider's start result for ActionScript; if starting throws, null is
                // returned instead.
                result = FREObject.newObject(provider.startInternal());
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(2145), ex);
            }
          
            return result;
        }

    }
  	
    class StopInternal
        implements FREFunction
    {
  	  	
        public FREObject call(FREContext context, FREObject[] args) {
            try
            {
                provider.stopInternal();        
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(18082), ex);
            }
          
            return null;
        }

    }
  	
    class GetDeviceNames
        implements FREFunction
    {
  	  	
        public FREObject call(FREContext context, FREObject[] args) {
            FREObject result = null;

            try
            {
                String[] resultArr = provider.getDeviceNames();
                // The names are converted by AdobeUtil.fromStrings; null is returned if reading or
                // converting them throws.
                result = AdobeUtil.fromStrings(resultArr);
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(12221), ex);
            }
          
            return result;
        }

    }
  	
    class GetLabel
        implements FREFunction
    {
  	  	
        public FREObject call(FREContext context, FREObject[] args) {
            FREObject result = null;

            try
            {
                String resultStr = provider.getLabel();
                // Returns null if reading the label throws.
                result = FREObject.newObject(resultStr);
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(16407), ex);
            }
          
            return result;
        }

    }

    class GetFrames
        implements FREFunction
    {

        public FREObject call(FREContext context, FREObject[] args)
        {
            try
            {
                // args[0] is the number of frames to pop. The frames go back through
                // setActionScriptData rather than the return value, which is always null.
                int number = args[0].getAsInt(); 
                byte[][] frames = popFrames(number);
                context.setActionScriptData(AdobeUtil.fromDatas(frames));
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(17811), ex);
            }
            return null;
        }

    }
}
