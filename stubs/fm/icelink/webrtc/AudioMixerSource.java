// Stand-in for fm.icelink.webrtc.AudioMixerSource of the WebRTC SDK (not in the first commit): one source of the
// AudioMixer, a queue of at most sourceBufferCount frames that starts giving frames once latencyMs of audio is
// queued. Written from its caller AudioMixer.
package fm.icelink.webrtc;

import java.util.ArrayDeque;
import java.util.Arrays;

class AudioMixerSource
{
    private final int latencyBytes;
    private final int capacity;
    private final ArrayDeque<byte[]> frames = new ArrayDeque<byte[]>();
    private int queuedBytes;
    private boolean started;

    public AudioMixerSource(int latencyMs, int sourceBufferCount, int clockRate, int channels)
    {
        latencyBytes = clockRate * channels * 2 * latencyMs / 1000;
        capacity = Math.max(1, sourceBufferCount);
    }

    /** Queues a copy of the frame; when full, the oldest frame is dropped. */
    public synchronized boolean write(AudioBuffer buffer)
    {
        if (buffer == null || buffer.getData() == null) return false;
        byte[] frame = Arrays.copyOfRange(buffer.getData(), buffer.getIndex(), buffer.getIndex() + buffer.getLength());
        if (frames.size() == capacity) queuedBytes -= frames.removeFirst().length;
        frames.addLast(frame);
        queuedBytes += frame.length;
        return true;
    }

    /** The oldest queued frame, or null while the latency is not yet queued or nothing is left. */
    public synchronized byte[] read()
    {
        if (!started && queuedBytes < latencyBytes) return null;
        started = true;
        byte[] frame = frames.pollFirst();
        if (frame == null)
        {
            started = false;
            return null;
        }
        queuedBytes -= frame.length;
        return frame;
    }
}
