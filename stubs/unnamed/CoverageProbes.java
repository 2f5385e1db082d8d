package unnamed;

/**
 * Stand-in for the offline runtime of the coverage tool whose probes were compiled into BlurUtils:
 * hands each class a fresh probe array of the size it asks for and records nothing.
 */
public final class CoverageProbes {

    private CoverageProbes() {
    }

    /**
     * A new array on every call, unlike JaCoCo's offline runtime, which returns the same stored
     * array for a class id.
     */
    public static boolean[] get(long classId, String className, int probeCount) {
        return new boolean[probeCount];
    }
}
