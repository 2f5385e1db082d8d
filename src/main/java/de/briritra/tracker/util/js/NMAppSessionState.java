/*
 * Holds an immutable snapshot of one tracking session: both session IDs, the two action timestamps
 * and the action counter. It carries this state between the page script and the native tracker.
 * Timestamps of zero are stored as null, so callers can test for an unset time with a null check
 * alone.
 */
package de.briritra.tracker.util.js;

import app.strings.NativeBridge;

public class NMAppSessionState
{
  public final int actionSequence;

  public final Long lastAction;

  public final Long lastTransmittedAction;

  public final String netmindPermSID;

  public final String netmindSID;

  public NMAppSessionState(String netmindSID, String netmindPermSID, Long lastTransmittedAction, Long lastAction,
      int actionSequence)
  {
    // The JavaScript callback passes primitive longs and cannot pass null, so 0 stands for "unset"
    // and is turned into null here.
    if (lastTransmittedAction != null
        && lastTransmittedAction.longValue() == 0)
    {
      lastTransmittedAction = null;
    }

    if (lastAction != null
        && lastAction.longValue() == 0)
    {
      lastAction = null;
    }

    this.netmindSID = netmindSID;
    this.netmindPermSID = netmindPermSID;
    this.lastTransmittedAction = lastTransmittedAction;
    this.lastAction = lastAction;
    this.actionSequence = actionSequence;
  }

  @Override
  public String toString()
  {
    // Gives the simple class name and all five fields, for log messages.
    return this.getClass().getSimpleName() + NativeBridge.getString(14848)
        + netmindSID
        + NativeBridge.getString(14849)
        + netmindPermSID
        + NativeBridge.getString(14850)
        + lastTransmittedAction
        + NativeBridge.getString(14851)
        + lastAction
        + NativeBridge.getString(14852)
        + actionSequence
        + NativeBridge.getString(14853);
  }
}
