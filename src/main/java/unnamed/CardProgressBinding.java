/*
 * Wraps a card layout with six more views and one included layout, whose own binding
 * (TitleImageBinding) is nested here as includedBinding. The static tables tell mapBindings where
 * each view lands in a seven-slot array, and the constructor casts the slots, registers the nested
 * binding and schedules a first rebind. invalidateAll, hasPendingBindings and executeBindings each
 * also act on the nested binding, so refreshing this card refreshes the included title too.
 * Changes reported for observed field 0 set bit 0 of dirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CardProgressBinding extends ViewDataBinding {
  
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Seven slots: 0 is the card root, 1 a tagged layout holding the include, 2 the include's
        // binding, and 3 to 6 the views found by id below.
        includedLayouts = new IncludedLayouts(7);
        // The view in slot 1 holds one included layout, tx_part_title, whose binding goes into
        // slot 2; the string is the tag the include is matched by.
        includedLayouts.setIncludes(1, 
            new String[] {NativeBridge.getString(10994)},
            new int[] {2},
            new int[] {R.layout.tx_part_title});
        viewIdMap = new SparseIntArray();
        // Example: a child with this raw id is placed at bindings[3], which the constructor casts
        // to avatarImage.
        viewIdMap.put(2131756651, 3);
        viewIdMap.put(2131755264, 4);
        viewIdMap.put(R.id.title_text_18, 5);
        viewIdMap.put(2131755804, 6);
    }
    // views
    public final ImageView avatarImage;
    public final CardView cardView;
    public final LinearLayout contentLayout;
    public final TitleImageBinding includedBinding;
    public final ProgressBar progressBar;
    private final RelativeLayout rootLayout;
    public final TextView titleText;

    private long dirtyFlags = -1L;

    public CardProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, the id 0 handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.avatarImage = (ImageView) bindings[3];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.includedBinding = (TitleImageBinding) bindings[2];
        this.progressBar = (ProgressBar) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[1];
        // Slot 1 was found through its tag, not through viewIdMap, so its tag is cleared once
        // read, like the root's.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        // Makes this binding the container of the nested one, so rebind requests from the nested
        // binding are routed up through this one.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onIncludedChanged((TitleImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedChanged(TitleImageBinding Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 marks a change in the nested binding; invalidateAll uses bit 1, so the
                    // two causes stay apart in the flag word.
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 stands for a full refresh; it is assigned, not OR-ed, so the word holds only
            // that bit until a nested change adds bit 0.
            dirtyFlags = 0x2l;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Clear local flags are not enough: the nested binding may still hold its own dirty bits.
        if (includedBinding.hasPendingBindings()) {
            return true;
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
        executeBindingsOn(includedBinding);
    }

    public static CardProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag on the root throws, and the message carries the tag actually
        // found.
        if (!NativeBridge.getString(10995).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(10996) + view.getTag());
        }
        return new CardProgressBinding(bindingComponent, view);
    }
}
