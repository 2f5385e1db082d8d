/*
 * Binds a details layout made of an included toolbar and nine other views: a content layout, a row
 * layout and several text views. mapBindings fills a ten-slot array in one pass over the inflated
 * tree, and the constructor casts each slot to its field. The toolbar binding is attached as a
 * child, so invalidation, pending checks and rebinding pass through to it. Dirty bit 0x1 records a
 * toolbar change and 0x2 a full invalidation; executeBindings clears both and rebinds the toolbar.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TextDetailsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Ten slots: 0 the root, 1 the included toolbar, 2 to 9 the views keyed in viewIdMap. The
        // count must equal the size passed to mapBindings.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
            new String[] {NativeBridge.lookupString(4910)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.contentLayout, 2);
        viewIdMap.put(R.id.detail_text, 3);
        viewIdMap.put(R.id.row_layout, 4);
        viewIdMap.put(R.id.label_text, 5);
        // This entry and the one for slot 9 key a view by a raw resource id instead of an R
        // constant. The constructor reads slot 6 as hintText and slot 9 as titleText.
        viewIdMap.put(2131755755, 6);
        viewIdMap.put(R.id.value_text, 7);
        viewIdMap.put(R.id.footer_text, 8);
        viewIdMap.put(2131755758, 9);
    }
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final TextView valueText;

    // dirty flag
    private  long dirtyFlags = -1;
    public TextDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the toolbar binding, reported to onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap);
        this.titleText = (TextView) bindings[9];
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[2];
        this.footerText = (TextView) bindings[8];
        this.hintText = (TextView) bindings[6];
        this.labelText = (TextView) bindings[5];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.rowLayout = (RelativeLayout) bindings[4];
        this.valueText = (TextView) bindings[7];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Also marks the included toolbar dirty, so the executeBindingsOn call in executeBindings
        // has work to do there.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this layout too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification from the toolbar sets bit 0x1 and returns true so the base class
     * requests a rebind; other field ids return false.
     */
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            executeBindingsOn(toolbarBinding);
    }

    public static TextDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.lookupString(4911).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(4912) + view.getTag());
        }
        return new TextDetailsBinding(bindingComponent, view);
    }
}
