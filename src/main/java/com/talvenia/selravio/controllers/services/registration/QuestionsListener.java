/*
 * Callbacks for security-question and password requests: one per kind of success (question list,
 * current question, question set, general), plus an error path.
 */
package com.talvenia.selravio.controllers.services.registration;

import com.selravio.commons.exceptions.SelravioException;

import java.util.ArrayList;

public interface QuestionsListener {

    public void onSuccessQuestions(ArrayList<String> questions);

    public void onSuccesCurrent(String question);

    public void onSuccesSet();

    public void onSuccess();

    public void onError(SelravioException exception);
}
