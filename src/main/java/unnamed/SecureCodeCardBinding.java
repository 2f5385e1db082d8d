/*
 * Binds a LinearLayout root holding a TextView, a SwipeButton, a Button and an included layout,
 * whose binding is kept as cardInfo. Its two variables are a SecureCode3D under id 14 and a
 * CreditCard under id 4; each setter stores its value, marks a dirty bit and requests a rebind.
 * executeBindings forwards only the changed values to cardInfo and then runs it. invalidateAll and
 * hasPendingBindings also reach into cardInfo.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.strings.NativeBridge;

public class SecureCodeCardBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray viewIds;
  static {
    // Index 0, the root, includes secure_code_detail, which is found by the looked-up tag and
    // placed in slot 1; mapBindings stores that include's binding there, and the constructor casts
    // it to CreditCardSecureBinding.
    includes.setIncludes(0, 
      new String[] {NativeBridge.lookupString(7250)},
      new int[] {1},
      new int[] {R.layout.secure_code_detail});
    viewIds = new SparseIntArray();
    viewIds.put(2131756085, 2);
    viewIds.put(2131756087, 3);
    viewIds.put(2131756088, 4);
  }
  /**
   * Bits: 0x1 means cardInfo changed, 0x2 the secure code, 0x4 the credit card and 0x8 a full
   * invalidation; -1L starts with all of them set.
   */
  private long mDirtyFlags = -1L;
  // views
  public final com.talvenia.customviews.buttons.SwipeButton swipeButton;
  public final android.widget.Button actionButton;
  public final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView amountText;
  public final CreditCardSecureBinding cardInfo;
  // variables
  private com.talvenia.selravio.data.entities.securecode3d.SecureCode3D mSecureCode;

  public SecureCodeCardBinding(DataBindingComponent bindingComponent, View root) {
    // There is one local field, number 0, which is cardInfo; onFieldChange routes it to
    // onCardInfoChanged.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
    this.actionButton = (android.widget.Button) bindings[4];
    this.swipeButton = (com.talvenia.customviews.buttons.SwipeButton) bindings[3];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountText = (android.widget.TextView) bindings[2];
    this.cardInfo = (CreditCardSecureBinding) bindings[1];
    setContainedBinding(this.cardInfo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Invalidating cardInfo as well lets a full refresh reach the included views.
    cardInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cardInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (14 == variableId) {
        setSecureCode((com.talvenia.selravio.data.entities.securecode3d.SecureCode3D) variable);
      }
      else if (4 == variableId) {
        setCreditCard((com.talvenia.selravio.data.models.card.CreditCard) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCardInfoChanged((CreditCardSecureBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCardInfoChanged(CreditCardSecureBinding object, int fieldId) {
    // Only field id 0 counts, and it marks bit 0x1; any other id returns false and changes no
    // flag.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setSecureCode(com.talvenia.selravio.data.entities.securecode3d.SecureCode3D SecureCode) {
    this.mSecureCode = SecureCode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setCreditCard(com.talvenia.selravio.data.models.card.CreditCard CreditCard) {
    this.mCreditCard = CreditCard;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  private com.talvenia.selravio.data.models.card.CreditCard mCreditCard;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talvenia.selravio.data.entities.securecode3d.SecureCode3D secureCode = mSecureCode;
    com.talvenia.selravio.data.models.card.CreditCard creditCard = mCreditCard;
    // 0xc is 0x8 | 0x4, so the card goes down after invalidateAll or setCreditCard; flags of just
    // 0x2 skip this branch and take only the one below.
    if ((dirtyFlags & 0xcL) != 0) {
      cardInfo.setCreditCard(creditCard);
    }
    // 0xa is 0x8 | 0x2, which covers a full invalidation or a setSecureCode call.
    if ((dirtyFlags & 0xaL) != 0) {
      cardInfo.setSecureCode(secureCode);
    }
    // cardInfo is run on every pass, not only when a value was forwarded to it.
    executeBindingsOn(cardInfo);
  }

  // the root view must carry this layout's tag
  public static SecureCodeCardBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!NativeBridge.lookupString(7251).equals(view.getTag())) {
      throw new RuntimeException(NativeBridge.lookupString(7252) + view.getTag());
    }
    return new SecureCodeCardBinding(bindingComponent, view);
  }
}
