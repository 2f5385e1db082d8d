package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a dialog with three radio options and two buttons.
 * Layout radio_group, tagged and numbered as the mapper's alert_dialog_radio_buttons.
 */
public class RadioGroupBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot. Slot 0 is the root, so the ids take 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.first_option, 3);
        sViewsWithIds.put(R.id.second_option, 4);
        sViewsWithIds.put(R.id.third_option, 5);
        sViewsWithIds.put(R.id.first_button, 6);
        sViewsWithIds.put(R.id.second_button, 7);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.RadioButton firstOption;
    public final android.widget.RadioButton secondOption;
    public final android.widget.RadioButton thirdOption;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    private long mDirtyFlags = -1L;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven ids above. A new view needs an id entry and a larger
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag after mapping, so a second bind() on this root fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.messageText = (android.widget.TextView) bindings[2];
        // The options must be RadioButtons in slots 3 to 5, or the casts throw ClassCastException.
        this.firstOption = (android.widget.RadioButton) bindings[3];
        this.secondOption = (android.widget.RadioButton) bindings[4];
        this.thirdOption = (android.widget.RadioButton) bindings[5];
        this.firstButton = (android.widget.Button) bindings[6];
        this.secondButton = (android.widget.Button) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates radio_group, while bind() expects the alert_dialog_radio_buttons tag. The
        // layout must carry that tag.
        return DataBindingUtil.inflate(inflater, R.layout.radio_group, root, attachToRoot);
    }

    public static RadioGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or any other tag, throws here.
        if (!"layout/alert_dialog_radio_buttons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RadioGroupBinding(bindingComponent, view);
    }
}
