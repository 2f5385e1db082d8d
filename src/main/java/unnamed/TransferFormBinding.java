/*
 * Caches the views of a transfer form built around an amount editor and a security keyboard, with
 * many text labels and a child binding for an included toolbar layout. The constructor finds every
 * view once through mapBindings into an 18-slot array, registers the child, then calls
 * invalidateAll. The true root, slot 0, is the private contentLayout, while the public field named
 * rootLayout is an inner view from slot 8. No variables are bound, so dirtyFlags only drives
 * passes that forward work to the child binding.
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

import com.talvenia.customviews.edittext.EditTextAmount;
import com.talvenia.customviews.keyboard.SecurityKeyboardView;

import app.strings.NativeBridge;

public class TransferFormBinding extends ViewDataBinding {
    
    /**
     * Eighteen slots: 0 is the root, 1 the include, and 2 through 17 the views placed by
     * viewIdMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    
    
    static {
        // Registers one include under root slot 0, stored in slot 1 and inflated from
        // toolbar_container.
        includes.setIncludes(0,
            new String[] {NativeBridge.lookup(3711)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
    }
    
    
    /**
     * Places the untagged views into slots 2 to 17 by view ID; the casts in the constructor depend
     * on this slot order.
     */
    private static final SparseIntArray viewIdMap =
            new SparseIntArray();
    static {
        viewIdMap.put(2131755354,2
        );
        
        viewIdMap.put(2131755355,3
        );
        
        viewIdMap.put(2131755356,4
        );
        
        viewIdMap.put(2131755357,5
        );
        
        viewIdMap.put(2131755358,6
        );
        
        viewIdMap.put(2131755359,7
        );
        
        viewIdMap.put(2131755360,8
        );
        
        viewIdMap.put(2131755361,9
        );
        
        viewIdMap.put(2131755362,10
        );
        
        viewIdMap.put(2131755363,11
        );
        
        viewIdMap.put(2131755364,12
        );
        
        viewIdMap.put(2131755365,13
        );
        
        viewIdMap.put(2131755366,14
        );
        
        viewIdMap.put(2131755367,15
        );
        
        viewIdMap.put(2131755368,16
        );
        
        viewIdMap.put(R.id.keyboard,17
        );
    } 
    
    
    /**
     * Taken from slot 8, an inner view placed by ID, not the layout's root.
     */
    public final RelativeLayout rootLayout;
    
    public final LinearLayout linearLayout;
    
    public final TextView labelA;
    
    public final TextView labelB;
    
    public final EditTextAmount amountEdit;
    
    public final TextView labelC;
    
    public final TextView labelD;
    
    public final TextView labelE;
    
    public final TextView labelF;
    
    public final TextView labelG;
    
    public final TextView labelH;
    
    public final ToolbarContainerBinding inputBinding;
    
    
    public final Button button;
    
    public final TextView labelI;
    
    public final TextView labelJ;
    
    public final SecurityKeyboardView keyboardView;
    
    /**
     * Slot 0, the root of the layout; it is private and only has its binding tag cleared.
     */
    private final RelativeLayout contentLayout;
    
    public final LinearLayout footerLayout;
    
    /**
     * Starts with all bits set so pending work is reported until the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    
    public TransferFormBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field: slot 0 is the included toolbar binding.
        super(bindingComponent, root, 1);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdMap );
        
        
        this.rootLayout = (RelativeLayout) bindings[8];
        
        
        this.linearLayout = (LinearLayout) bindings[9];
        
        this.labelA = (TextView) bindings[5];
        
        this.labelB = (TextView) bindings[6];
        
        this.amountEdit = (EditTextAmount) bindings[4];
        
        this.labelC = (TextView) bindings[11];
        
        this.labelD = (TextView) bindings[13];
        
        this.labelE = (TextView) bindings[14];
        
        this.labelF = (TextView) bindings[15];
        
        this.labelG = (TextView) bindings[16];
        
        this.labelH = (TextView) bindings[3];
        
        this.inputBinding = (ToolbarContainerBinding) bindings[1];
        // Makes the include a child, so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(inputBinding);
        
        this.button = (Button) bindings[12];
        
        
        this.labelI = (TextView) bindings[10];
        
        this.labelJ = (TextView) bindings[7];
        
        this.keyboardView = (SecurityKeyboardView) bindings[17];
        
        
        this.contentLayout = (RelativeLayout) bindings[0];
        
        // Clears the binding tag that mapBindings used to find the root.
        this.contentLayout.setTag(null);
        
        
        this.footerLayout = (LinearLayout) bindings[2];
        
        setRootTag(root);
        // Must run after inputBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }
    
    public static TransferFormBinding bind(View view,DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the expected layout tag is accepted; any other tag, null
        // included, throws with the actual tag appended.
        if (!NativeBridge.lookup(3712).equals(view.getTag())){
            throw new RuntimeException(NativeBridge.lookup(3713) + view.getTag());
         }
        return new TransferFormBinding(bindingComponent, view);
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is left for changes reported by the
                // included binding.
                dirtyFlags = 2;
        }
        inputBinding.invalidateAll();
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
        if (inputBinding.hasPendingBindings()) {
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
                return onChangeInputBinding((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other field ids return false and request no
     * rebind.
     */
    private boolean onChangeInputBinding(ToolbarContainerBinding InputBinding, int fieldId) {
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
        executeBindingsOn(inputBinding);
    }
}
