/*
 * Maps a collapsing-toolbar layout's views into final fields in one tree walk and forwards rebinds
 * to an included navigation binding. The static block builds the include table and the id-to-slot
 * map that the constructor hands to mapBindings. The constructor then casts each slot into its
 * field and registers the header. Dirty state lives in one lock-guarded long: invalidateAll sets
 * the full-rebind bit, header change notices add bit 1, and executeBindings clears both before
 * rebinding the header. bind checks the view tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

/**
 * Binding for a collapsing-toolbar layout with one included navigation layout. It holds no
 * variables of its own, so all binding work goes to the included header.
 */
public class ActivityEmergencyLoanBinding extends ViewDataBinding {
    /**
     * Shared by every instance and filled once in the static block; it tells mapBindings which
     * slot receives the included navigation binding.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Static, so it is complete before any constructor runs; a view id missing from it leaves that
     * view out of the bindings array.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final TextView captionOne;
    public final TextView captionThree;
    public final TextView captionTwo;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    /**
     * Bit 1 marks a header change and bit 2 a full rebind; both are cleared together in
     * executeBindings.
     */
    private long dirtyFlags;
    /**
     * Read from slot 1 of the bindings array; invalidation, pending checks and rebinds of this
     * binding all pass through to it.
     */
    public final NavigationBinding header;
    public final ImageView imageView;
    public final ImageView logoImage;
    /**
     * Used in the constructor to clear the tag that mapBindings matched.
     */
    private final RelativeLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;
    public final Toolbar toolbar;

    static {
        // The array size of 14 must match the slot count passed to mapBindings. Slot 0 is the
        // root, slot 1 is the include, and slots 2 to 13 come from VIEW_ID_MAP.
        INCLUDES=new IncludedLayouts(14);
        // The include inside slot 0 is identified by its tag, lands in slot 1, and is inflated
        // from the navigation layout. The tag must match the one on the include in the layout.
        INCLUDES.setIncludes(0, new String[]{NativeBridge.getString(3857)}, new int[]{1}, new int[]{R.layout.navigation});
        // Maps view ids to slot indices in the bindings array. Each field below reads the slot
        // given here, so renumbering a slot means changing the matching cast too.
        VIEW_ID_MAP=new SparseIntArray();
        VIEW_ID_MAP.put(R.id.coordinator, 2);
        VIEW_ID_MAP.put(R.id.appBar, 3);
        VIEW_ID_MAP.put(R.id.collapsingToolbarLayout, 4);
        VIEW_ID_MAP.put(android.support.design.R.id.image, 5);
        VIEW_ID_MAP.put(R.id.newsImage, 6);
        VIEW_ID_MAP.put(R.id.textView2, 7);
        VIEW_ID_MAP.put(R.id.toolbar, 8);
        VIEW_ID_MAP.put(R.id.captionOne, 9);
        VIEW_ID_MAP.put(R.id.captionTwo, 10);
        VIEW_ID_MAP.put(R.id.captionThree, 11);
        VIEW_ID_MAP.put(R.id.titleTextView, 12);
        VIEW_ID_MAP.put(R.id.button, 13);
    }

    public ActivityEmergencyLoanBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 is the number of observed local field ids. Only the header is observed, as
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Marks everything dirty while the fields are still unassigned; invalidateAll at the end
        // of the constructor replaces this with 2.
        this.dirtyFlags=-1;
        // The array is filled by walking the view tree, so the slot numbers must stay below 14.
        Object[] bindings=mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP);
        this.appBar=(AppBarLayout)bindings[3];
        this.coordinator=(CoordinatorLayout)bindings[2];
        this.logoImage=(ImageView)bindings[6];
        this.header=(NavigationBinding)bindings[1];
        // Registers the header so its lifecycle and rebinds follow this binding.
        setContainedBinding(this.header);
        this.imageView=(ImageView)bindings[5];
        this.title=(TextView)bindings[12];
        this.actionButton=(Button)bindings[13];
        this.subtitle=(TextView)bindings[7];
        this.rootLayout=(RelativeLayout)bindings[0];
        // Clears the tag that mapBindings used to find the root, so the root tag can be set next.
        this.rootLayout.setTag(null);
        this.captionOne=(TextView)bindings[9];
        this.captionTwo=(TextView)bindings[10];
        this.captionThree=(TextView)bindings[11];
        this.toolbar=(Toolbar)bindings[8];
        this.collapsingToolbar=(CollapsingToolbarLayout)bindings[4];
        setRootTag(root);
        // Schedules a first full bind, so the header is bound even though nothing has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means "rebind everything". Bit 1 is reserved for header changes, see
            // onChangeHeader.
            this.dirtyFlags=2;
        }
        // Cascades the invalidation, so the header schedules its own full bind as well.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags!=0) {
                // Returning here skips the header check, since one pending source is enough to
                // report true.
                return true;
            }
        }
        // The binding is still pending while the included header has work queued, even when this
        // binding is clean.
        return this.header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local id 0 is the header, so the object is cast to NavigationBinding; any other
                // id is ignored and reports no change.
                return onChangeHeader((NavigationBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(NavigationBinding Header, int fieldId) {
        // Only field id 0 sets the header bit; any other field id returns false, so that change is
        // not counted.
        if(fieldId==0) {
            synchronized(this) {
                // Marks the header as changed without clearing the full-rebind bit. For example, 2
                // becomes 3.
                this.dirtyFlags|=1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags=this.dirtyFlags;
            // The flags are read and reset under the lock, so a change raised during the rebind
            // sets fresh bits for the next pass.
            this.dirtyFlags=0;
        }
        // The header is rebound on every pass, whichever bits the snapshot held, even when the
        // snapshot was 0.
        executeBindingsOn(this.header);
    }

    /**
     * Takes a view already inflated from this layout; the tag is compared against a string fetched
     * from NativeBridge by number.
     */
    public static ActivityEmergencyLoanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only views whose tag matches this layout. Any other view, including one with a
        // null tag, throws, and the message ends with the actual tag.
        if(NativeBridge.getString(3858).equals(view.getTag())) {
            return new ActivityEmergencyLoanBinding(bindingComponent, view);
        }
        // The message prefix also comes from NativeBridge, with the view's actual tag appended,
        // which may be null.
        throw new RuntimeException(NativeBridge.getString(3859)+view.getTag());
    }
}
