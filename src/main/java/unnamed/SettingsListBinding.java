/*
 * Caches the views of a screen holding a RecyclerView, a SwitchCompat, text and separator views
 * and a button, plus a child binding for an included search toolbar. The constructor finds every
 * view once through mapBindings into a 9-slot array, registers the child, then calls
 * invalidateAll. No variables are bound, so dirtyFlags only drives passes that forward work to the
 * child binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class SettingsListBinding extends ViewDataBinding {
    
    /**
     * Nine slots: 0 is the root, 1 the included toolbar, and 2 through 8 the views placed by
     * viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    
    
    static {
        // Registers one include under root slot 0, stored in slot 1 and inflated from
        // toolbar_search.
        includes.setIncludes(0,
            new String[] {NativeBridge.lookup(3681)},
            new int[] {1},
            new int[] {R.layout.toolbar_search});
    }
    
    
    /**
     * Places the untagged views into slots 2 to 8 by view ID, so these views need no binding tag
     * in the layout.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_view_5,2
        );
        
        viewIdMap.put(2131755320,3
        );
        
        viewIdMap.put(2131755321,4
        );
        
        viewIdMap.put(2131755322,5
        );
        
        viewIdMap.put(2131755323,6
        );
        
        viewIdMap.put(2131755316,7
        );
        
        viewIdMap.put(2131755324,8
        );
    } 
    
    
    public final RecyclerView recyclerView;
    
    public final Button button;
    
    public final RelativeLayout rootLayout;
    
    public final LinearLayout linearLayout;
    
    public final TextView textView;
    
    public final SwitchCompat switchView;
    
    public final View separatorTop;
    
    public final View separatorBottom;
    
    public final ToolbarFrameBinding headerBinding;
    
    /**
     * Starts with all bits set so pending work is reported until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    
    public SettingsListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: slot 0 is the included header binding.
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap );
        
        
        this.recyclerView = (RecyclerView) bindings[7];
        
        this.button = (Button) bindings[8];
        
        this.rootLayout = (RelativeLayout) bindings[0];
        
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        
        
        this.linearLayout = (LinearLayout) bindings[3];
        
        this.textView = (TextView) bindings[2];
        
        this.switchView = (SwitchCompat) bindings[5];
        
        this.separatorTop = (View) bindings[4];
        
        this.separatorBottom = (View) bindings[6];
        
        this.headerBinding = (ToolbarFrameBinding) bindings[1];
        // Makes the include a child, so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(headerBinding);
        
        
        setRootTag(root);
        // Must run after headerBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }
    
    public static SettingsListBinding bind(View view,DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the expected layout tag is accepted; any other tag, null
        // included, throws with the actual tag appended.
        if (!NativeBridge.lookup(3682).equals(view.getTag())){
            throw new RuntimeException(NativeBridge.lookup(3683) + view.getTag());
         }
        return new SettingsListBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is left for changes reported by the header
                // binding.
                dirtyFlags = 2;
        }
        headerBinding.invalidateAll();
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
        if (headerBinding.hasPendingBindings()) {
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
                return onChangeHeaderBinding((ToolbarFrameBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other field ids return false and request no
     * rebind.
     */
    private boolean onChangeHeaderBinding(ToolbarFrameBinding HeaderBinding, int fieldId) {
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

        // The included header binding runs its own pending work inside this pass.
        executeBindingsOn(headerBinding);
    }
}
