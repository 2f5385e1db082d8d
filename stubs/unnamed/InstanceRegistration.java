// Stand-in for firebase-iid's instance registration (obfuscated; not served at a version whose names
// fit), flattened into package unnamed: the key pair of one authorized entity and when it was made.
package unnamed;

import java.security.KeyPair;

final class InstanceRegistration {
    final KeyPair keyPair;
    final long creationTime;

    InstanceRegistration(KeyPair keyPair, long creationTime) {
        this.keyPair = keyPair;
        this.creationTime = creationTime;
    }
}
