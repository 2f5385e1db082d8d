package unnamed;

/**
 * A state machine over a FlowConfiguration: an event moves the flow from its current state to the
 * state configured for that event, and the new state's navigation runs with the trigger's callback
 * (or, when that is null, the flow's own). An event with no transition from the current state
 * leaves the flow where it is and navigates nowhere.
 */
public class Flow<S, E> {

    private final FlowConfiguration<S, E> configuration;
    private final NavigationCallback defaultCallback;
    private S state;

    public Flow(FlowConfiguration<S, E> aConfiguration, S initialState, NavigationCallback aDefaultCallback) {
        configuration = aConfiguration;
        state = initialState;
        defaultCallback = aDefaultCallback;
    }

    public S getState() {
        return state;
    }

    /**
     * Synchronized so that two triggers cannot both read the same state and both move the flow on
     * from it.
     */
    public synchronized void trigger(E event, NavigationCallback callback) {
        FlowConfiguration.StateConfiguration<S, E> current = configuration.find(state);
        S target = current == null ? null : current.target(event);
        // Covers both an unconfigured current state and an event with no transition: no change and
        // no navigation.
        if (target == null) {
            return;
        }
        // The state is updated before navigation runs, so getState already returns the target
        // inside the callback.
        state = target;
        FlowConfiguration.StateConfiguration<S, E> next = configuration.find(target);
        // A target with no configuration or no navigation is entered silently.
        if (next != null && next.getNavigation() != null) {
            next.getNavigation().navigate(callback != null ? callback : defaultCallback);
        }
    }
}
