/*
 * Gate contract that also accepts a push payload as its listener.
 */
package unnamed;

public interface GateListenerAware extends AppGate {
    void setListener(PushPayload pushPayload);
}
