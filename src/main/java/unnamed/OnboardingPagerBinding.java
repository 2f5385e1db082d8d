/*
 * Binding for an onboarding screen with a ViewPager, a logo, title and subtitle text, four images,
 * a close button, and a footer that hosts an included toolbar container. The constructor maps a
 * twelve-slot array once and keeps each view as a final field. Rebinding is driven by a long of
 * dirty bits guarded by the object's lock. A change in the toolbar binding sets a bit through
 * onFieldChange, and executeBindings clears the bits and hands work to the toolbar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class OnboardingPagerBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageLogo;
    private final RelativeLayout rootLayout;
    public final ImageButton closeButton;
    public final ViewPager pager;
    public final RelativeLayout footerLayout;

    static {
        includedLayouts = new IncludedLayouts(12);
        // The include sits inside slot 1, the footer, rather than inside the root at slot 0. Its
        // binding is stored in slot 2.
        includedLayouts.setIncludes(1, new String[]{NativeBridge.lookup(4143)}, new int[]{2}, new int[]{R.layout.toolbar_container});
        // Slots 3 to 11 are the views found by id. Slots 0, 1 and 2 are the root, the footer and
        // the include.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_logo, 3);
        viewIdMap.put(R.id.pager, 4);
        viewIdMap.put(R.id.subtitle_view, 5);
        viewIdMap.put(R.id.title_view_4, 6);
        viewIdMap.put(R.id.close_button, 7);
        viewIdMap.put(R.id.image_first, 8);
        viewIdMap.put(R.id.image_second, 9);
        viewIdMap.put(R.id.image_third, 10);
        viewIdMap.put(R.id.image_fourth, 11);
    }

    public final ToolbarContainerBinding includedBinding;
    /**
     * A value of -1 sets every bit, so a new binding stays pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public OnboardingPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twelve is the highest slot, 11, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.imageFirst = (ImageView) bindings[8];
        this.imageSecond = (ImageView) bindings[9];
        this.imageThird = (ImageView) bindings[10];
        this.imageFourth = (ImageView) bindings[11];
        this.titleView = (TextView) bindings[6];
        this.subtitleView = (TextView) bindings[5];
        this.imageLogo = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[7];
        this.pager = (ViewPager) bindings[4];
        this.footerLayout = (RelativeLayout) bindings[1];
        // The footer and the root are both reached by tag, so both tags are cleared after mapping.
        this.footerLayout.setTag(null);
        this.includedBinding = (ToolbarContainerBinding) bindings[2];
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    public static OnboardingPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag that is missing or does not match throws, and the actual tag is appended to the
        // message.
        if (NativeBridge.lookup(4144).equals(view.getTag())) {
            return new OnboardingPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException(NativeBridge.lookup(4145) + view.getTag());
    }

    private boolean onIncludedBindingChanged(ToolbarContainerBinding toolbarContainerBinding, int fieldId) {
        // Only field id 0 of the toolbar marks this binding dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are reset inside the lock, so any change reported after this point sets
            // fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        // The only work done here is running the toolbar binding's pending bindings.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2, which replaces any toolbar bit, then invalidates the child before
            // requesting a rebind.
            this.dirtyFlags = 2;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. Every other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onIncludedBindingChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
