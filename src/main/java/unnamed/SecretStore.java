/*
 * Accepts a secret as a char array along with a flag that selects how the implementation handles
 * it.
 */
package unnamed;

public interface SecretStore {
    void storeOrClear(boolean password, char[] secret);
}
