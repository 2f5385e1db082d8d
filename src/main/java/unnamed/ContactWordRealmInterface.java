/*
 * Declares the single string word accessor pair that ContactWordRealmProxy implements.
 */
package unnamed;

public interface ContactWordRealmInterface {
    public String realmGet$word();
    public void realmSet$word(String value);
}
