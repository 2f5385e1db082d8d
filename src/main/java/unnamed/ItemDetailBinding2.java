/*
 * Wraps a detail layout of nine views (a LinearLayout root, an ImageView and seven TextViews) and
 * exposes all but the root as public fields. mapBindings fills a nine-slot array using the static
 * id map. The constructor casts the slots, clears the root's tag and schedules a first rebind, and
 * bind refuses views whose tag does not match. No variables or observed fields exist, so
 * executeBindings only clears the pending flag.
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

public class ItemDetailBinding2 extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Eight consecutive raw ids fill slots 1 to 8 in order, and slot 0 holds the root, nine
        // slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131756658, 1);
        viewIdMap.put(2131756659, 2);
        viewIdMap.put(2131756660, 3);
        viewIdMap.put(2131756661, 4);
        viewIdMap.put(2131756662, 5);
        viewIdMap.put(2131756663, 6);
        viewIdMap.put(2131756664, 7);
        viewIdMap.put(2131756665, 8);
    }
    // views
    public final ImageView iconImage;
    private final LinearLayout rootLayout;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView feeText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView totalText;

    private long dirtyFlags = -1L;

    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);
        // Slot order differs from field order: the first mapped id lands in slot 1 and becomes
        // dateText, while slot 6 becomes iconImage.
        this.iconImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root field is private, so callers reach it through getRoot() instead.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.dateText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[7];
        this.priceText = (TextView) bindings[5];
        this.feeText = (TextView) bindings[4];
        this.totalText = (TextView) bindings[8];
        this.noteText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1l;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while bit 0 from invalidateAll has not yet been consumed by executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it; there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemDetailBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a view with a missing or different tag never
        // gets a binding.
        if (!NativeBridge.getString(11034).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11035) + view.getTag());
        }
        return new ItemDetailBinding2(bindingComponent, view);
    }
}
