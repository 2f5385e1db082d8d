/*
 * Reports the end of a server allocation with the UDP host candidate and a single server address,
 * username, realm and password, as plain values rather than the arrays and index of the request
 * args. Getters are public and setters are package-private, and every field reads null until
 * package code sets it.
 */
package fm.icelink;

class ICEServerAllocateCompleteArgs extends BaseMediaStreamOutputArgs {

  public ICEServerAllocateCompleteArgs() {
  }

  // FIELDS

  private ICEUdpHostCandidate _hostCandidate;
  private String _password;
  private String _realm;
  private TransportAddress _serverAddress;
  private String _username;

  // PROPERTIES

  public ICEUdpHostCandidate getHostCandidate() {
    return _hostCandidate;
  }
  void setHostCandidate(ICEUdpHostCandidate value) {
    _hostCandidate = value;
  }

  public String getPassword() {
    return _password;
  }
  void setPassword(String value) {
    _password = value;
  }

  public String getRealm() {
    return _realm;
  }
  void setRealm(String value) {
    _realm = value;
  }

  public TransportAddress getServerAddress() {
    return _serverAddress;
  }
  void setServerAddress(TransportAddress value) {
    _serverAddress = value;
  }

  public String getUsername() {
    return _username;
  }
  void setUsername(String value) {
    _username = value;
  }

}
