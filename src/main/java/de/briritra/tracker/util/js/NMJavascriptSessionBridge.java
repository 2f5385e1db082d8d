/*
 * Receives calls from page script through methods marked @JavascriptInterface and passes them to
 * native threads that are blocked waiting. Two plain locks carry wait and notify signals for flush
 * and session calls. A map keyed by trimmed tracker URL carries session state and is guarded by
 * the map's own monitor. The usual order is resetSessionState, then script runs, then
 * getSessionState waits until setSessionState stores an entry or time runs out.
 */
package de.briritra.tracker.util.js;

import android.webkit.JavascriptInterface;

import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.util.Map;
import java.util.TreeMap;

import app.strings.NativeBridge;

public class NMJavascriptSessionBridge
{
  /**
   * Every read and write synchronizes on the map itself, and that same monitor is used for wait
   * and notifyAll.
   */
  private final Map<String, NMAppSessionState> mStateMap = new TreeMap<String, NMAppSessionState>();

  private final Object mSessionLock = new Object();

  private final Object mFlushLock = new Object();

  protected static String trimURL(String url)
  {
    // Every method normalizes the URL this way before using the map, so keys from native callers
    // and from script match.
    return url.trim().replaceAll(NativeBridge.getString(17832), NativeBridge.getString(17833));
  }

  public Object getFlushLock()
  {
    return mFlushLock;
  }

  public Object getSessionLock()
  {
    return mSessionLock;
  }

  public NMAppSessionState getSessionState(String netmindURL, long maxWaitTime) throws InterruptedException
  {
    netmindURL = trimURL(netmindURL);

    NMAppSessionState state;

    synchronized (mStateMap)
    {
      state = mStateMap.get(netmindURL);
      // An entry that is already present is returned without waiting.
      boolean waitMore = (state == null);
      long remainingWait = maxWaitTime;
      while (waitMore)
      {
        // Wait until success
        long waitStartMillis = System.currentTimeMillis();
        try
        {
          NMLogger.v(NMLogTag.Session, "Waiting for state to be set for " + netmindURL
              + " (remaining: "
              + remainingWait
              + ")");
          // A maxWaitTime of zero or less means waiting with no limit.
          if (maxWaitTime > 0)
          {
            // wait releases the map's monitor, so setSessionState and resetSessionState can enter
            // and wake this thread with notifyAll.
            mStateMap.wait(remainingWait);
          }
          else
          {
            mStateMap.wait();
          }

          state = mStateMap.get(netmindURL);
          // With a 10000 ms limit and a wake-up after 3000 ms that brings no entry, 7000 ms remain
          // and the loop waits again. Once the remainder reaches zero, it stops and returns null.
          if (state != null || maxWaitTime <= 0)
          {
            // Without a timeout, keep waiting until a state is set
            waitMore = (state == null);
          }
          else
          {
            // Update the remaining wait time
            remainingWait -= (System.currentTimeMillis() - waitStartMillis);
            waitMore = (remainingWait > 0);
          }
        }
        catch (InterruptedException e)
        {
          // Interruption goes up to the caller. Any other exception ends the wait, and the current
          // state is returned, possibly null.
          throw e;
        }
        catch (Exception e)
        {
          NMLogger.w(NMLogTag.Session, "Could not wait for session state", e);
          waitMore = false;
        }
      }
      NMLogger.v(NMLogTag.Session, "Session state for " + netmindURL
          + ": " + state);
    }

    return state;
  }

  @JavascriptInterface
  public void notifyFlushLock()
  {
    notifyLock(mFlushLock);
  }

  protected void notifyLock(Object lock)
  {
    synchronized (lock)
    {
      // notify wakes at most one waiting thread; if none is waiting, the signal has no effect.
      lock.notify();
    }
  }

  @JavascriptInterface
  public void notifySessionLock()
  {
    notifyLock(mSessionLock);
  }

  public void resetSessionState(String netmindURL)
  {
    netmindURL = trimURL(netmindURL);
    synchronized (mStateMap)
    {
      mStateMap.remove(netmindURL);
      // Waiters wake, find no entry and go back to waiting for the rest of their time.
      mStateMap.notifyAll();
    }
  }

  @JavascriptInterface
  public void setSessionState(String netmindURL, String netmindSID, String netmindPermSID,
      long lastTransmittedAction, long lastAction, int actionSequence)
  {
    netmindURL = trimURL(netmindURL);
    synchronized (mStateMap)
    {
      NMLogger.v(NMLogTag.Session, "Setting session state for " + netmindURL);
      // A later call for the same URL replaces the earlier state. Zero timestamps become null in
      // the constructor.
      mStateMap.put(netmindURL, new NMAppSessionState(netmindSID, netmindPermSID,
          lastTransmittedAction, lastAction, actionSequence));
      mStateMap.notifyAll();
    }
  }
}
