/*
 * FeatureApiCall that runs a UnaryApiCall against the record's client with a task source, letting
 * the executor complete the task itself. Remote errors other than a dead binder become a Status,
 * which the supplied converter turns into the exception set on the task. Runtime errors are set on
 * the task directly. deliverResult hands the task to the ResultHolder for tracking.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;

public final class TaskExecutorApiCall<ResultT> extends FeatureApiCall {
  private final TaskCompletionSource<ResultT> taskSource;
  private final UnaryApiCall<Api.AnyClient, ResultT> executor;
  private final StatusExceptionConverter exceptionConverter;

  public TaskExecutorApiCall(int callType, UnaryApiCall<Api.AnyClient, ResultT> executor, TaskCompletionSource<ResultT> taskSource, StatusExceptionConverter exceptionConverter) {
    super(callType);
    this.taskSource = taskSource;
    this.executor = executor;
    this.exceptionConverter = exceptionConverter;
  }

  @Override
  public final void execute(GoogleApiManager.ClientRecord<?> cr) throws DeadObjectException {
    try {
      this.executor.execute(cr.getClient(), this.taskSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e2) {
      failWithStatus(remoteExceptionToStatus(e2));
    } catch (RuntimeException e3) {
      failWithException(e3);
    }
  }

  @Override
  public final void deliverResult(ResultHolder resultHolder, boolean throwable) {
    resultHolder.trackTask(this.taskSource, throwable);
  }

  @Override
  public final void failWithStatus(Status status) {
    // trySetException leaves the task unchanged if the executor already completed it.
    this.taskSource.trySetException(this.exceptionConverter.convert(status));
  }

  @Override
  public final void failWithException(RuntimeException e) {
    this.taskSource.trySetException(e);
  }

  @Override
  public final Feature[] getFeatures(GoogleApiManager.ClientRecord<?> cr) {
    return this.executor.getFeatures();
  }

  @Override
  public final boolean isSupported(GoogleApiManager.ClientRecord<?> cr) {
    return this.executor.isSupported();
  }
}
