// Stand-in for fm.ManagedCondition of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** A monitor: callers hold it with synchronized, then halt (wait) or pulse (notify). */
public class ManagedCondition
{
    public void halt() throws InterruptedException { wait(); }
    public void halt(int timeout) throws InterruptedException { if (timeout > 0) wait(timeout); }
    public void pulse() { notify(); }
    public void pulseAll() { notifyAll(); }
}
