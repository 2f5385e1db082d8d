/*
 * ApiCall whose outcome completes a TaskCompletionSource: subclasses implement doExecute, and
 * execute maps its failures onto the task. Failures use trySetException, so a task that doExecute
 * already completed keeps its first outcome.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

abstract class TaskApiCall<T> extends FeatureApiCall {
  protected final TaskCompletionSource<T> taskSource;

  public TaskApiCall(int callType, TaskCompletionSource<T> taskSource) {
    super(callType);
    this.taskSource = taskSource;
  }

  @Override
  public final void execute(GoogleApiManager.ClientRecord<?> clientRecord) throws DeadObjectException {
    try {
      doExecute(clientRecord);
    } catch (DeadObjectException e) {
      failWithStatus(remoteExceptionToStatus(e));
      throw e;
    } catch (RemoteException e) {
      failWithStatus(remoteExceptionToStatus(e));
    } catch (RuntimeException e) {
      failWithException(e);
    }
  }

  @Override
  public void deliverResult(ResultHolder resultHolder, boolean throwable) {
  }
  @Override
  public void failWithStatus(Status status) {
    this.taskSource.trySetException(new ApiException(status));
  }
  @Override
  public void failWithException(RuntimeException e) {
    this.taskSource.trySetException(e);
  }

  protected abstract void doExecute(GoogleApiManager.ClientRecord<?> clientRecord) throws RemoteException;
}
