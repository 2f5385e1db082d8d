/*
 * Shows a single data-bound layout and sets up its toolbar from that binding. Nothing is read from
 * the intent and no state is kept, so all content and behaviour come from the layout and the base
 * activity.
 */
package com.talvenia.selravio.views.sidemenu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.ActivityHelpAndContactBinding;

/**
 * Help and contact screen of the side menu and the portfolio settings: the help and contact
 * options (ContentBinding) under a collapsing toolbar (activity_help_and_contact,
 * ActivityHelpAndContactBinding), titled as the side menu's help item.
 */
public class HelpAndContactActivity extends SelravioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpAndContactBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_help_and_contact);
        setupToolbarWithTitleRes(binding.toolbar, R.string.drawer_option_help);
    }
}
