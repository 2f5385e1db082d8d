// Stand-in for fm.Randomizer of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.Random;

public class Randomizer
{
    private final Random _random = new Random();
    public int next(int min, int max) { return min + _random.nextInt(max - min); }
}
