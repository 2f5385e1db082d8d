/*
 * Builds a FirebaseInstanceId from the AppHandle and HeartbeatProvider that it fetches from the
 * component container, through one shared creator instance.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Factory for FirebaseInstanceId.
 */

public final class FirebaseInstanceIdFactory implements ComponentCreator {

    /**
     * Sole instance, since the constructor is private.
     */
    public static final ComponentCreator instance = new FirebaseInstanceIdFactory();

    private FirebaseInstanceIdFactory() {
    }

    @Override
    public final Object create(ComponentLookup container) {
        return new FirebaseInstanceId(container.get(AppHandle.class), container.get(HeartbeatProvider.class));
    }
}
