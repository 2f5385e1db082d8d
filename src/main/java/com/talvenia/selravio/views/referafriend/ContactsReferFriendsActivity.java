package com.talvenia.selravio.views.referafriend;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * The contact picker that the invitation history's invite button opens.
 * No file of the first commit holds this screen; written from its caller, with only what it uses.
 */
public class ContactsReferFriendsActivity extends SelravioActivity {
}
