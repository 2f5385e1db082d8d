/*
 * Binds a card-style layout holding a toolbar include, two title/subtitle rows and a button, and
 * exposes them as public fields. The include table and id map give mapBindings six slots to fill;
 * the constructor casts each slot, registers the three child bindings as contained and triggers a
 * full rebind. A child's field-0 change sets its own bit in dirtyFlags under the instance lock,
 * executeBindings clears the flags and pushes the bindings of info, firstItem and secondItem in
 * that order, and hasPendingBindings reports true while this binding or any child has work left.
 * bind() accepts only a view carrying the expected layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class ButtonPanelBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    public final Button button;
    public final LinearLayout contentLayout;
    private long dirtyFlags;
    public final TitleSubtitleBinding2 firstItem;
    public final ToolbarContainerBinding info;
    private final RelativeLayout rootLayout;
    public final TitleSubtitleBinding2 secondItem;

    static {
        // Six slots: the root (slot 0) includes the toolbar layout into slot 2, and the content
        // layout (slot 1) includes the same title/subtitle layout twice, into slots 3 and 4.
        INCLUDES=new IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{NativeBridge.getString(3932)}, new int[]{2}, new int[]{R.layout.toolbar_container});
        INCLUDES.setIncludes(1, new String[]{NativeBridge.getString(3933), NativeBridge.getString(3934)}, new int[]{3, 4}, new int[]{R.layout.title_subtitle, R.layout.title_subtitle});
        VIEW_ID_MAP=new SparseIntArray();
        // The view with id card has no binding tag, so it is found by id and placed in slot 5,
        // which the constructor reads as the button.
        VIEW_ID_MAP.put(R.id.card, 5);
    }

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, one per included child.
        super(bindingComponent, root, 3);
        // All bits set until invalidateAll below narrows the flags to the single full-rebind bit.
        this.dirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP);
        this.contentLayout=(LinearLayout)bindings[1];
        // Drops the binding tag mapBindings relied on, leaving the view's tag empty.
        this.contentLayout.setTag(null);
        this.button=(Button)bindings[5];
        this.firstItem=(TitleSubtitleBinding2)bindings[3];
        // Both rows use the same layout but are separate child bindings, each registered so its
        // rebind requests go through this binding.
        setContainedBinding(this.firstItem);
        this.secondItem=(TitleSubtitleBinding2)bindings[4];
        setContainedBinding(this.secondItem);
        this.info=(ToolbarContainerBinding)bindings[2];
        setContainedBinding(this.info);
        this.rootLayout=(RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the bit above the three child bits (1, 2, 4) and means the whole binding must
            // rebind.
            this.dirtyFlags=8;
        }
        this.info.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word answers at once; otherwise info, firstItem and secondItem are
            // asked in turn.
            if(this.dirtyFlags!=0) {
                return true;
            }
        }
        if(this.info.hasPendingBindings()) {
            return true;
        }
        if(this.firstItem.hasPendingBindings()) {
            return true;
        }
        return this.secondItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the order firstItem 0, info 1, secondItem 2, and each sets bit 1<<id,
        // so firstItem marks 1, info 2 and secondItem 4.
        switch(localFieldId) {
            case 0:
                return onChangeFirstItem((TitleSubtitleBinding2)object, fieldId);
            case 1:
                return onChangeInfo((ToolbarContainerBinding)object, fieldId);
            case 2:
                return onChangeSecondItem((TitleSubtitleBinding2)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstItem(TitleSubtitleBinding2 FirstItem, int fieldId) {
        // Any fieldId other than 0 returns false, telling the caller that nothing was marked.
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfo(ToolbarContainerBinding Info, int fieldId) {
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(TitleSubtitleBinding2 SecondItem, int fieldId) {
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and resetting them under the same lock keeps a concurrent onChange
            // bit from being erased after it is set.
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0;
        }
        // Child bindings execute synchronously here: toolbar first, then the two rows.
        executeBindingsOn(this.info);
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
    }

    public static ButtonPanelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged with the expected string is bound; any other tag, including
        // null, reaches the exception.
        if(NativeBridge.getString(3935).equals(view.getTag())) {
            return new ButtonPanelBinding(bindingComponent, view);
        }
        // Appends the offending tag to the message, so a mismatched layout can be identified from
        // the error.
        throw new RuntimeException(NativeBridge.getString(3936)+view.getTag());
    }
}
