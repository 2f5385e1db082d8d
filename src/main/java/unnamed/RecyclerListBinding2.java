/*
 * Binds a layout made of an included toolbar, a header with a title, a subtitle and a divider, and
 * a container holding a RecyclerView. It has no variables. invalidateAll, hasPendingBindings and
 * executeBindings each act on the included toolbar binding as well as on this binding's own dirty
 * bits. A change reported by that toolbar marks bit 0 and asks for a rebind, and bind accepts only
 * a root whose tag matches the expected string.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class RecyclerListBinding2 extends android.databinding.ViewDataBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        // Eight slots: the root at 0, the included toolbar_container binding at 1, and slots 2 to
        // 7 from viewIdToIndex.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{ NativeBridge.getString(3171) },
                new int[]{ 1 },
                new int[] { R.layout.toolbar_container });
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.recyclerListListContainer, 2);
        viewIdToIndex.put(R.id.bottom_layout_4, 3);
        viewIdToIndex.put(R.id.title_text_21, 4);
        viewIdToIndex.put(R.id.subtitle_text_11, 5);
        viewIdToIndex.put(R.id.divider_6, 6);
        viewIdToIndex.put(R.id.recyclerListRecyclerView, 7);
    }
    // views
        public final RelativeLayout headerLayout;
        public final View divider;
    public final ToolbarContainerBinding toolbarInclude;
        public final TextView titleText;
        public final TextView subtitleText;
        public final RelativeLayout rootLayout;
        public final LinearLayout listContainer;
        public final RecyclerView recyclerView;
    // bit 0: included toolbar, bit 1: full rebind
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public RecyclerListBinding2(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Passing 1 reserves local field 0 for the included toolbar, the only field onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdToIndex);
        this.headerLayout = (android.widget.RelativeLayout) bindings[3];
        this.divider = (android.view.View) bindings[6];
        this.titleText = (android.widget.TextView) bindings[4];
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.toolbarInclude = (ToolbarContainerBinding) bindings[1];
        // Registers the toolbar binding as a child, so its rebind requests are handled by this
        // binding.
        this.setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 1 is set, replacing any pending bits. The toolbar is invalidated separately
            // because it keeps its own flags.
            dirtyFlags = 0x2L;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the included toolbar has any.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id is reported as set, and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        
        return variableSet;
    }

    

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. No view here reads them, so each pass
        // only runs the toolbar's bindings.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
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
     * Field id 0 raises bit 0 and returns true so a rebind is scheduled; every other field id is
     * ignored.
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

    public static RecyclerListBinding2 bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // Any other tag, null included, ends in a RuntimeException that names the tag found.
        if (!NativeBridge.getString(3172).equals(view.getTag()))
        {
            throw new RuntimeException(NativeBridge.getString(3173) + view.getTag());
        }
        return new RecyclerListBinding2(bindingComponent, view);
    }
}
