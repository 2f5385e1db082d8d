/*
 * Gives typed access to the options layout that ContentBinding includes: a LinearLayout root with
 * eight menu rows, text views and three icons, filled from a 17-slot mapBindings array. As a
 * contained binding it is invalidated, checked for pending work and run by ContentBinding as well
 * as on its own. It has no variables or observed fields, so it keeps a single dirty bit 0x1 that
 * executeBindings clears.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class IncludeHelpAndContactExtraOptionsBinding extends ViewDataBinding {
    /**
     * Null: the included layout has no includes of its own.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 16 come from these ids and slot 0 is the root LinearLayout, so mapBindings below
     * takes 17.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.menu_row_three, 1);
        sViewIds.put(R.id.menu_row_eight, 2);
        sViewIds.put(R.id.check_icon, 3);
        sViewIds.put(R.id.value_text_3, 4);
        sViewIds.put(R.id.label_text_5, 5);
        sViewIds.put(R.id.menu_row_two, 6);
        sViewIds.put(R.id.logo_icon, 7);
        sViewIds.put(R.id.badge_text, 8);
        sViewIds.put(R.id.caption_text_4, 9);
        sViewIds.put(R.id.row_four, 10);
        sViewIds.put(R.id.icon_two_2, 11);
        sViewIds.put(R.id.title_text_6, 12);
        sViewIds.put(R.id.menu_row_four, 13);
        sViewIds.put(R.id.menu_row_seven, 14);
        sViewIds.put(R.id.menu_row_five, 15);
        sViewIds.put(R.id.menu_row_one, 16);
    }
    // views
    public final android.widget.TextView headerText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView valueText;
    public final android.widget.RelativeLayout menuRowOne;
    public final android.widget.RelativeLayout menuRowTwo;
    public final android.widget.TextView badgeText;
    public final android.widget.RelativeLayout menuRowThree;
    public final android.widget.RelativeLayout menuRowFour;
    public final android.widget.RelativeLayout menuRowFive;
    public final android.widget.RelativeLayout menuRowSix;
    public final android.widget.TextView captionText;
    public final android.widget.RelativeLayout menuRowSeven;
    public final android.widget.RelativeLayout menuRowEight;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.ImageView checkIcon;
    public final android.widget.ImageView logoIcon;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit set until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1L;
    public IncludeHelpAndContactExtraOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: this binding watches nothing itself, though ContentBinding
        // consults it.
        super(bindingComponent, root, 0);
        // 17 slots cover indexes 0 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewIds);
        this.headerText = (android.widget.TextView) bindings[12];
        this.labelText = (android.widget.TextView) bindings[5];
        this.valueText = (android.widget.TextView) bindings[4];
        this.menuRowOne = (android.widget.RelativeLayout) bindings[16];
        this.menuRowTwo = (android.widget.RelativeLayout) bindings[6];
        this.badgeText = (android.widget.TextView) bindings[8];
        // menuRowThree is slot 1 and menuRowEight slot 2; the menu-row fields are not in slot
        // order, so match each cast to sViewIds.
        this.menuRowThree = (android.widget.RelativeLayout) bindings[1];
        this.menuRowFour = (android.widget.RelativeLayout) bindings[13];
        this.menuRowFive = (android.widget.RelativeLayout) bindings[15];
        // row_four, slot 10, is stored in menuRowSix; icon_two_2 (slot 11) goes to arrowIcon and
        // title_text_6 (slot 12) to headerText, while ContentBinding maps the same three ids to
        // its own slots 16, 17 and 18.
        this.menuRowSix = (android.widget.RelativeLayout) bindings[10];
        this.captionText = (android.widget.TextView) bindings[9];
        this.menuRowSeven = (android.widget.RelativeLayout) bindings[14];
        this.menuRowEight = (android.widget.RelativeLayout) bindings[2];
        this.arrowIcon = (android.widget.ImageView) bindings[11];
        this.checkIcon = (android.widget.ImageView) bindings[3];
        this.logoIcon = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind compares with its expected string.
        this.rootLayout.setTag(null);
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

    /**
     * Also called from ContentBinding.invalidateAll, so invalidating the including layout marks
     * this one dirty too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * ContentBinding.executeBindings hands this binding to executeBindingsOn, so its pending pass
     * runs within that one.
     */
    @Override
    protected void executeBindings() {
        // No bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static IncludeHelpAndContactExtraOptionsBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6686).equals(root.getTag())) {
            // A null tag fails equals and is reported as the text null.
            throw new RuntimeException(NativeBridge.lookup(6687) + root.getTag());
        }
        return new IncludeHelpAndContactExtraOptionsBinding(bindingComponent, root);
    }
}
