package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding of a SEPA transfer row: the transfer's recipient name and IBAN, from its details variable.
 */
public class SepaTransferDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.iban_text, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView ibanText;
    /**
     * Set only through setDetails. setVariable does not reach it.
     */
    private com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails details;
    private long mDirtyFlags = -1L;

    public SepaTransferDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.nameText = (android.widget.TextView) bindings[2];
        this.ibanText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setDetails(com.talvenia.selravio.data.models.transactiontype.SepaCreditTransferDetails details) {
        // The field is written outside the lock. The dirty bit set under the lock is what makes
        // executeBindings read it.
        this.details = details;
        synchronized (this) {
            // ORed in, so any bit already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so details can only be set through setDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setDetails arriving while the
            // texts are set marks the bit again and brings one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null details clears both texts instead of keeping the previous values.
            nameText.setText(details != null ? details.getRemote_name() : null);
            ibanText.setText(details != null ? details.getRemote_iban() : null);
        }
    }

    public static SepaTransferDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sepa_transfer_details, root, attachToRoot);
    }

    public static SepaTransferDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/sepa_transfer_details_0 is accepted. Any other tag, or none,
        // throws.
        if (!"layout/sepa_transfer_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SepaTransferDetailsBinding(bindingComponent, view);
    }
}
