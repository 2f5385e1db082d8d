/*
 * Lifecycle callback that tracks at most one failed connection awaiting user resolution.
 * setFailedResult stores the failure in an atomic slot and posts a ResolutionRunnable to the main
 * looper. That runnable starts an activity with request 1 or a dialog with request 2, whose
 * outcome returns through onActivityResult or onCancel. Success clears the slot and calls
 * onResolutionCleared, while failure calls onResolutionFailed. The slot is written to the
 * instance-state bundle and read back in onCreate, so a pending resolution survives recreation.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeBridge;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public abstract class ErrorResolutionFragment extends LifecycleCallback implements DialogInterface.OnCancelListener {
  /**
   * True between onStart and onStop; ResolutionRunnable reads it when it runs and does nothing
   * while it is false.
   */
  protected volatile boolean started;
  /**
   * Null means nothing is pending; compareAndSet in setFailedResult relies on this to accept only
   * the first failure.
   */
  protected final AtomicReference<ResolutionState> currentResolution = new AtomicReference<>(null);
  private final Handler handler = new MainThreadHandler(Looper.getMainLooper());
  protected final AvailabilityHelper availability;
  // The host, for ResolutionRunnable: LifecycleCallback's own field is protected in another package.
  final LifecycleFragment lifecycleFragment = this.mLifecycleFragment;

  protected ErrorResolutionFragment(LifecycleFragment fragment) {
    this(fragment, AvailabilityHelper.getInstance());
  }

  private ErrorResolutionFragment(LifecycleFragment fragment, AvailabilityHelper availability) {
    super(fragment);
    this.availability = availability;
  }

  /**
   * Returns -1 when nothing is pending, the same default used when restoring from a bundle.
   */
  private static int getErrorCode(ResolutionState state) {
    return state == null ? -1 : state.getErrorCode();
  }

  @Override
  public void onActivityResult(int code, int result, Intent intent) {
    boolean disconnect = false;
    ResolutionState state = this.currentResolution.get();
    // Request code 1 is the resolution activity and 2 the error dialog, as started by
    // ResolutionRunnable.
    switch (code) {
      case 1:
        // Result -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. Any other result keeps the
        // state and reports it as failed if one is pending.
        if (result == -1) {
          disconnect = true;
        } else if (result == 0) {
          // Code 13 is the fallback unless the intent carries its own code. The new state keeps
          // the earlier state's error code, or -1 if none was pending.
          int errorCode = 13;
          if (intent != null) {
            errorCode = intent.getIntExtra(NativeBridge.lookup(3860), 13);
          }
          state = new ResolutionState(new ConnectionResult(errorCode, null), getErrorCode(state));
          this.currentResolution.set(state);
          break;
        } else {
          break;
        }
        break;
      case 2:
        // After the dialog, an availability code of 0 means services are now available, so the
        // resolution counts as done.
        int availabilityCode = this.availability.isGooglePlayServicesAvailable(getActivity());
        disconnect = availabilityCode == 0;
        // Returning here skips both clearing and failure reporting, even when services became
        // available.
        if (state == null) {
          return;
        }
        // When both the stored and the current code are 18, the resolution stays pending with no
        // failure report.
        if (state.getResult().getErrorCode() == 18 && availabilityCode == 18) {
          return;
        }
        break;
    }
    // Clearing happens only on success. Otherwise the current state, including one replaced after
    // a cancelled activity, is reported as failed.
    if (disconnect) {
      clearResolution();
    } else if (state != null) {
      onResolutionFailed(state.getResult(), state.getErrorCode());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      AtomicReference<ResolutionState> atomicReference = this.currentResolution;
      ResolutionState state = null;
      // The saved flag says whether the other three values exist; without it the slot is set to
      // null.
      if (savedInstanceState.getBoolean(NativeBridge.lookup(3861), false)) {
        state = new ResolutionState(
                new ConnectionResult(savedInstanceState.getInt(NativeBridge.lookup(3862)), (PendingIntent) savedInstanceState.getParcelable(NativeBridge.lookup(3863))),
                savedInstanceState.getInt(NativeBridge.lookup(3864), -1)
        );
      }
      atomicReference.set(state);
    }
  }

  protected abstract void onResolutionFailed(ConnectionResult connectionResult, int i);

  @Override
  public void onStart() {
    super.onStart();
    this.started = true;
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    ResolutionState resolutionState = this.currentResolution.get();
    if (resolutionState != null) {
      // Nothing is written when nothing is pending, so onCreate then restores null.
      bundle.putBoolean(NativeBridge.lookup(3865), true);
      bundle.putInt(NativeBridge.lookup(3866), resolutionState.getErrorCode());
      bundle.putInt(NativeBridge.lookup(3867), resolutionState.getResult().getErrorCode());
      bundle.putParcelable(NativeBridge.lookup(3868), resolutionState.getResult().getResolution());
    }
  }

  /**
   * Only the first failure is kept: if one is already pending, this one is dropped and nothing is
   * posted.
   */
  public final void setFailedResult(ConnectionResult result, int errorCode) {
    ResolutionState resolutionState = new ResolutionState(result, errorCode);
    if (this.currentResolution.compareAndSet(null, resolutionState)) {
      // Posting defers the UI work to the main looper, where the runnable checks the started flag
      // at run time.
      this.handler.post(new ResolutionRunnable(this, resolutionState));
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    this.started = false;
  }

  protected abstract void onResolutionCleared();

  /**
   * The slot is reset before the callback, so a new failure can be accepted from within
   * onResolutionCleared.
   */
  protected final void clearResolution() {
    this.currentResolution.set(null);
    onResolutionCleared();
  }

  /**
   * Dismissing the dialog reports a failure with code 13, then clears the slot, so
   * onResolutionCleared runs after the failure report.
   */
  @Override
  public void onCancel(DialogInterface dialog) {
    onResolutionFailed(new ConnectionResult(13, null), getErrorCode(this.currentResolution.get()));
    clearResolution();
  }
}
