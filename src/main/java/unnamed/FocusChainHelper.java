/*
 * Moves focus from one EditText to the next whenever the first fires any editor action, then puts
 * a visible cursor at the end of the next field's text.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public class FocusChainHelper {

    public static void chainFocus(final EditText current, final EditText next){

        current.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                current.clearFocus();
                next.requestFocus();
                next.setSelection(next.getText().length());
                next.setCursorVisible(true);
                // Returning true consumes the action, so the keyboard's default handling for it
                // does not also run.
                return true;
            }
        });

    }

}
