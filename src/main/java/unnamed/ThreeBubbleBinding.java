package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the spending statistics with 3 category bubbles (pfm_3bubble).
 */
public class ThreeBubbleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.bubble_first, 1);
        sViewsWithIds.put(R.id.bubble_second, 2);
        sViewsWithIds.put(R.id.bubble_third, 3);
    }

    private final android.widget.RelativeLayout mboundView0;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleFirst;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleSecond;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleThird;
    private long mDirtyFlags = -1L;

    public ThreeBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots, the root and three bubbles; the count must be the highest index plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag on the root is cleared, and setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        this.bubbleFirst = (com.talvenia.selravio.views.statistics.Bubble) bindings[1];
        this.bubbleSecond = (com.talvenia.selravio.views.statistics.Bubble) bindings[2];
        this.bubbleThird = (com.talvenia.selravio.views.statistics.Bubble) bindings[3];
        setRootTag(root);
        // Starting dirty makes the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough because the layout binds no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only clears the dirty bit so hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }

    public static ThreeBubbleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pfm_3bubble, root, attachToRoot);
    }

    public static ThreeBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of pfm_3bubble carries this tag, so a view from another layout fails here.
        if (!"layout/pfm_3bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ThreeBubbleBinding(bindingComponent, view);
    }
}
