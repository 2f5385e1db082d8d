/*
 * Builds a crash report from a Throwable and appends it to the reports already held by a
 * CrashReportStore, then saves the whole list and calls the success listener. The report holds one
 * error whose backtrace covers the throwable and its whole cause chain. It also carries the app
 * version, OS release, device model, device identifier, and the user's email and MSISDN.
 */
package unnamed;

import android.os.Build;

import com.talvenia.selravio.data.models.crashreporter.Backtrace;
import com.talvenia.selravio.data.models.crashreporter.Context;
import com.talvenia.selravio.data.models.crashreporter.CrashReport;
import com.talvenia.selravio.data.models.crashreporter.Environment;
import com.talvenia.selravio.data.models.crashreporter.Error;
import com.talvenia.selravio.data.models.crashreporter.Notifier;
import com.talvenia.selravio.data.models.crashreporter.Params;
import com.talvenia.selravio.data.models.crashreporter.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.strings.NativeBridge;

public class CrashReportBuilderTask extends BaseTask implements CrashReportTask
{
  private CrashReportStore reportStore;
  private final SuccessListener callback;
  /**
   * Static fields, set once at class load and shared by all instances.
   */
  private static String appVersion = NativeBridge.getString(14317), deviceModel = Build.MODEL, osVersion = Build.VERSION.RELEASE, environment = NativeBridge.getString(14318);
  private Throwable error;
  private final String userEmail, userMsisdn, deviceId;

  public CrashReportBuilderTask(final BaseTaskExecutor api, final MainThreadPoster cfg, final Throwable exception, final String email, final String msisdn, final String deviceIdentifier, final CrashReportStore storage, final SuccessListener cb)
  {
    super(api, cfg);
    error = exception;
    callback = cb;
    reportStore = storage;
    userEmail = email;
    userMsisdn = msisdn;
    deviceId = deviceIdentifier;
  }

  private CrashReport buildReport(Throwable throwable)
  {
    CrashReport report = new CrashReport();
    Error parent = new Error();
    parent.setType(throwable.getClass().getName());
    // The message joins a prefix, the app version and throwable.toString(), which includes the
    // class name and message.
    parent.setMessage(NativeBridge.getString(14319) + appVersion + NativeBridge.getString(14320) + throwable.toString());

    List<Backtrace> traces = new ArrayList<>();
    Throwable current = throwable;
    // Walks the cause chain. Each throwable contributes its stack frames in order. Before each
    // cause's frames, a marker entry is added whose file holds that cause's toString, with no
    // function or line set.
    while(current != null)
    {
      for(StackTraceElement e : current.getStackTrace()) {
        Backtrace trace = new Backtrace();
        trace.setFunction(e.getClassName() + NativeBridge.getString(14321) + e.getMethodName());
        // Frames with no source file name get a fixed placeholder. getLineNumber can be negative
        // for unknown or native frames.
        trace.setFile(e.getFileName() == null ? NativeBridge.getString(14322) : e.getFileName());
        trace.setLine(e.getLineNumber());
        traces.add(trace);
      }
      // getCause returns null when no cause is set, which ends the loop.
      current = current.getCause();
      if(current != null)
      {
        Backtrace exceptionType = new Backtrace();
        exceptionType.setFile(NativeBridge.getString(14323) + current.toString());
        traces.add(exceptionType);
      }
    }
    parent.setBacktrace(traces);
    List<Error> errors = new ArrayList<>();
    errors.add(parent);
    report.setErrors(errors);
    report.setEnvironment(new Environment(environment));
    Params params = new Params();
    params.setApplicationVersion(appVersion);
    params.setOperatingSystem(osVersion);
    params.setOsType(NativeBridge.getString(14324));
    // The creation time is when the report is built, not when the crash happened.
    params.setCreatedAt(DateFormatter.formatDateTime(new Date()));
    params.setDeviceIdentifier(deviceId);
    params.setDevice(deviceModel);
    report.setParams(params);

    Context c = new Context();
    c.setEnvironment(environment);
    c.setOs(osVersion);
    c.setVersion(appVersion);
    User user = new User();
    user.setEmail(userEmail);
    user.setMsisdn(userMsisdn);
    c.setUser(user);
    c.setNotifier(new Notifier(NativeBridge.getString(14325), NativeBridge.getString(14326), NativeBridge.getString(14327)));
    report.setContext(c);
    return report;
  }

  @Override public void doWork()
  {
    List<CrashReport> reports;
    reports = reportStore.getReports();
    // With a null error, the stored list is saved back unchanged and the listener is still told of
    // success.
    if (error != null)
      reports.add(buildReport(error));
    reportStore.saveList(reports);
    callback.onSuccess();
  }
}
