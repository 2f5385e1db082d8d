/*
 * Binds a screen built around a coordinator layout with a collapsing toolbar. Fourteen child views
 * become public typed fields, and the root becomes a private one. The constructor maps the view
 * tree once, clears the root tag, registers itself on the root and marks itself dirty. The static
 * bind method checks the tag first. No variables or observable fields exist, so a rebind only
 * zeroes the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.bonus.StarBonusAnimView;
import com.talvenia.selravio.views.customviews.banner.Banner;

import app.strings.NativeBridge;

public class CoordinatorToolbarBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The bare R here is the design support library's R, so only coordinator resolves through
        // it; every other id is qualified with unnamed.R. The values are slots, for example
        // view_pager goes to slot 14 and becomes viewPager.
        viewIdsMap.put(unnamed.R.id.banner_2, 1);
        viewIdsMap.put(R.id.coordinator, 2);
        viewIdsMap.put(unnamed.R.id.app_bar_2, 3);
        viewIdsMap.put(unnamed.R.id.collapsing_toolbar_2, 4);
        viewIdsMap.put(unnamed.R.id.header_image_2, 5);
        viewIdsMap.put(unnamed.R.id.bottom_layout_2, 6);
        viewIdsMap.put(unnamed.R.id.primary_button, 7);
        viewIdsMap.put(unnamed.R.id.secondary_button_2, 8);
        viewIdsMap.put(unnamed.R.id.info_text, 9);
        viewIdsMap.put(unnamed.R.id.title_text_7, 10);
        viewIdsMap.put(unnamed.R.id.action_layout_2, 11);
        viewIdsMap.put(unnamed.R.id.subtitle_text_5, 12);
        viewIdsMap.put(unnamed.R.id.star_bonus_anim, 13);
        viewIdsMap.put(unnamed.R.id.view_pager, 14);
    }

    public final AppBarLayout appBarLayout;
    public final LinearLayout actionLayout;
    public final Banner banner;
    public final LinearLayout bottomLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView headerImage;
    public final TextView infoText;
    public final Button primaryButton;
    /**
     * This is slot 0, the root. It stays private because callers can reach it through getRoot on
     * the base binding.
     */
    private final LinearLayout rootLayout;
    public final Button secondaryButton;
    public final StarBonusAnimView starBonusAnim;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ViewPager viewPager;
    /**
     * Starts with every bit set. invalidateAll sets it to 0x1 and executeBindings zeroes it.
     */
    private long dirtyFlags = -1;

    public CoordinatorToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots hold the root at 0 and the fourteen mapped ids at 1 to 14. An id that the
        // tree lacks leaves a null slot, which ends up in the matching field.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewIdsMap);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.actionLayout = (LinearLayout) bindings[11];
        this.banner = (Banner) bindings[1];
        this.bottomLayout = (LinearLayout) bindings[6];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[2];
        this.headerImage = (ImageView) bindings[5];
        this.infoText = (TextView) bindings[9];
        this.primaryButton = (Button) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // With the tag gone, calling bind again on this root no longer matches the expected string
        // and throws.
        this.rootLayout.setTag(null);
        this.secondaryButton = (Button) bindings[8];
        this.starBonusAnim = (StarBonusAnimView) bindings[13];
        this.subtitleText = (TextView) bindings[12];
        this.titleText = (TextView) bindings[10];
        this.viewPager = (ViewPager) bindings[14];
        setRootTag(root);
        // Leaves the binding marked dirty and asks the base class to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Written under the lock shared with hasPendingBindings and executeBindings,
                    // so readers see either the old value or 0x1.
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        // Accepts any variable id and value without keeping either, and always reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock ends the pending state. Nothing else is evaluated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CoordinatorToolbarBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The tag must match a NativeBridge string looked up by key. A mismatch, including a null
        // tag, throws with the actual tag appended to the message.
        if (!NativeBridge.lookupString(9138).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.lookupString(9139) + view.getTag());
        }
        return new CoordinatorToolbarBinding(bindingComponent, view);
    }
}
