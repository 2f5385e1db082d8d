/*
 * First-in, first-out queue of control chunks waiting to be sent: enqueue appends to the end, peek
 * reads the head without removing it, and dequeue reads the head and then removes it.
 */
package fm.icelink;

import fm.ArrayListExtensions;

import java.util.ArrayList;

class SCTPSendControlChunkQueue
{
    public SCTPSendControlChunkQueue()
    {
        _controlChunks = new ArrayList<SCTPControlChunk>();
    }

    private ArrayList<SCTPControlChunk> _controlChunks = new ArrayList<SCTPControlChunk>();

    /**
     * Returns null rather than throwing when the queue is empty; the head is read before removeAt
     * shifts the rest forward.
     */
    public SCTPControlChunk dequeue()
    {
        SCTPControlChunk chunkToDequeue = null;

        if (_controlChunks != null && ArrayListExtensions.getCount(_controlChunks) > 0)
        {
            chunkToDequeue = ArrayListExtensions.getItem(_controlChunks).get(0);
            ArrayListExtensions.removeAt(_controlChunks, 0);
        }

        return chunkToDequeue;
    }

    public void enqueue(SCTPControlChunk sctpControlChunk)
    {
        _controlChunks.add(sctpControlChunk);
    }

    public int getCount()
    {
        return ArrayListExtensions.getCount(_controlChunks);
    }

    public SCTPControlChunk peek()
    {
        return (_controlChunks != null && ArrayListExtensions.getCount(_controlChunks) > 0) ? ArrayListExtensions.getItem(_controlChunks).get(0) : null;
    }
}
