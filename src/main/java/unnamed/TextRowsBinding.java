/*
 * Binds a layout of two rows of label and value texts, two dividers, a caption and an included
 * toolbar, and exposes them as public fields. mapBindings fills twelve slots: the root in 0, the
 * toolbar child in 1 and ten views found by id in 2 to 11, which the constructor reads in an order
 * unrelated to the field names. Only the toolbar is observed: its field-0 change sets bit 1,
 * invalidateAll sets bit 2, and executeBindings clears the flags and runs the toolbar's bindings.
 * bind() accepts only a view with the expected tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TextRowsBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;
    public final TextView titleOne;
    public final LinearLayout rowOne;
    public final TextView valueOne;
    public final LinearLayout rowTwo;
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView captionOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final ToolbarContainerBinding info;
    private final RelativeLayout rootLayout;

    static {
        // Twelve slots, with the toolbar layout included by the root into slot 1.
        INCLUDES=new IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{NativeBridge.getString(3951)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        VIEW_ID_MAP=new SparseIntArray();
        // Ten ids go to slots 2 to 11, one each.
        VIEW_ID_MAP.put(R.id.rowOne, 2);
        VIEW_ID_MAP.put(R.id.valueOne, 3);
        VIEW_ID_MAP.put(R.id.titleOne, 4);
        VIEW_ID_MAP.put(R.id.rowTwo, 5);
        VIEW_ID_MAP.put(R.id.valueFour, 6);
        VIEW_ID_MAP.put(R.id.valueThree, 7);
        VIEW_ID_MAP.put(R.id.valueTwo, 8);
        VIEW_ID_MAP.put(R.id.textView9, 9);
        VIEW_ID_MAP.put(R.id.dividerOne, 10);
        VIEW_ID_MAP.put(R.id.rowsCaption, 11);
    }

    public TextRowsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar child.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll sets the flags to 2.
        this.dirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_ID_MAP);
        // Each field takes whatever view fills its slot: titleOne reads slot 9, filled from id
        // textView9, and rowOne reads slot 8, filled from id valueTwo.
        this.titleOne=(TextView)bindings[9];
        this.rowOne=(LinearLayout)bindings[8];
        this.valueOne=(TextView)bindings[7];
        this.rowTwo=(LinearLayout)bindings[6];
        // dividerOne reads slot 4, filled from id titleOne; dividerTwo reads slot 10, filled from
        // id dividerOne.
        this.dividerOne=(View)bindings[4];
        this.dividerTwo=(View)bindings[10];
        this.captionOne=(TextView)bindings[11];
        this.valueTwo=(TextView)bindings[3];
        this.valueThree=(TextView)bindings[5];
        this.valueFour=(TextView)bindings[2];
        this.info=(ToolbarContainerBinding)bindings[1];
        // The toolbar becomes a contained child, so its rebind requests go through this binding.
        setContainedBinding(this.info);
        this.rootLayout=(RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind; bit 1 is reserved for toolbar changes.
            this.dirtyFlags=2;
        }
        this.info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word answers at once; otherwise the toolbar decides.
            if(this.dirtyFlags!=0) {
                return true;
            }
        }
        return this.info.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeInfo((ToolbarContainerBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInfo(ToolbarContainerBinding Info, int fieldId) {
        // Only field id 0 on the toolbar sets bit 1 and returns true.
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps later toolbar changes for the next
            // pass.
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0;
        }
        executeBindingsOn(this.info);
    }

    public static TextRowsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged with anything but the expected string, or untagged, reaches the exception.
        if(NativeBridge.getString(3952).equals(view.getTag())) {
            return new TextRowsBinding(bindingComponent, view);
        }
        // The rejected tag is appended to the message.
        throw new RuntimeException(NativeBridge.getString(3953)+view.getTag());
    }
}
