package unnamed;

/**
 * What a cash step hands back when the coordinator has run its event
 * (SelravioCashPluginCoordinator.launchTrigger): the flow's NavigationCallback under the name the
 * view models give it. They override either onResult or onTriggered; each default hands on to the
 * other, so the one a view model writes is the one that runs.
 */
public interface TriggerCallback extends NavigationCallback {
    /**
     * An implementer must override one of the two. With neither, each default calls the other
     * until the stack overflows.
     */
    default void onTriggered(Object result) {
        onResult(result);
    }

    @Override
    default void onResult(Object result) {
        onTriggered(result);
    }
}
