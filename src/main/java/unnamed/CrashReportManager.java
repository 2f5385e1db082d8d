/*
 * Collects crash reports and hands them to a background reporting service. Uncaught throwables
 * caught by an installed handler are sent at once with the pending customer mobile and email,
 * together with the messaging instance token. Explicit reports are built and stored, or sent, by
 * queued tasks working on a shared crash report store. Stored reports can also set off the service
 * without any extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.CrashReporterService;
import com.talvenia.selravio.data.models.crashreporter.CrashReport;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.Serializable;
import java.util.List;

import app.strings.NativeBridge;

public class CrashReportManager {

    /**
     * Declared as LegacyStore but always built as CrashReportStore, which is what makes the casts
     * below hold.
     */
    private LegacyStore<CrashReport> crashReportStore;

    public CrashReportManager()
    {
        crashReportStore = new CrashReportStore();
    }

    /**
     * Extras are attached only when throwable is non-null. With null, the service starts with a
     * bare intent, which is how sendStoredReports sets it off.
     */
    private void sendCrashReport(Serializable throwable, String mobile, String email)
    {
        Intent intent = new Intent(MyApplication.getAppContext(), CrashReporterService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (throwable != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(NativeBridge.lookupString(12545), throwable);
            bundle.putString(NativeBridge.lookupString(12546), mobile);
            bundle.putString(NativeBridge.lookupString(12547), email);
            bundle.putString(NativeBridge.lookupString(12548), getInstanceToken());
            intent.putExtras(bundle);
        }
        MyApplication.getAppContext().startService(intent);
    }

    private String getInstanceToken()
    {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        return firebaseInstanceId.getToken();
    }

    /**
     * Installs an exception handler through a queued task. Every throwable it reports is sent
     * straight to the crash service with the pending mobile and email held on CustomerController.
     */
    public void sendPendingReports()
    {
        ApiCallbacks.ResultCallback callback = new ApiCallbacks.ResultCallback() {
            public void onError(SelravioException exception) {
            }


            public void handleThrowable (Throwable throwable) {
                sendCrashReport(throwable, CustomerController.pendingMobile, CustomerController.pendingEmail);
            }

            public void onRetrievedObject (Object object) {
                handleThrowable((Throwable) object);
            }
        };
        new ExceptionHandlerInstaller(SyncTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), callback).enqueue();
    }

    /**
     * Builds a report from the error, contact details and language tag on the thread pool, and
     * stores it in the shared crash report store before calling callback.
     */
    public void submitCrashReport(Throwable error, String mobile, String email, String languageTag, ApiCallbacks.SuccessListener callback)
    {
        new CrashReportBuilderTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), error, mobile, email, languageTag, (CrashReportStore) crashReportStore, callback).enqueue();
    }

    public void fetchCrashReports(ApiCallbacks.SuccessListener callback)
    {
        new SendCrashReportsTask(ThreadPoolTaskExecutor.getInstance(), HandlerMainThreadPoster.getInstance(), (CrashReportStore) crashReportStore, callback).enqueue();
    }

    /**
     * Starts the service only when at least one report is stored. A null or empty list does
     * nothing.
     */
    public void sendStoredReports()
    {
        List<CrashReport> storedReports = ((CrashReportStore) crashReportStore).getReports();
        if (storedReports != null && storedReports.size() > 0) {
            sendCrashReport(null, CustomerController.pendingMobile, CustomerController.pendingEmail);
        }
    }
}
