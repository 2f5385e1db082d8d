package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the tag manager library's container holder (flattened here, not served): what
 * ContainerHolderImpl implements and RefreshHandler calls back through.
 */
public interface ContainerHolder {

    Status getStatus();

    void release();

    Container getContainer();

    interface Callback {
        void onUpdate(ContainerHolder holder, String version);
    }
}
