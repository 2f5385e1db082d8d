/*
 * Holds up to three optional refresh callbacks, one each for completion, failure and success, each
 * typed by its own argument class.
 */
package fm.icelink;

import fm.Dynamic;
import fm.SingleAction;

class ICERefreshArgs extends Dynamic {

  public ICERefreshArgs() {
  }

  // FIELDS

  private SingleAction<ICERefreshCompleteArgs> _onComplete;
  /**
   * All three slots start null and are stored as given, and nothing here checks that any of them
   * is set.
   */
  private SingleAction<ICERefreshFailureArgs> _onFailure;
  private SingleAction<ICERefreshSuccessArgs> _onSuccess;

  // PROPERTIES

  public SingleAction<ICERefreshCompleteArgs> getOnComplete() {
    return _onComplete;
  }

  public SingleAction<ICERefreshFailureArgs> getOnFailure() {
    return _onFailure;
  }

  public SingleAction<ICERefreshSuccessArgs> getOnSuccess() {
    return _onSuccess;
  }

  public void setOnComplete(SingleAction<ICERefreshCompleteArgs> value) {
    _onComplete = value;
  }

  public void setOnFailure(SingleAction<ICERefreshFailureArgs> value) {
    _onFailure = value;
  }

  public void setOnSuccess(SingleAction<ICERefreshSuccessArgs> value) {
    _onSuccess = value;
  }

}
