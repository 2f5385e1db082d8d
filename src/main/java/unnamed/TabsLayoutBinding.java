/*
 * Binds a tab screen: a RelativeLayout root with an included toolbar_container layout, a tab
 * strip, a pager, a logo and a button, found once in the constructor. The included binding is the
 * single observed field. A change with fieldId 0 sets bit 0 of mDirtyFlags, and invalidateAll sets
 * 2 and cascades to the included binding. executeBindings clears the flags under the lock and runs
 * the included binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class TabsLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final Button actionButton;
    public final ToolbarContainerBinding includedBinding;
    public final ImageView logoImage;
    public final ViewPager pager;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 hosts one include placed at slot 1 and inflated from toolbar_container, with its
        // tag string supplied by NativeBridge.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(2220)}, new int[] {1}, new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        // Raw id keys fill slots 2 to 6 in order: tabContainer, logoImage, actionButton, tabLayout
        // and pager, as the constructor casts show.
        sViewsWithIds.put(2131755225, 2);
        sViewsWithIds.put(2131755226, 3);
        sViewsWithIds.put(2131755227, 4);
        sViewsWithIds.put(2131755228, 5);
        sViewsWithIds.put(2131755229, 6);
    }

    public TabsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Registers one observed field, the included binding handled by case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[3];
        this.tabContainer = (LinearLayout) bindings[2];
        this.pager = (ViewPager) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[5];
        this.actionButton = (Button) bindings[4];
        this.includedBinding = (ToolbarContainerBinding) bindings[1];
        setContainedBinding(includedBinding);
        setRootTag(root);
        // Runs after includedBinding is assigned, since it invalidates that binding as well.
        invalidateAll();
    }

    public static TabsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2221).equals(view.getTag()))
            return new TabsLayoutBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2222) + view.getTag());
    }

    private boolean onIncludedChanged(ToolbarContainerBinding includedBinding, int localFieldId) {
        // Receives the fieldId from onFieldChange, and only 0 counts. For example, 2 | 1 gives
        // flags of 3.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        return true;
    }

    protected void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
