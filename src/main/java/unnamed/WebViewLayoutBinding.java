/*
 * Binds a layout holding an included toolbar and a web view found by id. mapBindings fills three
 * slots in one pass, and the constructor casts them to fields. The toolbar binding is attached as
 * a child, so invalidateAll, hasPendingBindings and executeBindings each reach it. Bit 0x1 flags a
 * toolbar change and 0x2 a full invalidation.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.strings.NativeBridge;

public class WebViewLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Three slots: 0 root, 1 toolbar, 2 web view; the size must match the 3 passed to
        // mapBindings.
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
            new String[] {NativeBridge.lookupString(3580)},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.piranha_webview, 2);
    }
    // views
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    public final android.webkit.WebView webView;

    // dirty flag
    private  long dirtyFlags = -1;
    public WebViewLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding, seen by onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root, before setRootTag stores
        // this binding on the view.
        this.root.setTag(null);
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind is reported as pending for this layout.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notification sets bit 0x1 and returns true so the base class schedules a rebind;
     * other field ids return false.
     */
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            executeBindingsOn(toolbarBinding);
    }

    public static WebViewLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // the root view must carry this layout's binding tag
        if (!NativeBridge.lookupString(3581).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(3582) + view.getTag());
        }
        return new WebViewLayoutBinding(bindingComponent, view);
    }
}
