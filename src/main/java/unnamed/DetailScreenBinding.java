package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the cash withdrawal explanation screen (atm_explanation).
 */
public class DetailScreenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.amount_text, 5);
        sViewsWithIds.put(R.id.total_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.note_text, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }

    private final android.widget.LinearLayout mboundView0;
    public final ToolbarContainerBinding headerBinding;
    public final android.widget.ImageView photoImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView totalText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView noteText;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmButton;
    private long mDirtyFlags = -1L;

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(this.headerBinding);
        this.photoImage = (android.widget.ImageView) bindings[2];
        this.nameText = (android.widget.TextView) bindings[3];
        this.statusText = (android.widget.TextView) bindings[4];
        this.amountText = (android.widget.TextView) bindings[5];
        this.totalText = (android.widget.TextView) bindings[6];
        this.dateText = (android.widget.TextView) bindings[7];
        this.noteText = (android.widget.TextView) bindings[8];
        this.cancelButton = (android.widget.Button) bindings[9];
        this.confirmButton = (android.widget.Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(headerBinding);
    }

    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.atm_explanation, root, attachToRoot);
    }

    public static DetailScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/atm_explanation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DetailScreenBinding(bindingComponent, view);
    }
}
