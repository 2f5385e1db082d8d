package app.strings;

/** Waits for the native library's exit report and hands it to CrashLogger. */
class CrashReportThread extends Thread {
  CrashReportThread() {
    super("CrashReportThread");
    // Daemon, so waiting for a report never keeps the JVM alive.
    setDaemon(true);
  }

  @Override
  public void run() {
    String report = CrashLogger.readExitReport();
    if (report != null) {
      CrashLogger.reportExit(report);
    }
  }
}
