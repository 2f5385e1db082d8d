/*
 * Gives typed access to a banner layout with a RelativeLayout root, an image, title, body and
 * detail texts and a container, taken from a 6-slot mapBindings array. Two more fields,
 * headerLayout and headerContent, are not in sViewIds; they are looked up under the root with
 * findViewById after the slots are assigned. No data is bound, so invalidateAll and
 * executeBindings only set and clear the dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class InappBannerBinding extends ViewDataBinding {
    /**
     * Filled by findViewById rather than from the slot array, so it is null when no view with id
     * header_layout exists under the root.
     */
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout headerContent;
    /**
     * Null: no included layouts are handled for this layout.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root, so mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.icon_view_4, 1);
        sViewIds.put(R.id.title_text_13, 2);
        sViewIds.put(R.id.badge_layout, 3);
        sViewIds.put(R.id.detail_text_2, 4);
        sViewIds.put(R.id.subtitle_text_7, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView bannerTitle;
    public final android.widget.ImageView bannerImage;
    public final android.widget.RelativeLayout bannerContainer;
    public final android.widget.TextView bannerBody;
    public final android.widget.TextView detailText;

    /**
     * -1 until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public InappBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no change ever marks this binding dirty.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that bind compares, so a view cleared here fails that check.
        this.rootLayout.setTag(null);
        // Field order differs from slot order: bannerTitle is slot 2 and bannerImage slot 1. Each cast
        // must match the view type in its slot or construction throws ClassCastException.
        this.bannerTitle = (android.widget.TextView) bindings[2];
        this.bannerImage = (android.widget.ImageView) bindings[1];
        this.bannerContainer = (android.widget.RelativeLayout) bindings[3];
        // bannerBody is slot 5 (subtitle_text_7) and detailText slot 4 (detail_text_2).
        this.bannerBody = (android.widget.TextView) bindings[5];
        this.detailText = (android.widget.TextView) bindings[4];
        // Both lookups search the root's subtree once, at construction; later changes to the tree
        // are not reflected.
        this.headerLayout = (android.widget.RelativeLayout) root.findViewById(R.id.header_layout);
        this.headerContent = (android.widget.RelativeLayout) root.findViewById(R.id.header_content);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * Nothing is observed, so this returns false for every change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static InappBannerBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6439).equals(root.getTag())) {
            // A null tag fails equals and appears as the text null in the message.
            throw new RuntimeException(NativeBridge.lookup(6440) + root.getTag());
        }
        return new InappBannerBinding(bindingComponent, root);
    }
}
