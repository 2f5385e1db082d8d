/*
 * Collects the views of a badge screen into public fields that callers fill in themselves: a
 * header, two GridLayouts of BadgeView items, a ThreeStepsBadgeView and a SwipeRefreshLayout root.
 * mapBindings fills a 17-slot array in one pass over the layout, using sViewsWithIds for slots 1
 * to 16 and slot 0 for the root. The constructor then casts each slot to its field. No variables
 * are declared, so the dirty flag only records that a rebind was requested, and executeBindings
 * writes nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.BadgeView;
import com.talvenia.selravio.views.bonus.bonustab.instantrewards.merit.badges.ThreeStepsBadgeView;

import app.strings.NativeBridge;

public class MeritBadgesBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow these put calls, not the field order. first_badge lands in slot 13 and
     * seventh_badge in slot 8, and the constructor's casts must match.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout_4, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.footer_text_4, 3);
        sViewsWithIds.put(R.id.content_layout_5, 4);
        sViewsWithIds.put(R.id.subtitle_text_9, 5);
        sViewsWithIds.put(R.id.title_text_16, 6);
        sViewsWithIds.put(R.id.top_grid, 7);
        sViewsWithIds.put(R.id.seventh_badge, 8);
        sViewsWithIds.put(R.id.fifth_badge, 9);
        sViewsWithIds.put(R.id.third_badge, 10);
        sViewsWithIds.put(R.id.fourth_badge, 11);
        sViewsWithIds.put(R.id.bottom_grid, 12);
        sViewsWithIds.put(R.id.first_badge, 13);
        sViewsWithIds.put(R.id.three_steps_badge, 14);
        sViewsWithIds.put(R.id.second_badge, 15);
        sViewsWithIds.put(R.id.sixth_badge, 16);
    }
    // views
    public final ThreeStepsBadgeView threeStepsBadge;
    public final BadgeView firstBadge;
    public final BadgeView secondBadge;
    public final BadgeView thirdBadge;
    public final BadgeView fourthBadge;
    public final BadgeView fifthBadge;
    public final GridLayout topGrid;
    public final GridLayout bottomGrid;
    public final BadgeView sixthBadge;
    public final BadgeView seventhBadge;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    /**
     * The root of the layout, taken from slot 0; it has no entry in sViewsWithIds.
     */
    public final SwipeRefreshLayout swipeRefresh;
    // runtime
    private long mDirtyFlags = -1;

    public MeritBadgesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 is the 16 id slots plus the root; adding a view to sViewsWithIds requires raising
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must agree with the view class the layout has at that id, or the constructor
        // throws ClassCastException.
        this.threeStepsBadge = (ThreeStepsBadgeView) bindings[14];
        this.firstBadge = (BadgeView) bindings[13];
        this.secondBadge = (BadgeView) bindings[15];
        this.thirdBadge = (BadgeView) bindings[10];
        this.fourthBadge = (BadgeView) bindings[11];
        this.fifthBadge = (BadgeView) bindings[9];
        this.topGrid = (GridLayout) bindings[7];
        this.bottomGrid = (GridLayout) bindings[12];
        this.sixthBadge = (BadgeView) bindings[16];
        this.seventhBadge = (BadgeView) bindings[8];
        this.headerLayout = (RelativeLayout) bindings[1];
        this.contentLayout = (LinearLayout) bindings[4];
        this.icon = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[6];
        this.subtitleText = (TextView) bindings[5];
        this.footerText = (TextView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // The root's tag has already served the bind check and the mapping, so it is cleared.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and asks the framework to schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static MeritBadgesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // The expected tag is looked up at run time. A mismatched or null tag throws with the
        // actual tag in the message.
        if (!NativeBridge.lookup(9560).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(9561) + tag);
        }
        return new MeritBadgesBinding(component, view);
    }
}
