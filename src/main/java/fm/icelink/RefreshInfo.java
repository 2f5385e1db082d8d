package fm.icelink;

import fm.Global;

/**
 * Data from a refresh request and its response.
 */
public class RefreshInfo {

    /**
     * Constructs a RefreshInfo.
     */
    RefreshInfo(STUNMessage request) {
        // With no response, getSuccess is false and getTimeToExpiry is -1.
        this(request, null);
    }

    /**
     * Constructs a RefreshInfo.
     */
    RefreshInfo(STUNMessage request, STUNMessage response) {
        _request = request;
        _response = response;
    }

    /**
     * Gets the requested allocation lifetime.
     */
    public int getLifetime() {

        // The request must be non-null; the getters and setters read it without a check.
        STUNLifetimeAttribute attribute = _request.getLifetime();

        // -1 means the request has no lifetime attribute, matching setLifetime, where a negative
        // value removes it.
        return (attribute == null) ? -1 : attribute.getLifetime();

    }

    /**
     * Gets the nonce.
     */
    public String getNonce() {

        STUNNonceAttribute attribute = _request.getNonce();

        return (attribute == null) ? null : attribute.getValue();

    }

    /**
     * Gets the realm.
     */
    public String getRealm() {

        STUNRealmAttribute attribute = _request.getRealm();

        return (attribute == null) ? null : attribute.getValue();

    }

    /**
     * Gets a value indicating whether the request resulted in a success response.
     */
    public boolean getSuccess() {

        // Only a success response counts; a missing or error response gives false.
        return (_response == null) ? false : Global.equals(_response.getMessageType(), STUNMessageType.SuccessResponse);

    }

    /**
     * Gets the obtained allocation lifetime.
     */
    public int getTimeToExpiry() {

        // Stays -1 when there is no response or the response carries no lifetime.
        int expiry = -1;

        if (_response != null) {

            STUNLifetimeAttribute attribute = _response.getLifetime();

            if (attribute != null) {

                expiry = attribute.getLifetime();

            }

        }

        return expiry;

    }

    /**
     * Gets the username.
     */
    public String getUsername() {

        STUNUsernameAttribute attribute = _request.getUsername();

        return (attribute == null) ? null : attribute.getValue();

    }

    /**
     * Sets the allocation lifetime; a negative value removes it.
     *
     * @param value The allocation lifetime.
     */
    public void setLifetime(int value) {

        // Zero is kept as a lifetime attribute; only negative values remove it.
        if (value >= 0) {

            _request.setLifetime(new STUNLifetimeAttribute(value));

        } else {

            _request.setLifetime(null);

        }

    }

    /**
     * Sets the nonce.
     *
     * @param value The nonce.
     */
    public void setNonce(String value) throws Exception {

        // Unlike setLifetime, there is no removal path; the value always goes into a new
        // attribute.
        _request.setNonce(new STUNNonceAttribute(value));

    }

    /**
     * Sets the realm.
     *
     * @param value The realm.
     */
    public void setRealm(String value) throws Exception {

        _request.setRealm(new STUNRealmAttribute(value));

    }

    /**
     * Sets the username.
     *
     * @param value The username.
     */
    public void setUsername(String value) throws Exception {

        _request.setUsername(new STUNUsernameAttribute(value));

    }

    private STUNMessage _request;

    private STUNMessage _response;

}
