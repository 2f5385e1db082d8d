package com.talvenia.selravio.views.registration;

import unnamed.ApiCallbacks;

/**
 * Third registration step (security questions and card PIN), started from the personal data step
 * and from the overview while a registration is unfinished. It is the card order's callback of its
 * SecurityQuestionsPresenter: the step goes on with the account migration, so an ordered card
 * needs nothing more, and an error shows through SelravioActivity.onError.
 */
public class Registration03Activity extends RegistrationBaseActivity implements ApiCallbacks.ResultCallback<Object> {

    @Override
    public void onRetrievedObject(Object card) {
    }
}
