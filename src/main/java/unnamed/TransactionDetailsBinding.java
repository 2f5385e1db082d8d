/*
 * Binds a layout whose ten array slots hold the root, four TextViews filled from a MainPresenter,
 * and id-mapped header, date, currency, note and status views. Six more views are looked up
 * directly with findViewById. setViewModel, or setVariable with id 19, stores the presenter, sets
 * bit 1 and requests a rebind, while invalidateAll sets the flags to 2. When either bit is set,
 * executeBindings reads four presenter values, formats the email through
 * TextFormatUtils.formatWithCount with 4, and writes the results to amountLabel, merchantText,
 * referenceText and totalText.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.strings.NativeBridge;

public class TransactionDetailsBinding extends ViewDataBinding {
    /**
     * These six views are not in the binding array; the constructor finds them by id on the root
     * view after mapping.
     */
    public final android.widget.RelativeLayout headerAction;
    public final android.widget.RelativeLayout firstExtraRow;
    public final android.widget.RelativeLayout secondExtraRow;
    public final android.widget.TextView nameText;
    public final android.widget.TextView ibanText;
    public final android.widget.TextView bicText;
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView amountLabel;
    public final RelativeLayout headerLayout;
    public final TextView merchantText;
    public final TextView noteText;
    public final TextView referenceText;
    private final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView currencyText;
    public final TextView dateText;
    public final TextView totalText;
    private MainPresenter viewModel;
    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll; starting at -1 sets both.
     */
    private long pendingFlags = -1;

    static {
        // Ids mapped to slots 5 to 9. Slots 1 to 4, the written TextViews, are not listed here and
        // are filled by mapBindings from the include-free layout.
        viewIds.put(R.id.header_layout_8, 5);
        viewIds.put(R.id.date_text_6, 6);
        viewIds.put(R.id.currency_text_2, 7);
        viewIds.put(R.id.note_text_2, 8);
        viewIds.put(R.id.status_text_5, 9);
    }

    public TransactionDetailsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Ten slots: 0 is the root, 1 to 4 are the text views cleared below, and 5 to 9 come from
        // viewIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds);
        headerLayout = (RelativeLayout) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        amountLabel = (TextView) bindings[3];
        // Tags are cleared on the root and on the four TextViews this binding writes to.
        amountLabel.setTag(null);
        statusText = (TextView) bindings[9];
        merchantText = (TextView) bindings[1];
        merchantText.setTag(null);
        referenceText = (TextView) bindings[2];
        referenceText.setTag(null);
        currencyText = (TextView) bindings[7];
        dateText = (TextView) bindings[6];
        noteText = (TextView) bindings[8];
        totalText = (TextView) bindings[4];
        totalText.setTag(null);
        // Looked up with findViewById rather than through the binding array, so these fields are
        // not tied to the slot numbering.
        this.headerAction = (android.widget.RelativeLayout) view.findViewById(R.id.header_action);
        this.firstExtraRow = (android.widget.RelativeLayout) view.findViewById(R.id.first_extra_row);
        this.secondExtraRow = (android.widget.RelativeLayout) view.findViewById(R.id.second_extra_row);
        this.nameText = (android.widget.TextView) view.findViewById(R.id.name_text);
        this.ibanText = (android.widget.TextView) view.findViewById(R.id.iban_text);
        this.bicText = (android.widget.TextView) view.findViewById(R.id.bic_text);
        setRootTag(view);
        invalidateAll();
    }

    public static TransactionDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!NativeBridge.getString(7653).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(7654) + view.getTag());
        }
        return new TransactionDetailsBinding(bindingComponent, view);
    }

    public void setViewModel(MainPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        // Same property id 19 that setVariable dispatches on, so observers hear of the new
        // presenter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String userReferenceValue1;
        String userTierVar;
        String avatarUrlVar;
        String userNameVar;
        String userEmailVar = null;
        synchronized (TransactionDetailsBinding.this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        MainPresenter viewModel = this.viewModel;
        // With neither bit set, all values stay null and the setText calls below are skipped.
        if ((flags & 3) == 0) {
            userReferenceValue1 = null;
            userTierVar = null;
            avatarUrlVar = null;
            userNameVar = null;
        } else {
            // The presenter is read once per pass, and its four values are held in locals until
            // they are written below.
            if (viewModel != null) {
                String userEmailVar1 = viewModel.getUserEmail();
                userNameVar = viewModel.getUserTier();
                String str = viewModel.getAvatarUrl();
                String str2 = viewModel.getUserName();
                userEmailVar = userEmailVar1;
                userTierVar = str2;
                avatarUrlVar = str;
            } else {
                userTierVar = null;
                avatarUrlVar = null;
                userNameVar = null;
            }
            // Runs whenever a bit is set, including when the presenter is null.
            userReferenceValue1 = TextFormatUtils.formatWithCount(userEmailVar, 4);
        }
        // For example, setViewModel on flags 0 gives 1, and 1 & 3 is non-zero, so all four views
        // get new text in one pass.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(amountLabel, avatarUrlVar);
            TextViewBindingAdapter.setText(merchantText, userTierVar);
            TextViewBindingAdapter.setText(referenceText, userReferenceValue1);
            TextViewBindingAdapter.setText(totalText, userNameVar);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (TransactionDetailsBinding.this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (TransactionDetailsBinding.this) {
            // Assigning 2 discards a pending bit 1, but either value still passes the 3 mask in
            // executeBindings.
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // The value must be a MainPresenter or the cast throws; other ids return false without
            // storing anything.
            case 19:
                setViewModel((MainPresenter) value);
                return true;
        }
        return false;
    }
}
