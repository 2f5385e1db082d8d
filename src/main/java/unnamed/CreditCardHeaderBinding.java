/*
 * Binds a collapsing-toolbar header layout and hands callers typed references to its views,
 * including a card view and a button. Construction runs a single pass of mapBindings over the view
 * tree into an eleven-slot array, then casts each slot to its field. The CoordinatorLayout root
 * stays private. The class has no bound variables or observed fields, so rebinding only resets a
 * dirty flag. Callers enter through bind, which rejects any root whose tag does not match.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.creditcard.CreditCardWithChip;

import app.strings.NativeBridge;

public class CreditCardHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    public final CollapsingToolbarLayout collapsingToolbar; public final CreditCardWithChip cardView; public final ImageView logoImage; private final CoordinatorLayout rootLayout; public final TextView nameText; public final TextView numberText; public final Button actionButton; public final RelativeLayout topPanel; public final RelativeLayout bottomPanel; public final TextView expiryText; public final Toolbar toolbar;

    static {

        // The root has no entry here because mapBindings always assigns it slot 0. The ten listed
        // ids fill slots 1 to 10; R.id.action_button_2, for instance, lands in slot 10 and becomes
        // actionButton.
        includedLayouts = null; viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.collapsing_toolbar_4, 1); viewIdMap.put(R.id.expiry_text, 2); viewIdMap.put(R.id.card_view_2, 3); viewIdMap.put(R.id.logo_image_3, 4); viewIdMap.put(R.id.toolbar, 5); viewIdMap.put(R.id.top_panel, 6); viewIdMap.put(R.id.name_text_3, 7); viewIdMap.put(R.id.bottom_panel, 8); viewIdMap.put(R.id.number_text, 9); viewIdMap.put(R.id.action_button_2, 10); } public CreditCardHeaderBinding(DataBindingComponent bindingComponent, View root) {

        // The root's tag is set to null after mapping, and then setRootTag attaches this binding
        // to the root. The final invalidateAll runs after all eleven fields are set.
        super(bindingComponent, root, 0); final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap); this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1]; this.cardView = (CreditCardWithChip) bindings[3]; this.logoImage = (ImageView) bindings[4]; this.rootLayout = (CoordinatorLayout) bindings[0]; this.rootLayout.setTag(null); this.nameText = (TextView) bindings[7]; this.numberText = (TextView) bindings[9]; this.actionButton = (Button) bindings[10]; this.topPanel = (RelativeLayout) bindings[6]; this.bottomPanel = (RelativeLayout) bindings[8]; this.expiryText = (TextView) bindings[2]; this.toolbar = (Toolbar) bindings[5]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // Overwrites the -1 left by the field initializer with the single bit 0x1 and then
        // schedules a rebind pass.
        synchronized(this) { dirtyFlags = 0x1L; } requestRebind(); } @Override public boolean hasPendingBindings() {

        // Returns true while any dirty bit remains, that is, between invalidateAll and the next
        // executeBindings.
        synchronized(this) { if (dirtyFlags != 0) { return true; } } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Every variable id is reported as accepted; no value is kept.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // Zero observed fields were passed to the base constructor, so there is nothing here
            // to react to.
            return false;

        } @Override

        protected void executeBindings() {

        // Snapshots and resets the flags under the lock, so a concurrent invalidation marks the
        // binding dirty again for another pass.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        } public static CreditCardHeaderBinding bind(View view, DataBindingComponent bindingComponent) {

        // The root's tag must equal the string from NativeBridge key 4442. Otherwise bind throws a
        // RuntimeException built from the key 4443 string followed by the actual tag, which may be
        // null.
        if (!NativeBridge.getString(4442).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4443) + view.getTag()); } return new CreditCardHeaderBinding(bindingComponent, view);

    }

}
