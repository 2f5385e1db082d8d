/*
 * Details step of sending bonus. It binds activity_send_bonus_details and builds a SendBonusForm
 * over it with a request id from the intent. When the intent carries a contact, the form is
 * prefilled with it. Any click routed to this screen sends the form.
 */
package com.talvenia.selravio.views.bonus.sendbonus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.products.ProductExtras;

import unnamed.ActivitySendBonusDetailsBinding;
import unnamed.SendBonusForm;

/**
 * The details step of sending a bonus to a contact (SendBonusPresenter, SendBonusStepFragment and
 * ContactViewHolder open it): the name and phone form (activity_send_bonus_details,
 * ActivitySendBonusDetailsBinding) run by SendBonusForm, which sends with the request id that the caller put
 * and is filled with the contact that ContactViewHolder passes.
 */
public class SendBonusDetailsActivity extends SelravioActivity implements View.OnClickListener {

    private SendBonusForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySendBonusDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_send_bonus_details);
        // Each caller puts the id under its own hidden key: taken by its type.
        Integer requestId = ProductExtras.find(getIntent(), Integer.class);
        // A missing id becomes 0, so the form always gets a number.
        form = new SendBonusForm(binding, requestId == null ? 0 : requestId, this);
        ContactsModel contact = ProductExtras.find(getIntent(), ContactsModel.class);
        // Without a contact the form starts empty and is filled by hand.
        if (contact != null) {
            form.onContactSelected(contact);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not checked, so every view using this listener sends.
        form.send(this);
    }

}
