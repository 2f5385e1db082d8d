/*
 * Binds a toolbar layout: a frame root holding a toolbar, a container, a logo image, and title and
 * subtitle text views. It has no variables, no included layouts and no observed fields, so its
 * binding pass only clears the dirty flags. The views are exposed as public fields.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ToolbarBinding extends android.databinding.ViewDataBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        // Slots 1 to 5 come from this map; slot 0 is the root frame.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.toolbar, 1);
        viewIdToIndex.put(R.id.toolbarContainer, 2);
        viewIdToIndex.put(R.id.toolbarLogoImage, 3);
        viewIdToIndex.put(R.id.toolbarSubtitleText, 4);
        viewIdToIndex.put(R.id.toolbarTitleText, 5);
    }

    // views
    public final LinearLayout container;
    public final FrameLayout contentFrame;
    public final ImageView logoImage;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * -1 sets all bits; invalidateAll in the constructor resets it to 0x1.
     */
    private long dirtyFlags = -1;

    public ToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdToIndex);
        this.container = (android.widget.LinearLayout) bindings[2];
        this.logoImage = (android.widget.ImageView) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[5];
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, before setRootTag attaches this binding to it.
        this.contentFrame.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only raises a flag and requests a rebind; there is no included binding to forward
            // to.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing to do
        return true;
    }

    @Override
    protected void executeBindings()
    {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    /**
     * Throws a RuntimeException naming the actual tag unless the view's tag equals the expected
     * string; a null tag fails the check.
     */
    public static ToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        if (!NativeBridge.getString(2983).equals(view.getTag()))
        {
            throw new RuntimeException(NativeBridge.getString(2984) + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
