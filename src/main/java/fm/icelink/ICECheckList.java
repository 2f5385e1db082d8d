package fm.icelink;

import fm.Global;
import fm.Log;
import fm.StringBuilderExtensions;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Represents a media stream's checklist.
 */
class ICECheckList {    
    // region Fields
    
    private ArrayList<ICECandidatePair> __candidatePairs = new ArrayList<ICECandidatePair>();
    /**
     * Every read and write of the pair list goes through this lock. Callers get snapshots, not the
     * live list.
     */
    private Object __candidatePairsLock = new Object();
    private ICECheckListState _state;
    
    // endregion
    
    // region Constructors

    /**
     * Initializes a new <c>CheckList</c> instance.
     */
    public ICECheckList() {
    }
    
    // endregion

    // region Methods

    /**
     * Adds a candidate pair to the end of the candidate pair collection.
     * @param pair The candidate pair.
     */
    public void addCandidatePair(ICECandidatePair pair) {
        // Pairs are appended without a duplicate check, and null is accepted. The find methods
        // then dereference each entry, so a null pair makes them throw.
        synchronized (__candidatePairsLock) {
            try {
                // Ensure that the local candidate exists.
                if (pair != null && pair.getLocalCandidate() != null) {
                    Log.debugFormat(NativeBridge.getString(570), new String[]{pair.toString(), pair.getLocalCandidate().getSdpMediaType()});
                }
            }
            catch (Exception ex) {
                // Logging failures are ignored.
            }
            __candidatePairs.add(pair);
        }
    }

    /**
     * Finds a candidate pair on this check list that exactly matches the one provided.
     * @param candidatePair The candidate pair to match.
     * @return A matching candidate pair, or null if one could not be found.
     */
    public ICECandidatePair findMatchingCandidatePair(ICECandidatePair candidatePair) {
        // iterate through candidate pairs in a lock
        synchronized (__candidatePairsLock) {
            for (ICECandidatePair pair : __candidatePairs) {
                // Returns the first pair whose local and remote candidates equal those given.
                if (pair.equals(candidatePair)) {
                    return pair;
                }
            }
            return null;
        }
    }

    /**
     * Finds a candidate on this check list with a local address matching the specified address.
     * @param ipAddress The IP address.
     * @param port The port.
     * @return A matching candidate, or null if one could not be found.
     */
    public ICECandidate findMatchingLocalCandidate(String ipAddress, int port) {
        // iterate through candidate pairs in a lock
        synchronized (__candidatePairsLock) {
            for (ICECandidatePair pair : __candidatePairs) {
                // Returns the first match in insertion order. A candidate shared by several pairs
                // is returned once.
                if (Global.equals(pair.getLocalCandidate().getIPAddress(), ipAddress) && pair.getLocalCandidate().getPort() == port) {
                    return pair.getLocalCandidate();
                }
            }
            return null;
        }
    }

    /**
     * Finds a candidate on this check list with a remote address matching the specified address.
     * @param ipAddress The IP address.
     * @param port The port.
     * @return A matching candidate, or null if one could not be found.
     */
    public ICECandidate findMatchingRemoteCandidate(String ipAddress, int port) {
        // iterate through candidate pairs in a lock
        synchronized (__candidatePairsLock) {
            for (ICECandidatePair pair : __candidatePairs) {
                if (Global.equals(pair.getRemoteCandidate().getIPAddress(), ipAddress) && pair.getRemoteCandidate().getPort() == port) {
                    return pair.getRemoteCandidate();
                }
            }

            return null;
        }
    }

    /**
     * Gets the candidate pairs.
     * @return The candidate pairs.
     */
    public ICECandidatePair[] getCandidatePairs() {
        synchronized (__candidatePairsLock) {
            // A copy taken under the lock, so callers can iterate without holding it. Later adds
            // are not reflected.
            return __candidatePairs.toArray(new ICECandidatePair[__candidatePairs.size()]);
        }
    }
    
    /**
     * Gets the state.
     * @return The state.
     */
    public ICECheckListState getState() {
        return _state;
    }
    
    /**
     * Sets the state.
     * @param value The state.
     */
    public void setState(ICECheckListState value) {
        _state = value;
    }
    
    /**
     * Returns a <c>String</c> that represents the current <c>Object</c>.
     * @return A <c>String</c> that represents the current <c>Object</c>.
     */
    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        
        // Iterates a snapshot, so the lock is not held while each pair formats itself.
        ICECandidatePair[] candidatePairs = getCandidatePairs();
        for (ICECandidatePair candidatePair : candidatePairs) {
            StringBuilderExtensions.append(output, fm.StringExtensions.concat(candidatePair.toString(), NativeBridge.getString(571)));
        }
        
        // Strips the trailing newline characters left after the last pair. An empty list gives an
        // empty string.
        return fm.StringExtensions.trimEnd(output.toString(), new char[]{'\n'});
    }

    // endregion
}
