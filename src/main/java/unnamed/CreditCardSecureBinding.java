/*
 * Shows a SecureCode3D entry: the title, amount and date come from a SecureCode3D and the
 * inscription line from a CreditCard. Each setter stores its object, sets its own dirty bit and
 * schedules a rebind. executeBindings then uses bit masks so only the texts whose source changed
 * are rewritten. The icon and label views are only looked up and are never written here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.transition.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.securecode3d.SecureCode3D;
import com.talvenia.selravio.data.models.card.CreditCard;

import app.strings.NativeBridge;

public class CreditCardSecureBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 5 and 6, the icon and label, are located by ID; slots 1 to 4 are the views whose text
     * this binding sets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(unnamed.R.id.label_text_2, 6);
    }

    public final TextView amountText;
    public final TextView dateText;
    public final ImageView iconImage;
    public final TextView inscriptionText;
    public final TextView labelText;
    private final RelativeLayout mboundView0;
    public final TextView titleText;
    // variables
    private CreditCard mCreditCard;
    private SecureCode3D mSecureCode;
    /**
     * Bit 0x1 is the secure code, 0x2 the credit card and 0x4 a full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CreditCardSecureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[1];
        // Views whose text is bound have their tags cleared; the icon and label keep theirs.
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.iconImage = (ImageView) bindings[5];
        this.inscriptionText = (TextView) bindings[4];
        this.inscriptionText.setTag(null);
        this.labelText = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which both masks contain, so the next pass rewrites all four texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 14 selects the secure code and id 4 the credit card; any other id returns false.
            case 14 : {
                setSecureCode((SecureCode3D) variable);
                break;
            }
            case 4 : {
                setCreditCard((CreditCard) variable);
                break;
            }
            default : {
                variableSet = false;
                break;
            }
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSecureCode(SecureCode3D SecureCode) {
        this.mSecureCode = SecureCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setCreditCard(CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 is the same id setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecureCode3D secureCode = mSecureCode;
        java.lang.String secureCodeTitleForDisplay = null;
        java.lang.String secureCodeAmountForDisplay = null;
        java.lang.String secureCodeDateForDisplay = null;
        CreditCard creditCard = mCreditCard;
        java.lang.String creditCardFormatInscription = null;

        // Mask 0x5 means secure code or full refresh, and 0x6 means credit card or full refresh.
        // After only setCreditCard the flags are 0x2. Since 0x2 & 0x5 is 0, amount, date and title
        // stay as they were, while 0x2 & 0x6 is 2, so the inscription is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null secure code leaves the three strings null, which clears the title, amount
                // and date texts.
                if (secureCode != null) {
                    // read secureCode.titleForDisplay
                    secureCodeTitleForDisplay = secureCode.getTitleForDisplay();
                    // read secureCode.amountForDisplay
                    secureCodeAmountForDisplay = secureCode.getAmountForDisplay();
                    // read secureCode.dateForDisplay
                    secureCodeDateForDisplay = secureCode.getDateForDisplay();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null card clears the inscription text in the same way.
                if (creditCard != null) {
                    // read creditCard.formatInscription
                    creditCardFormatInscription = creditCard.getFormatInscription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, secureCodeAmountForDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, secureCodeDateForDisplay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, secureCodeTitleForDisplay);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inscriptionText, creditCardFormatInscription);
        }
    }
    public static CreditCardSecureBinding bind(final View view,
                                               DataBindingComponent bindingComponent) {
        // The root tag must equal NativeBridge.getString(8246). Any other tag, null included,
        // throws a RuntimeException naming the actual tag.
        if (!NativeBridge.getString(8246).equals(view.getTag())) {
            throw new RuntimeException(NativeBridge.getString(8247) + view.getTag());
        }
        return new CreditCardSecureBinding(bindingComponent, view);
    }

}
