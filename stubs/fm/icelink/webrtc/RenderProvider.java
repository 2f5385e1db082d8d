// Stand-in for fm.icelink.webrtc.RenderProvider of the WebRTC SDK (not in the first commit): the common base of the
// first commit's Render providers (audio, video, data channel). The remote providers call its network
// impairment helpers, which simulate dropped and delayed packets at the percentages a stream is set to.
package fm.icelink.webrtc;

import java.util.Random;

public abstract class RenderProvider
{
    private static final Random random = new Random();

    /** True for about probability percent of calls. */
    protected boolean shouldDropPacket(int probability)
    {
        return random.nextInt(100) < probability;
    }

    /** True for about probability percent of calls. */
    protected boolean shouldDelayPacket(int probability)
    {
        return random.nextInt(100) < probability;
    }

    /** A delay in milliseconds, from 0 up to maximum. */
    protected int getPacketDelay(int maximum)
    {
        return maximum <= 0 ? 0 : random.nextInt(maximum + 1);
    }
}
