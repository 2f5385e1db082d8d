/*
 * Binds a detail screen of twenty-four text views, a divider and an included toolbar, and exposes
 * them as public fields. mapBindings fills twenty-seven slots: the root in slot 0, the toolbar
 * child in slot 1, and views found by id in slots 2 to 26. The constructor reads those slots in an
 * order that does not follow the id names, so a field's name and the id of its view can differ.
 * Only the toolbar child is observed: its field-0 change sets bit 1, invalidateAll sets bit 2, and
 * executeBindings clears the flags and runs the toolbar's bindings. bind() accepts only a view
 * carrying the expected tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class DetailTextBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Slot 25, which holds the view with id textField24, exposed as a plain View.
     */
    public final View divider;
    private long dirtyFlags;
    public final ToolbarContainerBinding info;
    private final RelativeLayout rootLayout;
    public final TextView textField1;
    public final TextView textField10;
    public final TextView textField11;
    public final TextView textField12;
    public final TextView textField13;
    public final TextView textField14;
    public final TextView textField15;
    public final TextView textField16;
    public final TextView textField17;
    public final TextView textField18;
    public final TextView textField19;
    public final TextView textField2;
    public final TextView textField20;
    public final TextView textField21;
    public final TextView textField22;
    public final TextView textField23;
    public final TextView textField24;
    public final TextView textField3;
    public final TextView textField4;
    public final TextView textField5;
    public final TextView textField6;
    public final TextView textField7;
    public final TextView textField8;
    public final TextView textField9;

    static {
        // Twenty-seven slots: 0 the root, 1 the included toolbar, and 2 to 26 views found by id.
        INCLUDES=new IncludedLayouts(27);
        // The root includes the toolbar layout into slot 1.
        INCLUDES.setIncludes(0, new String[]{NativeBridge.getString(3847)}, new int[]{1}, new int[]{R.layout.toolbar_container});
        VIEW_ID_MAP=new SparseIntArray();
        // textField1 to textField24 go to slots 2 to 25 in order, so id textFieldN lands in slot
        // N+1, and textView takes slot 26.
        VIEW_ID_MAP.put(R.id.textField1, 2);
        VIEW_ID_MAP.put(R.id.textField2, 3);
        VIEW_ID_MAP.put(R.id.textField3, 4);
        VIEW_ID_MAP.put(R.id.textField4, 5);
        VIEW_ID_MAP.put(R.id.textField5, 6);
        VIEW_ID_MAP.put(R.id.textField6, 7);
        VIEW_ID_MAP.put(R.id.textField7, 8);
        VIEW_ID_MAP.put(R.id.textField8, 9);
        VIEW_ID_MAP.put(R.id.textField9, 10);
        VIEW_ID_MAP.put(R.id.textField10, 11);
        VIEW_ID_MAP.put(R.id.textField11, 12);
        VIEW_ID_MAP.put(R.id.textField12, 13);
        VIEW_ID_MAP.put(R.id.textField13, 14);
        VIEW_ID_MAP.put(R.id.textField14, 15);
        VIEW_ID_MAP.put(R.id.textField15, 16);
        VIEW_ID_MAP.put(R.id.textField16, 17);
        VIEW_ID_MAP.put(R.id.textField17, 18);
        VIEW_ID_MAP.put(R.id.textField18, 19);
        VIEW_ID_MAP.put(R.id.textField19, 20);
        VIEW_ID_MAP.put(R.id.textField20, 21);
        VIEW_ID_MAP.put(R.id.textField21, 22);
        VIEW_ID_MAP.put(R.id.textField22, 23);
        VIEW_ID_MAP.put(R.id.textField23, 24);
        VIEW_ID_MAP.put(R.id.textField24, 25);
        VIEW_ID_MAP.put(R.id.textView, 26);
    }

    public DetailTextBinding(DataBindingComponent bindingComponent, View root) {
        // A single observed local field, the toolbar include.
        super(bindingComponent, root, 1);
        // Every bit is set, then overwritten with 2 when the constructor calls invalidateAll.
        this.dirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_ID_MAP);
        this.info=(ToolbarContainerBinding)bindings[1];
        // The toolbar becomes a contained child, so its rebind requests go through this binding.
        setContainedBinding(this.info);
        // Field names follow their own order: textField1 reads slot 4, which holds the view with
        // id textField3, and textField7 reads slot 2, which holds id textField1.
        this.textField1=(TextView)bindings[4];
        this.textField2=(TextView)bindings[5];
        this.textField3=(TextView)bindings[9];
        this.textField4=(TextView)bindings[3];
        this.textField5=(TextView)bindings[7];
        this.textField6=(TextView)bindings[6];
        this.textField7=(TextView)bindings[2];
        this.textField8=(TextView)bindings[8];
        // From textField9 on the slots run backwards: textField9 reads slot 17, which holds id
        // textField16, and textField17 reads slot 10, which holds id textField9.
        this.textField9=(TextView)bindings[17];
        this.textField10=(TextView)bindings[18];
        this.textField11=(TextView)bindings[16];
        this.textField12=(TextView)bindings[14];
        this.textField13=(TextView)bindings[15];
        this.textField14=(TextView)bindings[13];
        this.textField15=(TextView)bindings[12];
        this.textField16=(TextView)bindings[11];
        this.textField17=(TextView)bindings[10];
        // Slot 26 holds the view with id textView, not one of the numbered ids.
        this.textField18=(TextView)bindings[26];
        this.textField19=(TextView)bindings[23];
        this.textField20=(TextView)bindings[24];
        this.textField21=(TextView)bindings[22];
        this.textField22=(TextView)bindings[20];
        this.textField23=(TextView)bindings[21];
        this.textField24=(TextView)bindings[19];
        this.rootLayout=(RelativeLayout)bindings[0];
        // Only the root needs its binding tag cleared; the text views were found by id.
        this.rootLayout.setTag(null);
        this.divider=(View)bindings[25];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind, separate from bit 1, which records toolbar changes.
            this.dirtyFlags=2;
        }
        // The toolbar is invalidated too, so the next pass refreshes it even without a change
        // report.
        this.info.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags answer first; the toolbar is asked only when they are zero.
            if(this.dirtyFlags!=0) {
                return true;
            }
        }
        return this.info.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar; any other id returns false and marks nothing.
        switch(localFieldId) {
            case 0:
                return onChangeInfo((ToolbarContainerBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInfo(ToolbarContainerBinding Info, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false.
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
        // The flag word is taken and reset in one locked step, so bits set later by onChangeInfo
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0;
        }
        // The toolbar's pending bindings run synchronously; the text views receive no values here.
        executeBindingsOn(this.info);
    }

    public static DetailTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not the expected string, null included, ends at the exception.
        if(NativeBridge.getString(3848).equals(view.getTag())) {
            return new DetailTextBinding(bindingComponent, view);
        }
        // The error message ends with the rejected tag.
        throw new RuntimeException(NativeBridge.getString(3849)+view.getTag());
    }
}
