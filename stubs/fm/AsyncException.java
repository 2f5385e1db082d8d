// Stand-in for fm.AsyncException of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** Reports an exception raised in a callback, where no caller can catch it. */
public class AsyncException
{
    public static void asyncThrow(Exception exception, String source)
    {
        Log.error("Unhandled exception in " + source + ".", exception);
    }
}
