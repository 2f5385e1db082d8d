package com.talvenia.selravio.views.sendmoney.p2p.nick_name;

import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;

/**
 * The recipient step of a P2P transfer to a nickname, opened from the contacts, the resume and the
 * recent contacts; NickRecipientViewModel sends the transfer. No file of the first commit holds it;
 * written from its callers.
 */
public class P2P02RecipientNickNameActivity extends SendMoneyBaseActivity {
}
