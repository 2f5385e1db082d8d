/*
 * Binds a layout holding one ListView under an included toolbar layout. It carries no data
 * variables, so its binding work is limited to forwarding invalidation, pending checks and
 * execution to the included toolbar binding. bind checks the root's tag before building it.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class AccountListBinding extends android.databinding.ViewDataBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        // Three slots: the root at 0, the included toolbar_container binding at 1, and the list
        // view at 2 from viewIdToIndex.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
                new String[]{ NativeBridge.getString(3208) },
                new int[]{ 1 },
                new int[] { R.layout.toolbar_container });
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.accountListView, 2);
    }
    // views
    public final ToolbarContainerBinding includedLayout;
    private final RelativeLayout rootLayout;
    public final ListView listView;
    // bit 0: included toolbar, bit 1: full rebind
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public AccountListBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // A local field count of 1 lets the included toolbar be observed as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdToIndex);
        this.includedLayout = (ToolbarContainerBinding) bindings[1];
        this.setContainedBinding(this.includedLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full rebind. The included toolbar is invalidated on its own because it
            // keeps separate flags.
            dirtyFlags = 0x2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing; the binding has no variable fields.
     */
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;

        return variableSet;
    }



    @Override
    protected void executeBindings()
    {
        // Clears the flags under the lock. No view here depends on them, and the included toolbar
        // is executed on every pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch(localFieldId)
        {
            case 0 :
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0 and returns true so the base class schedules a rebind; other ids
     * return false.
     */
    private boolean onIncludedChanged(ToolbarContainerBinding Included, int fieldId)
    {
        switch (fieldId)
        {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public static AccountListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // A view whose tag is not the expected string, including a null tag, gets a
        // RuntimeException naming the actual tag.
        if (!NativeBridge.getString(3209).equals(view.getTag()))
        {
            throw new RuntimeException(NativeBridge.getString(3210) + view.getTag());
        }
        return new AccountListBinding(bindingComponent, view);
    }
}
