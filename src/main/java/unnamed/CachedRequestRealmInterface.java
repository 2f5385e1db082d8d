/*
 * Declares getter and setter pairs, in Realm's realmGet$/realmSet$ form, for a cached request
 * record: string id, method, endpoint and parameters, plus a long retrieval timestamp.
 */
package unnamed;

public interface CachedRequestRealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$timestampLastRetrievedFromAPI();
    public void realmSet$timestampLastRetrievedFromAPI(long value);
    public String realmGet$method();
    public void realmSet$method(String value);
    public String realmGet$endpoint();
    public void realmSet$endpoint(String value);
    public String realmGet$parameters();
    public void realmSet$parameters(String value);
}
