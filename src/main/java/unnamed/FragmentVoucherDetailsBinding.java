/*
 * Finds eight views in the voucher detail layout and exposes them as public final fields, so the
 * fragment can fill the toolbar, image and texts itself. The constructor maps the view tree once
 * through mapBindings, using sViewsWithIds to place each view by its id. The dirty flag and
 * executeBindings only follow the framework's rebind cycle, since no expression writes to any
 * view. bind() is the checked entry point for a root that is already inflated.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of the layout fragment_voucher_details (one of DataBinderMapper's cases), the detail
 * screen of one bonus item (BonusItemDetailFragment): toolbar, a header with the item's icon, and
 * its texts. It binds no variables.
 */
public class FragmentVoucherDetailsBinding extends ViewDataBinding {

    /**
     * Slots 1 to 8 follow the field order below; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.label_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.value_text, 7);
        sViewsWithIds.put(R.id.footer_text, 8);
    }

    public final Toolbar toolbar;
    public final View headerLayout;
    public final ImageView backImage;
    public final TextView labelText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView footerText;
    private long mDirtyFlags = -1L;

    public FragmentVoucherDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 9 is the highest slot, 8, plus one; null means this layout includes no
        // other bound layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Typed as a plain View, so any widget type at header_layout casts without error.
        this.headerLayout = (View) bindings[2];
        this.backImage = (ImageView) bindings[3];
        this.labelText = (TextView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[6];
        this.valueText = (TextView) bindings[7];
        this.footerText = (TextView) bindings[8];
        // Attaches this binding to the root so it can be looked up from the view later.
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
            return mDirtyFlags != 0;
        }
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

    public static FragmentVoucherDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_voucher_details_0".equals(view.getTag())) {
            // The tag test runs before mapBindings, so a wrong root fails fast with its actual tag
            // in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVoucherDetailsBinding(bindingComponent, view);
    }
}
