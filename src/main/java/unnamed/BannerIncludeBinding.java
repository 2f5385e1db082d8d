/*
 * Binds a layout whose RelativeLayout root holds a Banner view and one included options layout,
 * and exposes both as fields. The constructor maps the view tree once, registers the included
 * binding as a child and marks everything dirty. After that, invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding and then on the child, so one rebind pass also runs the
 * child's pending work. A change reported by the child sets flag 1 in pendingFlags, and a full
 * invalidation sets flag 2.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvenia.selravio.views.customviews.banner.Banner;

import app.strings.NativeBridge;

public class BannerIncludeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Three slots: the root at 0, the included layout at 1 and the banner at 2. The include is
        // declared under slot 0, the root, with its tag string, its target slot 1 and its layout
        // resource.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{NativeBridge.getString(6058)},
                new int[]{1},
                new int[]{R.layout.include_card_options});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.card_banner, 2);
    }

    public final Banner banner;
    public final IncludeCardOptionsBinding includedContent;
    private final RelativeLayout rootLayout;
    private long pendingFlags = -1L;

    public BannerIncludeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; onFieldChange numbers that field 0 and
        // routes it to the included-content handler.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and returns a 3-slot array in the order set up by the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex);
        this.includedContent = (IncludeCardOptionsBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includedContent);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string that bind() compared, now that mapping has read it;
        // setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.banner = (Banner) bindings[2];
        setRootTag(root);
        // Must stay after includedContent is assigned, because invalidateAll calls into the child.
        invalidateAll();
    }

    public static BannerIncludeBinding bind(View view, DataBindingComponent component) {
        // Calling equals on the expected tag means a null tag also reaches the exception, and the
        // message shows the tag that was found.
        if (!NativeBridge.getString(6059).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(6060) + view.getTag());
        }
        return new BannerIncludeBinding(component, view);
    }

    /**
     * The parameter named localFieldId actually receives onFieldChange's fieldId. Id 0 ORs in flag
     * 1 and returns true so that a rebind follows; any other id returns false.
     */
    private boolean onIncludedContentChanged(final IncludeCardOptionsBinding includeBinding, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    pendingFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces rather than ORs, so any earlier flags, including the -1
            // from construction, become just flag 2.
            pendingFlags = 2;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Read outside this binding's lock because the child guards its own flags.
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing either; no field here holds a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedContentChanged((IncludeCardOptionsBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged after this
            // point schedules a new pass instead of being wiped.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // Runs the child's pending bindings inside this same pass.
        executeBindingsOn(includedContent);
    }

}
