/*
 * Maps the seven views of a fingerprint dialog layout into fields once, in the constructor, and
 * binds no data to them. The root comes from its tag and the other six come from the id map.
 * Dirty-flag handling is minimal, with executeBindings only clearing the flag, and inflate and
 * bind are the two ways to obtain an instance.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of the fingerprint dialog: image, title, subtitle, caption and a button.
 * Layout container_item2, tagged and numbered as the mapper's alert_dialog_fingerprint.
 */
public class AlertDialogFingerprintBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 6; slot 0 is left for the root, which is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.thumbnail_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.caption_text, 5);
        sViewsWithIds.put(R.id.action_button, 6);
    }

    /**
     * The root view in slot 0, reached by tag rather than by id and not exposed publicly.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView captionText;
    public final android.widget.Button actionButton;
    private long mDirtyFlags = -1L;

    public AlertDialogFingerprintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus the six id-mapped views and must equal the highest slot
        // plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The layout tag is cleared from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.thumbnailImage = (android.widget.ImageView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.captionText = (android.widget.TextView) bindings[5];
        this.actionButton = (android.widget.Button) bindings[6];
        setRootTag(root);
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

    public static AlertDialogFingerprintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this class, so the mapper must return this binding type
        // for container_item2 or the call fails with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.container_item2, root, attachToRoot);
    }

    public static AlertDialogFingerprintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for alert_dialog_fingerprint; anything else raises a
        // RuntimeException with the tag found.
        if (!"layout/alert_dialog_fingerprint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertDialogFingerprintBinding(bindingComponent, view);
    }
}
