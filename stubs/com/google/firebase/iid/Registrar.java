// Stand-in for firebase-iid's component registrar (firebase-iid is not served at a version whose names
// fit): only its nested InternalInstanceId, the internal view of a FirebaseInstanceId that
// InternalInstanceIdFactory makes.
package com.google.firebase.iid;

public final class Registrar {
    private Registrar() {
    }

    /** The internal handle of an instance id. */
    public static final class InternalInstanceId {
        private final FirebaseInstanceId instanceId;

        public InternalInstanceId(FirebaseInstanceId instanceId) {
            this.instanceId = instanceId;
        }
    }
}
