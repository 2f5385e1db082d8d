package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the header of a transfer statistics panel: avatar, title, date and name.
 */
public class StatsHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 1 to 7 in this order, which the casts in the constructor rely on. Slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.avatar_label, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.name_text, 7);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout layout;
    public final com.talvenia.selravio.views.customviews.ContactsRoundedImageView avatar;
    public final android.widget.TextView avatarLabel;
    public final android.view.View indicator;
    public final android.widget.TextView title;
    public final android.widget.TextView dateText;
    public final android.widget.TextView nameText;
    /**
     * Starts nonzero, so bindings are pending from construction.
     */
    private long mDirtyFlags = -1L;

    public StatsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, once the views are mapped.
        this.mboundView0.setTag(null);
        this.layout = (android.widget.LinearLayout) bindings[1];
        this.avatar = (com.talvenia.selravio.views.customviews.ContactsRoundedImageView) bindings[2];
        this.avatarLabel = (android.widget.TextView) bindings[3];
        // The indicator is kept as a plain View, so any view type at that id casts.
        this.indicator = (android.view.View) bindings[4];
        this.title = (android.widget.TextView) bindings[5];
        this.dateText = (android.widget.TextView) bindings[6];
        this.nameText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means pending, and 0x1 is the only flag.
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
        // There are no variables, so every id is refused.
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

    public static StatsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stats_header, root, attachToRoot);
    }

    public static StatsHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of stats_header passes; other views, or ones without a tag, throw.
        if (!"layout/stats_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatsHeaderBinding(bindingComponent, view);
    }
}
