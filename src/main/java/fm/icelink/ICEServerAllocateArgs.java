/*
 * Describes a server allocation for a UDP host candidate against a list of server addresses, with
 * parallel arrays of usernames, realms and passwords. An index field picks the current entry, and
 * each singular getter reads its own array at that index, returning null once the index runs past
 * that array's length. The constructor rejects null for every argument. The class also holds
 * optional complete, failure and success callbacks.
 */
package fm.icelink;

import fm.ArrayExtensions;
import fm.Dynamic;
import fm.SingleAction;

import app.strings.NativeBridge;

class ICEServerAllocateArgs extends Dynamic {

  public ICEServerAllocateArgs(
    ICEUdpHostCandidate hostCandidate,
    TransportAddress[] serverAddresses,
    String[] usernames,
    String[] realms,
    String[] passwords
  ) throws Exception {
    // Each check throws a plain Exception with a message fetched from NativeBridge by numeric id.
    // Fields are assigned only after all five checks pass.
    if (hostCandidate == null) {
      throw new Exception(NativeBridge.getString(16608));
    }
    if (serverAddresses == null) {
      throw new Exception(NativeBridge.getString(16609));
    }
    if (usernames == null) {
      throw new Exception(NativeBridge.getString(16610));
    }
    if (realms == null) {
      throw new Exception(NativeBridge.getString(16611));
    }
    if (passwords == null) {
      throw new Exception(NativeBridge.getString(16612));
    }
    setHostCandidate(hostCandidate);
    // The arrays are stored as given, not copied, so later changes the caller makes to them show
    // through the getters.
    setServerAddresses(serverAddresses);
    setUsernames(usernames);
    setRealms(realms);
    setPasswords(passwords);
  }

  // FIELDS

  private ICEUdpHostCandidate _hostCandidate;
  /**
   * Starts at 0, so a new instance reads the first entry of each array until setIndex moves it.
   */
  private int _index;
  private SingleAction<ICEServerAllocateCompleteArgs> _onComplete;
  private SingleAction<ICEServerAllocateFailureArgs> _onFailure;
  private SingleAction<ICEServerAllocateSuccessArgs> _onSuccess;
  private String[] _passwords;
  private String[] _realms;
  private TransportAddress[] _serverAddresses;
  private String[] _usernames;

  // PROPERTIES

  public ICEUdpHostCandidate getHostCandidate() {
    return _hostCandidate;
  }
  public void setHostCandidate(ICEUdpHostCandidate value) {
    _hostCandidate = value;
  }

  public int getIndex() {
    return _index;
  }
  public void setIndex(int value) {
    _index = value;
  }

  public SingleAction<ICEServerAllocateCompleteArgs> getOnComplete() {
    return _onComplete;
  }
  public void setOnComplete(SingleAction<ICEServerAllocateCompleteArgs> value) {
    _onComplete = value;
  }

  public SingleAction<ICEServerAllocateFailureArgs> getOnFailure() {
    return _onFailure;
  }
  public void setOnFailure(SingleAction<ICEServerAllocateFailureArgs> value) {
    _onFailure = value;
  }

  public SingleAction<ICEServerAllocateSuccessArgs> getOnSuccess() {
    return _onSuccess;
  }
  public void setOnSuccess(SingleAction<ICEServerAllocateSuccessArgs> value) {
    _onSuccess = value;
  }

  public String getPassword() {
    // Length is checked per array, so the arrays may differ in length. With two passwords, index 1
    // gives passwords[1] and index 2 gives null. A negative index passes the check, and the array
    // access then throws ArrayIndexOutOfBoundsException.
    return (getIndex() < ArrayExtensions.getLength(getPasswords())) ? getPasswords()[getIndex()] : null;
  }

  public String[] getPasswords() {
    return _passwords;
  }
  public void setPasswords(String[] value) {
    _passwords = value;
  }

  public String getRealm() {
    return (getIndex() < ArrayExtensions.getLength(getRealms())) ? getRealms()[getIndex()] : null;
  }

  public String[] getRealms() {
    return _realms;
  }
  public void setRealms(String[] value) {
    _realms = value;
  }

  public TransportAddress getServerAddress() {
    // Follows the same rule as the credential getters, so past the end of the server list this
    // returns null even if credentials remain at that index.
    return (getIndex() < ArrayExtensions.getLength(getServerAddresses())) ? getServerAddresses()[getIndex()] : null;
  }

  public TransportAddress[] getServerAddresses() {
    return _serverAddresses;
  }
  public void setServerAddresses(TransportAddress[] value) {
    _serverAddresses = value;
  }

  public String getUsername() {
    return (getIndex() < ArrayExtensions.getLength(getUsernames())) ? getUsernames()[getIndex()] : null;
  }

  public String[] getUsernames() {
    return _usernames;
  }
  public void setUsernames(String[] value) {
    _usernames = value;
  }

}
