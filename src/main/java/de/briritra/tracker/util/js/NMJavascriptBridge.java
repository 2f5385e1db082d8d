/*
 * Links a native tracker with a tracker instance running in a WebView. The static methods build a
 * script string from the instance name and arguments and hand it to loadUrl, which returns without
 * waiting for the script. Each instance registers its own NMJavascriptSessionBridge as a
 * JavaScript interface. Its blocking methods then wait, for at most MAX_BLOCK_DURATION, on one of
 * the bridge's locks or for session state stored through it. resumeSessionFromWebView copies
 * session state from the page into the tracker, and resumeSessionInWebView copies it the other way
 * and then ends the native session.
 */
package de.briritra.tracker.util.js;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import de.briritra.tracker.INMAppTracker;
import de.briritra.tracker.NMAppResult;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import app.strings.NativeBridge;

public class NMJavascriptBridge
{
  public static final String DEFAULT_TRACKER_INSTANCE = "NMAppTracker";

  public static final String JAVASCRIPT_SESSION_BRIDGE_VAR =
      "__NMAppSessionBridge";

  /**
   * The upper bound in milliseconds for each blocking wait, so a page that never calls back stalls
   * the caller for at most 10 seconds.
   */
  public static final long MAX_BLOCK_DURATION = 10000;

  public static void endSession(WebView webView, String trackerInstance, boolean sendFinalEvent)
  {
    String html = NativeBridge.getString(1889)
        + trackerInstance
        + NativeBridge.getString(1890)
        + sendFinalEvent
        + NativeBridge.getString(1891);
    webView.loadUrl(html);
  }

  public static void flushSession(WebView webView, String trackerInstance, boolean forceFlush)
  {
    String html = NativeBridge.getString(1892)
        + trackerInstance
        + NativeBridge.getString(1893)
        + forceFlush
        + NativeBridge.getString(1894);
    if (NMLogger.isLoggable(NMLogTag.Session, NMLogger.VERBOSE))
    {
      NMLogger.v(NMLogTag.Session, NativeBridge.getString(1895) + trackerInstance
          + NativeBridge.getString(1896)
          + webView
          + NativeBridge.getString(1897)
          + forceFlush);
    }
    webView.loadUrl(html);
  }

  public static void resumeSession(WebView webView, String trackerInstance, INMAppTracker tracker)
  {
    // The tracker is flushed before its state is read, so the values given to the script are taken
    // after the flush.
    tracker.flush(true);

    NMAppSessionState state = tracker.getState();
    // Each value goes through toJSParam, so null gets its own literal and strings are escaped.
    // actionSequence is an int and is appended directly.
    String html = NativeBridge.getString(1898)
        + trackerInstance
        + NativeBridge.getString(1899)
        + NMJavascriptBridge.toJSParam(state.netmindSID)
        + NativeBridge.getString(1900)
        + NMJavascriptBridge.toJSParam(state.netmindPermSID)
        + NativeBridge.getString(1901)
        + NMJavascriptBridge.toJSParam(state.lastTransmittedAction)
        + NativeBridge.getString(1902)
        + NMJavascriptBridge.toJSParam(state.lastAction)
        + NativeBridge.getString(1903)
        + state.actionSequence
        + NativeBridge.getString(1904);
    if (NMLogger.isLoggable(NMLogTag.Session, NMLogger.VERBOSE))
    {
      NMLogger.v(NMLogTag.Session, NativeBridge.getString(1905)
          + trackerInstance
          + NativeBridge.getString(1906)
          + webView
          + NativeBridge.getString(1907)
          + html);
    }
    webView.loadUrl(html);
  }

  /**
   * Strings are wrapped with their special characters escaped, so a value cannot change the
   * script.
   */
  protected static String toJSParam(Object value)
  {
    String valueStr;
    if (value == null)
    {
      valueStr = NativeBridge.getString(1908);
    }
    else if (value instanceof String)
    {
      valueStr = NativeBridge.getString(1909)
          + escapeJS((String) value)
          + NativeBridge.getString(1910);
    }
    else
    {
      valueStr = value.toString();
    }
    return valueStr;
  }

