/*
 * Drives an in-app KeyboardView in place of the system soft keyboard for attached EditTexts.
 * attachTo registers this object as focus, click and touch listener. A focus gain or a click hides
 * the system IME and, after a short delay, starts the slide-in animation, and show runs when that
 * animation ends. Losing focus or swiping down hides the keyboard. Keys reach onKey, which edits
 * the focused field at its cursor, switches among the three layouts, or forwards the action key to
 * listeners. qwertyMode and uppercaseMode describe the loaded layout and are rewritten by every
 * setKeyboardLayout call.
 */
package unnamed;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;
import unnamed.AppResources.AnimResources;
import unnamed.AppResources.IdResources;

public class KeyboardController implements KeyboardView.OnKeyboardActionListener, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, Animation.AnimationListener {

    private Activity activity;
    private KeyboardView keyboardView;
    private Animation slideInAnimation;
    /**
     * qwertyMode is true for either letter layout; uppercaseMode only for the uppercase one.
     */
    private boolean qwertyMode, uppercaseMode;
    private KeyEventListener actionListener;
    /**
     * Notified in the order added, after the keyboard has been shown or hidden for the focus
     * change.
     */
    private List<FocusChangeListener> focusListeners;
    private TextView.OnEditorActionListener editorActionListener;
    public KeyboardController(Activity activity, KeyboardView keyboardView, int layoutID) {
        this.activity = activity;
        setUp(keyboardView, layoutID);
    }

    private void setUp(KeyboardView keyboardView_, int layoutID) {

        focusListeners = new ArrayList<>();
        slideInAnimation = AnimationUtils.loadAnimation(activity, AnimResources.slide_in_bottom);
        // This listener is what makes the keyboard visible, through onAnimationEnd and show.
        slideInAnimation.setAnimationListener(this);
        keyboardView =  keyboardView_;
        setKeyboardLayout(layoutID);

        // Applies to the whole activity window, so the system keyboard stays hidden for every
        // field in it, not just attached ones.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    private void show() {

        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
    }


