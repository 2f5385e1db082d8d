// Stand-in for fm.BaseDelegate of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A delegate is either a leaf (a subclass that overrides invoke) or a multicast list of leaves
 * made by Delegate.combine.
 */
public abstract class BaseDelegate<T extends BaseDelegate<T>>
{
    ArrayList<T> _delegates;

    public abstract T newInstance();
    public abstract T self();

    public List<T> getDelegates()
    {
        if (_delegates != null) return _delegates;
        if (getClass() == newInstance().getClass()) return Collections.emptyList();
        return Collections.singletonList(self());
    }
}
