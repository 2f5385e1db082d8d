/*
 * Binds a frame layout that contains a video view, two buttons and a toolbar, and exposes all but
 * the root as public fields. One mapBindings pass fills five slots: slot 0 for the root and slots
 * 1 to 4 from viewIdMap. No variables or observed fields exist, so invalidation, the pending check
 * and execution only set, test and clear one dirty flag under the instance lock. bind checks the
 * root's tag first.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.talvenia.customviews.video.StretchVideoView;

import app.strings.NativeBridge;

public class VideoToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    public final Button firstButton; private final FrameLayout rootLayout; public final Button secondButton; public final Toolbar toolbar; public final StretchVideoView videoView;

    static {

        // The mapping is video_view to 1, first_button to 2, second_button to 3 and toolbar to 4.
        includedLayouts = null; viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.video_view, 1); viewIdMap.put(R.id.first_button, 2); viewIdMap.put(R.id.second_button, 3); viewIdMap.put(R.id.toolbar, 4); } public VideoToolbarBinding(DataBindingComponent bindingComponent, View root) {

        // The array size 5 covers slots 0 to 4. The private rootLayout takes slot 0 and has its
        // tag cleared before setRootTag attaches this binding.
        super(bindingComponent, root, 0); final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap); this.firstButton = (Button) bindings[2]; this.rootLayout = (FrameLayout) bindings[0]; this.rootLayout.setTag(null); this.secondButton = (Button) bindings[3]; this.toolbar = (Toolbar) bindings[4]; this.videoView = (StretchVideoView) bindings[1]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // A single bit, 0x1, replaces the initial -1 before a rebind is scheduled.
        synchronized(this) { dirtyFlags = 0x1L; } requestRebind(); } @Override public boolean hasPendingBindings() {

        // Pending means any flag bit is still set.
        synchronized(this) { if (dirtyFlags != 0) { return true; } } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Every variable id is reported as accepted; no value is kept.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // With zero observed fields, no change marks this binding dirty.
            return false;

        } @Override

        protected void executeBindings() {

        // The read and the reset happen in one locked step, so later invalidations are kept.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        } public static VideoToolbarBinding bind(View view, DataBindingComponent bindingComponent) {

        // The root's tag must equal the string for NativeBridge key 4237. Otherwise a
        // RuntimeException reports the tag that was found.
        if (!NativeBridge.getString(4237).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4238) + view.getTag()); } return new VideoToolbarBinding(bindingComponent, view);

    }

}
