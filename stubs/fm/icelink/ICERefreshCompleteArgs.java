// Stand-in for fm.icelink.ICERefreshCompleteArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class ICERefreshCompleteArgs extends fm.Dynamic
{
}
