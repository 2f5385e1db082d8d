package unnamed;

/**
 * What a cash step hands back when the coordinator has run its event (SelravioCashPluginCoordinator.launchTrigger).
 */
public interface TriggerCallback {
    void onTriggered(Object result);
}
