/*
 * Carries the exception behind a failed refresh; any code can read it, but only code in this
 * package can set it.
 */
package fm.icelink;

import fm.Dynamic;

class ICERefreshFailureArgs extends Dynamic {

  public ICERefreshFailureArgs() {
  }

  // FIELDS

  private Exception _exception;

  // PROPERTIES

  public Exception getException() {
    return _exception;
  }

  void setException(Exception value) {
    _exception = value;
  }

}
