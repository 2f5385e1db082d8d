/*
 * Binds an address-editing form to a Customer, so the five inputs show its street, street number,
 * postal code, city and personal tax number, and it binds an included toolbar layout alongside.
 * Changes are kept as bits in a mask guarded by a lock on this binding. setCustomer, invalidateAll
 * and toolbar changes each set a bit and request a rebind. executeBindings then reads and clears
 * the mask and writes only what those bits call for. The constructor maps every view once and then
 * invalidates, so the first pass fills all the inputs.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import strings.StringTable;

public class ActivityAddressEditionBinding extends ViewDataBinding {
    /**
     * There are 24 view slots: 0 is the root, 1 to 5 are the tagged inputs, 6 is the included
     * toolbar and 7 to 23 come from viewIdsMap.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(24);
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        ViewDataBinding.IncludedLayouts layouts = includes;
        String[] includeTags = new String[]{StringTable.getString(2065)};
        int[] includeIndexes = new int[]{6};
        int[] includeLayoutIds = new int[]{R.layout.toolbar_container};
        // Registers the toolbar_container include inside the root (index 0), stored in slot 6
        // under the given tag.
        layouts.setIncludes(0, includeTags, includeIndexes, includeLayoutIds);
        viewIdsMap.put(R.id.nested_scrollview, 7);
        viewIdsMap.put(R.id.form_container, 8);
        viewIdsMap.put(R.id.address_container, 9);
        viewIdsMap.put(R.id.content_layout, 10);
        viewIdsMap.put(R.id.label_one, 11);
        viewIdsMap.put(R.id.input_street_input, 12);
        viewIdsMap.put(R.id.label_two, 13);
        viewIdsMap.put(R.id.input_street_number, 14);
        viewIdsMap.put(R.id.label_three, 15);
        viewIdsMap.put(R.id.input_postal_code, 16);
        viewIdsMap.put(R.id.label_four, 17);
        viewIdsMap.put(R.id.input_city, 18);
        viewIdsMap.put(R.id.weltinvest_taxid_layout, 19);
        viewIdsMap.put(R.id.label_five, 20);
        viewIdsMap.put(R.id.weltinvest_taxid, 21);
        viewIdsMap.put(R.id.weltinvest_taxid_title, 22);
        viewIdsMap.put(R.id.save_button, 23);
    }

    public final RelativeLayout addressContainer;
    public final ToolbarContainerBinding includedBinding;
    public final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    public final Button saveButton;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final EditTextO2 cityInput;
    public final EditTextO2 postCodeInput;
    public final EditTextO2 streetInput;
    public final EditTextO2 streetNumberInput;
    public final EditTextO2 taxNoInput;
    public final RelativeLayout formContainer;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final RelativeLayout row3;


    /**
     * Set through setCustomer or through setVariable with id 5; it may be null.
     */
    private Customer customer;
    /**
     * The bits are 0x1 for a toolbar binding change, 0x2 for a customer change and 0x4 for full
     * invalidation.
     */
    private long dirtyFlags;

    public ActivityAddressEditionBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the included
        // toolbar binding.
        super(bindingComponent, root, 1);
        // The value -1 marks every bit dirty until invalidateAll, at the end of the constructor,
        // replaces it with 0x4.
        this.dirtyFlags = -1;

        // Walks the inflated tree once and returns each view and the include binding in its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 24, includes, viewIdsMap);

        addressContainer = (RelativeLayout) bindings[9];
        includedBinding = (ToolbarContainerBinding) bindings[6];
        setContainedBinding(includedBinding);
        contentLayout = (LinearLayout) bindings[14];
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout's binding tag now that the view is mapped; the five inputs below are
        // handled the same way.
        rootLayout.setTag(null);
        saveButton = (Button) bindings[23];
        label1 = (TextView) bindings[16];
        label2 = (TextView) bindings[15];
        label3 = (TextView) bindings[12];
        label4 = (TextView) bindings[13];
        label5 = (TextView) bindings[21];
        label6 = (TextView) bindings[10];
        label7 = (TextView) bindings[17];
        label8 = (TextView) bindings[18];
        cityInput = (EditTextO2) bindings[4];
        cityInput.setTag(null);
        postCodeInput = (EditTextO2) bindings[3];
        postCodeInput.setTag(null);
        streetInput = (EditTextO2) bindings[1];
        streetInput.setTag(null);
        streetNumberInput = (EditTextO2) bindings[2];
        streetNumberInput.setTag(null);
        taxNoInput = (EditTextO2) bindings[5];
        taxNoInput.setTag(null);
        formContainer = (RelativeLayout) bindings[8];
        scrollView = (ScrollView) bindings[7];
        titleText = (TextView) bindings[22];
        row1 = (LinearLayout) bindings[11];
        row2 = (LinearLayout) bindings[20];
        row3 = (RelativeLayout) bindings[19];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten rather than ORed, so pending 0x1 or 0x2 bits are folded into
            // the full pass.
            dirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the mask under the same lock the writers use; a pending toolbar pass also
            // counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 is the customer, the same id that setCustomer passes to notifyPropertyChanged;
            // any other id returns false so the caller knows the value was not taken.
            case 5:
                setCustomer((Customer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // customer.
        this.customer = customer;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public static ActivityAddressEditionBinding bind(View v, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the expected layout tag is accepted; otherwise the
        // exception message ends with the actual tag.
        if (!StringTable.getString(2066).equals(v.getTag())) {
            throw new RuntimeException(StringTable.getString(2067) + v.getTag());
        }
        return new ActivityAddressEditionBinding(bindingComponent, v);

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask under the lock, so changes arriving during the pass
        // set fresh bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Customer customer = this.customer;
        String customerAdrStreet = null;
        String customerAdrCity = null;
        String customerPersonalTax = null;
        String customerAdrStreetNumber = null;
        String customerAdrPostCode = null;

        // The 0x6 mask covers a customer change and full invalidation. Example: after setCustomer
        // the mask is 0x2, and 0x2 & 0x6 = 2, so the inputs update. After only a toolbar change
        // the mask is 0x1, and 0x1 & 0x6 = 0, so the inputs keep their text.
        if (((dirtyFlags & 0x6L) != 0) && (customer != null)) {
            customerAdrStreet = customer.getAdr_street();
            customerAdrCity = customer.getAdr_city();
            customerPersonalTax = customer.getPersonal_tax_no();
            customerAdrStreetNumber = customer.getAdr_street_number();
            customerAdrPostCode = customer.getAdr_post_code();
        }
        // This also runs with a null customer, in which case all five inputs are given null text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cityInput.setText(customerAdrCity);
            this.postCodeInput.setText(customerAdrPostCode);
            this.streetInput.setText(customerAdrStreet);
            this.streetNumberInput.setText(customerAdrStreetNumber);
            this.taxNoInput.setText(customerPersonalTax);
        }
        // The toolbar binding runs its own pending pass after this binding's inputs are written.
        executeBindingsOn(includedBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIncludedChanged((ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludedChanged(ToolbarContainerBinding ToolbarContainer, int fieldId) {
        // Only a whole-binding change sets 0x1 and returns true; a specific field id sets nothing
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
