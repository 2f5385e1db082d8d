/*
 * Marks the crash report building task and declares nothing beyond ApiCallbacks.
 */
package unnamed;

public interface CrashReportTask extends ApiCallbacks
{
}
