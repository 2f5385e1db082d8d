/*
 * Binds an inflated panel layout whose root RelativeLayout holds an app bar and a coordinator, and
 * exposes its views and three included child bindings as public fields. The static include table
 * and id map tell mapBindings which of six slots each view or include fills; the constructor casts
 * those slots, links the children and asks for a first full rebind. Bits in dirtyFlags record
 * which child changed; the onChange handlers set them under the instance lock, and executeBindings
 * takes and clears them, then runs each child's pending bindings. bind() builds an instance only
 * when the view's tag matches the expected layout tag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.strings.NativeBridge;

public class AppBarPanelBinding extends ViewDataBinding {
    /**
     * Include table for six slots: the root (slot 0) includes one layout into slot 4, and the app
     * bar (slot 1) includes two layouts into slots 2 and 3.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Sends view ids that carry no binding tag to their slot; here the coordinator goes to slot 5.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    public final AppBarLayout appBar;
    public final IncludedContentBinding card;
    public final CoordinatorLayout coordinator;
    public final ScrollLabelValueBinding content;
    /**
     * One bit per child (info 1, card 2, content 4) plus 8, which invalidateAll uses to mark the
     * whole binding; zero means nothing is pending.
     */
    private long dirtyFlags;
    public final ToolbarContainerBinding info;
    private final RelativeLayout rootLayout;

    static {
        INCLUDES=new IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{NativeBridge.getString(3955)}, new int[]{4}, new int[]{R.layout.included_content});
        INCLUDES.setIncludes(1, new String[]{NativeBridge.getString(3956), NativeBridge.getString(3957)}, new int[]{2, 3}, new int[]{R.layout.toolbar_container, R.layout.scroll_label_value});
        VIEW_ID_MAP=new SparseIntArray();
        VIEW_ID_MAP.put(R.id.panelCoordinator, 5);
    }

    public AppBarPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of local field ids this binding observes, matching the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // -1 sets every bit; invalidateAll at the end of the constructor replaces it with 8.
        this.dirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP);
        this.appBar=(AppBarLayout)bindings[1];
        // Clearing the tag after mapBindings removes the binding marker that was used to locate
        // this view.
        this.appBar.setTag(null);
        this.card=(IncludedContentBinding)bindings[4];
        // Linking the child as contained makes this binding its owner, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.card);
        this.coordinator=(CoordinatorLayout)bindings[5];
        this.content=(ScrollLabelValueBinding)bindings[3];
        setContainedBinding(this.content);
        this.info=(ToolbarContainerBinding)bindings[2];
        setContainedBinding(this.info);
        this.rootLayout=(RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups on the root find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier child bits are dropped and only the full-rebind
            // bit remains.
            this.dirtyFlags=8;
        }
        // Children are invalidated too, so the next executeBindings refreshes every child even if
        // none reported a change.
        this.info.invalidateAll();
        this.content.invalidateAll();
        this.card.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the children are asked only when this
            // binding is clean, and the first true ends the checks.
            if(this.dirtyFlags!=0) {
                return true;
            }
        }
        if(this.info.hasPendingBindings()) {
            return true;
        }
        if(this.content.hasPendingBindings()) {
            return true;
        }
        return this.card.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything; the class keeps no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1<<n: info 0 gives 1, card 1 gives 2, content 2 gives 4; an unknown
        // id returns false and marks nothing.
        switch(localFieldId) {
            case 0:
                return onChangeInfo((ToolbarContainerBinding)object, fieldId);
            case 1:
                return onChangeCard((IncludedContentBinding)object, fieldId);
            case 2:
                return onChangeContent((ScrollLabelValueBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCard(IncludedContentBinding Card, int fieldId) {
        // Only fieldId 0 marks the card bit and returns true; any other id leaves the flags
        // unchanged.
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContent(ScrollLabelValueBinding Content, int fieldId) {
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfo(ToolbarContainerBinding Info, int fieldId) {
        if(fieldId==0) {
            synchronized(this) {
                this.dirtyFlags|=1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed in one locked step, so a change reported while the children
        // run sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0;
        }
        // Each child's pending bindings run now, in the order info, content, card.
        executeBindingsOn(this.info);
        executeBindingsOn(this.content);
        executeBindingsOn(this.card);
    }

    public static AppBarPanelBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is called on the expected string, so a null tag does not throw here and
        // falls through to the exception below.
        if(NativeBridge.getString(3958).equals(view.getTag())) {
            return new AppBarPanelBinding(bindingComponent, view);
        }
        // The message is a fixed prefix followed by the tag; with a null tag the concatenation
        // appends the text null.
        throw new RuntimeException(NativeBridge.getString(3959)+view.getTag());
    }
}
