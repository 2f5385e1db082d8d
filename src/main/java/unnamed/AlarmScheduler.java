/*
 * Schedules a delayed wake-up through JobScheduler on API 24 and later, or through an inexact
 * repeating AlarmManager broadcast on older releases. onStart cancels anything pending and, when
 * the configured delay is positive, asks PackageManager whether a particular receiver component is
 * enabled, recording the answer in receiverEnabled. schedule requires that flag, cancels the
 * previous request and submits a new one. cancel clears both the alarm and the job, which is
 * identified by an id derived from the package name.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PersistableBundle;

import app.strings.NativeBridge;

public final class AlarmScheduler extends StartableComponent {
    /**
     * Fetched once at construction from the component's Context and reused by cancel and schedule.
     */
    private final AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(NativeBridge.lookup(15480));
    private boolean receiverEnabled;
    private boolean running;
    private Integer jobId;

    protected AlarmScheduler(AppComponents components) {
        super(components);
    }

    /**
     * Builds the same explicit broadcast intent every time, so the PendingIntent given to
     * AlarmManager.cancel matches the one registered by setInexactRepeating.
     */
    private final PendingIntent createPendingIntent() {
        Context context = getContext();
        return PendingIntent.getBroadcast(context, 0, new Intent(
                        NativeBridge.lookup(15481))
                        .setComponent(new ComponentName(context, NativeBridge.lookup(15482))),
                0);
    }

    /**
     * Lazily computes the job id as the hashCode of a prefix joined with the package name, cached
     * so schedule and cancel always use the same id; an empty package name leaves just the prefix.
     */
    private final int getJobId() {
        if (this.jobId == null) {
            String jobIdPrefix = NativeBridge.lookup(15483);
            String packageName = String.valueOf(getContext().getPackageName());
            String jobClassName;
            if (packageName.length() != 0) {
                jobClassName = jobIdPrefix.concat(packageName);
            } else {
                jobClassName = new String(jobIdPrefix);
            }
            this.jobId = jobClassName.hashCode();
        }
        return this.jobId;
    }

    @Override
    protected final void onStart() {
        try {
            cancel();
            // With no positive delay configured, the receiver lookup is skipped and
            // receiverEnabled stays false.
            if (AppConfig.getDelayMillis() <= 0) {
                return;
            }
            Context context = getContext();
            ComponentName componentName = new ComponentName(context,
                    NativeBridge.lookup(15484));
            ActivityInfo info = context.
                    getPackageManager().
                    getReceiverInfo(componentName, 0);
            // A missing receiver throws NameNotFoundException, which is swallowed below, so it
            // leaves receiverEnabled false just as a disabled one does.
            if (info != null && info.enabled) {
                verbose(NativeBridge.lookup(15485));
                this.receiverEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundEx) {

        }
    }

    public final boolean isReceiverEnabled() {
        return receiverEnabled;
    }


    public final boolean isRunning() {
        return running;
    }

    public final void cancel() {
        this.running = false;
        this.alarmManager.cancel(createPendingIntent());

        // JobScheduler is used only from API 24 (N), so the job is cancelled only there, while the
        // alarm is cancelled on every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobScheduler jobScheduler = ((JobScheduler) getContext()
                    .getSystemService(NativeBridge.lookup(15486)));
            int jobId = getJobId();
            verbose(NativeBridge.lookup(15487), Integer.valueOf(jobId));
            jobScheduler.cancel(jobId);
        }
    }

    public final void schedule() {
        ensureStarted();
        // schedule is allowed only after onStart has found the receiver enabled.
        Preconditions.checkStateWithMessage(this.receiverEnabled,
                NativeBridge.lookup(15488));
        long delayMillis = AppConfig.getDelayMillis();
        if (delayMillis <= 0) {
            return;
        }

        cancel();
        // triggerAt uses the clock's elapsed time rather than wall time and is read only by the
        // alarm branch.
        long triggerAt = getClock().getElapsedMillis() + delayMillis;
        this.running = true;
        RemoteConfig.optOutEnabled.get().booleanValue();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            verbose(NativeBridge.lookup(15489));
            Context context = getContext();
            ComponentName componentName = new ComponentName(context, NativeBridge.lookup(15490));
            int jobId = getJobId();
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putString(NativeBridge.lookup(15491),
                    NativeBridge.lookup(15492));
            // The job may run no earlier than delayMillis and must run by twice that; e.g. a 60000
            // ms delay gives a 120000 ms deadline.
            JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName)
                    .setMinimumLatency(delayMillis)
                    .setOverrideDeadline(delayMillis << 1)
                    .setExtras(persistableBundle);
            JobInfo jobInfo = builder.build();
            verbose(NativeBridge.lookup(15493), jobId);
            JobUtils.schedule(context, jobInfo, NativeBridge.lookup(15494),
                    NativeBridge.lookup(15495));
        } else {
            verbose(NativeBridge.lookup(15496));
            // Older devices get a broadcast repeating every delayMillis from triggerAt, whereas
            // the job built above has no period set.
            this.alarmManager.setInexactRepeating(2, triggerAt, delayMillis,
                    createPendingIntent());
        }
    }
}
