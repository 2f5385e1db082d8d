/*
 * Connects the login form to a LoginViewModel. setViewModel registers the model as observed local
 * field 1, so its property changes reach onFieldChange and set bits in pendingFlags that pick
 * which views need refreshing. executeBindings copies and clears those bits, then writes the
 * model's username and password into the two inputs and attaches a click listener that forwards
 * login button taps to the model. The included label layout is a contained binding whose changes
 * set bit 1 and whose pending bindings run at the end of each pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.login.LoginViewModel;

import me.grantland.widget.AutofitTextView;

import app.strings.NativeBridge;

public class LoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;

    /**
     * Bit 1 marks an included label change, bit 2 a new or wholly changed view model, bit 4 the
     * property id 16, bit 8 the property id 12 and bit 16 a full invalidation.
     */
    private long pendingFlags = -1;
    public final ImageView logoImage;
    public final TextView titleText;
    public final LabelBinding includedBinding;
    public final LinearLayout formContainer;
    public final Button loginButton;
    public final LinearLayout footerContainer;
    public final TextView registerText;
    public final TextView forgotText;
    public final RelativeLayout rootLayout;
    public final EditTextO2 emailInput;
    public final EditTextO2 passwordInput;
    public final Button submitButton;
    public final AutofitTextView errorText;
    public final TextView versionText;
    private LoginViewModel viewModel;
    private LoginClickListener clickListener;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The label include sits inside the root view in slot 0, and its binding is stored in slot
        // 4.
        includedLayouts.setIncludes(0, new String[]{NativeBridge.lookup(3002)}, new int[]{4}, new int[]{R.layout.label_binding});
        sparseViewIds = new SparseIntArray();
        // Slots 5 to 13 are filled by view id and are read back by the casts in the constructor.
        sparseViewIds.put(R.id.login__logo_image, 5);
        sparseViewIds.put(R.id.login__footer_container, 6);
        sparseViewIds.put(R.id.login__register_text, 7);
        sparseViewIds.put(R.id.login__forgot_text, 8);
        sparseViewIds.put(R.id.login__submit_button, 9);
        sparseViewIds.put(R.id.login__header_image, 10);
        sparseViewIds.put(R.id.login__header_text, 11);
        sparseViewIds.put(R.id.login__error_text, 12);
        sparseViewIds.put(R.id.login__version_text, 13);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two local observable fields: 0 is the included label and 1 is the view model registered
        // in setViewModel.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sparseViewIds);
        this.logoImage = (ImageView) bindings[13];
        this.titleText = (TextView) bindings[11];
        this.includedBinding = (LabelBinding) bindings[4];
        setContainedBinding(this.includedBinding);
        this.formContainer = (LinearLayout) bindings[9];
        this.loginButton = (Button) bindings[3];
        // Tagged slots 0 to 3 have their binding markers cleared once resolved.
        this.loginButton.setTag(null);
        this.footerContainer = (LinearLayout) bindings[6];
        this.registerText = (TextView) bindings[7];
        this.forgotText = (TextView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput = (EditTextO2) bindings[1];
        this.emailInput.setTag(null);
        this.passwordInput = (EditTextO2) bindings[2];
        this.passwordInput.setTag(null);
        this.submitButton = (Button) bindings[8];
        this.errorText = (AutofitTextView) bindings[5];
        this.versionText = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public static LoginBinding inflate(View inflated, DataBindingComponent dataBindingComponent) {
        if (!NativeBridge.lookup(3003).equals(inflated.getTag())) {
            throw new RuntimeException(NativeBridge.lookup(3004) + inflated.getTag());
        }
        return new LoginBinding(dataBindingComponent, inflated);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Checked only when pendingFlags is zero, so the included label can still report pending
        // work.
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is contained in every view mask used by executeBindings (18, 22, 26 and 30),
            // so a full invalidation refreshes all bound views.
            this.pendingFlags = 16;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 19 selects the view model; any other id returns false.
        if (19 == variableId) {
            setViewModel((LoginViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((LabelBinding) object, fieldId);
            case 1:
                return onViewModelChanged((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onIncludedChanged(LabelBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelChanged(LoginViewModel viewModel, int fieldId) {
        // The catch-all id 0 sets the same bit as setViewModel, so the listener and both inputs
        // are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 2;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.pendingFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    public LoginViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(LoginViewModel viewModel) {
        // Moving the registration for local field 1 to the new model before storing it means that
        // model's property changes are the ones delivered to onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String vmUsername;
        String vmPassword;
        long dirtyFlags = 0;
        LoginClickListener viewModelOnLoginRetryClickedAndroidVie = null;
        synchronized (this) {
            // Copying and zeroing under the lock keeps changes raised during the pass for the next
            // one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        vmUsername = null;
        vmPassword = null;
        LoginViewModel vmPassword2 = this.viewModel;
        // 30 is 2 | 4 | 8 | 16, the union of the three view masks, so the model values are read
        // only when some view depends on a set bit.
        if ((dirtyFlags & 30) != 0) {


            // 18 is 2 | 16, so the click listener is rebuilt only for a new model or a full
            // invalidation, not for username or password changes.
            if ((dirtyFlags & 18) != 0) {

                    if (vmPassword2 != null) {
                        // A single listener is created lazily and reused across passes; only the
                        // model it forwards to is swapped.
                        if (this.clickListener == null) {
                            this.clickListener = new LoginClickListener();
                        }
                        viewModelOnLoginRetryClickedAndroidVie = this.clickListener.withViewModel(vmPassword2);
                    }
            }
            // 26 is 2 | 8 | 16; for example, property 12 changing leaves flags 8, and 8 & 26 = 8
            // refreshes the password while 8 & 22 = 0 leaves the username alone.
            if ((dirtyFlags & 26) != 0) {

                    if (vmPassword2 != null) {
                        vmPassword = vmPassword2.getPassword();
                    }
            }
            // 22 is 2 | 4 | 16, which covers property 16 changes, a new model and a full
            // invalidation.
            if ((dirtyFlags & 22) != 0) {

                    if (vmPassword2 != null) {
                        vmUsername = vmPassword2.getUsername();
                    }
            }
        }
        if ((dirtyFlags & 18) != 0) {

            // With a null model the listener variable stays null, so this detaches any earlier
            // click handler.
            this.loginButton.setOnClickListener(viewModelOnLoginRetryClickedAndroidVie);
        }
        if ((dirtyFlags & 22) != 0) {

            this.emailInput.setText(vmUsername);
        }
        if ((dirtyFlags & 26) != 0) {

            this.passwordInput.setText(vmPassword);
        }
        // The included label is bound on every pass, whichever bits were set.
        executeBindingsOn(this.includedBinding);
    }

    /**
     * Reusable click handler that forwards taps to whichever view model it holds at the time.
     */
    public static class LoginClickListener implements View.OnClickListener {
        private LoginViewModel value;

        public LoginClickListener withViewModel(LoginViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the model's onLoginClicked.
            this.value.onLoginClicked(arg0);
        }
    }
}
