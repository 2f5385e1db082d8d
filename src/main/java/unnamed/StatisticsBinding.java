/*
 * Gives direct access to eight Bubble views placed inside a PercentRelativeLayout under a
 * ScrollView. No variables or expressions are bound, so the constructor's view lookup is the whole
 * job and executeBindings only clears the pending flag. Callers fill the bubbles through the
 * public fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.talvenia.selravio.views.statistics.Bubble;

import app.strings.NativeBridge;

public class StatisticsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot 1 is the percent layout and slots 2 to 9 are the bubbles, so stat_bubbleN lands at
     * index N + 1; slot 0, the root, is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout_4, 1);
        sViewsWithIds.put(R.id.stat_bubble1, 2);
        sViewsWithIds.put(R.id.stat_bubble2, 3);
        sViewsWithIds.put(R.id.stat_bubble3, 4);
        sViewsWithIds.put(R.id.stat_bubble4, 5);
        sViewsWithIds.put(R.id.stat_bubble5, 6);
        sViewsWithIds.put(R.id.stat_bubble6, 7);
        sViewsWithIds.put(R.id.stat_bubble7, 8);
        sViewsWithIds.put(R.id.stat_bubble8, 9);
    }

    private final ScrollView mboundView0;
    // views
    public final PercentRelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public StatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9, matching the highest index in sViewsWithIds plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.statBubble1 = (Bubble) bindings[2];
        this.statBubble2 = (Bubble) bindings[3];
        this.statBubble3 = (Bubble) bindings[4];
        this.statBubble4 = (Bubble) bindings[5];
        this.statBubble5 = (Bubble) bindings[6];
        this.statBubble6 = (Bubble) bindings[7];
        this.statBubble7 = (Bubble) bindings[8];
        this.statBubble8 = (Bubble) bindings[9];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (PercentRelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * These are declared after the constructor, but as final fields they are still assigned
     * exactly once there.
     */
    public final Bubble statBubble3;
    public final Bubble statBubble1;
    public final Bubble statBubble4;
    public final Bubble statBubble2;
    public final Bubble statBubble7;
    public final Bubble statBubble8;
    public final Bubble statBubble5;
    public final Bubble statBubble6;

    @Override 
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit used; hasPendingBindings stays true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override 
    protected void executeBindings() {
        // Reads and clears under the lock; nothing else depends on the value read.
        synchronized (this) {
            long dirtyFlags = 0;
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    public static StatisticsBinding bind(final View view,
                                         DataBindingComponent bindingComponent) {
        // The root tag must equal NativeBridge.getString(8153). Any other value, null included,
        // throws a RuntimeException whose message ends with the actual tag.
        if (!NativeBridge.getString(8153).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8154) + view.getTag());
        }
        return new StatisticsBinding(bindingComponent, view);
    }

}
