/*
 * Marks the crash report upload task and declares nothing beyond ApiCallbacks.
 */
package unnamed;

public interface SendCrashReportTask extends ApiCallbacks
{
}
