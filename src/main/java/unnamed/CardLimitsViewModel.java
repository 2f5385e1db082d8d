/*
 * Drives the card limits form. It loads the card's daily, per-transaction and ATM limits into
 * bound labels and wires the three amount fields so that focus switches between the raw and the
 * formatted euro amount. Every edit runs validate again. validate checks the ranges, adds the ATM
 * rules from CreditCardController when editable is false, and enables the confirm button only for
 * valid, changed input. Saving writes the field values back into the shared CardLimits object and
 * passes it to the PIN screen. The constructor runs setupViews, which applies styling, loads the
 * limits and binds this model, then attaches the listeners.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CreditCardController;
import com.talvenia.selravio.data.entities.card.CardLimits;
import com.talvenia.selravio.views.card.CardLimitsActivity;
import com.talvenia.selravio.views.card.MyCardFragment;
import com.talvenia.selravio.views.card.inputcodes.PayPinActivity;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;

import app.strings.NativeBridge;

public class CardLimitsViewModel extends BaseObservable {

	/**
	 * Generated form binding. As saveLimits shows, nameEdit holds the daily limit, noteEdit the
	 * per-transaction limit and descriptionEdit the ATM limit.
	 */
	private PaymentFormBinding binding;
	private CardLimitsActivity activity;
	/**
	 * When false, validate also runs validateAtmLimits and hasChanges also compares the ATM field.
	 * It also decides the label colours in setReadOnly.
	 */
	private boolean editable;
	/**
	 * Shared with the caller; saveLimits overwrites its three limits before it is sent to the PIN
	 * screen.
	 */
	private CardLimits cardLimits;
	
	/**
	 * Baseline values as whole-number strings set by loadLimits, compared with the current field
	 * text to detect edits.
	 */
	private String dailyLimitValue;
	private String transactionLimitValue;
	private String atmLimitValue;
	
	/**
	 * Formatted euro labels read through data binding; they are computed once, in loadLimits.
	 */
	private String dailyLimitLabel;
	private String transactionLimitLabel;
	private String atmLimitLabel;
	
	public CardLimitsViewModel(CardLimitsActivity activity, PaymentFormBinding binding, boolean editable, CardLimits cardLimits) {
		this.activity = activity;
		this.binding = binding;
		this.cardLimits = cardLimits;
		this.editable = editable;

		setupViews();
	}

	/**
	 * Removes every match of a pattern string from NativeBridge, then replaces one specific result
	 * with a fallback, so the text can be parsed by validate and formatAmount.
	 */
	private String sanitizeAmount(String amount) {
		String cleared = amount.replaceAll(NativeBridge.lookupString(13021), NativeBridge.lookupString(13022));
		return cleared.equals(NativeBridge.lookupString(13023)) ? NativeBridge.lookupString(13024) : cleared;
	}

	/**
	 * Sends the already updated limits object to the PIN screen, in CARD_LIMITS mode.
	 */
	private void openPinActivity(CardLimits limits) {
		Intent intent = new Intent(activity, PayPinActivity.class);
		intent.putExtra(NativeBridge.lookupString(13025), MyCardFragment.Mode.CARD_LIMITS);
		intent.putExtra(NativeBridge.lookupString(13026), limits);
		activity.startActivity(intent);
	}

	/**
	 * Confirm stays disabled unless the input is both valid and different from the loaded limits.
	 */
	private void setSaveEnabled(boolean valid, boolean changed) {
		binding.confirmButton.setEnabled(valid && changed);
	}

	/**
	 * Delegates the ATM rules to CreditCardController with a fixed ATM ceiling of 2000 and maps
	 * the verdict to a footer message. Any verdict other than SUCCESSFUL leaves the footer visible
	 * and makes the result false. For example, ATM_WITHDRAWAL_EXCEEDED shows the ATM message and
	 * returns false even when valid was true.
	 */
	private boolean validateAtmLimits(boolean valid, double dailyLimit, double transactionLimit, double atmLimit) {
	boolean limitValid = false;
	double atmWithdrawalMaxLimit = 2000;
	CreditCardController.ATMLimitValidator limitValidator = new CreditCardController().validateAtmWithdrawal(dailyLimit, transactionLimit, atmLimit, atmWithdrawalMaxLimit);
	switch (limitValidator) {
		case ATM_WITHDRAWAL_EXCEEDED:
			limitValid = false;
		    binding.labelFooter.setText(R.string.card_limits_atm_exceeded);
			break;
		case DAILY_LIMIT_EXCEEDED:
			limitValid = false;
		    binding.labelFooter.setText(R.string.card_limits_daily_exceeded);
			break;
		case TRANSACTION_LIMIT_EXCEEDED:
			limitValid = false;
		    binding.labelFooter.setText(R.string.card_limits_transaction_exceeded);
			break;
		case SUCCESSFUL:
			limitValid = true;
			break;
		default:
			break;
	}
	binding.labelFooter.setVisibility(limitValid ? View.GONE : View.VISIBLE);
	return valid && limitValid;
	}

	/**
	 * Applies a second substitution on top of sanitizeAmount. This gives the raw text shown while
	 * a field has focus, the strings compared in hasChanges and the values saved by saveLimits.
	 */
	private String getAmountOrDefault(EditTextO2 view) {
		String amount = sanitizeAmount(view.getText());
		return amount.equals(NativeBridge.lookupString(13027)) ? NativeBridge.lookupString(13028) : amount;
	}

	/**
	 * loadLimits binds this model once the labels are set, and setupListeners runs last, so no
	 * validation happens before the baselines exist.
	 */
	private void setupViews() {
		activity.setupToolbarWithHomeTitle(binding.inputBinding.toolbar, R.string.card_limits_title);
		activity.setupUI(binding.rowThree);
		setReadOnly(editable);
		loadLimits();
		setupListeners();
	}

	private void loadLimits(){
		// Truncates each limit to a whole number, e.g. 1500.75 becomes 1500; these strings are the
		// baseline for hasChanges.
		dailyLimitValue = String.valueOf(Double.valueOf(cardLimits.getDailyLimit()).intValue());
		transactionLimitValue = String.valueOf(Double.valueOf(cardLimits.getTransactionLimit()).intValue());
		atmLimitValue = String.valueOf(Double.valueOf(cardLimits.getAtmLimit()).intValue());
		
		// Each label is the locale-formatted number, a separator from NativeBridge and the euro
		// symbol from resources; the ATM label uses a different separator entry.
		this.dailyLimitLabel = LocaleFormatter.formatNumber(Double.valueOf(dailyLimitValue)) + NativeBridge.lookupString(13029)
				+ MyApplication.getAppContext().getString(R.string.currency_euro);
		this.transactionLimitLabel = LocaleFormatter.formatNumber(Double.valueOf(transactionLimitValue)) + NativeBridge.lookupString(13029)
				+ MyApplication.getAppContext().getString(R.string.currency_euro);
		this.atmLimitLabel = LocaleFormatter.formatNumber(Double.valueOf(atmLimitValue)) + NativeBridge.lookupString(13030)
				+ MyApplication.getAppContext().getString(R.string.currency_euro);

		// Binding follows the label assignments, so the bindable getters return filled values.
		binding.setViewModel(this);
	}
	
	/**
	 * All three fields follow one pattern. Every text update runs validate again. Gaining focus
	 * hides that field's error label and shows the raw amount for editing. Losing focus runs
	 * validate and replaces the text with the formatted euro amount.
	 */
	private void setupListeners() {
		binding.nameEdit.setListener(new EditTextO2.EditTextListener() {
			@Override
            public void onTextUpdated(EditTextO2 view, Editable s, int errorLevel) {
				validate();
            }

			@Override
			public void onTextChange(EditTextO2 view, CharSequence s, int start, int before, int count) {
			}

			@Override
			public void onFocusChanged(EditTextO2 view, boolean hasFocus) {
				if (hasFocus) {
					binding.labelTime.setVisibility(View.GONE);
					binding.nameEdit.setText(getAmountOrDefault(binding.nameEdit));
				} else {
					validate();
					binding.nameEdit.setText(formatAmount(binding.nameEdit));
				}
			}
		});

		binding.noteEdit.setListener(new EditTextO2.EditTextListener() {
			@Override
			public void onTextUpdated(EditTextO2 view, Editable s, int errorLevel) {
				validate();
            }

			@Override
			public void onTextChange(EditTextO2 view, CharSequence s, int start, int before, int count) {
			}

			@Override
			public void onFocusChanged(EditTextO2 view, boolean hasFocus) {
				if (hasFocus) {
					binding.labelLimit.setVisibility(View.GONE);
					binding.noteEdit.setText(getAmountOrDefault(binding.noteEdit));
				} else {
					validate();
					binding.noteEdit.setText(formatAmount(binding.noteEdit));
				}
			}
		});

		binding.descriptionEdit.setListener(new EditTextO2.EditTextListener() {
			@Override
            public void onTextUpdated(EditTextO2 view, Editable s, int errorLevel) {
				validate();
            }

			@Override
			public void onTextChange(EditTextO2 view, CharSequence s, int start, int before, int count) {
			}

			@Override
			public void onFocusChanged(EditTextO2 view, boolean hasFocus) {
				if (hasFocus) {
					// The ATM field hides the footer, which is where validateAtmLimits writes its
					// messages.
					binding.labelFooter.setVisibility(View.GONE);
					binding.descriptionEdit.setText(getAmountOrDefault(binding.descriptionEdit));
				} else {
					validate();
					binding.descriptionEdit.setText(formatAmount(binding.descriptionEdit));
				}
			}
		});
	}

	/**
	 * Stores the sanitized strings, not parsed numbers, into the shared CardLimits object.
	 */
	private void saveLimits() {
		cardLimits.setDailyLimit(getAmountOrDefault(binding.nameEdit));
		cardLimits.setTransactionLimit(getAmountOrDefault(binding.noteEdit));
        cardLimits.setAtmLimit(getAmountOrDefault(binding.descriptionEdit));
	}
	
	/**
	 * Double.valueOf throws NumberFormatException if the sanitized text does not parse; otherwise
	 * the result is the locale-formatted number, a separator and the euro symbol.
	 */
	protected String formatAmount(EditTextO2 editText) {
		return LocaleFormatter.formatNumber(Double.valueOf(sanitizeAmount(editText.getText())))
				+
				NativeBridge.lookupString(13031) + MyApplication.getAppContext().getString(R.string.currency_euro);
	}

	/**
	 * Runs validate again before acting, so a button left enabled cannot save invalid input.
	 * Saving comes before opening the PIN screen so the intent carries the new values.
	 */
	public void onSaveClick(final View v) {
		if (validate()) {
			saveLimits();
			openPinActivity(cardLimits);
			Analytics.logEvent(activity, NativeBridge.lookupString(13032));
		}
	}

	/**
	 * Colours follow the editable field, passing !editable as the condition, and the colour ids
	 * are raw resource integers. Only the ATM field's enabled state follows the readOnly argument.
	 */
	public void setReadOnly(boolean readOnly) {
		ButtonStyler.setTextColorConditional(activity, binding.labelTitle, R.color.card_limits_title_text, 2131624008, !editable);
		ButtonStyler.setTextColorConditional(activity, binding.labelSubtitle, R.color.card_limits_subtitle, 2131624008, !editable);
		ButtonStyler.setTextColorConditional(activity, binding.labelAmount, R.color.card_limits_subtitle, 2131624008, !editable);

		binding.descriptionEdit.setNormalTextColor(!editable ? ContextCompat.getColor(activity, 2131624135) : ContextCompat.getColor(activity, 2131624014));
		binding.descriptionEdit.setEnabled(!readOnly);
	}

	/**
	 * Updates the error labels, logs analytics and enables or disables confirm as side effects,
	 * then returns the combined result. All three fields must sanitize to text that
	 * Double.parseDouble accepts, or it throws NumberFormatException.
	 */
	public boolean validate() {// daily limit must be between 0 and 50000
		boolean valid = true;
		double dailyLimitAmount = Double.parseDouble(sanitizeAmount(binding.nameEdit.getText()));
		double transactionLimitAmount = Double.parseDouble(sanitizeAmount(binding.noteEdit.getText()));
		double atmLimitAmount = Double.parseDouble(sanitizeAmount(binding.descriptionEdit.getText()));
        // Inclusive bounds: 50000 passes and 50001 fails. Each outcome logs a different analytics
        // event.
        if (dailyLimitAmount  < 0
                || dailyLimitAmount > 50000) {
        	valid = false;
			binding.labelTime.setVisibility(View.VISIBLE);
			Analytics.logEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13033));
        } else {
        	binding.labelTime.setVisibility(View.GONE);
        	Analytics.logEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13035));
        }

        // Compared with the daily amount, e.g. daily 1000 with transaction 1500 fails even though
        // both are non-negative.
        if(transactionLimitAmount < 0
        	|| transactionLimitAmount > dailyLimitAmount){
			valid = false;
        	binding.labelLimit.setVisibility(View.VISIBLE);
			Analytics.logEvent(MyApplication.getAppContext(), NativeBridge.lookupString(13034));
        } else {
        	binding.labelLimit.setVisibility(View.GONE);
        }
		// The ATM check can only turn valid from true to false, never the reverse.
		if(!editable) valid = validateAtmLimits(valid, dailyLimitAmount, transactionLimitAmount, atmLimitAmount);
		// Passing editable as shouldCheckATM means an ATM edit counts as a change only when
		// editable is false.
		setSaveEnabled(valid, hasChanges(dailyLimitValue, transactionLimitValue, atmLimitValue, editable, getAmountOrDefault(binding.nameEdit), getAmountOrDefault(binding.noteEdit), getAmountOrDefault(binding.descriptionEdit)));
		return valid;
	}

	/**
	 * The comparison is on text, not on numbers. The ATM pair is included only when shouldCheckATM
	 * is false. For example, unchanged daily and transaction values with a new ATM value return
	 * true only in that case.
	 */
	public boolean hasChanges(String oldDailyLimit, String oldTransactionLimit, String oldAtmLimit, boolean shouldCheckATM, String fieldOne, String fieldTwo, String fieldThree) {
		boolean hadChanges = (!oldDailyLimit.equals(fieldOne) || !oldTransactionLimit.equals(fieldTwo));
		return shouldCheckATM ? hadChanges : hadChanges | (!oldAtmLimit.equals(fieldThree));
	}

	/**
	 * Reports success to the launching activity and closes it.
	 */
	public void finishWithResult() {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	
	/**
	 * Read by the layout through data binding once loadLimits has set the value.
	 */
	@Bindable
	public String getAtmLimitLabel() {
		return atmLimitLabel;
	}

	@Bindable
	public String getTransactionLimitLabel() {
		return transactionLimitLabel;
	}

	@Bindable
	public String getDailyLimitLabel() {
		return dailyLimitLabel;
	}
}
