/*
 * Binds a layout with a content container, caption, subtitle, progress bar, action button and a
 * title TextView whose text comes from a RegistrationPresenter variable. setViewModel, or
 * setVariable with id 19, stores the presenter, sets bit 1 and requests a rebind, while
 * invalidateAll sets the flags to 2. When either bit is set, executeBindings formats the
 * presenter's getMobile value through TextFormatUtils.formatValue and writes it to titleText. Only
 * titleText receives a value; the other views are just exposed.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class LoadingButtonBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final Button actionButton;
    public final TextView captionText;
    public final RelativeLayout contentLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    private RegistrationPresenter viewModel;
    /**
     * Bit 1 means the presenter changed and bit 2 means invalidateAll was called; -1 sets both.
     */
    private long pendingFlags = -1;

    static {
        viewIds.put(R.id.container, 2);
        viewIds.put(unnamed.R.id.caption_text_8, 3);
        viewIds.put(unnamed.R.id.subtitle_text_12, 4);
        viewIds.put(unnamed.R.id.progress_bar_2, 5);
        viewIds.put(unnamed.R.id.action_button_6, 6);
    }

    public LoadingButtonBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (RelativeLayout) bindings[2];
        actionButton = (Button) bindings[6];
        progressBar = (ProgressBar) bindings[5];
        titleText = (TextView) bindings[1];
        // titleText and the root are the only views whose tags are cleared, and titleText is the
        // only view executeBindings writes.
        titleText.setTag(null);
        subtitleText = (TextView) bindings[4];
        captionText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    public static LoadingButtonBinding bind(View view, DataBindingComponent component) {
        if (!NativeBridge.getString(7481).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7482) + view.getTag());
        }
        return new LoadingButtonBinding(component, view);
    }

    public void setViewModel(RegistrationPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // Uses the same id 19 that setVariable routes here, so observers of that property learn of
        // the new presenter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String mobileValub;
        String mobileValua = null;
        synchronized (LoadingButtonBinding.this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        RegistrationPresenter viewModel = this.viewModel;
        // Mask 3 covers both bits. For example, after setViewModel on idle flags, flags is 1 and 1
        // & 3 is 1, so the text is recomputed; with flags 0 the text is left as it is.
        if ((flags & 3) != 0) {
            // A null presenter passes null to formatValue rather than skipping the format step.
            if (viewModel != null) {
                mobileValua = viewModel.getMobile();
            } else {
                mobileValua = null;
            }
            mobileValua = TextFormatUtils.formatValue(mobileValua);
        }
        // The formatted value is used only when a bit is set; otherwise it stays null and setText
        // below is skipped.
        if ((flags & 3) == 0) {
            mobileValub = null;
        } else {
            mobileValub = mobileValua;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, mobileValub);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (LoadingButtonBinding.this) {
            return (LoadingButtonBinding.this.pendingFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (LoadingButtonBinding.this) {
            LoadingButtonBinding.this.pendingFlags = 2;
        }
        LoadingButtonBinding.this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 19 is accepted, and its value must be a RegistrationPresenter or the cast
        // throws; any other id returns false.
        switch (variableId) {
            case 19:
                setViewModel((RegistrationPresenter) value);
                return true;
        }
        return false;
    }
}
