/*
 * Binds a collapsing-toolbar detail layout: a LinearLayout root, an included label_binding layout
 * and 24 views found by id, all resolved once in the constructor. The super call passes 0 observed
 * fields, so onFieldChange has no cases and nothing in this class sets its flags when the included
 * binding changes. mDirtyFlags uses a single bit. invalidateAll sets 1, and executeBindings clears
 * it under the lock and then runs the included binding's pending work. hasPendingBindings also
 * asks the included binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeAnimationView;

import app.strings.NativeBridge;

public class BadgeDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(26);
    private static final SparseIntArray sViewsWithIds;
    public final BadgeAnimationView badgeView;
    public final AppBarLayout appBar;
    public final ImageView badgeImage;
    public final LinearLayout bottomLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView counterText;
    public final ImageView coverImage;
    public final TextView descriptionText;
    public final View divider;
    public final FrameLayout frameLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconImage;
    /**
     * Private, yet still registered as contained and reached by invalidateAll, executeBindings and
     * hasPendingBindings in this class.
     */
    private final LabelBinding includedBinding;
    public final LinearLayout infoLayout;
    public final TextView labelText;
    public final TextView levelText;
    public final TextView pointsText;
    public final TextView progressText;
    public final ImageView shadowImage;
    public final Toolbar toolbar;
    public final Toolbar secondaryToolbar;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    public final NestedScrollView scrollView;
    /**
     * Starts at -1, every bit set, so the binding counts as pending until invalidateAll replaces
     * it with 1 at the end of construction.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 hosts one include, bound into slot 1 and inflated from label_binding, with its
        // tag string taken from NativeBridge. The layout is qualified with unnamed.R because R in
        // this file names the imported design-library R class.
        sIncludes.setIncludes(0, new String[] {NativeBridge.getString(2147)}, new int[] {1}, new int[] {unnamed.R.layout.label_binding});
        sViewsWithIds = new SparseIntArray();
        // The coordinator id comes from the imported design-library R, and every other id below
        // comes from unnamed.R. Each entry maps an id to the array slot that mapBindings fills
        // with the matching view, so slots 2 through 25 line up with the casts in the constructor.
        sViewsWithIds.put(R.id.coordinator, 2);
        sViewsWithIds.put(unnamed.R.id.app_bar, 3);
        sViewsWithIds.put(unnamed.R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(unnamed.R.id.header_layout_2, 5);
        sViewsWithIds.put(unnamed.R.id.shadow_image, 6);
        sViewsWithIds.put(unnamed.R.id.badge_view, 7);
        sViewsWithIds.put(unnamed.R.id.description_text, 8);
        sViewsWithIds.put(unnamed.R.id.title_text_2, 9);
        sViewsWithIds.put(unnamed.R.id.toolbar, 10);
        sViewsWithIds.put(unnamed.R.id.scroll_view, 11);
        sViewsWithIds.put(unnamed.R.id.content_layout, 12);
        sViewsWithIds.put(unnamed.R.id.label_text, 13);
        sViewsWithIds.put(unnamed.R.id.progress_text, 14);
        sViewsWithIds.put(unnamed.R.id.counter_text, 15);
        sViewsWithIds.put(unnamed.R.id.level_text, 16);
        sViewsWithIds.put(unnamed.R.id.points_text, 17);
        sViewsWithIds.put(unnamed.R.id.divider_3, 18);
        sViewsWithIds.put(unnamed.R.id.info_layout, 19);
        sViewsWithIds.put(unnamed.R.id.icon_image_2, 20);
        sViewsWithIds.put(unnamed.R.id.cover_image, 21);
        sViewsWithIds.put(unnamed.R.id.badge_image, 22);
        sViewsWithIds.put(unnamed.R.id.bottom_layout, 23);
        sViewsWithIds.put(unnamed.R.id.secondary_toolbar, 24);
        sViewsWithIds.put(unnamed.R.id.frame_layout, 25);
    }

    public BadgeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 26 entries: 0 is the root, 1 is the included label binding and 2 to 25 are the
        // mapped views. Each cast below must match the view type the layout has at that id, or
        // construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[3];
        this.badgeView = (BadgeAnimationView) bindings[7];
        this.titleText = (TextView) bindings[9];
        this.levelText = (TextView) bindings[16];
        this.pointsText = (TextView) bindings[17];
        this.descriptionText = (TextView) bindings[8];
        this.progressText = (TextView) bindings[14];
        this.counterText = (TextView) bindings[15];
        this.labelText = (TextView) bindings[13];
        this.iconImage = (ImageView) bindings[20];
        this.coverImage = (ImageView) bindings[21];
        this.badgeImage = (ImageView) bindings[22];
        this.divider = (View) bindings[18];
        this.headerLayout = (RelativeLayout) bindings[5];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        this.coordinatorLayout = (CoordinatorLayout) bindings[2];
        this.frameLayout = (FrameLayout) bindings[25];
        this.shadowImage = (ImageView) bindings[6];
        this.contentLayout = (LinearLayout) bindings[12];
        this.infoLayout = (LinearLayout) bindings[19];
        this.includedBinding = (LabelBinding) bindings[1];
        // Links the included binding to this one before invalidateAll forwards to it.
        setContainedBinding(includedBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[11];
        this.bottomLayout = (LinearLayout) bindings[23];
        this.toolbar = (Toolbar) bindings[10];
        this.secondaryToolbar = (Toolbar) bindings[24];
        setRootTag(root);
        // Comes after every field assignment, because it calls includedBinding.invalidateAll.
        invalidateAll();
    }

    /**
     * Accepts the view only when its plain tag equals the string NativeBridge returns for this
     * layout. Any other tag leads to a RuntimeException whose message ends with the tag that was
     * found.
     */
    public static BadgeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (NativeBridge.getString(2148).equals(view.getTag()))
            return new BadgeDetailBinding(bindingComponent, view);

        throw new RuntimeException(NativeBridge.getString(2149) + view.getTag());
    }

    /**
     * Takes and clears the flags under the lock before running the included binding. A change that
     * arrives during the run sets bits again instead of being wiped afterwards.
     */
    protected void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Has no cases because the super call registered no observed fields, so every change
     * notification is reported as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set, but stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
