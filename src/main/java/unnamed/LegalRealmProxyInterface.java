/*
 * Declares a boolean getter and setter for each of six flags. LegalRealmProxy implements them
 * against a table row, and its copy methods cast both managed and plain objects to this type to
 * move the values.
 */
package unnamed;

/**
 * Interface that all proxies implementing {@link Legal} must
 * implement.
 */
public interface LegalRealmProxyInterface {
    public boolean realmGet$tos();
    public void realmSet$tos(boolean value);
    public boolean realmGet$privacyPolicy();
    public void realmSet$privacyPolicy(boolean value);
    public boolean realmGet$ownInterest();
    public void realmSet$ownInterest(boolean value);
    public boolean realmGet$communityTermsAndConditions();
    public void realmSet$communityTermsAndConditions(boolean value);
    public boolean realmGet$usCitizen();
    public void realmSet$usCitizen(boolean value);
    public boolean realmGet$usTaxPayer();
    public void realmSet$usTaxPayer(boolean value);
}
