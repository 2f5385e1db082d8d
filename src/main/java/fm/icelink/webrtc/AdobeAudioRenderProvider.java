/*
 * Bridges encoded audio from an Adobe AIR native extension to Android playback. ActionScript calls
 * the render function with a byte array, the bytes are decoded by a PCMU codec, and the decoded
 * frame is handed to an Android render provider. The initialize and destroy functions forward to
 * that provider, and every handler logs exceptions and returns null.
 */
package fm.icelink.webrtc;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import fm.Log;
import fm.icelink.AdobeLogProvider;
import fm.icelink.AdobeUtil;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeBridge;

public class AdobeAudioRenderProvider
	extends FREContext
{

	/* fields */
    AndroidAudioRenderProvider provider;
    PcmuCodec codec;

	/* constructors */
	public AdobeAudioRenderProvider()
	{
        AdobeLogProvider.addContext(this);
        codec = new PcmuCodec();
        // A failed decoder setup is only logged; the codec is kept and RenderInternal still
        // decodes with it.
        try
        {
            codec.initialize(CodecUsage.Decoder, null, null, null, null, NativeBridge.decode(1472), 8000, 1);
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.decode(1473), ex);
        }
        provider = new AndroidAudioRenderProvider();
	}

  	/**
  	 * Releases the decoder and unregisters this context from AdobeLogProvider; the render provider
  	 * itself is destroyed only through DestroyInternal.
  	 */
  	public void dispose()
  	{
        codec.destroyInternal();
        AdobeLogProvider.removeContext(this);
  	}

	@Override
	public Map<String,FREFunction> getFunctions()
	{
		Map<String,FREFunction> functions = new HashMap<String,FREFunction>();
		functions.put(NativeBridge.decode(1474),(FREFunction)new InitializeInternal());
    	functions.put(NativeBridge.decode(1475),(FREFunction)new DestroyInternal());
		functions.put(NativeBridge.decode(1476),(FREFunction)new RenderInternal());
    	return functions;
	}

	/* function classes */
	class InitializeInternal
		implements FREFunction
    {

	  	public FREObject call(FREContext context, FREObject[] args)
	  	{
	  		try
            {
                // args[0] must hold a JSON string for AudioRenderInitializeArgs.fromJson; parse
                // failures are logged and null is returned.
                provider.initializeInternal(AudioRenderInitializeArgs.fromJson(AdobeUtil.toString(args[0])));
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(1004), ex);
            }

	  		return null;
	  	}

  	}
  	
    class DestroyInternal
    	implements FREFunction
    {

        public FREObject call(FREContext context, FREObject[] args)
        {
	  		try
            {
                provider.destroyInternal();
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(1371), ex);
            }

	  		return null;
        }

    }

  	class RenderInternal
  		implements FREFunction
  	{

        public FREObject call(FREContext context, FREObject[] args)
        {
            try
            {
                // args[0] must be an FREByteArray, and args[1] and args[2] are integers passed
                // with it to AdobeUtil.toData. The extracted bytes are decoded into one
                // AudioBuffer and rendered; any failure drops the frame after logging.
                byte[] data = AdobeUtil.toData((FREByteArray)args[0], args[1].getAsInt(), args[2].getAsInt());
                AudioBuffer frame = codec.decodeInternal(data);
                provider.renderInternal(frame);
            }
            catch (Exception ex)
            {
                Log.error(NativeBridge.decode(17497), ex);
            }

	  		return null;
        }

  	}

}
