package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the spending statistics with 6 category bubbles (pfm_6bubble).
 */
public class SixBubbleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each bubble's view id to its slot. Slot 0 is the root, so the bubbles take 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubble_first, 1);
        sViewsWithIds.put(R.id.bubble_second, 2);
        sViewsWithIds.put(R.id.bubble_third, 3);
        sViewsWithIds.put(R.id.bubble_fourth, 4);
        sViewsWithIds.put(R.id.bubble_fifth, 5);
        sViewsWithIds.put(R.id.bubble_sixth, 6);
    }

    private final android.widget.RelativeLayout mboundView0;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleFirst;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleSecond;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleThird;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleFourth;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleFifth;
    public final com.talvenia.selravio.views.statistics.Bubble bubbleSixth;
    /**
     * Starts nonzero, so bindings are pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SixBubbleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six bubbles. An id mapped to slot 7 would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checks, now that the views are mapped.
        this.mboundView0.setTag(null);
        this.bubbleFirst = (com.talvenia.selravio.views.statistics.Bubble) bindings[1];
        this.bubbleSecond = (com.talvenia.selravio.views.statistics.Bubble) bindings[2];
        this.bubbleThird = (com.talvenia.selravio.views.statistics.Bubble) bindings[3];
        this.bubbleFourth = (com.talvenia.selravio.views.statistics.Bubble) bindings[4];
        this.bubbleFifth = (com.talvenia.selravio.views.statistics.Bubble) bindings[5];
        this.bubbleSixth = (com.talvenia.selravio.views.statistics.Bubble) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means a rebind is pending, and 0x1 is the only flag.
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
        // No variable is bound here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Executing only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    public static SixBubbleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.pfm_6bubble, root, attachToRoot);
    }

    public static SixBubbleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of pfm_6bubble passes. Other views, or ones without a tag, throw.
        if (!"layout/pfm_6bubble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SixBubbleBinding(bindingComponent, view);
    }
}
