/*
 * Decides whether two password entries match by delegating to LogicHelper.equalsNonNull.
 */
package unnamed;

import com.talvenia.selravio.views.helper.LogicHelper;

public class PasswordMatcher extends BasePresenter {

    public boolean passwordsMatch(String password, String confirm) {
        return LogicHelper.equalsNonNull(password, confirm);
    }

}
