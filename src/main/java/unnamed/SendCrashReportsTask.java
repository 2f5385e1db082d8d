/*
 * Uploads stored crash reports one at a time, removing each from the store once it is sent, and
 * reports the outcome to a success listener. The loop stops at the first failure, leaving that
 * report and all later ones stored for another run.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.models.crashreporter.CrashReport;

import java.util.List;

import app.strings.NativeBridge;

public class SendCrashReportsTask extends BaseTask implements SendCrashReportTask
{
  private CrashReportStore reportStore;
  private final SuccessListener callback;
  /**
   * The API client is created once, when the task is constructed.
   */
  private final Apis apiClient = createApis();

  public SendCrashReportsTask(final BaseTaskExecutor api, final MainThreadPoster cfg, final CrashReportStore crashReportRepository, final SuccessListener cb)
  {
    super(api, cfg);
    reportStore = crashReportRepository;
    callback = cb;
  }

  @Override public void doWork()
  {
    List<CrashReport> reports = reportStore.getReports();
    boolean sent = true;
    DebugLog.error(NativeBridge.getString(14331), NativeBridge.getString(14332) + reports.size());
    // For example, with three reports where the second fails on the network, the first is removed,
    // the second stays, the third is not tried, and onError is called.
    for(int index = 0; index < reports.size() && sent; index ++)
    {
      CrashReport report = reports.get(index);
      try
      {
        apiClient.sendCrash(NativeBridge.getString(14333), NativeBridge.getString(14334), report);
        reportStore.removeReport(report);
      }
      catch(Exception e)
      {
        // An invalid request is handled like a sent report
        if(e instanceof SelravioException && ((SelravioException) e).getReason() == SelravioException.REASON_OF_ERROR.INVALID_REQUEST)
          reportStore.removeReport(report);
        else
          sent = false;
      }
    }
    if(sent)
      callback.onSuccess();
    else
      callback.onError(new SelravioException(SelravioException.TYPE_OF_ERROR.TECHNICAL, SelravioException.REASON_OF_ERROR.API_ERROR, 0));
  }
}
