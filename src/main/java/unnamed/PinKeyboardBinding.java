/*
 * Binds a PIN entry layout that holds a title, a PIN edit text, a security keyboard view and a
 * ViewStub, with no variables and no observed fields. The constructor maps the views through
 * viewIdToIndex and wraps the stub in a ViewStubProxy linked to this binding. executeBindings runs
 * the stub's binding only after the stub has been inflated.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.customviews.keyboard.SecurityKeyboardView;
import com.talvenia.selravio.views.customviews.edittext.EditTextNewPinO2;

import app.strings.NativeBridge;

public class PinKeyboardBinding extends android.databinding.ViewDataBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        // There are no included layouts; every view besides the root is found through the id map
        // below, which fills slots 1 to 6.
        includes = null;
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(2131755616, 1);
        viewIdToIndex.put(android.support.design.R.id.container, 2);
        viewIdToIndex.put(2131755617, 3);
        viewIdToIndex.put(2131755618, 4);
        viewIdToIndex.put(R.id.first_pin_input, 5);
        viewIdToIndex.put(R.id.keyboard, 6);
    }

    // views
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final RelativeLayout keyboardContainer;
    public final View divider;
    public final SecurityKeyboardView keyboardView;
    public final android.databinding.ViewStubProxy stubProxy;
    public final EditTextNewPinO2 pinEditText;

    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public PinKeyboardBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // A local field count of 0 means nothing is observed, so onFieldChange can only return
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdToIndex);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.keyboardContainer = (android.widget.RelativeLayout) bindings[2];
        this.divider = (android.view.View) bindings[4];
        this.keyboardView = (com.talvenia.customviews.keyboard.SecurityKeyboardView) bindings[6];
        // Slot 1 holds the ViewStub. The proxy tracks it so that the binding of the layout it
        // inflates can be reached through getBinding.
        this.stubProxy = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        this.stubProxy.setContainingBinding(this);
        this.pinEditText = (com.talvenia.selravio.views.customviews.edittext.EditTextNewPinO2) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Before inflation the proxy has no binding, so nothing is executed; after inflation, the
        // inflated layout's bindings run along with this one.
        if (this.stubProxy.getBinding() != null) {
            executeBindingsOn(stubProxy.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    /**
     * Throws a RuntimeException naming the actual tag when the view's tag differs from the
     * expected string.
     */
    public static PinKeyboardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        if (!NativeBridge.getString(3233).equals(view.getTag()))
        {
            throw new RuntimeException(NativeBridge.getString(3234) + view.getTag());
        }
        return new PinKeyboardBinding(bindingComponent, view);
    }
}
