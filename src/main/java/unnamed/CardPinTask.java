/*
 * Fetches a card PIN in answer to a security question. The settings token and the formatted
 * question are computed in the constructor. doWork sends both with the question's card id and
 * posts the returned PIN string to the callback. On a SelravioException it posts the error and
 * then prints the stack trace.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.data.models.card.ResultCreditCardPin;
import com.talvenia.selravio.data.models.customer.SecurityQuestion;

public class CardPinTask extends BaseTask<String> implements CardPinRequest {

    private ResultCallback<String> callback;
    private SecurityQuestion question;
    private String token,formattedQuestion;

    public CardPinTask(BaseTaskExecutor queue, MainThreadPoster executer, SecurityQuestion 
            question, ResultCallback<String> callback) {
        super(queue, executer);

        this.question = question;
        this.callback = callback;

        initialize();
    }

    /**
     * Runs from the constructor, so the token and question format are those current when the task
     * is created, not when doWork runs.
     */
    private void initialize() {
        token = getSettingsToken();
        formattedQuestion = super.formatSecurityQuestion(question);
    }

    @Override
    public void doWork() {
        try {
            ResultCreditCardPin result = apis.getCardPin(token, formattedQuestion, 
                    question.getIdCreditCard());
            postResult(result.getPin(), callback);
        } catch (SelravioException e) {
            postErrorToRetrievedCallback(e, callback);
            e.printStackTrace();
        }
    }
}
