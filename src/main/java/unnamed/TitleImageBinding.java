package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Wraps a title layout with a RelativeLayout root, two ImageViews and a TextView, exposing the
 * three children as fields. This is the binding that CardProgressBinding nests for its included
 * title. mapBindings fills four slots from the static id map. The constructor casts them and
 * schedules a first rebind, and bind checks the root's tag first. With no variables or observed
 * fields, the flag methods only track rebinds, including those requested through a containing
 * binding.
 */
public class TitleImageBinding extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Maps three children to slots 1 to 3; slot 0 is the root, hence the 4 passed to
        // mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(unnamed.R.id.thumbnail_image, 1);
        // One child is looked up through the design library's title id, the others through the
        // app's ids.
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(unnamed.R.id.left_icon_2, 3);
    }
    // views
    public final ImageView leftIcon;
    private final RelativeLayout rootLayout;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    private long dirtyFlags = -1L;

    public TitleImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: the child found under the title id goes to slot 2 and is cast to titleText; if
        // the inflated layout lacks it, titleText is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.leftIcon = (ImageView) bindings[3];
        this.thumbnailImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once the view is captured; the children were found by
        // id, not by tag.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // When this binding is nested, the container's invalidateAll calls this method, so the
            // title is refreshed along with the card.
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A containing binding also asks this method, so bit 0 here keeps the container
            // reporting pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static TitleImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag equals the expected string; a null tag fails as well.
        if (!NativeBridge.getString(11016).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(11017) + view.getTag());
        }
        return new TitleImageBinding(bindingComponent, view);
    }
}
