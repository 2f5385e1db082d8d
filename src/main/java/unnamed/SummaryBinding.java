/*
 * Gives typed access to the root LinearLayout, an icon and three text views of a summary layout
 * with no binding variables. It follows the same pattern as the other bindings: a static id table,
 * mapBindings into a five-slot array and a tag check in bind. Its dirty flag is -1 at start, 1
 * after invalidateAll and 0 after executeBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class SummaryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView icon;

    public final LinearLayout rootLayout;

    public final TextView dateText;
    public final TextView headerText;
    public final TextView titleText;

    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public SummaryBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Each field reads the slot its id was given below: dateText is slot 3 (R.id.month_title),
        // headerText is slot 2 (R.id.year_title) and titleText is slot 4 (R.id.hint_text).
        final Object[] bindings = mapBindings(bindingComponent, view, 5, includes, sViewsWithIds);

        this.dateText = (TextView) bindings[3];
        this.headerText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[4];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is null or differs from the expected string, putting the
        // actual tag in the message.
        if (!NativeBridge.getString(11877).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11878) + view.getTag());
        }
        return new SummaryBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // R here resolves to this package's resource class, as no other R is imported.
        sViewsWithIds.put(R.id.icon_view_7, 1);
        sViewsWithIds.put(R.id.year_title, 2);
        sViewsWithIds.put(R.id.month_title, 3);
        sViewsWithIds.put(R.id.hint_text, 4);
    }
}
