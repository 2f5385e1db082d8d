// Stand-in for fm.icelink.SCTPControlChunk of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.ManagedThread;
import fm.SingleAction;

/** A chunk that is not DATA; some may not share a packet with DATA and SACK chunks. */
abstract class SCTPControlChunk extends SCTPChunk
{
    private boolean _canBundleWithDataAndSACKChunks = true;
    private SingleAction<ManagedThread> _timeoutTimerThread;

    public boolean getCanBundleWithDataAndSACKChunks() { return _canBundleWithDataAndSACKChunks; }
    public void setCanBundleWithDataAndSACKChunks(boolean value) { _canBundleWithDataAndSACKChunks = value; }

    /** The retransmission loop (T1) that runs while this chunk waits for its answer, if any. */
    public SingleAction<ManagedThread> getTimeoutTimerThread() { return _timeoutTimerThread; }
    public void setTimeoutTimerThread(SingleAction<ManagedThread> value) { _timeoutTimerThread = value; }
}
