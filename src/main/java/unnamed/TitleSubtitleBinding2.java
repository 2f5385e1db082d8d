/*
 * Binds a LinearLayout root holding two TextViews and exposes them as titleText and subtitleText.
 * No fields are observed and no values are bound. pendingFlags only records whether a rebind is
 * due: invalidateAll sets it at the end of construction, and executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TitleSubtitleBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Null because this layout includes no other layouts.
        includedLayouts = null;
        // view id -> position in the bindings array
        viewIdToIndex = new SparseIntArray();
        // These ids are raw resource numbers rather than R constants; the first fills slot 1,
        // which becomes titleText, and the second fills slot 2, which becomes subtitleText.
        viewIdToIndex.put(2131756176, 1);
        viewIdToIndex.put(2131756177, 2);
    }

    public final TextView subtitleText;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private long pendingFlags = -1L;

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.subtitleText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string once mapping has read it; setRootTag then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TitleSubtitleBinding2 bind(View view, DataBindingComponent component) {
        // Throws for a missing or different tag, naming the tag it found.
        if (!NativeBridge.getString(5511).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5512) + view.getTag());
        }
        return new TitleSubtitleBinding2(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the initial -1.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the first executeBindings pass.
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since zero observed fields were declared.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Cleared under the lock so a concurrent invalidateAll is either seen by this pass or
            // sets the flag again afterwards.
            pendingFlags = 0;
        }
    }

}
