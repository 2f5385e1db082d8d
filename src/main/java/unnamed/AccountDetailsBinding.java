/*
 * Connects an account-details layout to one Account and one Customer object. The constructor pulls
 * each view out of the inflated tree through viewIdToIndex and the included toolbar layout.
 * setAccount and setCustomer store a value and raise a dirty bit, and executeBindings later copies
 * text into the views. The bits are kept per source, so an account change rewrites only the BIC
 * and IBAN views and a customer change only the name, contact, address and tax views. The included
 * toolbar binding is invalidated, checked for pending work and executed together with this one,
 * and bind accepts a root view only when its tag matches the expected string.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvenia.selravio.data.models.customer.Account;
import com.talvenia.selravio.data.models.customer.Customer;

import app.strings.NativeBridge;

public class AccountDetailsBinding extends android.databinding.ViewDataBinding
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        // Sizes the bindings array at 42 slots and records one include at the root: the
        // toolbar_container layout, whose binding is stored in slot 10.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(42);
        includes.setIncludes(0, new String[]
                { NativeBridge.getString(2986)},
                new int[]
                        { 10}, new int[]
                        {R.layout.toolbar_container});
        // Maps layout view ids to slots 11 to 41 of the bindings array. The root, the nine text
        // views written in executeBindings and the included toolbar take slots 0 to 10 and are not
        // listed here.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(android.support.design.R.id.scrollView, 11);
        viewIdToIndex.put(R.id.accountDetailsHeaderLayout, 12);
        viewIdToIndex.put(R.id.accountDetailsHeaderText, 13);
        viewIdToIndex.put(R.id.accountDetailsIconOne, 14);
        viewIdToIndex.put(R.id.accountDetailsLabelOne, 15);
        viewIdToIndex.put(R.id.accountDetailsDividerOne, 16);
        viewIdToIndex.put(R.id.accountDetailsFirstNameText, 17);
        viewIdToIndex.put(R.id.accountDetailsLabelTwo, 18);
        viewIdToIndex.put(R.id.accountDetailsDividerTwo, 19);
        viewIdToIndex.put(R.id.accountDetailsLastNameText, 20);
        viewIdToIndex.put(R.id.accountDetailsLabelThree, 21);
        viewIdToIndex.put(R.id.accountDetailsIconTwo, 22);
        viewIdToIndex.put(R.id.accountDetailsLabelFour, 23);
        viewIdToIndex.put(R.id.accountDetailsDividerThree, 24);
        viewIdToIndex.put(R.id.accountDetailsEmailText, 25);
        viewIdToIndex.put(R.id.accountDetailsLabelFive, 26);
        viewIdToIndex.put(R.id.accountDetailsDividerFour, 27);
        viewIdToIndex.put(R.id.accountDetailsMobileText, 28);
        viewIdToIndex.put(R.id.accountDetailsIconThree, 29);
        viewIdToIndex.put(R.id.accountDetailsLabelSix, 30);
        viewIdToIndex.put(R.id.accountDetailsDividerFive, 31);
        viewIdToIndex.put(R.id.accountDetailsDetailsContainer, 32);
        viewIdToIndex.put(R.id.accountDetailsHeaderTwo, 33);
        viewIdToIndex.put(R.id.accountDetailsLabelSeven, 34);
        viewIdToIndex.put(R.id.accountDetailsDividerSix, 35);
        viewIdToIndex.put(R.id.accountDetailsStreetText, 36);
        viewIdToIndex.put(R.id.accountDetailsLabelEight, 37);
        viewIdToIndex.put(R.id.accountDetailsDividerSeven, 38);
        viewIdToIndex.put(R.id.accountDetailsCityText, 39);
        viewIdToIndex.put(R.id.accountDetailsVersionText, 40);
        viewIdToIndex.put(R.id.accountDetailsFooterContainer, 41);
    }

    // views
    public final TextView bicText;
    public final TextView cityText;
    public final TextView emailText;
    public final TextView firstNameText;
    public final TextView ibanText;
    public final TextView lastNameText;
    public final TextView mobileText;
    public final TextView streetText;
    public final TextView taxNoText;
    private final android.widget.RelativeLayout rootLayout;
    public final LinearLayout detailsContainer;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final TextView labelTen;
    public final TextView labelEleven;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final View dividerSeven;
    public final View dividerEight;
    public final View dividerNine;
    public final View dividerTen;
    public final LinearLayout footerContainer;
    public final TextView versionText;
    public final RelativeLayout headerLayout;
    public final TextView headerText;
    public final ScrollView scrollContainer;

    /**
     * Binding of the included toolbar layout. It is the only observed local field (id 0), and
     * executeBindings runs its pending work on every pass.
     */
    public final ToolbarContainerBinding includedLayout;
    public final TextView titleText;

    // variables
    private com.talvenia.selravio.data.models.customer.Account account;
    /**
     * Set through setCustomer or through setVariable with id 5. It may be null and is read only
     * inside executeBindings.
     */
    private com.talvenia.selravio.data.models.customer.Customer customer;
    // bit 0: included toolbar, bit 1: account, bit 2: customer, bit 3: full rebind
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /**
     * Passes 1 as the local field count so the included toolbar can be observed under id 0. It
     * then takes each view from the array mapBindings builds, links the toolbar binding as a
     * child, and ends with invalidateAll so the first pass binds everything.
     */
    public AccountDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 42, includes, viewIdToIndex);
        this.includedLayout = (ToolbarContainerBinding) bindings[10];
        this.setContainedBinding(this.includedLayout);
        this.titleText = (android.widget.TextView) bindings[33];
        this.detailsContainer = (android.widget.LinearLayout) bindings[32];
        this.iconTwo = (android.widget.ImageView) bindings[26];
        this.iconOne = (android.widget.ImageView) bindings[23];
        this.iconThree = (android.widget.ImageView) bindings[29];
        this.labelTen = (android.widget.TextView) bindings[37];
        this.dividerTen = (android.view.View) bindings[38];
        this.labelSix = (android.widget.TextView) bindings[25];
        this.dividerSix = (android.view.View) bindings[27];
        this.labelEleven = (android.widget.TextView) bindings[41];
        this.labelFour = (android.widget.TextView) bindings[20];
        this.dividerFour = (android.view.View) bindings[21];
        this.labelOne = (android.widget.TextView) bindings[14];
        this.dividerOne = (android.view.View) bindings[15];
        this.labelNine = (android.widget.TextView) bindings[35];
        this.dividerNine = (android.view.View) bindings[36];
        this.labelTwo = (android.widget.TextView) bindings[16];
        this.dividerTwo = (android.view.View) bindings[17];
        this.labelThree = (android.widget.TextView) bindings[18];
        this.dividerThree = (android.view.View) bindings[19];
        this.labelFive = (android.widget.TextView) bindings[22];
        this.dividerFive = (android.view.View) bindings[24];
        this.labelSeven = (android.widget.TextView) bindings[28];
        this.dividerSeven = (android.view.View) bindings[30];
        this.bicText = (android.widget.TextView) bindings[9];
        // Each bound text view and the root have their tag cleared once they are mapped;
        // setRootTag afterwards attaches this binding to the root.
        this.bicText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[6];
        this.cityText.setTag(null);
        this.emailText = (android.widget.TextView) bindings[4];
        this.emailText.setTag(null);
        this.firstNameText = (android.widget.TextView) bindings[1];
        this.firstNameText.setTag(null);
        this.ibanText = (android.widget.TextView) bindings[8];
        this.ibanText.setTag(null);
        this.lastNameText = (android.widget.TextView) bindings[2];
        this.lastNameText.setTag(null);
        this.mobileText = (android.widget.TextView) bindings[3];
        this.mobileText.setTag(null);
        this.streetText = (android.widget.TextView) bindings[5];
        this.streetText.setTag(null);
        this.taxNoText = (android.widget.TextView) bindings[7];
        this.taxNoText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerContainer = (android.widget.LinearLayout) bindings[39];
        this.dividerEight = (android.view.View) bindings[31];
        this.versionText = (android.widget.TextView) bindings[40];
        this.headerLayout = (android.widget.RelativeLayout) bindings[12];
        this.headerText = (android.widget.TextView) bindings[13];
        this.scrollContainer = (android.widget.ScrollView) bindings[11];
        this.labelEight = (android.widget.TextView) bindings[34];
        setRootTag(root);
        // Schedules the first full bind; the all-ones starting value of dirtyFlags is replaced by
        // 0x8 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 3, which both the 0xa and 0xc masks in executeBindings test, so one
            // pass rewrites account and customer views alike. Plain assignment also drops any
            // single-source bits already pending.
            dirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is set here or if the included toolbar still has
            // some.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 1 goes to setAccount and 5 to setCustomer. Any other id returns
     * false and leaves both fields untouched. The casts throw ClassCastException when the object
     * has the wrong type.
     */
    public boolean setVariable(int variableId, Object variable) 
    {
        boolean variableSet = true;
        if (1 == variableId) {
            setAccount((com.talvenia.selravio.data.models.customer.Account) variable);
        }
        else if (5 == variableId) {
            setCustomer((com.talvenia.selravio.data.models.customer.Customer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before raising bit 1, then notifies listeners of property 1 and schedules a
     * rebind. A null account is accepted and leaves accountIban and accountBic null on the next
     * pass.
     */
    public void setAccount(Account Account) {
        this.account = Account;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setAccount, with bit 2 and property id 5. Repeated calls between
     * passes only OR in the same bit, so one pass picks up the latest customer.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public Customer getCustomer() {
        return customer;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs while the views are
        // being written sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String accountIban = null;
        java.lang.String customerAdrStreet = null;
        java.lang.String customerAdrMobile = null;
        java.lang.String accountBic = null;
        // The fields are copied to locals once, so the whole pass works on the same pair of
        // objects even if a setter runs in the meantime.
        com.talvenia.selravio.data.models.customer.Account account = this.account;
        java.lang.String streetAddressString = null;
        java.lang.String cityAddressString = null;
        com.talvenia.selravio.data.models.customer.Customer customer = this.customer;
        java.lang.String maskedAccountIban = null;
        java.lang.String customerEmail = null;
        java.lang.String customerLastName = null;
        java.lang.String customerAdrCity = null;
        java.lang.String customerPersonalTaxNo = null;
        java.lang.String customerAdrStreetNumber = null;
        java.lang.String customerFirstName = null;
        java.lang.String customerAdrPostCode = null;


        // Mask 0xa matches bit 1 (account) or bit 3 (full rebind). Example: after setAccount alone
        // the flags are 0x2; 0x2 & 0xa = 0x2, so this block runs, while 0x2 & 0xc = 0 skips the
        // customer block.
        if ((dirtyFlags & 0xaL) != 0) {



                // With no account, both strings stay null, and the mask call below still runs and
                // receives null.
                if (account != null) {
                    // read account.iban
                    accountIban = account.getIban();
                    // read account.bic
                    accountBic = account.getBic();
                }


            // read TextFormatUtils.mask(account.iban, 4)
            maskedAccountIban = TextFormatUtils.mask(accountIban, 4);
        }
        // Mask 0xc matches bit 2 (customer) or bit 3. After setCustomer alone (0x4), only this
        // block and its matching view block run.
        if ((dirtyFlags & 0xcL) != 0) {



                // The parts are joined with single spaces: street "A", number "7", post code "123"
                // and city "B" give "A 7" and "123 B". With no customer every part stays null, and
                // string concatenation turns each null into the text null, so streetText gets
                // "null null". The raw mobile number is replaced by the formatPhone result before
                // it is shown.
                if (customer != null) {
                    // read customer.adr_street
                    customerAdrStreet = customer.getAdr_street();
                    // read customer.adr_mobile
                    customerAdrMobile = customer.getAdr_mobile();
                    // read customer.email
                    customerEmail = customer.getEmail();
                    // read customer.last_name
                    customerLastName = customer.getLast_name();
                    // read customer.adr_city
                    customerAdrCity = customer.getAdr_city();
                    // read customer.personal_tax_no
                    customerPersonalTaxNo = customer.getPersonal_tax_no();
                    // read customer.adr_street_number
                    customerAdrStreetNumber = customer.getAdr_street_number();
                    // read customer.first_name
                    customerFirstName = customer.getFirst_name();
                    // read customer.adr_post_code
                    customerAdrPostCode = customer.getAdr_post_code();
                }


            // read (customer.adr_street) + (" ")
            streetAddressString = (customerAdrStreet) + (" ");
            // read TextFormatUtils.formatPhone(customer.adr_mobile)
            customerAdrMobile = TextFormatUtils.formatPhone(customerAdrMobile);
            // read (customer.adr_post_code) + (" ")
            customerAdrPostCode = (customerAdrPostCode) + (" ");
            // read (customer.adr_street) + (" ") + (customer.adr_street_number)
            streetAddressString = (streetAddressString) + (customerAdrStreetNumber);
            // read (customer.adr_post_code) + (" ") + (customer.adr_city)
            cityAddressString = (customerAdrPostCode) + (customerAdrCity);
        }
        // Views are written only after all values are computed, and under the same masks as the
        // reads, so a change to one source never touches the other source's views.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bicText, accountBic);
            // The BIC is shown as read; only the IBAN goes through TextFormatUtils.mask with the
            // argument 4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ibanText, maskedAccountIban);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityAddressString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, customerEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameText, customerFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameText, customerLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, customerAdrMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.streetText, streetAddressString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxNoText, customerPersonalTaxNo);
        }
        // Runs whatever the flags are, so the included toolbar's own pending changes are applied
        // on every pass of this binding.
        executeBindingsOn(includedLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Only local field 0, the included toolbar, is observed, matching the count of 1 given to
        // the super constructor; any other id reports no change.
        switch (localFieldId)
        {
            case 0 :
                return onIncludedLayoutChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    /**
     * For field id 0 it raises bit 0 and returns true, so the base class schedules a rebind; other
     * field ids are ignored. No mask in executeBindings tests bit 0; the rebind reaches the
     * toolbar through executeBindingsOn.
     */
    private boolean onIncludedLayoutChanged(ToolbarContainerBinding included, int fieldId)
    {
        switch (fieldId)
        {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Throws a RuntimeException whose message ends with the actual tag when the view's tag differs
     * from the expected string; a null tag fails the check too. Only a matching view gets a new
     * binding.
     */
    public static AccountDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent)
    {
        if (!NativeBridge.getString(2987).equals(view.getTag()))
        {
            throw new RuntimeException(NativeBridge.getString(2988) + view.getTag());
        }
        return new AccountDetailsBinding(bindingComponent, view);
    }
}
