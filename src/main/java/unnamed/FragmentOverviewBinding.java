/*
 * Binds a fifteen-slot layout: root containers, an app bar with a collapsing toolbar, a
 * swipe-to-refresh RecyclerView, a FAB, a banner, a back button and a page title, plus two
 * included layouts exposed as child bindings. bind() checks the root tag, and the constructor maps
 * every slot in one pass, links the two includes as children and invalidates. One pendingFlags
 * word tracks both child changes and full invalidations. Invalidation, the pending check and
 * execution each handle this binding first, then contentInclude, then toolbarInclude. Execution
 * only clears the flags and runs the children, since no variables are bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.banner.Banner;

import app.strings.NativeBridge;

/**
 * Nested root with two includes; each is observed and invalidated along with the parent.
 */
public class FragmentOverviewBinding extends ViewDataBinding {

    /**
     * Tells mapBindings which slots hold included layouts, so those slots come back as bindings
     * rather than views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    static {
        // Fifteen slots. The include at 4 sits in parent slot 1, and the include at 3 sits in
        // parent slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(2,
                new String[]{NativeBridge.getString(5838)},
                new int[]{3},
                new int[]{R.layout.overview_header});
        includedLayouts.setIncludes(1,
                new String[]{NativeBridge.getString(5839)},
                new int[]{4},
                new int[]{R.layout.inapp_banner});
        viewIdToIndex = new SparseIntArray();
        // Id-mapped views take slots 5 to 14, after the include slots.
        viewIdToIndex.put(R.id.banner, 5);
        viewIdToIndex.put(R.id.empty_layout, 6);
        viewIdToIndex.put(R.id.app_bar_layout, 7);
        viewIdToIndex.put(R.id.collapsing_toolbar_3, 8);
        viewIdToIndex.put(R.id.toolbar_2, 9);
        viewIdToIndex.put(R.id.refresh_layout, 10);
        viewIdToIndex.put(R.id.recycler_view, 11);
        viewIdToIndex.put(R.id.back_button, 12);
        viewIdToIndex.put(R.id.page_title, 13);
        viewIdToIndex.put(R.id.fab, 14);
    }

    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final InappBannerBinding toolbarInclude;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final ImageButton backButton;
    public final StarBonusBinding contentInclude;
    public final TextView pageTitle;
    private final RelativeLayout rootLayout;
    public final RelativeLayout emptyLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout mainLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Bits 1 and 2 record changes in the content and toolbar includes, and bit 4 records a full
     * invalidation; -1 keeps everything pending until the first executeBindings.
     */
    private long pendingFlags = -1L;

    public FragmentOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: field 0 is the content include and field 1 is the toolbar include.
        super(bindingComponent, root, 2);
        // One pass over the view tree fills all fifteen slots; slots 3 and 4 hold the include
        // bindings, which is why they are cast to binding types below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToIndex);
        this.appBarLayout = (AppBarLayout) bindings[7];
        this.toolbarInclude = (InappBannerBinding) bindings[4];
        // Makes this binding the include's container, so rebind requests from the include are
        // passed up to this binding.
        setContainedBinding(this.toolbarInclude);
        this.fab = (FloatingActionButton) bindings[14];
        this.backButton = (ImageButton) bindings[12];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[8];
        this.contentInclude = (StarBonusBinding) bindings[3];
        setContainedBinding(this.contentInclude);
        // Slots 0, 1 and 2 are untagged containers, so their layout tags are cleared.
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.banner = (Banner) bindings[5];
        this.pageTitle = (TextView) bindings[13];
        this.emptyLayout = (RelativeLayout) bindings[6];
        this.refreshLayout = (SwipeRefreshLayout) bindings[10];
        this.toolbar = (Toolbar) bindings[9];
        this.recyclerView = (RecyclerView) bindings[11];
        // The root is slot 0, whose layout tag was just cleared, so a second bind() on it fails
        // the tag check.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentOverviewBinding bind(View view, DataBindingComponent component) {
        // A null tag or one from another layout throws before any mapping starts.
        if (!NativeBridge.getString(5840).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(5841) + view.getTag());
        }
        return new FragmentOverviewBinding(component, view);
    }

    /**
     * Toolbar include field 0 sets bit 2.
     */
    private boolean onToolbarIncludeChanged(final InappBannerBinding includeBinding, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    // OR keeps earlier bits; for example, 4 becomes 6.
                    pendingFlags |= 2;
                }
                // Returning true lets the base class treat the change as handled and request a
                // rebind.
                return true;
            }
        }
        return false;
    }

    /**
     * Content include field 0 sets bit 1.
     */
    private boolean onContentIncludeChanged(final StarBonusBinding includeBinding, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    // For example, a pending 2 becomes 3.
                    pendingFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing inside this block drops any child bits; for example, 3
        // becomes 4.
        synchronized (this) {
            // Bit 4 is this binding's own bit, above the two child bits.
            pendingFlags = 4;
        }
        // Both children are invalidated so every level rebinds.
        contentInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        // Requested last, after both children are marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first, and the children are
            // asked only if none are set.
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Example: with pendingFlags at 0 and only the toolbar include pending, this check is
        // false and the next one returns true.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the observable order in the constructor count.
        switch (localFieldId) {
            case 0:
                return onContentIncludeChanged((StarBonusBinding) object, fieldId);
            case 1:
                return onToolbarIncludeChanged((InappBannerBinding) object, fieldId);
        }
        // Any other local field id falls through to false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared in one locked step, so an invalidation that races with this pass is
            // either cleared here or kept for the next one.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // The children are executed in the same order as in invalidateAll.
        executeBindingsOn(contentInclude);
        // Each include's pending bindings run within this pass rather than in a separate rebind.
        executeBindingsOn(toolbarInclude);
    }

}
