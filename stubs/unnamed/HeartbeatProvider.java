// Stand-in for Firebase's heartbeat info component (firebase-common is not served at a version whose
// names fit), flattened into package unnamed: FirebaseInstanceIdFactory looks it up; nothing calls it.
package unnamed;

public interface HeartbeatProvider {
}
