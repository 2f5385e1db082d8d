/*
 * Appends views to the contentLayout of a CardViewLayoutBinding that is given once at
 * construction. Each call to addToContainer adds one child at the end of that LinearLayout.
 */
package unnamed;

import android.view.View;

import app.strings.NativeBridge;

public class BindingContainerAdder {
    private static transient boolean[] $jacocoData;
    private final CardViewLayoutBinding binding;

    public BindingContainerAdder(CardViewLayoutBinding binding) {
        boolean[] $jacocoInit = $jacocoInit();
        this.binding = binding;
        $jacocoInit[0] = true;
    }

    public void addToContainer(View view) {
        boolean[] $jacocoInit = $jacocoInit();
        // The view must not already have a parent; otherwise addView throws IllegalStateException.
        this.binding.contentLayout.addView(view);
        $jacocoInit[1] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = BindingContainerAdder.$jacocoData;
        if ($jacocoData != null) {
            return $jacocoData;
        }
        boolean[] $jacocoInit = CoverageProbes.get(-9068584820294951242L, NativeBridge.getString(11786), 2);
        BindingContainerAdder.$jacocoData = $jacocoInit;
        return $jacocoInit;
    }
}