    public void hide() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }


    public void setKeyboardLayout(int id) {
        // Both flags are derived from the id alone, so the toggle keys in onKey stay consistent
        // with whichever layout was loaded last.
        qwertyMode = IdResources.hexkbd_qwerty == id || IdResources.hexkbd_qwerty_uppercase == id;
        uppercaseMode = IdResources.hexkbd_qwerty_uppercase == id;
        keyboardView.setKeyboard(new Keyboard(activity, id));
        keyboardView.setPreviewEnabled(false);
        // A new Keyboard object replaces the old one on each call, and the listener is set again
        // for it.
        keyboardView.setOnKeyboardActionListener(this);
    }

    public void showKeyboardFor(View currentFocus) {
        if (currentFocus != null) {
            // The service name comes from NativeBridge and is cast to InputMethodManager; the
            // system IME is hidden for the view's window before the custom keyboard appears.
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(NativeBridge.getString(12076));
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);


            if (currentFocus instanceof AppCompatEditText) {
                EditText edit = (EditText)currentFocus;
                // Puts the cursor at the end, so typed keys append unless the user moves it.
                edit.setSelection(edit.getText().length());
            }
        }

        // Already showing means no new animation. Visibility only becomes VISIBLE in
        // onAnimationEnd, so a call made during the delay or animation posts another start.
        if (keyboardView.getVisibility() == View.VISIBLE) return;
        // the keyboard is made visible once the slide-in animation ends
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                keyboardView.startAnimation(slideInAnimation);
            }
        }, 50);

    }

    public void attachTo(EditText appCompatEditText) {
        appCompatEditText.setOnFocusChangeListener(this);
        appCompatEditText.setOnClickListener(this);
        appCompatEditText.setOnTouchListener(this);
        // Adds the no-suggestions flag to the field's current input type; onTouch later restores
        // this combined value.
        appCompatEditText.setInputType(appCompatEditText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public void addFocusListener(FocusChangeListener focusChangeListener) {
        focusListeners.add(focusChangeListener);
    }

    @Override
    public void onKey(int i, int[] ints) {

        View currentFocus = activity.getWindow().getCurrentFocus();
        if (currentFocus == null) return;

        // Unlike showKeyboardFor, this needs the exact class, so views of an AppCompatEditText
        // subclass receive no key edits.
        if (currentFocus.getClass() == AppCompatEditText.class) {
            EditText editText = (EditText) currentFocus;
            Editable text = editText.getText();
            int selectionStart = editText.getSelectionStart();

            if (i == Keyboard.KEYCODE_DELETE) {
                if (text == null) return;
                // Deletes the single character before the cursor. For example, with "abc" and the
                // cursor at 3, index 2 is removed, leaving "ab". At position 0, or with no
                // selection (-1), nothing happens.
                if (selectionStart <= 0) return;
                text.delete(selectionStart - 1, selectionStart);
            } else if (i == 55000) {
                // toggles between lower and upper case letters
                if (uppercaseMode) {
                    // From uppercase it goes to lowercase letters. From lowercase or from symbols
                    // it goes to uppercase, since uppercaseMode is false for both.
                    setKeyboardLayout(IdResources.hexkbd_qwerty);
                } else {
                    setKeyboardLayout(IdResources.hexkbd_qwerty_uppercase);
                }
            } else if (i == 55001) {
                // toggles between letters and symbols
                if (qwertyMode) {
                    // Either letter layout goes to symbols. Symbols always go back to lowercase
                    // letters, because the earlier case is not remembered.
                    setKeyboardLayout(IdResources.hexkbd_symbols);
                } else {
                    setKeyboardLayout(IdResources.hexkbd_qwerty);
                }
            } else if (i == 55002) {
                if (actionListener == null) {

                } else {
                    actionListener.onKey(currentFocus, 55002);
                }
                if (editorActionListener == null) {

                } else {
                    // The registered editor listener receives IME_ACTION_NEXT for the focused
                    // field, as if the system keyboard had sent its next action.
                    editorActionListener.onEditorAction(editText, EditorInfo.IME_ACTION_NEXT, new KeyEvent(5, KeyEvent.KEYCODE_ENTER));
                }
            } else if (i == 55003) {
            } else {
                // Any other key code is inserted as the single char it encodes; for example, 97
                // inserts "a" at the cursor.
                text.insert(selectionStart, Character.toString((char) i));
            }
        }
    }

    @Override
    public void onPress(int i) {}

    @Override
    public void onRelease(int i) {}

    @Override
    public void onText(CharSequence charSequence) {

    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
        // A downward swipe only hides the view; focus stays where it is.
        hide();
    }

    @Override
    public void swipeUp() {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // show runs here, so isShown stays false until the slide-in has finished.
        show();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focus gain shows the keyboard and a focus loss hides it, for every attached field.
        if (hasFocus) {
            showKeyboardFor(v);
      } else {
            hide();
        }

        for (FocusChangeListener focusChangeListener : focusListeners)
            focusChangeListener.onFocusChanged(v, hasFocus);
    }

    @Override
    public void onClick(View v) {
        showKeyboardFor(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // handles the touch with no input type so the system keyboard stays hidden
        EditText focusedView = (EditText) (v);
        int inputType = focusedView.getInputType();
        // Clearing the input type only during this call keeps the touch from opening the system
        // keyboard, while the cursor still moves.
        focusedView.setInputType(InputType.TYPE_NULL);
        focusedView.onTouchEvent(event);
        // Restores the saved type, including the no-suggestions flag added by attachTo.
        focusedView.setInputType(inputType);
        // Returning true consumes the touch, so no further touch handling runs for the view.
        return true;
    }

    public boolean isShown() {
        return (keyboardView.getVisibility() == View.VISIBLE);
    }
}
