package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of an alert dialog with an icon, title, message and two buttons.
 * Layout icon_dialog, tagged and numbered as the mapper's alert_dialog.
 */
public class IconDialogBinding extends ViewDataBinding {

    /**
     * There are no included layouts. Each mapped id gets its slot in the bindings array, after the
     * root at slot 0.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.negative_button, 4);
        sViewsWithIds.put(R.id.positive_button, 5);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.widget.Button negativeButton;
    public final android.widget.Button positiveButton;
    private long mDirtyFlags = -1L;

    public IconDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped views. The count has to grow with the map, or
        // the casts below read missing slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.messageText = (android.widget.TextView) bindings[3];
        this.negativeButton = (android.widget.Button) bindings[4];
        this.positiveButton = (android.widget.Button) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, which only clears the flag.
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

    /**
     * This inflates icon_dialog, but bind accepts only a root tagged layout/alert_dialog_0.
     */
    public static IconDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.icon_dialog, root, attachToRoot);
    }

    public static IconDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, and so does a null tag, since equals on null is false.
        if (!"layout/alert_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IconDialogBinding(bindingComponent, view);
    }
}
