/*
 * Binds a voucher screen that has no bound variables; its only bound content is an included
 * toolbar layout. Each pass therefore just clears the dirty mask and runs the toolbar binding's
 * pending pass. The bits are 0x1 for a toolbar change and 0x2 for full invalidation, set under a
 * lock on this binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.bonus.bonustab.instantrewards.spender.VoucherAmazonView;

import strings.StringTable;

public class ActivityAmazonVoucherBinding extends ViewDataBinding {
    /**
     * There are 14 slots: 0 is the root, 1 is the included toolbar and 2 to 13 come from
     * viewIdsMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        ViewDataBinding.IncludedLayouts layouts = includes;
        String[] includeTags = new String[]{StringTable.getString(2076)};
        int[] includeIndexes = new int[]{1};
        int[] includeLayoutIds = new int[]{R.layout.toolbar_container};
        // Registers the toolbar_container include in the root (index 0), stored in slot 1 under
        // the given tag.
        layouts.setIncludes(0, includeTags, includeIndexes, includeLayoutIds);
        viewIdsMap.put(R.id.voucherView, 2);
        viewIdsMap.put(R.id.row_layout_one, 3);
        viewIdsMap.put(R.id.voucher_label_one, 4);
        viewIdsMap.put(R.id.labelBody, 5);
        viewIdsMap.put(R.id.valueBody, 6);
        viewIdsMap.put(R.id.row_layout_two, 7);
        viewIdsMap.put(R.id.voucher_label_two, 8);
        viewIdsMap.put(R.id.valueValidity, 9);
        viewIdsMap.put(R.id.valueBarcode, 10);
        viewIdsMap.put(R.id.row_layout_three, 11);
        viewIdsMap.put(R.id.voucher_label_three, 12);
        viewIdsMap.put(R.id.actionCheckAmazonTC, 13);
    }

    public final Button actionButton;
    public final LinearLayout row1;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final ToolbarContainerBinding includedBinding;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final VoucherAmazonView voucherView;
    private final RelativeLayout rootLayout;
    public final LinearLayout rootColumn;
    private long dirtyFlags;


    public ActivityAmazonVoucherBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves local field 0, which onFieldChange maps to the toolbar binding.
        super(bindingComponent, root, 1);
        // The value -1 keeps every bit dirty until invalidateAll, below, sets 0x2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIdsMap);

        rootColumn = (LinearLayout) bindings[10];
        includedBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(includedBinding);
        label1 = (TextView) bindings[4];
        label2 = (TextView) bindings[11];
        label3 = (TextView) bindings[13];
        actionButton = (Button) bindings[5];
        row1 = (LinearLayout) bindings[12];
        label4 = (TextView) bindings[9];
        label5 = (TextView) bindings[6];
        label6 = (TextView) bindings[8];
        row2 = (LinearLayout) bindings[3];
        row3 = (LinearLayout) bindings[7];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag now that it is mapped; setRootTag then stores this binding
        // on the root.
        rootLayout.setTag(null);
        voucherView = (VoucherAmazonView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, since a full pass covers the toolbar change too.
            dirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the lock the writers use; a pending toolbar pass also counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id reports true and the value is not stored.
        return true;
    }

    public static ActivityAmazonVoucherBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not the expected layout tag, putting the actual tag in the
        // message.
        if (!StringTable.getString(2077).equals(view.getTag())) {
            throw new RuntimeException(StringTable.getString(2078) + view.getTag());
        }
        return new ActivityAmazonVoucherBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared, but no bit needs acting on, because all the bound
        // content is in the toolbar binding.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedChanged(ToolbarContainerBinding ToolbarContainer, int fieldId) {
        // Only a whole-binding change sets 0x1 and asks for a rebind; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
