/*
 * Obtains and manages registration tokens by filling a request bundle and sending it through a
 * blocking RequestSender on the supplied executor. sendRequest returns a task that is completed
 * from the executor thread, extractTokenTask chains extractToken onto it, and the scope operations
 * additionally drop the token via ignoreResult. The shared app handle and package info supply the
 * identifying fields that every request carries.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;

import static app.strings.NativeBridge.decode;

/**
 * Sends token requests through a {@link RequestSender} and extracts the token from the response.
 */
public final class RegistrationClient implements TokenProvider {

  private final PackageInfoProvider info;
  private final RequestSender client;
  private final AppHandle app;
  private final Executor executor;

  public RegistrationClient(AppHandle app, PackageInfoProvider info, Executor executor) {
    this(app, info, executor, new RequestSender(app.getContext(), info));
  }

  private RegistrationClient(AppHandle app, PackageInfoProvider info, Executor executor,
                             RequestSender client) {
    this.app = app;
    this.info = info;
    this.client = client;
    this.executor = executor;
  }

  /**
   * Keeps the completion and failure of the chained task but replaces its value with null, so
   * callers only learn whether the request succeeded.
   */
  private final <T> Task<Void> ignoreResult(Task<T> taskFromRequest) {
    return taskFromRequest.continueWith(
        TaskExecutors.immediate,
        new NoOpContinuation(this));
  }

  /**
   * Adds the request parameters and app, platform and package version fields to the caller's
   * bundle, so the extras passed in are modified in place.
   */
  private final Task<Bundle> sendRequest(String authorizedEntity, String scope, String subtype,
                                         Bundle extras) {
    extras.putString(decode(4088), subtype);
    extras.putString(decode(4089), scope);
    // The scope value is written under two separate keys.
    extras.putString(decode(4090), scope);
    extras.putString(decode(4091), authorizedEntity);
    extras.putString(decode(4092), app.getOptions().getApplicationId());

    extras.putString(decode(4093), Integer.toString(info.getGmsVersionCode()));
    extras.putString(decode(4094), Integer.toString(Build.VERSION.SDK_INT));
    extras.putString(decode(4095), info.getVersionCode());
    extras.putString(decode(4096), info.getVersionName());
    extras.putString(decode(4097), decode(4098));

    // The returned task completes only when the executor job finishes, either with the response
    // bundle or with the IOException from send.
    final TaskCompletionSource<Bundle> completionSource =
        new TaskCompletionSource<>();

    // The request blocks, so it runs on the executor.
    executor.execute(
        () -> {
          try {
            Bundle response = client.send(extras);
            completionSource.setResult(response);
          } catch (IOException e) {
            completionSource.setException(e);
          }
        });
    return completionSource.getTask();
  }

  /**
   * Reads the token from either of two keys, checking the second only when the first is absent;
   * with neither present the response's error field decides the exception message.
   */
  static String extractToken(Bundle response) throws IOException {
    if (response == null) {
      throw new IOException(decode(4099));
    }
    String token = response.getString(decode(4100));
    if (token == null && (token = response.getString(decode(4101))) == null) {
      String error = response.getString(decode(4102));

      // One specific error value gets a fixed message; any other non-null error text becomes the
      // exception message as it is.
      if (decode(4103).equals(error)) {
        throw new IOException(decode(4104));
      } else if (error != null) {
        throw new IOException(error);
      } else {
        // With no token and no error the whole response is logged with a stack trace before a
        // generic IOException is thrown.
        Log.w(decode(4105), new StringBuilder(String.valueOf(response).length() + 21).append(decode(4106)).append(response).toString(), new Throwable());
        throw new IOException(decode(4107));
      }
    }
    return token;
  }

  private final Task<String> extractTokenTask(Task<Bundle> task) {
    // Parsing runs on the same executor as the request itself.
    return task.continueWith(executor, new BundleContinuation(this));
  }

  @Override
  public final Task<Void> deleteInstanceId(String token, String senderId) {
    // Completes at once with null and sends no request.
    return Tasks.forResult(null);
  }

  @Override
  public final Task<Void> registerScope(String token, String senderId, String scopeId) {
    Bundle scopeOptions = new Bundle();
    String scope = String.valueOf(scopeId);
    // The scope id is prefixed before being stored; String.valueOf turns a null id into the text
    // null rather than throwing.
    scopeOptions.putString(decode(4108), scope.length() != 0 ? decode(4109).concat(scope) : new String(decode(4109)));
    String prefixedScope = String.valueOf(scopeId);
    // Here the token fills the authorized-entity slot, the sender id fills the scope slot, and the
    // prefixed scope id becomes the subtype.
    Task<Bundle> taskFromRequest = sendRequest(token, senderId, prefixedScope.length() != 0 ? decode(4110).concat(prefixedScope) : new String(decode(4110)), scopeOptions);
    return ignoreResult(extractTokenTask(taskFromRequest));
  }

  @Override
  public final Task<String> getToken(String authorizedEntity, String instanceId, String scope, String subtype) {
    Task<Bundle> taskFromRequest = sendRequest(authorizedEntity, scope, subtype, new Bundle());
    return extractTokenTask(taskFromRequest);
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final Task<Void> unregisterScope(String token, String senderId, String scopeId) {
    Bundle scopeOptions = new Bundle();
    String scope = String.valueOf(scopeId);
    scopeOptions.putString(decode(4111), scope.length() != 0 ? decode(4112).concat(scope) : new String(decode(4112)));
    // An extra key marks this request as a removal, which is its only difference from
    // registerScope apart from the prefixes used.
    scopeOptions.putString(decode(4113), decode(4114));
    String prefixedScope = String.valueOf(scopeId);
    Task<Bundle> taskFromRequest = sendRequest(token, senderId, prefixedScope.length() != 0 ? decode(4115).concat(prefixedScope) : new String(decode(4115)), scopeOptions);
    return ignoreResult(extractTokenTask(taskFromRequest));
  }

  @Override
  public final boolean hasImplementation() {
    // Transport type zero means no implementation is available.
    return info.getTransportType() != 0;
  }
}
