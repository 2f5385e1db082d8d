// Stand-in for fm.IntegerMap of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.HashMap;

/** Peer id to integer (bytes sent to each peer). */
public class IntegerMap extends HashMap<String, Integer>
{
}
