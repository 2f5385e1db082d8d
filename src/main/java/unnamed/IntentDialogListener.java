package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import app.strings.NativeBridge;

/**
 * Common logic for running an intent in a DialogInterface.OnClickListener
 */
public abstract class IntentDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Create a DialogListener for an activity.
     */
    public static IntentDialogListener createActivityListener(Activity activity, Intent intent, int requestCode)
    {
        return new ActivityIntentDialogListener(intent, activity, requestCode);
    }

    /**
     * Run the action represented by this listener.
     */
    protected abstract void runAction();

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        try
        {
            // Only ActivityNotFoundException is caught here; any other exception still propagates,
            // and the dialog is dismissed in both cases.
            runAction();
        }
        catch (ActivityNotFoundException ex)
        {
            Log.e(NativeBridge.lookupString(3431), NativeBridge.lookupString(3432), ex);
            // The finally block still runs after this return, so the dialog is dismissed even when
            // no activity handles the intent.
            return;
        }
        finally
        {
            // Regardless of whether or not the above code threw an exception,
            // we close the dialog.
            dialogInterface.dismiss();
        }
    }

    /**
     * Create a DialogListener for a fragment.
     */
    public static IntentDialogListener createFragmentListener(LifecycleFragment lifecycleFragment, Intent intent, int requestCode)
    {
        return new FragmentIntentDialogListener(intent, lifecycleFragment, requestCode);
    }

    /** Starts the intent from the activity, for a result under the request code. */
    private static final class ActivityIntentDialogListener extends IntentDialogListener
    {
        private final Intent intent;
        private final Activity activity;
        private final int requestCode;

        ActivityIntentDialogListener(Intent intent, Activity activity, int requestCode)
        {
            this.intent = intent;
            this.activity = activity;
            this.requestCode = requestCode;
        }

        @Override
        protected void runAction()
        {
            if (intent != null)
            {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /** Starts the intent from the lifecycle fragment, for a result under the request code. */
    private static final class FragmentIntentDialogListener extends IntentDialogListener
    {
        private final Intent intent;
        private final LifecycleFragment fragment;
        private final int requestCode;

        FragmentIntentDialogListener(Intent intent, LifecycleFragment fragment, int requestCode)
        {
            this.intent = intent;
            this.fragment = fragment;
            this.requestCode = requestCode;
        }

        @Override
        protected void runAction()
        {
            if (intent != null)
            {
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }
}
