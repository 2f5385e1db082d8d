package unnamed;

import android.databinding.BaseObservable;

/**
 * The view model of the security question's answer dialog (EditTextDialogBinding, the footer of
 * LinearLayoutBinding and KeyboardBinding): its title shows the answer. No file of the first
 * commit holds it; only those bindings name it, reading getAnswer().
 */
public class SecurityQuestionPresenter extends BaseObservable {

    /**
     * Final and set only in the constructor, so getAnswer never changes and no change notice is
     * ever sent.
     */
    private final String answer;

    public SecurityQuestionPresenter(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }
}
