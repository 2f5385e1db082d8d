package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The states of a Flow: for each state, the state each event leads to and the navigation run when
 * the state is entered.
 */
public class FlowConfiguration<S, E> {

    /**
     * Keys need consistent equals and hashCode. HashMap also accepts a null state as a key.
     */
    private final Map<S, StateConfiguration<S, E>> states = new HashMap<>();

    /** The configuration of one state, made on first use. */
    public StateConfiguration<S, E> state(S state) {
        StateConfiguration<S, E> configuration = states.get(state);
        if (configuration == null) {
            configuration = new StateConfiguration<>();
            states.put(state, configuration);
        }
        return configuration;
    }

    /**
     * Unlike state(), this creates nothing. Null means the state was never configured.
     */
    StateConfiguration<S, E> find(S state) {
        return states.get(state);
    }

    public static class StateConfiguration<S, E> {
        private final Map<E, S> transitions = new HashMap<>();
        private Navigation navigation;

        public StateConfiguration<S, E> transition(E event, S target) {
            // A second transition for the same event replaces the first one.
            transitions.put(event, target);
            return this;
        }

        public StateConfiguration<S, E> navigate(Navigation aNavigation) {
            // The last call wins, and passing null removes the navigation.
            navigation = aNavigation;
            return this;
        }

        S target(E event) {
            // Null when no transition for this event leaves this state.
            return transitions.get(event);
        }

        Navigation getNavigation() {
            return navigation;
        }
    }
}
