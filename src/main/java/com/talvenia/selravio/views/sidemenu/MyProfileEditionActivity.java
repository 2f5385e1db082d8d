/*
 * Lets the customer edit the stored address and tax number and hands them to the pay PIN screen.
 * onCreate binds the stored customer into the form and wires the save button. save reads the
 * customer again to keep its country fields, builds the update body, starts PayPinActivity in
 * UPDATE_CUSTOMER_DETAILS mode with that body and then finishes this screen.
 */
package com.talvenia.selravio.views.sidemenu;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.entities.customer.ParcelableUpdateCustomerDetailsBody;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;

import app.strings.NativeBridge;
import unnamed.ActivityAddressEditionBinding;

/**
 * Profile edition screen, opened from ProfileBanner and CardActionViewModel (when the tax id is in
 * use). No file of the first commit holds this screen; written from its callers and the first
 * commit's pieces: ActivityAddressEditionBinding shows the stored customer's address and tax number,
 * and save has the pay PIN (UPDATE_CUSTOMER_DETAILS) send them.
 */
public class MyProfileEditionActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityAddressEditionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edition);
        // The customer is read here only for display; save reads it again instead of keeping this
        // instance.
        binding.setCustomer(new CustomerController().getCustomer());
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five inputs are read at click time and passed in the order that save and the
                // body constructor use: street, number, post code, city, tax number.
                save(binding.streetInput.getText(), binding.streetNumberInput.getText(),
                        binding.postCodeInput.getText(), binding.cityInput.getText(), binding.taxNoInput.getText());
            }
        });
    }

    /**
     * The body from the inputs, with the stored customer's country and tax country, goes to the pay
     * PIN under the key CardActionViewModel.updateCustomerDetails reads it by. The PIN reopens this
     * screen when the tax id is in use, so this one closes.
     */
    void save(String street, String streetNumber, String postCode, String city, String taxNo) {
        // Country and tax country have no inputs on this form, so they are taken unchanged from
        // the stored customer and put into the body around the edited values.
        Customer customer = new CustomerController().getCustomer();
        ParcelableUpdateCustomerDetailsBody body = new ParcelableUpdateCustomerDetailsBody(street, streetNumber,
                postCode, city, customer.getAdr_country(), taxNo, customer.getPersonal_tax_no_country());
        startActivity(new Intent(this, PayPinActivity.class)
                .putExtra(PayPinActivity.EXTRA_MODE, MyCardFragment.Mode.UPDATE_CUSTOMER_DETAILS)
                .putExtra(NativeBridge.lookupString(13469), body));
        // Because this screen finishes right after starting the PIN screen, going back from the
        // PIN screen lands on whatever opened this one, not on this form with its typed values.
        finish();
    }
}
