/*
 * Binds a scrolling screen that has a title, a subtitle, an image, an action button and an
 * included label/value row, which has its own child binding. The include table tells the view
 * mapper to inflate-bind the row inside the container in slot 1 and to put that child binding in
 * slot 2. The parent observes the child as local field 0, so the child's changes mark the parent
 * dirty. A parent rebind, invalidation or pending check is passed on to the child as well.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class IncludedContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final LabelValueRowBinding includedContent;
    public final ImageView imageView;
    private long mDirtyFlags;
    private final LinearLayout container;
    private final NestedScrollView scrollView;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        // Seven slots: 0 is the scroll view, 1 is the container, 2 is the included row's binding,
        // and 3 to 6 are the registered ids.
        sIncludes = new IncludedLayouts(7);
        // The include sits in slot 1, the container. It is matched by the tag string, stored in
        // slot 2, and expected to use the given layout.
        sIncludes.setIncludes(1, new String[]{NativeBridge.getString(7228)}, new int[]{2}, new int[]{R.layout.content_barcode_dotted_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_3, 3);
        sViewsWithIds.put(R.id.subtitle_text_8, 4);
        sViewsWithIds.put(R.id.title_text_14, 5);
        sViewsWithIds.put(R.id.action_button_3, 6);
    }

    public IncludedContentBinding(DataBindingComponent dataBindingComponent, View contentView) {
        // The 1 declares one observed local field, the included binding, which onFieldChange sees
        // as localFieldId 0.
        super(dataBindingComponent, contentView, 1);
        this.mDirtyFlags = -1;
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 7, sIncludes, sViewsWithIds);
        this.titleText = (TextView) viewsWithIds[5];
        this.subtitleText = (TextView) viewsWithIds[4];
        this.imageView = (ImageView) viewsWithIds[3];
        this.actionButton = (Button) viewsWithIds[6];
        this.includedContent = (LabelValueRowBinding) viewsWithIds[2];
        // Registers the child so that its changes come back to this binding through onFieldChange.
        this.setContainedBinding(this.includedContent);
        this.scrollView = (NestedScrollView) viewsWithIds[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) viewsWithIds[1];
        this.container.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static IncludedContentBinding bind(View v, DataBindingComponent dataBindingComponent) {
        if ((NativeBridge.getString(7229).equals(v.getTag()))) return new IncludedContentBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7230) + v.getTag());
    }

    /**
     * Only field id 0 from the child dirties the parent. It sets bit 1 and returns true, and any
     * other id returns false without touching the flags.
     */
    private boolean onChildChanged(LabelValueRowBinding childBinding, int fieldId) {
        boolean childChanged = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Uses OR to keep bit 2 from invalidateAll. After an invalidate and a child
                    // change, the flags are 2 | 1 = 3.
                    this.mDirtyFlags |= 1;
                    childChanged = true;
                    return childChanged;
                }
            default:
                return childChanged;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs after the parent's flags are cleared, so the included row refreshes in the same
        // pass.
        this.executeBindingsOn(this.includedContent);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        // Pending changes in the included layout count as well
        return this.includedContent.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 for a full invalidation, which leaves bit 1 for child changes.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child too, so that both report pending bindings until the next rebind.
        this.includedContent.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0:
                // Any other local id falls through and returns false.
                fieldChanged = onChildChanged((LabelValueRowBinding) object, fieldId);
                break;
        }
        return fieldChanged;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
