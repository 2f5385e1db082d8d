// Stand-in for the Play services job-scheduling helper, flattened into package unnamed under this name (the
// library is not served): hands the job to the platform's JobScheduler. Scheduling on behalf of another
// package is a system call that an app can't make, so the package and tag are not used.
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

public final class JobUtils {
    private JobUtils() {
    }

    public static int schedule(Context context, JobInfo jobInfo, String packageName, String tag) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return scheduler.schedule(jobInfo);
    }
}
