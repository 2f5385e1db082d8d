/*
 * Binds a ScrollView-rooted layout of nested linear and relative layouts, text views, an icon and
 * a button, and exposes every mapped view except the ScrollView as a public field. No fields are
 * observed and no values are bound. The only state is pendingFlags: invalidateAll sets it to 1 at
 * the end of construction, and executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ScrollContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Null because this layout includes no other layouts.
        includedLayouts = null;
        // view id -> position in the bindings array
        viewIdToIndex = new SparseIntArray();
        // Fifteen ids fill slots 1 to 15; slot 0 is left for the ScrollView root.
        viewIdToIndex.put(R.id.root_layout_3, 1);
        viewIdToIndex.put(R.id.label_text_8, 2);
        viewIdToIndex.put(R.id.icon_view_6, 3);
        viewIdToIndex.put(R.id.header_layout_7, 4);
        viewIdToIndex.put(R.id.summary_text, 5);
        viewIdToIndex.put(R.id.value_text_5, 6);
        viewIdToIndex.put(R.id.action_button_4, 7);
        viewIdToIndex.put(R.id.caption_text_5, 8);
        viewIdToIndex.put(R.id.bottom_layout_3, 9);
        viewIdToIndex.put(R.id.detail_text_4, 10);
        viewIdToIndex.put(R.id.hint_text_3, 11);
        // Field names do not follow these id names. Slot 12, id header_layout, becomes
        // contentLayout; slot 4, id header_layout_7, becomes headerLayout; slot 15, id
        // title_text_7, becomes subtitleText.
        viewIdToIndex.put(R.id.header_layout, 12);
        viewIdToIndex.put(R.id.title_text_18, 13);
        viewIdToIndex.put(R.id.footer_layout_5, 14);
        viewIdToIndex.put(R.id.title_text_7, 15);
    }

    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    public final TextView labelText;
    public final TextView titleText;
    public final LinearLayout rootLayout;
    /**
     * Kept private because it is the root itself and is only needed here to clear its tag.
     */
    private final ScrollView scrollRoot;
    public final TextView subtitleText;
    public final TextView valueText;
    public final Button actionButton;
    public final RelativeLayout headerLayout;
    public final TextView hintText;
    public final TextView captionText;
    public final TextView detailText;
    public final LinearLayout bottomLayout;
    public final TextView summaryText;
    private long pendingFlags = -1L;

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the ScrollView root plus the fifteen mapped views. Every cast below must
        // match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includedLayouts, viewIdToIndex);
        // The assignments below are not in slot order; each field is tied to its slot only by the
        // index in brackets.
        this.contentLayout = (LinearLayout) bindings[12];
        this.iconView = (ImageView) bindings[3];
        this.footerLayout = (LinearLayout) bindings[14];
        this.labelText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[1];
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the layout tag string once mapping has read it; setRootTag then ties this binding
        // to the root view.
        this.scrollRoot.setTag(null);
        this.subtitleText = (TextView) bindings[15];
        this.valueText = (TextView) bindings[6];
        this.actionButton = (Button) bindings[7];
        this.headerLayout = (RelativeLayout) bindings[4];
        this.hintText = (TextView) bindings[11];
        this.captionText = (TextView) bindings[8];
        this.detailText = (TextView) bindings[10];
        this.bottomLayout = (LinearLayout) bindings[9];
        this.summaryText = (TextView) bindings[5];
        setRootTag(root);
        // Called last, once every field has been assigned.
        invalidateAll();
    }

    public static ScrollContentBinding bind(View view, DataBindingComponent component) {
        // Rejects a view whose tag differs from the expected layout tag, including a null tag, and
        // puts the tag it found into the message.
        if (!NativeBridge.getString(5506).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5507) + view.getTag());
        }
        return new ScrollContentBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the initial -1.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass.
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base constructor was told there are zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            // Copy and clear happen inside one lock, so an invalidation arriving afterwards sets
            // the flag again for another pass.
            pendingFlags = 0;
        }
    }

}
