/*
 * Attaches a binding to an inflated layout and finds all its views in one mapBindings pass over
 * fifteen slots: a top layout, buttons, texts, images, dividers and two included child bindings.
 * The static tables say where each include and each id-mapped view goes, and the constructor casts
 * those slots into fields and links the includes as children. A long bit mask guarded by this
 * object's monitor holds the dirty state. invalidateAll sets the full bit and passes the call on
 * to both includes, the field-change handlers set one bit per include, and executeBindings clears
 * the mask and reruns both includes.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding with two includes: a toolbar container in slot 2 and a reward detail in slot 3, both
 * under the root.
 */
public class ActivityNearbyStoresBinding extends android.databinding.ViewDataBinding
{

    /**
     * Shared by all instances; mapBindings reads it to place each include tag into its slot under
     * the right parent.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        // Fifteen slots: the root at 0, a bound layout at 1, the includes at 2 and 3 and mapped
        // ids from 4 to 14.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // Group 0 is the root, slot 0, so this include is a direct child of the root.
        includes.setIncludes(0, new String[]
        { NativeBridge.getString(3155)}, new int[]
        { 2}, new int[]
        {R.layout.toolbar_container});
        // The second include sits in group 1, which is slot 1, the top layout, so it is nested
        // inside that layout and not directly under the root.
        includes.setIncludes(1, new String[]
                { NativeBridge.getString(3156)}, new int[]
                { 3}, new int[]
                {R.layout.nearby_store});
        // Views found by id and not by tag. Each value is the bindings index the constructor
        // casts, so the ids here and the casts below must stay in step.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.submit_button_2, 4);
        viewIdToIndex.put(R.id.logo_image_4, 5);
        viewIdToIndex.put(R.id.footer_divider, 6);
        viewIdToIndex.put(R.id.bottom_layout_4, 7);
        viewIdToIndex.put(R.id.title_text_21, 8);
        viewIdToIndex.put(R.id.subtitle_text_11, 9);
        viewIdToIndex.put(R.id.icon_image_8, 10);
        viewIdToIndex.put(R.id.divider_6, 11);
        viewIdToIndex.put(R.id.button_container, 12);
        viewIdToIndex.put(R.id.separator_2, 13);
        viewIdToIndex.put(R.id.action_text, 14);
    }

    // views
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final View divider;
    public final View separator;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final LinearLayout buttonContainer;
    public final Button submitButton;
    private final RelativeLayout rootLayout;
    /**
     * Holds the slot 2 include. toolbarInclude is assigned this same object, so both fields always
     * name one binding.
     */
    public final ToolbarContainerBinding footerInclude;
    /** The nearby stores screen's name for the toolbar include (footerInclude). */
    public final ToolbarContainerBinding toolbarInclude;
    public final View footerDivider;
    /**
     * Slot 3 include, nested in topLayout. onFieldChange reports it as local field 0.
     */
    public final RewardDetailBinding headerInclude;

    private long dirtyFlags = -1;

    public ActivityNearbyStoresBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Two observed local fields: 0 is the header include and 1 is the footer include, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Length 15 covers indexes 0 to 14, and unmatched slots stay null. Only topLayout and
        // rootLayout are dereferenced here, so those two must exist in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewIdToIndex);
        this.logoImage = (android.widget.ImageView) bindings[5];
        this.iconImage = (android.widget.ImageView) bindings[10];
        this.topLayout = (android.widget.RelativeLayout) bindings[1];
        // Clears the tag mapBindings used to locate this view, leaving the view's tag free.
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[7];
        this.divider = (android.view.View) bindings[11];
        this.separator = (android.view.View) bindings[13];
        this.titleText = (android.widget.TextView) bindings[8];
        this.subtitleText = (android.widget.TextView) bindings[9];
        this.actionText = (android.widget.TextView) bindings[14];
        this.buttonContainer = (android.widget.LinearLayout) bindings[12];
        this.submitButton = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerInclude = (RewardDetailBinding) bindings[3];
        // Makes this binding the include's container, tying the child to this parent.
        this.setContainedBinding(this.headerInclude);
        this.footerInclude = (ToolbarContainerBinding) bindings[2];
        this.setContainedBinding(this.footerInclude);
        // An alias, not a second include: invalidateAll, hasPendingBindings and executeBindings
        // only touch footerInclude, which covers both names.
        this.toolbarInclude = this.footerInclude;
        this.footerDivider = (android.view.View) bindings[6];
        // The root carries this binding from here on; invalidateAll then sets the full bit and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bits 0 and 1 belong to the header and footer includes.
            dirtyFlags = 0x4L;
        }
        // Both includes keep their own dirty state and are invalidated one by one.
        this.footerInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so bits set while the includes
            // rerun are kept for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared but not read; a rebind only runs the two includes, footer first.
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local field 0 goes to the header handler and 1 to the footer handler; any other id
        // returns false. Each cast assumes the object matches that include's type.
        switch (localFieldId)
        {
            case 0 :
                return onHeaderChanged((RewardDetailBinding) object, fieldId);
            case 1 :
                return onFooterChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Header change is bit 0; nothing in executeBindings reads it.
     */
    private boolean onHeaderChanged(RewardDetailBinding HeaderInclude, int fieldId)
    {
        switch (fieldId)
        {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Footer change is bit 1; like bit 0 it is never tested during a rebind.
     */
    private boolean onFooterChanged(ToolbarContainerBinding FooterInclude, int fieldId)
    {
        switch (fieldId)
        {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    public static ActivityNearbyStoresBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        // The root's tag must equal the looked-up string. A null or different tag throws before
        // any mapping runs, with the tag found appended to the message.
        if (!NativeBridge.getString(3157).equals(view.getTag()))
        {
            throw new RuntimeException(NativeBridge.getString(3158) + view.getTag());
        }
        return new ActivityNearbyStoresBinding(bindingComponent, view);
    }
}
