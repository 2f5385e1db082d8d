/*
 * Caches the views of a layout made of a container, two buttons and two text views, with no
 * includes and no bound variables. The constructor finds each view once through mapBindings into a
 * 6-slot array, then marks itself dirty; executeBindings only clears that flag, since nothing is
 * bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ContainerItemBinding extends ViewDataBinding {
    
    /**
     * The layout has no include tags, so mapBindings is given null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Fills slots 1 to 5; slot 0 is the root. R here is the imported android.support.design.R, so
     * R.id.container resolves from that class.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(R.id.container,1
        );
        
        viewIdMap.put(2131755308,2
        );
        
        viewIdMap.put(2131755309,3
        );
        
        viewIdMap.put(2131755260,4
        );
        
        viewIdMap.put(2131755310,5
        );
    } 
    
    
    public final RelativeLayout containerLayout;
    
    public final Button actionButton;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final RelativeLayout rootLayout;
    
    public final Button secondaryButton;
    
    private long dirtyFlags = -1;
    
    public ContainerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields: nothing is registered for change callbacks, which is why
        // onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        
        // One walk of the view tree fills all six slots; the casts below depend on each slot
        // holding the matching view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap );
        
        this.containerLayout = (RelativeLayout) bindings[1];
        
        this.actionButton = (Button) bindings[5];
        
        this.titleText = (TextView) bindings[3];
        
        this.subtitleText = (TextView) bindings[2];
        
        this.rootLayout = (RelativeLayout) bindings[0];
        
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        
        this.secondaryButton = (Button) bindings[4];
        
        
        setRootTag(root);
        invalidateAll();
    }
    
    public static ContainerItemBinding bind(View view,DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the expected layout tag is accepted; any other tag, null
        // included, throws with the actual tag appended.
        if (!NativeBridge.lookup(2355).equals(view.getTag())){
            throw new RuntimeException(NativeBridge.lookup(2356) + view.getTag());
         }
        return new ContainerItemBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no child binding or variable to track
                // separately.
                dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work comes only from this binding's own flags, since it has no child
            // binding.
            if (dirtyFlags != 0) {
                return true;
            }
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
        return false;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock ends the pending state; no view is written because no
            // expression is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
