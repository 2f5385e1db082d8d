// Stand-in for fm.MathAssistant of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class MathAssistant
{
    public static int max(int a, int b) { return Math.max(a, b); }
    public static long max(long a, long b) { return Math.max(a, b); }
    public static double max(double a, double b) { return Math.max(a, b); }
    public static int min(int a, int b) { return Math.min(a, b); }
    public static long min(long a, long b) { return Math.min(a, b); }
    public static double min(double a, double b) { return Math.min(a, b); }
    public static double pow(double a, double b) { return Math.pow(a, b); }
}
