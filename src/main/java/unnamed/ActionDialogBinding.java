/*
 * Binds a scrolling dialog layout to an IdentityCheckPresenter. setModel stores the model and sets
 * a dirty bit. executeBindings then copies getEmail2 into the title and points the action button
 * at a reused click listener that calls startCheck. Dirty bits are read and cleared under the
 * instance lock, and the views change only inside executeBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.strings.NativeBridge;

public class ActionDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.body_text1, 3);
        sViewsWithIds.put(R.id.body_text2, 4);
        sViewsWithIds.put(R.id.secondary_button, 5);
    }

    // views
    public final Button actionButton;
    public final TextView bodyText1;
    public final TextView bodyText2;
    public final TextView titleText;
    private final ScrollView mboundView0;
    // variables
    private IdentityCheckPresenter mModel;
    // listeners
    private ActionDialogBinding.ModelClickListener mModelClickListener;
    /**
     * Bit 0x1 marks a model change and 0x2 a full refresh. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root ScrollView, 1 and 2 are the title and action button, and 3 to 5
        // are the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.bodyText1 = (TextView) bindings[3];
        this.bodyText2 = (TextView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryButton = (Button) bindings[5];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final Button secondaryButton;

    @Override 
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 19 is accepted; any other id returns false and stores nothing.
            case 19 : {
                setModel((IdentityCheckPresenter) variable);
                break;
            }
            default : {
                variableSet = false;
                break;
            }
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setModel(IdentityCheckPresenter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setModel arriving during this pass sets a fresh
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityCheckPresenter Model = mModel;
        java.lang.String modelEmail2 = null;
        android.view.View.OnClickListener modelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both locals null, so the button's click listener is removed
                // and the title text is cleared.
                if (Model != null) {
                    // One listener is created lazily and reused; setValue swaps in the current
                    // model and returns the listener itself.
                    modelClickListener = (((mModelClickListener == null) ? (mModelClickListener = new ModelClickListener()) : mModelClickListener).setValue(Model));
                    // read model.email2
                    modelEmail2 = Model.getEmail2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(modelClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelEmail2);
        }
    }
    public static ActionDialogBinding bind(final View view,
                                           DataBindingComponent bindingComponent) {
        // The tag must equal NativeBridge.getString(8090). Any other tag, including null, throws a
        // RuntimeException whose message ends with the actual tag.
        if (!NativeBridge.getString(8090).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8091) + view.getTag());
        }
        return new ActionDialogBinding(bindingComponent, view);
    }

public static class ModelClickListener implements android.view.View.OnClickListener{
    private IdentityCheckPresenter value;
    public ModelClickListener setValue(IdentityCheckPresenter value) {
        this.value = value;
        // Yields null for a null model, which clears a click listener when passed to
        // setOnClickListener.
        return value == null ? null : this;
    }@Override
    public void onClick(android.view.View view) {
        this.value.startCheck(view);
    }
}
}
