/*
 * Binds a scrolling list screen whose root RelativeLayout holds a navigation include and a
 * coordinator with a collapsing toolbar, images and caption texts, and exposes all of them as
 * public fields. mapBindings fills sixteen slots, where slot 0 is the root, slot 1 the included
 * navigation binding and slots 2 to 15 views found by id; the constructor casts each slot into its
 * field. Only the navigation child is observed: its field-0 change sets bit 1, invalidateAll sets
 * bit 2, and executeBindings clears both and runs the child's bindings. The views themselves
 * receive no values from this class. bind() rejects any view whose tag differs from the expected
 * one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class CollapsingToolbarListBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinator;
    private long dirtyFlags;
    public final TextView footnote;
    public final NavigationBinding header;
    public final ImageView imageView;
    public final ImageView logoImage;
    private final RelativeLayout rootLayout;
    public final TextView subtitle;
    public final Toolbar toolbar;
    public final ImageView badgeImage;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final TextView captionThree;
    public final TextView captionFour;

    static {
        // Sixteen slots; only the root (slot 0) has an include, the navigation layout, which goes
        // into slot 1.
        INCLUDES=new IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{NativeBridge.getString(3844)}, new int[]{1}, new int[]{R.layout.navigation});
        VIEW_ID_MAP=new SparseIntArray();
        // Ids map to slots 2 to 15, one slot each, covering every plain view the constructor
        // reads.
        VIEW_ID_MAP.put(R.id.coordinator, 2);
        VIEW_ID_MAP.put(R.id.appBar, 3);
        VIEW_ID_MAP.put(R.id.collapsingToolbarLayout, 4);
        // This id comes from the design support library's resources rather than the app's, and its
        // view lands in slot 5, read below as imageView.
        VIEW_ID_MAP.put(android.support.design.R.id.image, 5);
        VIEW_ID_MAP.put(R.id.newsImage, 6);
        VIEW_ID_MAP.put(R.id.listSubtitle, 7);
        VIEW_ID_MAP.put(R.id.toolbar, 8);
        VIEW_ID_MAP.put(R.id.badgeImage, 9);
        VIEW_ID_MAP.put(R.id.contentLayout, 10);
        VIEW_ID_MAP.put(R.id.listCaptionOne, 11);
        VIEW_ID_MAP.put(R.id.listCaptionTwo, 12);
        VIEW_ID_MAP.put(R.id.listCaptionThree, 13);
        VIEW_ID_MAP.put(R.id.captionFour, 14);
        VIEW_ID_MAP.put(R.id.footnote, 15);
    }

    public CollapsingToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the navigation header.
        super(bindingComponent, root, 1);
        // Every bit is set until invalidateAll narrows the flags to 2.
        this.dirtyFlags=-1;
        Object[] bindings=mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_ID_MAP);
        this.appBar=(AppBarLayout)bindings[3];
        this.coordinator=(CoordinatorLayout)bindings[2];
        // Slot 6 is the view with id newsImage, exposed under the name logoImage.
        this.logoImage=(ImageView)bindings[6];
        this.header=(NavigationBinding)bindings[1];
        // Registering the header as contained routes its rebind requests through this binding.
        setContainedBinding(this.header);
        this.imageView=(ImageView)bindings[5];
        this.contentLayout=(LinearLayout)bindings[10];
        this.footnote=(TextView)bindings[15];
        this.rootLayout=(RelativeLayout)bindings[0];
        // The root is the only view here whose binding tag is cleared; the other views were
        // located by id and need no clearing.
        this.rootLayout.setTag(null);
        this.captionOne=(TextView)bindings[11];
        this.badgeImage=(ImageView)bindings[9];
        this.captionTwo=(TextView)bindings[12];
        this.captionThree=(TextView)bindings[13];
        this.captionFour=(TextView)bindings[14];
        this.subtitle=(TextView)bindings[7];
        this.toolbar=(Toolbar)bindings[8];
        this.collapsingToolbar=(CollapsingToolbarLayout)bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-rebind mark; bit 1 is left for header changes.
            this.dirtyFlags=2;
        }
        // Invalidating the header as well makes the next pass refresh it even if it reported no
        // change.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags!=0) {
                return true;
            }
        }
        // Falls back to the header once this binding's own flags are zero.
        return this.header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the header, is observed; any other id returns false.
        switch(localFieldId) {
            case 0:
                return onChangeHeader((NavigationBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeader(NavigationBinding Header, int fieldId) {
        // Field id 0 sets bit 1 and returns true; other field ids change nothing.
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
        // Reading and clearing the flags together means header changes arriving later set bits for
        // the following pass.
        synchronized(this) {
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0;
        }
        // The header's bindings are the only work done here.
        executeBindingsOn(this.header);
    }

    public static CollapsingToolbarListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the equality check and leads to the exception.
        if(NativeBridge.getString(3845).equals(view.getTag())) {
            return new CollapsingToolbarListBinding(bindingComponent, view);
        }
        // The tag is appended to a fixed prefix to form the exception message.
        throw new RuntimeException(NativeBridge.getString(3846)+view.getTag());
    }
}
