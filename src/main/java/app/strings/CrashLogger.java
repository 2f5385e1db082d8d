/*
 * Turns a crash report read from a native file descriptor into a typed exception and hands it to a
 * stored uncaught-exception handler. The static block loads the native side before any member
 * runs. readExitReport adopts exitFd and collects text up to the end marker. parseExitCause picks
 * an AppRuntimeException subclass from the report's leading hex code, and reportExit logs that
 * exception and passes it to defaultHandler. startReporter launches a CrashReportThread to drive
 * this.
 */
package app.strings;

import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CrashLogger {
  static {
    NativeLoader.ensureLoaded();
  }

  private static final String reportTag = "Report";
  /**
   * Null until assigned elsewhere; reportExit calls it without a check, so it must be set before
   * any report arrives.
   */
  static Thread.UncaughtExceptionHandler defaultHandler = null;
  /**
   * -1 means no descriptor. readExitReport takes ownership of whatever value is here, so the
   * descriptor is closed when the reader closes.
   */
  static int exitFd = -1;

  public static void startReporter() {
    new CrashReportThread().start();
  }

  // The first two hex digits of the report select the exception type.
  private static AppRuntimeException parseExitCause(String report) {
    if (report == null || report.isEmpty() || report.length() < 2) {
      return new UnclassifiedException("!" + report);
    }
    // Example: report "0Cabc" gives 0x0C = 12, which yields a ConfigException. A non-hex prefix
    // such as "zz" makes parseInt throw NumberFormatException to the caller.
    int t = Integer.parseInt(report.substring(0, 2), 16);
    switch (t) {
      case 0:
        return new SurfaceException(report);
      case 1:
        return new RenderException(report);
      case 2:
        return new DecodeException(report);
      case 3:
      case 23:
        return new TextureException(report);
      case 4:
        return new OutputException(report);
      case 5:
        return new VideoException(report);
      case 6:
        return new TrackException(report);
      case 7:
        return new ZoneException(report);
      case 8:
        return new WindowException(report);
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
        return new ConfigException(report);
      case 18:
      case 19:
        return new JobException(report);
      case 20:
        return new PixelException(report);
      case 21:
        return new YuvException(report);
      case 22:
        return new BitrateException(report);
      default:
        return new UnclassifiedException(report);
    }
  }

  public static void reportExit(String report) {
    AppRuntimeException ex = parseExitCause(report);
    // Logging happens only on API 26 and later; the handler is called on every version.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      Log.e(reportTag, "Exiting: ", ex);
    }
    defaultHandler.uncaughtException(Thread.currentThread(), ex);
  }

  // Reads from the adopted descriptor until EOF or the "!" end marker.
  static String readExitReport() {
    BufferedReader reader = null;
    StringBuilder reportBuilder = new StringBuilder();
    try {
      ParcelFileDescriptor fd = ParcelFileDescriptor.adoptFd(exitFd);
      ParcelFileDescriptor.AutoCloseInputStream fis = new
          ParcelFileDescriptor.AutoCloseInputStream(fd);
      reader = new BufferedReader(new InputStreamReader(fis));
      final String endReportMarker = "!";
      int capacity = 1024;
      char[] cbuf = new char[capacity];
      int r;
      while ((r = reader.read(cbuf, 0, cbuf.length)) > 0) {
        reportBuilder.append(cbuf, 0, r);
        // The marker is looked for only at the end of the text collected so far, and one trailing
        // character is dropped, so "1Fdata!" becomes "1Fdata".
        if (reportBuilder.toString().endsWith(endReportMarker)) {
          reportBuilder.setLength(reportBuilder.length() - 1);
          break;
        }
      }
    } catch (Exception e) {
      // Any failure, including adopting the descriptor, yields null rather than a partial report.
      return null;
    } finally {
      try {
        // If adoption failed, reader is still null; the empty catch absorbs the resulting
        // NullPointerException.
        reader.close();
      } catch (Exception e) {
      }
    }
    String crashReport = null;
    // An empty read, or a report that is only the marker, also yields null.
    if (reportBuilder.length() > 0) {
      crashReport = reportBuilder.toString();
    }
    return crashReport;
  }
}
