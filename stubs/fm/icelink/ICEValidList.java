// Stand-in for fm.icelink.ICEValidList of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.ArrayList;

/** The valid list of RFC 5245, section 7.1.3.2.2: candidate pairs that a check succeeded on. */
class ICEValidList
{
    private final ArrayList<ICECandidatePair> _pairs = new ArrayList<ICECandidatePair>();

    public synchronized void addCandidatePair(ICECandidatePair pair) { if (!_pairs.contains(pair)) _pairs.add(pair); }
    public synchronized boolean getHasNominated()
    {
        for (ICECandidatePair p : _pairs) if (p.getNominated()) return true;
        return false;
    }

    public synchronized ICECandidatePair[] getCandidatePairs() { return _pairs.toArray(new ICECandidatePair[0]); }
}
