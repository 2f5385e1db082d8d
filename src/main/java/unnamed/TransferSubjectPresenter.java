/*
 * Runs the subject step of a transfer: the typed subject is capped at a maximum length, a counter
 * shows its length, and the action button is enabled only while the field reports a valid subject.
 * The constructor wires the click listener and analytics first, then setupViews reads the field's
 * subject, installs the length-capping listener and restores any subject already on the transfer.
 * Confirming, by the button or by the keyboard's next action while the button is enabled, is left
 * to the activity, and handleAction maps step numbers to activity navigation.
 */
package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.entities.contact.ContactsModel;
import com.talvenia.selravio.data.entities.transfer.AcceptGiro;
import com.talvenia.selravio.data.entities.transfer.PostInternalTransfer;
import com.talvenia.selravio.data.entities.transfer.PostTransfer;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.sendmoney.SendMoneyBaseActivity;
import com.talvenia.selravio.views.sendmoney.TransferSubjectActivity;

import java.util.Locale;

import app.strings.NativeBridge;

public class TransferSubjectPresenter implements View.OnClickListener {
  private final ContactsModel contact;
  private final TransferSubjectActivity activity;

  /**
   * Static and non-final, so every instance shares the value read from EmailValidator when the
   * class loads.
   */
  public static int MAX_SUBJECT_LENGTH = (new EmailValidator()).getMaxTextLength();
  private String subject;
  private MultiAccountBinding binding;

  private PostTransfer transfer;
  private String subjectText;
  private EditTextO2.EditTextListener inputListener;

  public TransferSubjectPresenter(TransferSubjectActivity activity, MultiAccountBinding subjectViewBinding,
                                  PostTransfer postTransfer, ContactsModel contactsModel) {
    this.activity = activity;
    this.contact = contactsModel;
    this.binding = subjectViewBinding;
    this.transfer = postTransfer;

    setupListeners();
    setupViews();
  }

  private void setupViews() {
    // subject must be set before updateCounter, which calls subject.length().
    subject = binding.subjectField.getFormatSubject();
    updateCounter();
    configureEditor();
    binding.subjectField.getInputText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
    binding.subjectField.getInputText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // With the button disabled, next only hides the keyboard; returning true marks the action
        // as consumed either way.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          if (binding.actionButton.isEnabled()) {
            activity.confirmTransfer();
          } else {
            activity.hideKeyboard();
          }

          handled = true;
        }

        return handled;
      }
    });

    // The contact is shown only for internal transfers.
    if (transfer instanceof PostInternalTransfer && contact != null) {
      activity.setContact(contact);
    }

    // Runs after configureEditor, so the text listener is already attached when the stored subject
    // is put into the field.
    if (transfer.subject != null) {
      binding.subjectField.setText(transfer.subject);
    }
  }

  private void updateSendButton() {
    boolean isActive = binding.subjectField.isSubjectValid();
    binding.subjectField.setInputActive(isActive);
    binding.actionButton.setEnabled(isActive);
  }

  private void updateCounter() {
    // The looked-up format receives the current subject length and the maximum.
    binding.titleText.setText(String.format(Locale.getDefault(), NativeBridge.lookupString(17103), subject.length(), MAX_SUBJECT_LENGTH));
  }

  private void setupListeners() {
    binding.actionButton.setOnClickListener(this);
    binding.subjectField.setInfoboxText(R.string.FOO_SENDMONEY_REMARK_INFO);

    Analytics.trackEvent(MyApplication.getAppContext(), NativeBridge.lookupString(17104));

    activity.setupUI(binding.scrollView);
  }

  public String getSubject() {
    return subject;
  }

  // Reacts to the step of the transfer flow chosen by the user
  public void handleAction(int selected) {
    // Values not listed do nothing; 3 shows the detail info text and deactivates the field instead
    // of navigating.
    if (selected == 2) {
      activity.openDetails();
    } else if (selected == 14) {
      activity.openRecipients();
    } else if (selected == 8) {
      activity.openAmount();
    } else if (selected == 9) {
      activity.openReference();
    } else if (selected == 3) {
      binding.subjectField.setInfoboxText(R.string.FOO_MAILTRANSAFER_DETAIL);
      binding.subjectField.setInputActive(false);
    } else if (selected == 6) {
      SendMoneyBaseActivity.openStepScreen(activity);
    } else if (selected == 13) {
      activity.openDate();
    }
  }

  public void setSubject(String subject) {
    // Only subjectText and the transfer change; getSubject returns subject, which the text
    // listener updates, not this value.
    subjectText = subject;
    transfer.subject = subject;
  }

  public PostTransfer getTransfer() {
    return transfer;
  }

  /**
   * Trims before parsing; a null or unparseable value gives false.
   */
  public boolean isValidAcceptGiro(String tan) {
    return tan != null && AcceptGiro.constructAcceptGiro(tan.trim()) != null;
  }

  public String getSubjectOrDefault() {
    String e;
    if (getSubject() != null && !getSubject().isEmpty()) {
      e = getSubject();
    } else {
      e = activity.getString(R.string.FOO_SENDMONEY_LABEL_FORREFERENCE_DEFAULT);
    }
    return e;
  }

  public void configureEditor() {
    binding.subjectField.setMaxTextLength(MAX_SUBJECT_LENGTH);
    // Kept in a field so onTextUpdated can remove and re-add this same instance around its own
    // setText.
    inputListener = new SubjectInputListener();
    binding.subjectField.setListener(inputListener);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Only the action button is handled; other views are ignored.
      case R.id.action_button:
        activity.confirmTransfer();
    }
  }

  public class SubjectInputListener implements EditTextO2.EditTextListener {
    @Override
    public void onTextUpdated(EditTextO2 editText, Editable text, int position) {
      // The length check uses the umlaut-replaced text, not the raw input.
      subject = AbstractInputFormatter.replaceUmlauts(text.toString());
      if (subject.length() > MAX_SUBJECT_LENGTH) {
        // Detaching keeps setText below from calling back into this method through the listener.
        binding.subjectField.removeListener(inputListener);

        // Cuts the raw text by as much as the converted subject exceeds the maximum; e.g. 142 raw
        // characters converting to 145 with a maximum of 140 give subLength 142 - 5 = 137.
        int subLength = text.length() - (subject.length() - MAX_SUBJECT_LENGTH);
        String content = text.subSequence(0, subLength).toString();
        editText.setText(content);
        // Puts the cursor at the end of the truncated text.
        editText.setSelection(subLength);
        // Recomputed from the cut text so the counter and validity check see what the field now
        // holds.
        subject = AbstractInputFormatter.replaceUmlauts(content);

        binding.subjectField.setListener(inputListener);
      }
      updateCounter();
      updateSendButton();
    }

    @Override
    public void onTextChange(EditTextO2 editText, CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onFocusChanged(EditTextO2 editText, boolean hasFocus) {
      // Losing focus re-checks validity; gaining focus changes nothing.
      if (!hasFocus) {
        updateSendButton();
      }
    }
  }
}
