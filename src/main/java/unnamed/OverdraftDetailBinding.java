package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.R;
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

import com.talvenia.selravio.data.entities.products.overdraft.ParcelableOverdraft;

import app.strings.NativeBridge;

public class OverdraftDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: root 0, the included label 1, and thirteen id-mapped views in slots 2 through
        // 14.
        sIncludes = new IncludedLayouts(15);
        // This include uses another layout id than the header includes elsewhere; its binding is a
        // LabelBinding in slot 1.
        sIncludes.setIncludes(0, new String[]{NativeBridge.text(3480)}, new int[]{1}, new int[]{unnamed.R.layout.label_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(unnamed.R.id.coordinator_2, 2);
        sViewsWithIds.put(unnamed.R.id.app_bar_2, 3);
        sViewsWithIds.put(unnamed.R.id.collapsing_toolbar_2, 4);
        // This id comes from the imported support design R class, not unnamed.R; the constructor
        // reads slot 5 into closeIcon.
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(unnamed.R.id.hero_image, 6);
        sViewsWithIds.put(unnamed.R.id.balance_text_2, 7);
        sViewsWithIds.put(unnamed.R.id.toolbar, 8);
        sViewsWithIds.put(unnamed.R.id.status_icon_2, 9);
        sViewsWithIds.put(unnamed.R.id.details_layout_3, 10);
        sViewsWithIds.put(unnamed.R.id.date_text_3, 11);
        sViewsWithIds.put(unnamed.R.id.amount_text_4, 12);
        sViewsWithIds.put(unnamed.R.id.subtitle_text_13, 13);
        sViewsWithIds.put(unnamed.R.id.title_text_25, 14);
    }

    public final TextView titleText;
    public final LinearLayout detailsLayout;
    public final TextView subtitleText;
    public final AppBarLayout appBar2;
    public final CoordinatorLayout coordinator;
    private final RelativeLayout rootLayout;
    /**
     * Holds the last value given through setVariable id 11 or setOverdraft; null until one is set.
     */
    private ParcelableOverdraft overdraft;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public final ImageView heroImage;
    public final LabelBinding contentBinding;
    public final TextView amountText;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView dateText;
    public final TextView balanceText;
    public final Toolbar toolbar;
    public final ImageView statusIcon;
    public final ImageView closeIcon;

    public OverdraftDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the label binding, seen as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appBar2 = (AppBarLayout) bindings[3];
        this.coordinator = (CoordinatorLayout) bindings[2];
        this.heroImage = (ImageView) bindings[6];
        this.contentBinding = (LabelBinding) bindings[1];
        // Makes this binding the label's parent, so the label's rebind requests are routed here.
        setContainedBinding(this.contentBinding);
        this.closeIcon = (ImageView) bindings[5];
        this.detailsLayout = (LinearLayout) bindings[10];
        this.titleText = (TextView) bindings[14];
        this.subtitleText = (TextView) bindings[13];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root once its slot is read; setRootTag then attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[12];
        this.dateText = (TextView) bindings[11];
        this.statusIcon = (ImageView) bindings[9];
        this.balanceText = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[8];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        setRootTag(root);
        // Runs last because invalidateAll calls contentBinding.invalidateAll and needs that field
        // assigned.
        invalidateAll();
    }

    public static OverdraftDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!NativeBridge.text(3481).equals(view.getTag())) {
            // A view with a null or different tag fails the equals test and ends here.
            throw new RuntimeException(NativeBridge.text(3482) + view.getTag());
        }
        return new OverdraftDetailBinding(bindingComponent, view);
    }

    private boolean onContentBindingChanged(LabelBinding ContentBinding, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, asking for a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setOverdraft(ParcelableOverdraft overdraft) {
        // Only replaces the reference; this method sets no dirty bit and requests no rebind.
        this.overdraft = overdraft;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change during the pass leaves
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the label's pending bindings inside this pass.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after the lock is released, so this lock is never held while the child takes its
        // own.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass clears it.
            this.mDirtyFlags = 4;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentBindingChanged((LabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable id 11 carries the overdraft
        if (11 == variableId) {
            // A non-null value of another type throws ClassCastException here; null passes the
            // cast and is stored.
            setOverdraft((ParcelableOverdraft) variable);
        } else {
            // Any id other than 11 returns false and leaves the stored overdraft untouched.
            variableSet = false;
        }
        return variableSet;
    }
}
