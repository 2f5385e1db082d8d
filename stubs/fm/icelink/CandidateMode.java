// Stand-in for fm.icelink.CandidateMode of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public enum CandidateMode
{
    Early, Late;

    /** The mode's number as it crosses to a host (the order above, from 0). */
    public int getAssignedValue() { return ordinal(); }
    public static CandidateMode getByAssignedValue(int value) { return values()[value]; }
}
