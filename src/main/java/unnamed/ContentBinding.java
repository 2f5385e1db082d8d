/*
 * Gives typed access to the views of a layout whose root is a LinearLayout and which includes one
 * nested layout, held as an IncludeHelpAndContactExtraOptionsBinding in menuHeader, plus
 * twenty-one rows, labels, values and icons found by id. The constructor has mapBindings fill a
 * 23-slot array, casts each slot into its field and links menuHeader as a contained binding.
 * mDirtyFlags is shared under the object lock: invalidateAll sets 0x2, a change reported for
 * menuHeader sets 0x1, and executeBindings clears both before running menuHeader's pending work.
 * Views are never updated here, so a rebind only resets flags and passes on to menuHeader.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class ContentBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the view in slot 0 holds one include, identified by the looked-up
     * string, which goes into slot 1 and is inflated from include_help_and_contact_extra_options.
     */
    private static final IncludedLayouts sIncludes;
    static {
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[] {NativeBridge.lookup(6695)}, new int[] {1}, new int[] {R.layout.include_help_and_contact_extra_options});
    }
    /**
     * Maps each resource id to its slot in the bindings array, here 2 to 22; slot 0 is the root
     * and slot 1 comes from sIncludes, so neither is listed.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.row_one_2, 2);
        sViewIds.put(R.id.icon_three_2, 3);
        sViewIds.put(R.id.label_two, 4);
        sViewIds.put(R.id.label_one, 5);
        sViewIds.put(R.id.row_six, 6);
        sViewIds.put(R.id.icon_seven, 7);
        sViewIds.put(R.id.footer_text, 8);
        sViewIds.put(R.id.row_two_2, 9);
        sViewIds.put(R.id.icon_four, 10);
        sViewIds.put(R.id.value_one, 11);
        sViewIds.put(R.id.row_five, 12);
        sViewIds.put(R.id.icon_five, 13);
        sViewIds.put(R.id.value_two, 14);
        sViewIds.put(R.id.subtitle_text_4, 15);
        sViewIds.put(R.id.row_four, 16);
        sViewIds.put(R.id.icon_two_2, 17);
        sViewIds.put(R.id.title_text_6, 18);
        sViewIds.put(R.id.row_three, 19);
        sViewIds.put(R.id.icon_six, 20);
        sViewIds.put(R.id.caption_text_2, 21);
        sViewIds.put(R.id.icon_one_2, 22);
    }
    // views
    public final IncludeHelpAndContactExtraOptionsBinding menuHeader;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.RelativeLayout rowOne;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.RelativeLayout rowTwo;
    public final android.widget.TextView valueOne;
    public final android.widget.TextView valueTwo;
    public final android.widget.RelativeLayout rowThree;
    public final android.widget.ImageView iconOne;
    public final android.widget.TextView captionText;
    public final android.widget.RelativeLayout rowFour;
    public final android.widget.RelativeLayout rowFive;
    public final android.widget.RelativeLayout rowSix;
    public final android.widget.TextView footerText;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final android.widget.ImageView iconFour;
    public final android.widget.ImageView iconFive;
    public final android.widget.ImageView iconSix;
    public final android.widget.ImageView iconSeven;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as pending; the constructor's invalidateAll
     * then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one local field id, id 0, which onFieldChange treats as menuHeader.
        super(bindingComponent, root, 1);
        // The count of 23 must exceed the largest slot index used, 22, or that view would have no
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewIds);
        this.menuHeader = (IncludeHelpAndContactExtraOptionsBinding) bindings[1];
        // Links menuHeader to this binding as its container; this binding then invalidates it,
        // checks it for pending work and runs it.
        setContainedBinding(this.menuHeader);
        this.titleText = (android.widget.TextView) bindings[18];
        this.subtitleText = (android.widget.TextView) bindings[15];
        this.rowOne = (android.widget.RelativeLayout) bindings[2];
        this.labelOne = (android.widget.TextView) bindings[5];
        this.labelTwo = (android.widget.TextView) bindings[4];
        this.rowTwo = (android.widget.RelativeLayout) bindings[9];
        this.valueOne = (android.widget.TextView) bindings[11];
        this.valueTwo = (android.widget.TextView) bindings[14];
        this.rowThree = (android.widget.RelativeLayout) bindings[19];
        this.iconOne = (android.widget.ImageView) bindings[22];
        this.captionText = (android.widget.TextView) bindings[21];
        this.rowFour = (android.widget.RelativeLayout) bindings[16];
        this.rowFive = (android.widget.RelativeLayout) bindings[12];
        this.rowSix = (android.widget.RelativeLayout) bindings[6];
        this.footerText = (android.widget.TextView) bindings[8];
        this.iconTwo = (android.widget.ImageView) bindings[17];
        this.iconThree = (android.widget.ImageView) bindings[3];
        this.iconFour = (android.widget.ImageView) bindings[10];
        this.iconFive = (android.widget.ImageView) bindings[13];
        this.iconSix = (android.widget.ImageView) bindings[20];
        this.iconSeven = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the slot-0 view; bind compares root.getTag() with its expected
        // string, so a view whose tag was cleared here fails that check afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // menuHeader must already be assigned at this point, because invalidateAll calls
        // menuHeader.invalidateAll.
        invalidateAll();
    }

    /**
     * Pending if this binding's own flags are nonzero, else if menuHeader reports pending work;
     * only the flag read holds the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The full-invalidation bit is 0x2, kept apart from the 0x1 bit set when menuHeader changes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well before the rebind request, so the next pass
        // finds both dirty.
        this.menuHeader.invalidateAll();
        requestRebind();
    }


    /**
     * localFieldId 0 is menuHeader; any other id returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContainedChanged((IncludeHelpAndContactExtraOptionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks this binding dirty, ORing in 0x1 and returning true; any other field id
     * leaves mDirtyFlags unchanged and returns false.
     */
    private boolean onContainedChanged(IncludeHelpAndContactExtraOptionsBinding containedBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and value, storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a bit set by another thread after
        // this point stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs menuHeader's pending bindings within this pass; this is the only work done after
        // the flags are cleared.
        executeBindingsOn(menuHeader);
    }
    public static ContentBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only accepts a view tagged for this layout
        if (!NativeBridge.lookup(6696).equals(root.getTag())) {
            // The actual tag is appended to the message; a root with a null tag fails equals and
            // the message ends in the text null.
            throw new RuntimeException(NativeBridge.lookup(6697) + root.getTag());
        }
        return new ContentBinding(bindingComponent, root);
    }
}
