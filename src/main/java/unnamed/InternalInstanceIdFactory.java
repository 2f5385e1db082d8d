/*
 * Wraps the container's FirebaseInstanceId in a Registrar.InternalInstanceId and exposes one
 * shared creator through the static instance field.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

public final class InternalInstanceIdFactory implements ComponentCreator {

    public static final ComponentCreator instance = new InternalInstanceIdFactory();

    private InternalInstanceIdFactory() {
    }

    @Override
    public final Object create(ComponentLookup container) {
        return new Registrar.InternalInstanceId(container.get(FirebaseInstanceId.class));
    }
}
