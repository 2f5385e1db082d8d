// Stand-in for fm.icelink.StopArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class StopArgs extends fm.Dynamic
{
}