  private static String escapeJS(String s)
  {
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Letters, digits, '-', '_' and '.' are kept as they are.
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || c == '-' || c == '_' || c == '.')
      {
        sb.append(c);
      }
      else
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        // Pads short hex with leading zeros, so "20" gets two.
        for (int j = hex.length(); j < 4; j++)
        {
          sb.append('0');
        }
        sb.append(hex);
      }
    }
    return sb.toString();
  }

  private final WebView mWebView;

  private final String mTrackerInstance;

  /**
   * Owns the locks and the state map that the page script signals through. There is one per
   * instance.
   */
  private NMJavascriptSessionBridge mSessionBridge;

  public NMJavascriptBridge(WebView webView)
  {
    this(webView, NativeBridge.getString(1887));
  }

  @SuppressLint("AddJavascriptInterface")
  public NMJavascriptBridge(WebView webView, String trackerInstance)
  {
    this.mWebView = webView;
    this.mTrackerInstance = trackerInstance;
    this.mSessionBridge = new NMJavascriptSessionBridge();
    // Registered under a fixed name, so page script can call notifyFlushLock, notifySessionLock
    // and setSessionState.
    this.mWebView.addJavascriptInterface(mSessionBridge, NativeBridge.getString(1888));
  }

  public void endSession(boolean sendFinalEvent) throws InterruptedException
  {
    Object lock = mSessionBridge.getSessionLock();
    // The lock is taken before the script is queued and is released only inside wait. A notify
    // from the page must take the same lock, so it cannot arrive before this thread is waiting.
    synchronized (lock)
    {
      endSession(mWebView, mTrackerInstance, sendFinalEvent);
      // Returns the same way after a notify or after the timeout; the caller cannot tell which
      // happened.
      lock.wait(MAX_BLOCK_DURATION);
    }
  }

  public void flushSession(boolean forceFlush) throws InterruptedException
  {
    Object lock = mSessionBridge.getFlushLock();
    synchronized (lock)
    {
      flushSession(mWebView, mTrackerInstance, forceFlush);
      lock.wait(MAX_BLOCK_DURATION);
    }
  }

  public NMAppResult resumeSessionFromWebView(INMAppTracker tracker) throws InterruptedException
  {
    NMAppResult result = NMAppResult.Success;

    String netmindURL = tracker.getTrackerURL();
    if (netmindURL != null)
    {
      // Clears any earlier state for this URL, so the wait below cannot return a stale entry.
      mSessionBridge.resetSessionState(netmindURL);

      String html = NativeBridge.getString(1911)
          + mTrackerInstance
          + NativeBridge.getString(1912);
      mWebView.loadUrl(html);

      // Waits until setSessionState stores an entry under the same trimmed URL. Null means nothing
      // arrived within 10 seconds.
      NMAppSessionState state = mSessionBridge.getSessionState(netmindURL, MAX_BLOCK_DURATION);
      if (state != null)
      {
        result = tracker.resumeSession(mWebView.getContext(),
            state.netmindSID, state.netmindPermSID,
            state.lastTransmittedAction, state.lastAction,
            state.actionSequence);
      }
      else
      {
        if (NMLogger.isLoggable(NMLogTag.Tracker, NMLogger.WARN))
        {
          NMLogger.w(NMLogTag.Tracker, NativeBridge.getString(1913) + netmindURL);
        }
      }

      // Removed again after use, so a later call does not pick up this state.
      mSessionBridge.resetSessionState(netmindURL);
    }
    else
    {
      if (NMLogger.isLoggable(NMLogTag.Tracker, NMLogger.WARN))
      {
        NMLogger.w(NMLogTag.Tracker, NativeBridge.getString(1914));
      }
      // A tracker without a URL is reported as InvalidState.
      result = NMAppResult.InvalidState;
    }

    return result;
  }

  public void resumeSessionInWebView(INMAppTracker tracker) throws InterruptedException
  {
    // Without a tracker URL the method does nothing and reports nothing.
    if (tracker.getTrackerURL() != null)
    {
      tracker.flush(true);

      Object lock = mSessionBridge.getSessionLock();
      synchronized (lock)
      {
        resumeSession(mWebView, mTrackerInstance, tracker);
        lock.wait(MAX_BLOCK_DURATION);
      }
      // After the wait, whether or not a notify arrived, the native session is ended.
      tracker.endSession(mWebView.getContext(), true);
    }
  }
}
