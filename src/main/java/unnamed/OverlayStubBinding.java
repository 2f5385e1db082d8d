/*
 * Binds a relative layout that contains a view stub, which is wrapped in a ViewStubProxy, along
 * with an image, a title and another view. The stub's layout is inflated later, so its binding
 * does not exist at first. executeBindings rebinds it only after the proxy has one. The
 * constructor maps six slots by id, wraps the stub and links it to this binding, and then
 * invalidates. bind checks the root's tag first.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class OverlayStubBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout contentLayout;
    public final View dividerView;
    public final ImageView imageView;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    public final ViewStubProxy overlayStub;
    public final TextView titleText;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131756099, 1);
        sViewsWithIds.put(2131756100, 2);
        // This id comes from the design library's R, while slots 4 and 5 use the app's R.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(unnamed.R.id.pin_view, 4);
        sViewsWithIds.put(unnamed.R.id.hint_text, 5);
    }

    public OverlayStubBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        this.mDirtyFlags = -1;
        // The count of 6 is the root plus five ids. Slot 2 holds the raw ViewStub, and the proxy
        // wraps it below.
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 6, sIncludes, sViewsWithIds);
        // Slot 4, from the pin_view id, is held as a plain View, so the cast accepts any widget
        // type.
        this.dividerView = (View) viewsWithIds[4];
        this.imageView = (ImageView) viewsWithIds[3];
        this.titleText = (TextView) viewsWithIds[5];
        this.contentLayout = (RelativeLayout) viewsWithIds[1];
        this.overlayStub = new ViewStubProxy((ViewStub) viewsWithIds[2]);
        // Links the proxy to this binding so that a binding created when the stub inflates is tied
        // back here.
        this.overlayStub.setContainingBinding(this);
        this.rootLayout = (RelativeLayout) viewsWithIds[0];
        this.rootLayout.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static OverlayStubBinding bind(View v, DataBindingComponent dataBindingComponent) {
        if ((NativeBridge.getString(7265).equals(v.getTag()))) return new OverlayStubBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7266) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Before the stub is inflated, getBinding returns null, and only this binding's own flags
        // are cleared.
        if (this.overlayStub.getBinding() != null) {
            this.executeBindingsOn(this.overlayStub.getBinding());
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's flag is checked here, not the stub's binding.
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
