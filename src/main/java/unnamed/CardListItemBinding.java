/*
 * Holds one inflated list-item view tree and exposes the root plus its eleven child views as
 * public fields. The constructor has the data-binding base class walk the tree once and fill a
 * twelve-slot array, with viewIdMap choosing each child's slot. It then casts each slot into its
 * typed field. The binding holds no variables and observes no fields, so its dirty flag only
 * records that a rebind is pending, and executeBindings clears it. bind checks the root's tag
 * before anything is built.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentFrameLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CardListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    public final TextView titleText; public final ImageView iconOne; public final ImageView iconTwo; public final ImageView iconThree; public final RelativeLayout itemLayout; public final RelativeLayout rowOne; public final RelativeLayout rowTwo; public final PercentFrameLayout percentLayout; public final ImageView imageView; public final TextView subtitleText; public final TextView valueText; public final TextView captionText;

    static {

        // Slot 0 is absent from the map because mapBindings puts the root there. Every listed id
        // gets a fixed slot: for example, R.id.icon_three goes to slot 9, which the constructor
        // casts to iconThree.
        includedLayouts = null; viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.title_text_4, 1); viewIdMap.put(R.id.image_view, 2); viewIdMap.put(R.id.row_one, 3); viewIdMap.put(R.id.value_text, 4); viewIdMap.put(R.id.icon_one, 5); viewIdMap.put(R.id.icon_two, 6); viewIdMap.put(R.id.row_two, 7); viewIdMap.put(R.id.caption_text, 8); viewIdMap.put(R.id.icon_three, 9); viewIdMap.put(R.id.percent_layout, 10); viewIdMap.put(R.id.subtitle_text_2, 11); } public CardListItemBinding(DataBindingComponent bindingComponent, View root) {

        // The array size 12 is one more than the highest slot, 11. invalidateAll comes last so
        // that the first rebind is scheduled only after every field is assigned.
        super(bindingComponent, root, 0); final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap); this.titleText = (TextView) bindings[1]; this.iconOne = (ImageView) bindings[5]; this.iconTwo = (ImageView) bindings[6]; this.iconThree = (ImageView) bindings[9]; this.itemLayout = (RelativeLayout) bindings[0]; this.itemLayout.setTag(null); this.rowOne = (RelativeLayout) bindings[3]; this.rowTwo = (RelativeLayout) bindings[7]; this.percentLayout = (PercentFrameLayout) bindings[10]; this.imageView = (ImageView) bindings[2]; this.subtitleText = (TextView) bindings[11]; this.valueText = (TextView) bindings[4]; this.captionText = (TextView) bindings[8]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // Assigning 0x1 replaces the initial -1, so a single bit stands for a full refresh before
        // requestRebind schedules executeBindings.
        synchronized(this) { dirtyFlags = 0x1L; } requestRebind(); } @Override public boolean hasPendingBindings() {

        // Any nonzero bit counts as pending. The check takes the same lock as invalidateAll and
        // executeBindings.
        synchronized(this) { if (dirtyFlags != 0) { return true; } } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Reports every variable id as handled and stores nothing.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // The constructor registers zero observed fields with the base class, so no field
            // change marks this binding dirty.
            return false;

        } @Override

        protected void executeBindings() {

        // The flags are read and zeroed in one locked step, so an invalidateAll that arrives
        // during the pass sets them again instead of being lost.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        } public static CardListItemBinding bind(View view, DataBindingComponent bindingComponent) {

        // Accepts only a view whose tag equals the string NativeBridge returns for key 4239. Any
        // other tag, including null, throws a RuntimeException whose message ends with the tag
        // that was found.
        if (!NativeBridge.getString(4239).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4240) + view.getTag()); } return new CardListItemBinding(bindingComponent, view);

    }

}
