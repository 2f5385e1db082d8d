/*
 * Binds a page layout that holds a nested toolbar binding, a header with text views, and two web
 * views, and exposes them as fields. The constructor fills eight slots through mapBindings: slot 0
 * is the root, slot 1 is the include from the static block, and slots 2 to 7 come from viewIdMap.
 * The toolbar binding is the only observed local field. Its change events set bit 0x1, while
 * invalidateAll sets 0x2 and cascades into the toolbar, and executeBindings runs the toolbar's
 * pending work after clearing the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class WebPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts; private static final SparseIntArray viewIdMap; private long dirtyFlags = -1L;

    public final ToolbarContainerBinding toolbarInclude; public final LinearLayout eboxHeader; public final TextView titleText; private final RelativeLayout rootLayout; public final TextView eboxMessage; public final TextView eboxTimestamp; public final WebView urlWebView; public final WebView contentWebView;

    static {

        // The size 8 matches the slot array built in the constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);

        // The toolbar_container include inside the root view is bound into slot 1. Its tag string
        // comes from NativeBridge key 4431.
        includedLayouts.setIncludes(0, new String[] {NativeBridge.getString(4431)},

        new int[] {1}, new int[] { R.layout.toolbar_container });

        // Slot 4 comes from R.id.footer_text_5 and slot 5 from R.id.detail_text_5. The constructor
        // assigns these to eboxTimestamp and eboxMessage respectively, so the slot, not the field
        // name, decides which view a field holds.
        viewIdMap = new SparseIntArray(); viewIdMap.put(R.id.content_layout_8, 2); viewIdMap.put(R.id.title_text_22, 3); viewIdMap.put(R.id.footer_text_5, 4); viewIdMap.put(R.id.detail_text_5, 5); viewIdMap.put(R.id.privacy_web_view, 6); viewIdMap.put(R.id.terms_web_view, 7); } public WebPageBinding(DataBindingComponent bindingComponent, View root) {

        // Slots 6 and 7 are assigned to contentWebView and urlWebView in reverse of their field
        // order, so the slot numbers decide which view each field gets.
        super(bindingComponent, root, 1); final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap); this.toolbarInclude = (ToolbarContainerBinding) bindings[1]; setContainedBinding(this.toolbarInclude); this.eboxHeader = (LinearLayout) bindings[2]; this.titleText = (TextView) bindings[3]; this.rootLayout = (RelativeLayout) bindings[0]; this.rootLayout.setTag(null); this.eboxMessage = (TextView) bindings[5]; this.eboxTimestamp = (TextView) bindings[4]; this.urlWebView = (WebView) bindings[7]; this.contentWebView = (WebView) bindings[6]; setRootTag(root); invalidateAll(); } @Override public void invalidateAll() {

        // The full-refresh bit 0x2 stays distinct from 0x1, which onIncludedChanged uses.
        synchronized(this) { dirtyFlags = 0x2L; }

        // The toolbar binding is invalidated as well, so both refresh in the next pass.
        toolbarInclude.invalidateAll(); requestRebind(); } @Override public boolean hasPendingBindings() {

        synchronized(this) { if (dirtyFlags != 0) { return true; } }

        // Work pending in the toolbar binding keeps this binding reporting as pending.
        if (toolbarInclude.hasPendingBindings()) { return true; } return false; } @Override public boolean setVariable(int variableId, Object variable)

        {

            // Any variable id is reported as handled; none is stored.
            return true;

        } @Override

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0 : return onIncludedChanged((ToolbarContainerBinding) object, fieldId); } return false; } private boolean onIncludedChanged(ToolbarContainerBinding object, int fieldId) { switch (fieldId) {

        // Field id 0 from the toolbar binding ORs in 0x1 and returns true. For example, 0x2
        // becomes 0x3. Other ids return false.
        case 0: { synchronized(this) { dirtyFlags |= 0x1L; } return true; } } return false; } @Override protected void executeBindings() {

        // Flags are zeroed under the lock first, then executeBindingsOn brings the toolbar binding
        // up to date.
        long dirtyFlags = 0; synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; } executeBindingsOn(toolbarInclude); } public static WebPageBinding bind(View view, DataBindingComponent bindingComponent) {

        // Only a root tagged with the NativeBridge key 4432 string is accepted. Anything else
        // throws, with the actual tag appended to the key 4433 string.
        if (!NativeBridge.getString(4432).equals(view.getTag())) { throw new RuntimeException(NativeBridge.getString(4433) + view.getTag()); } return new WebPageBinding(bindingComponent, view);

    }

}
