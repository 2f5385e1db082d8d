/*
 * Binds a star-bonus layout in two ways. Nineteen views come from the mapBindings array, with the
 * RelativeLayout root at slot 0 and sViewsWithIds giving slots 1 to 18. Fifteen more fields,
 * declared at the top with fully qualified types, are looked up one by one with root.findViewById.
 * Only the mapped views go through the data binding array; the looked-up ones are plain
 * references. No variables are declared, so the dirty flag set by invalidateAll and cleared by
 * executeBindings is the only state, and a binding pass changes no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.bonus.StarBonusAnimView;

import app.strings.NativeBridge;

public class StarBonusBinding extends ViewDataBinding {
    /**
     * Found by findViewById in the constructor rather than by mapBindings. That call returns null
     * when the id is absent from root's tree, so these fields can be null.
     */
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.RelativeLayout balanceHeader;
    public final android.widget.TextView accountNameText;
    public final android.widget.TextView balanceText;
    public final android.widget.TextView atmLabel;
    public final android.widget.RelativeLayout bonusContainer;
    public final android.widget.TextView bonusBalanceText;
    public final android.widget.LinearLayout productsContainer;
    public final android.widget.RelativeLayout loanContainer;
    public final android.widget.TextView loanAmountText;
    public final android.widget.RelativeLayout overdraftContainer;
    public final android.widget.TextView overdraftAmountText;
    public final android.widget.RelativeLayout selravioCashContainer;
    public final android.widget.ImageView selravioCashImage;
    public final android.widget.TextView selravioCashTitle;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots here must agree with the constructor's casts: star_anim's slot 6 becomes
        // bonusView, a StarBonusAnimView, and container_3's slot 16 becomes container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge_icon, 1);
        sViewsWithIds.put(R.id.amount_text_6, 2);
        sViewsWithIds.put(R.id.points_text_2, 3);
        sViewsWithIds.put(R.id.star_icon, 4);
        sViewsWithIds.put(R.id.info_layout_2, 5);
        sViewsWithIds.put(R.id.star_anim, 6);
        sViewsWithIds.put(R.id.caption_text_6, 7);
        sViewsWithIds.put(R.id.bonus_text, 8);
        sViewsWithIds.put(R.id.overlay, 9);
        sViewsWithIds.put(R.id.banner_layout, 10);
        sViewsWithIds.put(R.id.glow_image, 11);
        sViewsWithIds.put(R.id.name_text_4, 12);
        sViewsWithIds.put(R.id.footer_layout_6, 13);
        sViewsWithIds.put(R.id.spark_image, 14);
        sViewsWithIds.put(R.id.time_text_3, 15);
        sViewsWithIds.put(R.id.container_3, 16);
        sViewsWithIds.put(R.id.frame_image, 17);
        sViewsWithIds.put(R.id.count_text, 18);
    }
    // views
    public final ImageView starIcon;
    public final TextView amountText;
    public final TextView pointsText;
    public final TextView bonusText;
    public final RelativeLayout container;
    public final TextView countText;
    public final TextView nameText;
    public final TextView timeText;
    public final LinearLayout infoLayout;
    /**
     * A custom view at slot 6; the cast fails if the layout puts another class at star_anim.
     */
    public final StarBonusAnimView bonusView;
    public final TextView captionText;
    public final ImageView badgeIcon;
    public final ImageView frameImage;
    public final ImageView glowImage;
    public final ImageView sparkImage;
    /**
     * Typed as plain View, so any widget at the overlay id is accepted.
     */
    public final View overlay;
    public final RelativeLayout bannerLayout;
    public final RelativeLayout footerLayout;
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public StarBonusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the 18 id entries plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.starIcon = (ImageView) bindings[4];
        this.amountText = (TextView) bindings[2];
        this.pointsText = (TextView) bindings[3];
        this.bonusText = (TextView) bindings[8];
        this.container = (RelativeLayout) bindings[16];
        this.countText = (TextView) bindings[18];
        this.nameText = (TextView) bindings[12];
        this.timeText = (TextView) bindings[15];
        this.infoLayout = (LinearLayout) bindings[5];
        this.bonusView = (StarBonusAnimView) bindings[6];
        this.captionText = (TextView) bindings[7];
        this.badgeIcon = (ImageView) bindings[1];
        this.frameImage = (ImageView) bindings[17];
        this.glowImage = (ImageView) bindings[11];
        this.sparkImage = (ImageView) bindings[14];
        this.overlay = (View) bindings[9];
        this.bannerLayout = (RelativeLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // bind has already checked this tag before the constructor runs, so it is cleared once
        // mapping is done.
        this.rootLayout.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[13];
        // Each lookup searches root's subtree by id, independently of the bindings array. A cast
        // fails with ClassCastException if the view found has another type.
        this.appBarLayout = (android.support.design.widget.AppBarLayout) root.findViewById(R.id.app_bar_layout);
        // Several ids differ from the field names here (v_pfm, atm, bonus, v_loans, v_overdraft),
        // so trace a field by the id it is looked up with.
        this.balanceHeader = (android.widget.RelativeLayout) root.findViewById(R.id.v_pfm);
        this.accountNameText = (android.widget.TextView) root.findViewById(R.id.account_name_text);
        this.balanceText = (android.widget.TextView) root.findViewById(R.id.balance_text);
        this.atmLabel = (android.widget.TextView) root.findViewById(R.id.atm);
        this.bonusContainer = (android.widget.RelativeLayout) root.findViewById(R.id.bonus);
        this.bonusBalanceText = (android.widget.TextView) root.findViewById(R.id.bonus_balance_text);
        this.productsContainer = (android.widget.LinearLayout) root.findViewById(R.id.products_container);
        this.loanContainer = (android.widget.RelativeLayout) root.findViewById(R.id.v_loans);
        this.loanAmountText = (android.widget.TextView) root.findViewById(R.id.loan_amount_text);
        this.overdraftContainer = (android.widget.RelativeLayout) root.findViewById(R.id.v_overdraft);
        this.overdraftAmountText = (android.widget.TextView) root.findViewById(R.id.overdraft_amount_text);
        this.selravioCashContainer = (android.widget.RelativeLayout) root.findViewById(R.id.v_selravio_cash);
        this.selravioCashImage = (android.widget.ImageView) root.findViewById(R.id.selravio_cash_image);
        this.selravioCashTitle = (android.widget.TextView) root.findViewById(R.id.selravio_cash_title);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass; the findViewById fields play no
        // part in it.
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
            // True from construction until executeBindings resets the flags to 0.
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
            // Resetting the flags turns hasPendingBindings false; no view, mapped or looked up, is
            // written.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static StarBonusBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        Object tag = view.getTag();
        // Only a view tagged with the expected marker is bound; any other tag, or null, throws
        // with the tag appended.
        if (!NativeBridge.lookup(10080).equals(tag)) {
            throw new RuntimeException(NativeBridge.lookup(10081) + tag);
        }
        return new StarBonusBinding(component, view);
    }
}
