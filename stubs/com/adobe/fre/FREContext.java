// Stand-in for the Adobe AIR runtime's com.adobe.fre.FREContext (the host that loads the native extension).
// The members below "host side" are what the runtime itself does: it gives every context the app's one
// activity, and it hands each status event to the ActionScript ExtensionContext's listener.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext
{
    /** The ActionScript side of a context: it hears each status event that the extension dispatches. */
    public interface StatusEventListener
    {
        void onStatusEvent(String code, String level);
    }

    private static Activity activity;
    private StatusEventListener listener;
    private FREObject actionScriptData;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() { return activity; }

    public FREObject getActionScriptData() { return actionScriptData; }

    public void setActionScriptData(FREObject value) { actionScriptData = value; }

    /** Hands the event to the ActionScript listener; with none attached the event goes unheard. */
    public void dispatchStatusEventAsync(String code, String level)
    {
        // The listener hears the event at once, on the calling thread, unlike AIR, which queues
        // the event for the ActionScript thread.
        StatusEventListener l = listener;
        if (l != null) l.onStatusEvent(code, level);
    }

    /** Host side: the activity of the AIR app that loaded the extension. */
    public static void setHostActivity(Activity value) { activity = value; }

    /** Host side: the ActionScript ExtensionContext's listener for this context's status events. */
    public void setStatusEventListener(StatusEventListener value) { listener = value; }
}
