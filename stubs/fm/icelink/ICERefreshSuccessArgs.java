// Stand-in for fm.icelink.ICERefreshSuccessArgs of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.*;

// AUTO: members added from their callers
public class ICERefreshSuccessArgs extends fm.Dynamic
{
}
