/*
 * Caches the views of a coordinator layout with a collapsing app bar, toolbar, image, text,
 * RecyclerView and button, plus a child binding for an included layout. The constructor finds
 * every view once through mapBindings into a 10-slot array, registers the child, then calls
 * invalidateAll. No variables are bound, so dirtyFlags, shared under the object's lock, only
 * drives passes that forward work to the child binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ToolbarCollapsingBinding extends ViewDataBinding {
    
    /**
     * Ten slots: 0 is the root, 1 the include, and 2 through 9 the views placed by viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    
    
    static {
        // Registers one include under root slot 0, stored in slot 1 and inflated from the
        // label_binding layout.
        includes.setIncludes(0,
            new String[] {NativeBridge.lookup(3629)},
            new int[] {1},
            new int[] {R.layout.label_binding});
    }
    
    
    /**
     * Places the untagged views into slots 2 to 9 by view ID; the casts in the constructor depend
     * on this slot order.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(R.id.coordinator_2,2
        );
        
        viewIdMap.put(R.id.app_bar_2,3
        );
        
        viewIdMap.put(R.id.collapsing_toolbar_2,4
        );
        
        viewIdMap.put(2131755314,5
        );
        
        viewIdMap.put(2131755315,6
        );
        
        viewIdMap.put(R.id.toolbar,7
        );
        
        viewIdMap.put(2131755316,8
        );
        
        viewIdMap.put(2131755317,9
        );
    } 
    
    
    public final ImageView imageView;
    
    public final Button button;
    
    public final AppBarLayout appBarLayout;
    
    public final CoordinatorLayout coordinatorLayout;
    
    public final RecyclerView recyclerView;
    
    public final LabelBinding toolbarBinding;
    
    public final RelativeLayout rootLayout;
    
    public final TextView textView;
    
    public final Toolbar toolbar;
    
    public final CollapsingToolbarLayout collapsingToolbar;
    
    /**
     * Starts with all bits set so pending work is reported until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    
    public ToolbarCollapsingBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: slot 0 is the included toolbar binding.
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap );
        
        this.appBarLayout = (AppBarLayout) bindings[3];
        
        
        this.coordinatorLayout = (CoordinatorLayout) bindings[2];
        
        
        this.recyclerView = (RecyclerView) bindings[8];
        
        
        this.toolbarBinding = (LabelBinding) bindings[1];
        // Makes the include a child, so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(toolbarBinding);
        
        this.imageView = (ImageView) bindings[5];
        
        this.button = (Button) bindings[9];
        
        this.rootLayout = (RelativeLayout) bindings[0];
        
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        
        this.textView = (TextView) bindings[6];
        
        this.toolbar = (Toolbar) bindings[7];
        
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        
        
        setRootTag(root);
        // Must run after toolbarBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }
    
    public static ToolbarCollapsingBinding bind(View view,DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the expected layout tag is accepted; any other tag, null
        // included, throws with the actual tag appended.
        if (!NativeBridge.lookup(3630).equals(view.getTag())){
            throw new RuntimeException(NativeBridge.lookup(3631) + view.getTag());
         }
        return new ToolbarCollapsingBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is left for changes reported by the
                // toolbar binding.
                dirtyFlags = 2;
        }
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
        // Work can also be pending in the child even when this binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
          return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((LabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other field ids return false and request no
     * rebind.
     */
    private boolean onChangeToolbarBinding(LabelBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a change during the pass sets fresh bits and schedules
            // another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The included toolbar binding runs its own pending work inside this pass.
        executeBindingsOn(toolbarBinding);
    }
}
