/*
 * Holds direct references to the two views of an input layout that wraps an auto-complete field,
 * looked up once when the binding is created. The constructor walks the view tree into a two-slot
 * array: slot 0 is the root input layout and slot 1 is the view registered in the id table. It
 * then marks the binding dirty and asks for a rebind. The static bind method only builds a binding
 * when the view's tag matches an expected string. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.talvenia.customviews.edittext.CustomAutoComplete;

import app.strings.NativeBridge;

public class AutoCompleteInputBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CustomAutoComplete autoCompleteInput;
    public final TextInputLayout inputLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The registered id fills slot 1, because slot 0 is reserved for the root view.
        sViewsWithIds.put(2131756118, 1);
    }

    public AutoCompleteInputBinding(DataBindingComponent dataBindingComponent, View contentView) {
        super(dataBindingComponent, contentView, 0);
        // Starts with every bit set. The invalidateAll call at the end of the constructor then
        // sets it to 1, so a new binding reports pending work until its first rebind.
        this.mDirtyFlags = -1;
        Object[] viewsWithIds = ViewDataBinding.mapBindings(dataBindingComponent, contentView, 2, sIncludes, sViewsWithIds);
        this.autoCompleteInput = (CustomAutoComplete) viewsWithIds[1];
        this.inputLayout = (TextInputLayout) viewsWithIds[0];
        // Clears the root's tag after mapping so the view does not keep the tag that was used to
        // find it.
        this.inputLayout.setTag(null);
        this.setRootTag(contentView);
        this.invalidateAll();
    }

    public static AutoCompleteInputBinding bind(View v, DataBindingComponent dataBindingComponent) {
        // A null or different tag fails the equals check, and the thrown message then carries that
        // tag, possibly the text null.
        if ((NativeBridge.getString(7408).equals(v.getTag()))) return new AutoCompleteInputBinding(dataBindingComponent, v);
        throw new RuntimeException(NativeBridge.getString(7409) + v.getTag());
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
