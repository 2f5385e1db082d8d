// Stand-in for fm.icelink.SCTPDataQueue of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.ArrayList;

/** DATA chunks in TSN order (serial-number order, RFC 4960 section 1.6), with the sender's ack marks. */
class SCTPDataQueue
{
    private final ArrayList<SCTPDataChunk> _chunks = new ArrayList<SCTPDataChunk>();
    private long _allAckedUpTo = -1;
    private long _notAckedPast = -1;

    private int indexOf(long tsn)
    {
        for (int i = 0; i < _chunks.size(); i++)
        {
            if (_chunks.get(i).getTSN() == tsn) return i;
        }
        return -1;
    }

    public synchronized void add(SCTPDataChunk chunk)
    {
        int i = _chunks.size();
        while (i > 0 && SCTPAuxilary.compareTSNs(_chunks.get(i - 1).getTSN(), chunk.getTSN()) == 1)
        {
            i--;
        }
        _chunks.add(i, chunk);
    }

    public synchronized SCTPDataChunk getChunk(long tsn)
    {
        int i = indexOf(tsn);
        return i < 0 ? null : _chunks.get(i);
    }

    public synchronized boolean chunkExists(long tsn) { return indexOf(tsn) >= 0; }

    /** The first chunk after tsn, or null. */
    public synchronized SCTPDataChunk getNextChunk(long tsn)
    {
        for (SCTPDataChunk c : _chunks)
        {
            if (SCTPAuxilary.compareTSNs(c.getTSN(), tsn) == 1) return c;
        }
        return null;
    }

    /** The last chunk before tsn, or null. */
    public synchronized SCTPDataChunk getPreviousChunk(long tsn)
    {
        SCTPDataChunk previous = null;
        for (SCTPDataChunk c : _chunks)
        {
            if (SCTPAuxilary.compareTSNs(c.getTSN(), tsn) != 2) break;
            previous = c;
        }
        return previous;
    }

    public synchronized SCTPDataChunk getFirstUnACKed()
    {
        for (SCTPDataChunk c : _chunks)
        {
            if (!c.getAcked()) return c;
        }
        return null;
    }

    public synchronized int getCount() { return _chunks.size(); }

    public synchronized long getEarliestTSN() { return _chunks.isEmpty() ? -1 : _chunks.get(0).getTSN(); }

    public synchronized long[] getTSNs()
    {
        long[] tsns = new long[_chunks.size()];
        for (int i = 0; i < tsns.length; i++) tsns[i] = _chunks.get(i).getTSN();
        return tsns;
    }

    public synchronized void remove(long tsn)
    {
        int i = indexOf(tsn);
        if (i >= 0) _chunks.remove(i);
    }

    /** Drops every chunk up to and including tsn (a whole message has been acknowledged). */
    public synchronized void purge(long tsn)
    {
        while (!_chunks.isEmpty() && SCTPAuxilary.compareTSNs(_chunks.get(0).getTSN(), tsn) != 1)
        {
            _chunks.remove(0);
        }
    }

    public synchronized void removeAll()
    {
        _chunks.clear();
        _allAckedUpTo = -1;
        _notAckedPast = -1;
    }

    public long getAllAckedUpTo() { return _allAckedUpTo; }
    public void setAllAckedUpTo(long value) { _allAckedUpTo = value; }
    public long getNotAckedPast() { return _notAckedPast; }
    public void setNotAckedPast(long value) { _notAckedPast = value; }
}
