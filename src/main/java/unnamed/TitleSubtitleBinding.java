/*
 * Binds a layout made of a RelativeLayout root with title and subtitle TextViews, with no
 * variables, includes or observed fields. The constructor maps three slots, also points
 * emptyLayout and includedLayout at the root, and invalidates. After that, the flag methods only
 * mark whether a bind is due, since executeBindings sets no view values.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TitleSubtitleBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.RelativeLayout includedLayout;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Any non-zero value is pending work; invalidateAll sets 1 and executeBindings resets it to 0.
     */
    private long pendingFlags = -1;

    static {
        // subtitle_text_10 fills slot 1 and title_text_20 fills slot 2, which is the slot the
        // constructor reads titleText from.
        viewIds.put(R.id.subtitle_text_10, 1);
        viewIds.put(R.id.title_text_20, 2);
    }

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable field slots, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[2];
        subtitleText = (TextView) bindings[1];
        // Both fields hold the same object as rootLayout, so any change made through emptyLayout
        // or includedLayout acts on the root view.
        this.emptyLayout = rootLayout;
        this.includedLayout = rootLayout;
        setRootTag(view);
        invalidateAll();
    }

    public static TitleSubtitleBinding bind(View view, DataBindingComponent component) {
        // The root's tag must match the expected string, or a RuntimeException carrying the actual
        // tag is thrown.
        if (!NativeBridge.getString(7561).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7562) + view.getTag());
        }
        return new TitleSubtitleBinding(component, view);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (TitleSubtitleBinding.this) {
            flags = TitleSubtitleBinding.this.pendingFlags;
            TitleSubtitleBinding.this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (TitleSubtitleBinding.this) {
            return (TitleSubtitleBinding.this.pendingFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (TitleSubtitleBinding.this) {
            TitleSubtitleBinding.this.pendingFlags = 1;
        }
        TitleSubtitleBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
