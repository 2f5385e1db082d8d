/*
 * Keeps typed references to the views of one inflated layout, found once in the constructor by
 * walking the view tree. The static id table tells mapBindings which array slot each view with an
 * id fills, and the constructor casts those slots into public fields. With no variables and no
 * observed fields, the flag methods only record whether a rebind was requested, and
 * executeBindings just clears that record. The static bind method checks the view's tag before
 * constructing.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CollapsingToolbarBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts are mapped.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; changing a number here changes
        // which view the matching field receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(unnamed.R.id.backdrop, 1);
        sViewsWithIds.put(unnamed.R.id.imageTop, 2);
        sViewsWithIds.put(unnamed.R.id.headerLabel, 3);
        sViewsWithIds.put(unnamed.R.id.toolbarImage, 4);
        sViewsWithIds.put(unnamed.R.id.toolbar, 5);
        sViewsWithIds.put(unnamed.R.id.contentLayout, 6);
        sViewsWithIds.put(unnamed.R.id.header, 7);
    }
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.ImageView imageBackground;
    @NonNull
    public final android.widget.ImageView imageTop;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public CollapsingToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: index 0 is cast to the CoordinatorLayout root holder, and 1 to 7 follow
        // sViewsWithIds. A view of a different type fails its cast with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.imageBackground = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag that mapBindings read, before setRootTag links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.actionButton = (android.widget.Button) bindings[7];
        this.imageTop = (android.widget.ImageView) bindings[2];
        this.titleView = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier value is replaced; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing, as this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: with a local field count of 0, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CollapsingToolbarBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag not equal to the string from NativeBridge, including null, throws a
        // RuntimeException whose message ends with the tag.
        if (!app.strings.NativeBridge.getString(3835).equals(view.getTag())) {
            throw new RuntimeException(app.strings.NativeBridge.getString(3836) + view.getTag());
        }
        return new CollapsingToolbarBinding(bindingComponent, view);
    }
}
