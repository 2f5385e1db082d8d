/*
 * Contract for checks on session, lock, verification and per-screen gating, plus showing the main
 * screen.
 */
package unnamed;

import com.talvenia.selravio.views.SelravioActivity;

public interface AppGate {
    boolean hasSession();
    boolean isGated(SelravioActivity selravioActivity);
    boolean isLocked();
    boolean isVerified();
    void showMain();
}
