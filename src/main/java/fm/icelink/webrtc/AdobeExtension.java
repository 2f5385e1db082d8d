/*
 * Creates the extension context named by ctxType: a capture context for one decoded name, a render
 * context for another, and null for any other name, while initialize and dispose do nothing.
 */
package fm.icelink.webrtc;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import app.strings.NativeBridge;

public class AdobeExtension
    implements FREExtension
{

    public AdobeExtension() {}

    public void initialize()
    {

    }

    public FREContext createContext(String ctxType) {
        if (ctxType.equals(NativeBridge.decode(17870)))
        {
            return new AdobeAudioCaptureProvider();
        }
        else if (ctxType.equals(NativeBridge.decode(17871)))
        {
            return new AdobeAudioRenderProvider();
        }
        else
        {
            return null;
        }
    }

    public void dispose() {

    }

}
