package com.talvenia.selravio.views.login;

import com.talvenia.selravio.views.SelravioActivity;

import unnamed.BasePresenter;

/**
 * The screens of password recovery: app screens with the base activity's progress, errors and
 * keyboard handling.
 */
public class RecoverPasswordActivity extends SelravioActivity<BasePresenter> {
}
