/*
 * Runs the personal-data step of a registration form, acting as click, check, text and focus
 * listener for the fields in Registration02Binding. Fields are checked as the user types and on
 * focus loss, then checked again as a whole when the submit button is pressed. On submit, the
 * values are written into the activity's Registration inside a realm transaction. The customer is
 * then created or updated through CustomerController, and the status from checkSchufa decides
 * which screen opens next. The binding, the activity and several flags are shared by every method,
 * and the two-argument constructor must run before any handler fires.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.PdfHelper;
import com.talvenia.selravio.controllers.services.registration.RegistrationListener;
import com.talvenia.selravio.data.models.customer.Address;
import com.talvenia.selravio.data.models.customer.PiranhaCustomer;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.data.models.customer.SchufaCheck;
import com.talvenia.selravio.data.models.customer.User;
import com.talvenia.selravio.views.customviews.edittext.EditTextO2;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.registration.NationalityActivity;
import com.talvenia.selravio.views.registration.NewsletterHelpActivity;
import com.talvenia.selravio.views.registration.Registration02Activity;
import com.talvenia.selravio.views.registration.Registration02FatcaActivity;
import com.talvenia.selravio.views.registration.Registration03Activity;
import com.talvenia.selravio.views.registration.SchufaRejectionActivity;

import de.briritra.tracker.param.NMAppProcess;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.strings.NativeBridge;

/**
 * Implements several listener interfaces at once, so each callback (onClick, onCheckedChanged,
 * onTextChange, onTextUpdated, onFocusChanged) switches on the view id to find the field that
 * fired it. Ids not listed fall into default branches that do nothing.
 */
public class Registration02Presenter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PersonalDataView, EditTextO2.EditTextListener {

    private Registration02Binding binding;
    private Registration02Activity activity;
    /**
     * Opened in initViews. saveRegistrationData uses it to wrap all Registration setters between
     * beginTransaction and commitTransaction.
     */
    private LocalDatabase realm;
    private String nationality;
    /**
     * Refreshed from activity.getRegistration() before each use, so it reflects the activity's
     * current object and not an older copy.
     */
    private Registration registration;
    private CustomerRepository customerCache;
    /**
     * Despite its name, it holds the residence date passed to onResidenceDateSelected. Together
     * with today, it is read only by isUnderAge.
     */
    private Calendar birthDate;
    private RegistrationListener registrationListener;
    private CustomerController customerController;
    private Calendar today;
    /**
     * Records which occupation list the title spinner last chose. It is compared before rebuilding
     * the occupation adapter, so a repeated selection of the same group does not reset the list.
     */
    private String titleCode;
    private AccountCallback reloadCallback;
    /**
     * Last position chosen in the occupation spinner, with 0 meaning nothing chosen. It lets
     * restoreOccupationSelection reselect the same entry after the adapter is swapped between the
     * male and female lists.
     */
    private int savedOccupation =0;
    /**
     * Set true only while onTextUpdated moves focus away from the nationality field, so
     * validateField does not reopen the nationality screen during that focus change.
     */
    private boolean suppressValidation=false;
    /**
     * Text of the tax field after the last reformat. It is passed to setTextAndMoveCursor so the
     * cursor can be placed relative to the earlier text.
     */
    private String previousText;
    /**
     * True only while onTextUpdated handles the birthday field. Clearing focus there re-enters
     * validateField, and this flag stops that call from opening the date picker again.
     */
    private boolean birthdayInputActive=false;
    /**
     * Updated each time a birthday is parsed in onTextUpdated. validateRegistrationForm rejects
     * the form while it is false, even if the field has text.
     */
    private boolean isAdult=false;
    /**
     * Set by the asynchronous email-availability callbacks. It stays at its last value until
     * another check answers, and validateRegistrationForm blocks submission while it is true.
     */
    private boolean emailTaken =false;
    /**
     * Sets only the string defaults and leaves activity and binding null, so no view setup runs
     * and handlers that touch the binding cannot be used on this instance.
     */
    public Registration02Presenter() {
        nationality = NativeBridge.lookupString(16327);
        titleCode = NativeBridge.lookupString(16328);
        previousText = NativeBridge.lookupString(16329);
    }

    /**
     * Assigns activity and binding before calling initViews, because every setup step reads both.
     * Reversing this order would make initViews fail on null fields.
     */
    public Registration02Presenter( Registration02Activity activity, Registration02Binding binding) {
        nationality = NativeBridge.lookupString(16330);
        titleCode = NativeBridge.lookupString(16331);
        previousText = NativeBridge.lookupString(16332);
        this.activity = activity;
        this.binding = binding;

        initViews();
    }

    /**
     * Shown from verifyEmailAvailability when the backend reports the email as taken. The second
     * button keeps the activity visible and shows the default customer error; the first button
     * only closes the dialog.
     */
    private void showConfirmSubmitDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setTitleResId(R.string.confirmRegistrationTitle);
        dialog.setMessageResId(R.string.confirmRegistrationMessage);
        dialog.setSecondButton(R.string.cont, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setKeepActivityVisibleAfterDeny(true);
                activity.showDefaultCustomerError();
            }
        });
        dialog.setFirstButton(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Skips the update while the confirmation field holds the looked-up string. Otherwise it marks
     * the confirmation as valid or invalid according to emailsMatch, which also requires the
     * primary email to be valid.
     */
    private void refreshEmailConfirmation() {
        if (!binding.extraFieldFive.getText().equals(NativeBridge.lookupString(16333))) {
            final boolean emailConfirmed = emailsMatch();
            binding.extraFieldFive.showValidation(emailConfirmed);
            binding.extraFieldFive.setInputActive(emailConfirmed);
        }
    }

    private void openFatcaScreen() {
        Intent intent = new Intent(activity, Registration02FatcaActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Checks every required input in a fixed order and returns false if any fails. The running
     * isValid value is passed as the scroll flag to highlightInvalidField, so only the first
     * failing text field scrolls into view and later failures are just marked inactive. Spinner
     * and switch failures clear isValid without scrolling, which also keeps later fields from
     * scrolling.
     */
    private boolean validateRegistrationForm() {
        boolean isValid = true;

        // Title spinner
        if (binding.customSpinner.getSelectedItemPosition() == 0) {
            binding.customSpinner.setColorView(R.color.registrationErrorColor);
            binding.scrollContainer.scrollTo(0, binding.customSpinner.getTop());
            isValid = false;
        }

        // First name check
        if (!isValidFirstName(binding.addressField.getText())) {
            highlightInvalidField(binding.addressField, isValid);
            isValid = false;
        }

        // Last name check
        if (!isValidCity(binding.postcodeField.getText())) {
            highlightInvalidField(binding.postcodeField, isValid);
            isValid = false;
        }

        // Email check (input)
        if (!isValidEmail(binding.bicField.getText())) {
            highlightInvalidField(binding.bicField, isValid);
            isValid = false;
        }

        // Email in use check (input)
        if (emailTaken) {
            highlightInvalidField(binding.bicField, isValid);
            isValid = false;
        }

        // Check whether emails match (confirmation)
        if (!emailsMatch()) {
            highlightInvalidField(binding.extraFieldFive, isValid);
            isValid = false;
        }

        // Check for street
        if (binding.extraFieldSeven.getText().length() <= 0) {
            highlightInvalidField(binding.extraFieldSeven, isValid);
            isValid = false;
        }

        // Check for house number
        if (!isValidHouseNumber(binding.extraFieldEight.getText())) {
            highlightInvalidField(binding.extraFieldEight, isValid);
            isValid = false;
        }

        // Check for postal code
        if (!isValidPostalCode(binding.extraFieldSix.getText())) {
            highlightInvalidField(binding.extraFieldSix, isValid);
            isValid = false;
        }

        // Check for city
        if (!isValidCity(binding.extraFieldFour.getText())) {
            highlightInvalidField(binding.extraFieldFour, isValid);
            isValid = false;
        }

        // Check for birthplace
        if (!isValidBirthplace(binding.extraFieldThree.getText())) {
            highlightInvalidField(binding.extraFieldThree, isValid);
            isValid = false;
        }


        // Check for tax number
        if (!isTaxIdValidOrEmpty(binding.extraFieldNine.getText())) {

            highlightInvalidField(binding.extraFieldNine, isValid);
            isValid = false;
        }

        // Check occupation spinner
        if (binding.countrySpinner.getSelectedItemPosition() == 0) {
            binding.lineView.setBackgroundResource(R.color.registrationErrorColor);
            binding.countrySpinner.requestFocus();
            isValid = false;
        }

        // Check marital status spinner
        if (binding.typeSpinner.getSelectedItemPosition() == 0) {
            binding.spacerView.setBackgroundResource(R.color.registrationErrorColor);
            binding.typeSpinner.requestFocus();
            isValid = false;
        }


        // Check the required switch
        if (!binding.firstSwitch.isChecked()) {
            binding.firstSwitchLabel.setTextColor(ContextCompat.getColor(activity, R.color.registrationErrorColor));
            binding.scrollContainer.requestFocus();
            isValid = false;
        } else {
            binding.firstSwitchLabel.setTextColor(ContextCompat.getColor(activity, R.color.customBlue));
        }

        // Check for birthday
        if (binding.extraFieldOne.getText().length() <= 0 || !isAdult) {
            binding.extraFieldOne.setInputActive(false);
            highlightInvalidField(binding.extraFieldOne, isValid);
            isValid = false;
        }

        // Check whether nationality has been selected
        if (nationality.length() <= 0) {
            binding.nameField.setInputActive(false);
            if (isValid) {
                openNationalityScreen();
            }
            isValid = false;
        }


        return isValid;
    }


    /**
     * Request code 1 marks the result from NationalityActivity. The code that consumes it,
     * setNationality and setNationalityText, is public and is expected to be called by the
     * activity.
     */
    private void openNationalityScreen() {
        Intent intent = new Intent(activity, NationalityActivity.class);
        activity.startActivityForResult(intent, 1);
    }


    /**
     * Both navigation helpers finish this activity after starting the next one, so the back button
     * does not return to the filled form.
     */
    private void openRegistration03Screen() {
        Intent intent = new Intent(activity, Registration03Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    private void openSchufaRejectionScreen() {
        Intent intent = new Intent(activity, SchufaRejectionActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Stores true under a looked-up key in encrypted preferences. commit writes synchronously, so
     * the flag is on disk before the next screen starts.
     */
    private void markRegistrationCompleted() {
        EncryptedPreferences appSharedPrefs = new EncryptedPreferences(activity,
                activity.getSharedPreferences(NativeBridge.lookupString(16334), Activity.MODE_PRIVATE));
        appSharedPrefs.edit().putBoolean(NativeBridge.lookupString(16335), true).commit();
    }

    /**
     * Copies the form into the activity's Registration inside one realm transaction and does
     * nothing if there is no registration. Positions 1 and 3 of the title spinner map to one
     * gender string and all other positions to another.
     */
    private void saveRegistrationData() {
        // Save registration data
        registration = activity.getRegistration();
        if (registration != null) {
            realm.beginTransaction();
            // Personal data
            int title = binding.customSpinner.getSelectedItemPosition();
            if (title == 1 || title == 3) {
                registration.setGender(NativeBridge.lookupString(16336));
            } else {
                registration.setGender(NativeBridge.lookupString(16340));
            }
            registration.setFirst_name(binding.addressField.getText());
            String additionalFirstName = binding.ibanField.getText();
            // The optional additional first name is stored only when it differs from the looked-up
            // string; otherwise the previous value on the registration is kept.
            if (!additionalFirstName.equals(NativeBridge.lookupString(16337))) {
                registration.setAdditional_first_name(additionalFirstName);
            }
            registration.setLast_name(binding.postcodeField.getText());
            registration.setEmail(binding.bicField.getText());

            // Address
            registration.setAdr_street(binding.extraFieldSeven.getText());
            registration.setAdr_street_number(binding.extraFieldEight.getText());
            registration.setAdr_post_code(binding.extraFieldSix.getText());
            registration.setAdr_city(binding.extraFieldFour.getText());
            registration.setBirthday(TextFormatUtils.toApiDate(binding.extraFieldOne.getText()));
            registration.setBirthplace(binding.extraFieldThree.getText());
            registration.setMaiden_name(binding.extraFieldTwo.getText());

            // Nationality
            registration.setNationality(nationality);

            // Spaces are stripped first, and an empty result becomes null. The tax-country string
            // is set only when a non-empty number remains.
            registration.setPersonal_tax_no(nullIfEmpty(removeSpaces(binding.extraFieldNine.getText())));
            if (registration.getPersonal_tax_no() != null && !registration.getPersonal_tax_no().isEmpty()) {
                registration.setPersonal_tax_no_country(NativeBridge.lookupString(16338));
            }

            // Occupation
            registration.setOccupation(binding.countrySpinner.getSelectedItemPosition());
            // Marital status
            registration.setMarital_status(binding.typeSpinner.getSelectedItemPosition());

            // U.S tax statement
            registration.setUs_citizen(binding.secondCheckBox.isChecked());
            registration.setUs_tax_payer(binding.secondCheckBox.isChecked());

            // TOS and privacy policy
            registration.setTos(true);
            registration.setPrivacy_policy(true);
            // Own interest
            registration.setOwn_interest(true);

            // Salutation (set male/female instead of dr./prof. in case it is)
            int selectedTitle = binding.customSpinner.getSelectedItemPosition();
            if (selectedTitle == 3) {
                selectedTitle = 1;
            } else if (selectedTitle == 4) {
                selectedTitle = 2;
            }
            registration.setTitle(selectedTitle);

            // Country
            registration.setAdr_country(NativeBridge.lookupString(16339));

            // Newsletter
            registration.setNewsletter(binding.secondSwitch.isChecked());

            // Residence since
            registration.setAdr_residence_since(TextFormatUtils.toApiDate(binding.dateField.getDate()));

            // Check if previous address fields are displayed
            if (binding.overlayFrame.getVisibility() == View.VISIBLE) {

                // Fetch data from the fragment
                PersonalDataFragment personalDataFragment = activity.getOrCreateFragment();

                // Save previous address
                Address previousAddress = registration.getPrevious_address();
                previousAddress.setStreet(personalDataFragment.binding.firstInput.getText());
                previousAddress.setStreet_nr(personalDataFragment.binding.thirdInput.getText());
                previousAddress.setZip(personalDataFragment.binding.secondInput.getText());
                previousAddress.setCity(personalDataFragment.binding.amountInput.getText());

                // Reads the country from the fragment spinner's selected Country2 item; this is
                // the point where the previous address gets its country.
                Countries.Country2 country = (Countries.Country2) personalDataFragment.binding.currencySpinner.getSelectedItem();
                previousAddress.setCountry(country.getCountryName());
            } else {

                Address previousAddress = registration.getPrevious_address();
                previousAddress.setStreet(null);
                previousAddress.setStreet_nr(null);
                previousAddress.setZip(null);
                previousAddress.setCity(null);
                previousAddress.setCountry(null);

            }

            // Closes the transaction opened above; every setter between the two calls depends on
            // it being open.
            realm.commitTransaction();
        }
    }


    /**
     * Builds three clickable spans and applies them to the footnote text. Each span lines up by
     * position with a resource in the int array, so both arrays must keep the same order and
     * length.
     */
    private void setupTermsLinks() {
        // Link 1
        ClickableSpan termsLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.termsOfUseUrl));
            }
        };

        // Link 2
        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.privacyUrl));
                Analytics.track(activity, NativeBridge.lookupString(16710));
            }
        };

        // Link 3
        ClickableSpan websiteLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.websiteGeneral));
                Analytics.track(activity, NativeBridge.lookupString(16722));
            }
        };

        TextSpanUtils.applyLinkSpansByResource(activity, binding.footnoteText, R.string.registrationPersonalDataFooterText, new int[]{
                R.string.tosLinkText, R.string.piranhaPrivacyPolicy, R.string.reportScaCheckWebsite
        }, new ClickableSpan[]{termsLink, privacyLink, websiteLink});
    }


    /**
     * Turns the part of the newsletter label matching registrationNewsletterHelpText into a link
     * that opens NewsletterHelpActivity.
     */
    private void setupNewsletterHelp() {

        String summary = activity.getString(R.string.registrationNewsletterText);

        ClickableSpan newsletterLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, NewsletterHelpActivity.class);
                activity.startActivity(intent);
            }
        };

        TextSpanUtils.applyLinkSpanByText(activity, binding.secondSwitchLabel, summary, R.string.registrationNewsletterHelpText, newsletterLink);
    }

    @Override
    public void onTouchDown() {
        activity.hideKeyboard();
    }

    public void onImeAction(int actionId) {}


    // True if the selected date lies less than two full years before today
    private boolean isUnderAge() {
        float yearDiff = (float) (today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR));
        if (yearDiff > 2) {
            return false;
        } else if (yearDiff == 2) {
            int monthDiff = today.get(Calendar.MONTH) - birthDate.get(Calendar.MONTH);
            if (monthDiff > 0) {
                return false;
            } else if (monthDiff == 0) {
                monthDiff = today.get(Calendar.DAY_OF_MONTH) - birthDate.get(Calendar.DAY_OF_MONTH);
                return monthDiff < 0;
            }
        }
        return true;
    }

    /**
     * Deletes every locally stored Registration in its own transaction. It uses a fresh database
     * handle from RealmSetup instead of the realm field.
     */
    private void persistRegistration() {
        LocalDatabase realm = RealmSetup.getDatabase();
        // Delete the locally saved registration
        realm.beginTransaction();
        realm.delete(Registration.class);
        realm.commitTransaction();
    }

    /**
     * Adds each view's left and top offsets while walking up the parent chain until the parent
     * equals scrollView, producing view's position inside that scroll view. View must be a
     * descendant of scrollView, because recursion stops only at that match.
     */
    private void accumulateOffset(final ViewGroup scrollView, final ViewParent viewParent, final View view,
    final Point offset) {
        final ViewGroup viewGroup = (ViewGroup) viewParent;
        offset.x += view.getLeft();
        offset.y += view.getTop();
        if (!viewGroup.equals(scrollView)) {
            accumulateOffset(scrollView, viewGroup.getParent(), viewGroup, offset);
        }
    }

    /**
     * Uses only the accumulated vertical offset, so the scroll puts the top edge of the view at
     * the top of the scroll view.
     */
    private void scrollToView(final ScrollView scrollView, final View view) {
        final Point offset = new Point();
        accumulateOffset(scrollView, view.getParent(), view, offset);
        scrollView.smoothScrollTo(0, offset.y);
    }

    /**
     * The first onItemSelected call, fired when the spinner is set up, is skipped so untouched
     * spinners are not recolored. The position is recorded for the occupation spinner on every
     * call, including that first one, so restoreOccupationSelection always knows the last index.
     */
    private void bindSpinnerHighlight(final Spinner spinner, final View spacer) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialSelection = true;

            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (spacer.getId() == R.id.lineView) {
                    savedOccupation = position;
                }
                if (!initialSelection) {
                    // Position 0 keeps its current colour, so an error highlight from validation
                    // stays until a real entry is picked.
                    if (position != 0) {
                        ((TextView) view.findViewById(android.R.id.text1)).setTextColor(ContextCompat.getColor(activity,
                                R.color.customBlue));
                        spacer.setBackgroundResource(R.color.customBlue);
                    }
                } else {
                    initialSelection = false;
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {}
        });
    }

    /**
     * A null exception does nothing. UNAUTHORIZED_TOKEN logs out, overwrites the stored token and
     * a session value with looked-up strings, and shows the session-expired dialog, which then
     * opens the login screen. Every other reason goes straight to login.
     */
    private void handleError(SelravioException selravioException) {
        if (selravioException != null) {
            switch (selravioException.getReason()) {
                case UNAUTHORIZED_TOKEN:
                    LogoutHandler.logoutNow();
                    ApplicationSettings.getInstance().setToken(NativeBridge.lookupString(16341));
                    SessionController sessionController = new SessionController();
                    sessionController.setStoredValue(NativeBridge.lookupString(16342), NativeBridge.lookupString(16343));
                    showExitConfirmation();
                    break;
                default:
                    openLoginScreen();
                    break;
            }
        }
    }

    /**
     * Prefills fields from a fetched or cached customer. Null values leave a field in its empty
     * state, and non-null values are validated as if the field had just lost focus. The spinners
     * and the birthplace and nationality fields are then reset so the user must still pick them.
     */
    private void fillFromCustomer(PiranhaCustomer customer) {

        // Personal data
        setFieldValue(binding.addressField, customer.getFirst_name());
        setFieldValue(binding.postcodeField, customer.getLast_name());
        setFieldValue(binding.extraFieldSeven, customer.getAdr_street());
        setFieldValue(binding.extraFieldSix, customer.getAdr_post_code());
        setFieldValue(binding.extraFieldOne,  TextFormatUtils.toDisplayDate(customer.getBirthday()));

        // City
        setFieldValue(binding.extraFieldFour, customer.getAdr_city());

        // House number
        setFieldValue(binding.extraFieldEight, customer.getAdr_street_number());
        // Email
        if (customer.getEmail() == null) {
            binding.bicField.showEmptyState();
            binding.extraFieldFive.showEmptyState();
        } else {
            binding.bicField.setText(customer.getEmail());
            binding.bicField.setInputActive(isValidEmail(customer.getEmail()));
            binding.extraFieldFive.setText(customer.getEmail());


            // Unlike verifyEmailAvailability, this callback does not open the confirm dialog.
            // Errors from the lookup are ignored, so emailTaken keeps its previous value.
            ApiCallbacks.ResultCallback callback = new ApiCallbacks.ResultCallback() {
                public void handleResult(Boolean result) {
                    binding.bicField.showValidation(!result);
                    emailTaken = result;
                    // Also throw an error if there is anything wrong with the mail
                    if (result) {
                        binding.bicField.setInfoboxText(R.string.errorEmailExistsAlready);
                        binding.bicField.setInputActive(false);
                    }
                }

                @Override
                public void onError(SelravioException exception) {

                }

                @Override
                public void onRetrievedObject(Object result) {
                    handleResult((Boolean) result);
                }
            };

            CustomerController customerController = new CustomerController();
            customerController.checkEmailExistsAsync(binding.bicField.getText(), callback);
        }

        // Mark the title spinner and the spinner lines
        binding.customSpinner.setColorView(R.color.registrationErrorColor);
        binding.spacerView.setBackgroundResource(R.color.registrationErrorColor);
        binding.lineView.setBackgroundResource(R.color.registrationErrorColor);

        // Now focus the title spinner
        binding.customSpinner.setFocusableInTouchMode(true);
        binding.customSpinner.requestFocus();

        // Reset birthplace and nationality fields
        binding.extraFieldThree.showEmptyState();
        binding.nameField.showEmptyState();
    }

    //method verifies the Email when it loses focus
    private void verifyEmailAvailability(final EditTextO2 field){
        //do checks for email if not already taken
        ApiCallbacks.ResultCallback callback = new ApiCallbacks.ResultCallback() {
            public void handleResult(Boolean result) {
                field.showValidation(!result);
                emailTaken = result;
                // Also throw an error if there is anything wrong with the mail
                if (result) {
                    field.setInfoboxText(R.string.errorEmailExistsAlready);
                    field.setInputActive(false);
                    showConfirmSubmitDialog();
                    activity.hideKeyboard();
                }

            }

            @Override
            public void onError(SelravioException exception) {

            }

            @Override
            public void onRetrievedObject(Object result) {
                handleResult((Boolean) result);
            }
        };

        CustomerController customerController = new CustomerController();
        customerController.checkEmailExistsAsync(field.getText(), callback);
    }

    private void setErrorInfobox(final EditTextO2 field, int id) {
        field.setInfoboxText(id);
        field.setValidationErrorInfobox();
    }

    /**
     * Null shows the empty state and skips validation. Otherwise it sets the text and runs
     * validateField with focused false, so errors appear right away instead of waiting for a focus
     * change.
     */
    private void setFieldValue(final EditTextO2 field, String value) {
        if (value == null) {
            field.showEmptyState();
            return;
        }
        field.setText(value);
        validateField(field, false);
    }

    /**
     * The field stays active while focused, so an invalid value is shown as an error only after
     * focus leaves.
     */
    private void setFieldState(final EditTextO2 field, boolean focused, boolean condition) {
        field.showValidation(condition);
        field.setInputActive(focused || condition);
    }

    /**
     * While focused, it shows focusedMsg and ignores the condition. On blur, it sets blurredMsg as
     * the infobox text and leaves the field active only if the text matches the looked-up string
     * or the condition holds.
     */
    private void setFieldStateWithMessage(final EditTextO2 field, boolean focused, boolean hintText, boolean condition, int focusedMsg, int blurredMsg) {
        if (focused) {
            field.showError(focusedMsg);
            return;
        }
        setErrorInfobox(field, blurredMsg);
        field.setInputActive(hintText || condition);
    }


    /**
     * True disables and clears the tax field and false enables it. Each change happens only when
     * the current enabled state differs, so repeated calls do nothing.
     */
    private void setTaxIdEnabled(Boolean state) {
        if (state && binding.extraFieldNine.isEnabled()) {
            binding.extraFieldNine.setEnabled(false);
            binding.extraFieldNine.setText(null);
            return;
        }
        if (!state && !binding.extraFieldNine.isEnabled()) {
            binding.extraFieldNine.setEnabled(true);
        }
    }



    /**
     * Logs in with the registration's mobile number and password. reloadCallback then continues
     * the flow, running checkSchufa on success and handleError on failure.
     */
    private void createUser(String password, String mobile) {
        LoginInteractor interactor = new LoginInteractor();
        interactor.loginWithToken(new User(mobile, password), reloadCallback);
    }


    /**
     * Each server error whose key maps to a field is shown on that field. Other errors open a
     * dialog whose message is the key with its first letter in upper case, followed by a looked-up
     * separator and the message; for example, key "zip" becomes "Zip" plus the separator and the
     * text. One dialog opens for each unmatched key.
     */
    private void showServerErrors(Map<String, String> errorMessages) {
        for (Map.Entry<String, String> entry : errorMessages.entrySet()) {

            // Get key and value
            String key = entry.getKey();
            String msg = entry.getValue();

            String errorMsg = key.substring(0, 1).toUpperCase()
                    + key.substring(1, key.length()) + NativeBridge.lookupString(16344)
                    + msg;


            // If key matches certain input field ID, display message in infobox
            View errorField = findFieldByKey(key);

            if (errorField != null) {

                if (errorField instanceof EditTextO2) {
                    EditTextO2 editText = (EditTextO2) errorField;
                    editText.setInfoboxText(msg);
                    editText.setInputActive(false);
                } else if (errorField instanceof Spinner) {
                    View footer = null;

                    // For spinner fields, the key decides which spinner is marked: the title
                    // spinner is recoloured directly, while the other two spinners get their
                    // underline view coloured.
                    if (key.compareTo(NativeBridge.lookupString(16345)) == 0) {
                        binding.customSpinner.setColorView(R.color.registrationErrorColor);
                    } else if (key.compareTo(NativeBridge.lookupString(16346)) == 0) {
                        footer = binding.spacerView;
                    } else if (key.compareTo(NativeBridge.lookupString(16347)) == 0) {
                        footer = binding.lineView;
                    }

                    if (footer != null) {
                        footer.setBackgroundResource(R.color.registrationErrorColor);
                    }
                }
            } else {

                // Else display message in alert dialog
                showErrorDialog(errorMsg);
            }
        }
    }

    /**
     * Shows the invalid-input infobox while the field is focused, invalid, or equal to the
     * looked-up string, keeping it active only if focused or valid. Only a valid, blurred email
     * triggers the backend availability check.
     */
    private void validateFieldWithCheck(final EditTextO2 field, boolean focused, boolean valid) {


        if (!valid || focused || field.getText().compareTo(NativeBridge.lookupString(16348)) == 0) {

            field.setInfoboxText(R.string.errorInvalidInput);
            field.setInputActive(focused || valid);
        } else {

            field.resetInput();
            verifyEmailAvailability(field);

        }
    }


    /**
     * Marks the field inactive and, when scrollTo is true, posts a scroll to it on the scroll
     * container with a 100 ms delay instead of scrolling immediately.
     */
    private void highlightInvalidField(final EditTextO2 field, boolean scrollTo) {
        field.setInputActive(false);
        if (scrollTo) {
            binding.scrollContainer.postDelayed(new Runnable() {
                @Override
                public void run() {

                    scrollToView(binding.scrollContainer, field);
                }
            }, 100);
        }
    }


    /**
     * Runs once from the constructor. Database, repository and controller come first because
     * loadSavedCustomer and the callbacks use them. createCallbacks must run before any request
     * can fire, and loadSavedCustomer runs last so prefilled text passes through the listeners
     * that registerListeners has attached.
     */
    private void initViews() {
        realm = RealmSetup.getDatabase();

        customerCache = new CustomerRepository();
        customerController = new CustomerController(activity);

        setupTermsLinks();

        setupNewsletterHelp();

        createCallbacks();

        setupTitleSpinner();

        setupMaritalStatusSpinner();

        setupNationalityField();

        registerListeners();

        setupFormattingWatchers();

        disableLongClick();

        setupKeyboardType();

        setupAddressValidation();

        loadSavedCustomer();

        TextSpanUtils.applyLinkSpanByResource(activity, binding.errorText, R.string.errorAddressChecker, R.string.errorAddressCheckerClickHere, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PdfHelper.openPdfInsideTheApp(activity, activity.getString(R.string.anmeldungAdressPruefenUrl));
            }
        });
    }


    /**
     * Links each input to the next through FocusChainHelper.chainFocus, in this order: email
     * confirmation, street, house number, postal code, city.
     */
    private void setupAddressValidation() {
        FocusChainHelper.chainFocus(binding.extraFieldFive.getInputText(), binding.extraFieldSeven.getInputText());
        FocusChainHelper.chainFocus(binding.extraFieldSeven.getInputText(), binding.extraFieldEight.getInputText());
        FocusChainHelper.chainFocus(binding.extraFieldEight.getInputText(), binding.extraFieldSix.getInputText());
        FocusChainHelper.chainFocus(binding.extraFieldSix.getInputText(), binding.extraFieldFour.getInputText());
    }


    /**
     * Every listed text field reports to this presenter. The birthday input has its cursor hidden
     * and its key listener removed, so it can only be filled through the date picker opened from
     * onClick or validateField.
     */
    private void registerListeners() {
        binding.addressField.setListener(this);
        binding.ibanField.setListener(this);
        binding.postcodeField.setListener(this);
        binding.bicField.setListener(this);
        binding.extraFieldFive.setListener(this);
        binding.extraFieldSeven.setListener(this);
        binding.extraFieldEight.setListener(this);
        binding.extraFieldFour.setListener(this);
        binding.extraFieldSix.setListener(this);
        binding.nameField.setListener(this);
        binding.extraFieldNine.setListener(this);
        binding.extraFieldThree.setListener(this);
        binding.extraFieldOne.setListener(this);
        binding.extraFieldTwo.setListener(this);

        binding.nameField.setOnClickListener(this);
        binding.extraFieldOne.setOnClickListener(this);

        binding.submitButton.setOnClickListener(this);
        // The spacer passed here is what bindSpinnerHighlight uses to tell the spinners apart;
        // passing lineView is what marks countrySpinner as the occupation spinner.
        bindSpinnerHighlight(binding.typeSpinner, binding.spacerView);
        bindSpinnerHighlight(binding.countrySpinner, binding.lineView);

        binding.firstSwitch.setOnCheckedChangeListener(this);
        binding.firstCheckBox.setOnCheckedChangeListener(this);
        binding.secondCheckBox.setOnCheckedChangeListener(this);

        binding.extraFieldOne.getInputText().setCursorVisible(false);
        binding.extraFieldOne.getInputText().setKeyListener(null);
    }


    /**
     * Hands each field a caption TextView through addTextView; only these five fields get one.
     */
    private void setupFormattingWatchers() {
        binding.addressField.addTextView(binding.captionTwo);
        binding.extraFieldSeven.addTextView(binding.captionFour);
        binding.extraFieldEight.addTextView(binding.captionFive);
        binding.extraFieldFour.addTextView(binding.captionOne);
        binding.extraFieldSix.addTextView(binding.captionSix);
    }


    private void disableLongClick() {
        //Disable copy/paste on emails
        binding.bicField.getInputText().setLongClickable(false);
        binding.extraFieldFive.getInputText().setLongClickable(false);

    }


    /**
     * The phone keyboard is used for the tax field; its content is reformatted separately in
     * onTextUpdated.
     */
    private void setupKeyboardType() {
        binding.extraFieldNine.setKeyboardType(InputType.TYPE_CLASS_PHONE);
    }


    /**
     * Deletes every space character. The index steps back after each delete so the character that
     * moved into the current slot is also checked; for example, "12 34 5" becomes "12345".
     */
    private String removeSpaces(String src) {
        StringBuilder dest = new StringBuilder(src);

        for (int i = 0; i < dest.length(); i++) {
            if (dest.charAt(i) == ' ') {
                dest.deleteCharAt(i);
                i--;
            }
        }
        return dest.toString();
    }



    /**
     * Builds the two callbacks that drive the submit flow. After createCustomer succeeds, the user
     * is logged in and reloadCallback runs checkSchufa. After updateCustomer succeeds, checkSchufa
     * runs directly. The check result then picks the next screen or shows field errors.
     */
    private void createCallbacks() {
        registrationListener = new RegistrationListener() {


            @Override
            public void onSuccessRegisterTelephon() {

            }

            @Override
            public void onSuccessTelephonRegistered(String response) {
            }

            @Override
            public void onSuccessTelephoneExists(boolean telephoneExists) {

            }

            @Override
            public void onSuccessMailExists(boolean mailExists) {

            }

            @Override
            public void onSuccessSMSReceived(String status, String message) {
            }

            // The password and mobile are read from the activity's registration before
            // persistRegistration deletes the stored registrations. The password is copied onto
            // the returned object, which has none, before it is saved and used for login.
            @Override
            public void onSuccessUserCreated(Registration createdRegistration) {
                registration = activity.getRegistration();
                final String password = registration.getPassword();
                final String mobile = registration.getAdr_mobile();
                createdRegistration.setPassword(password);
                persistRegistration();
                customerController.saveRegistration(createdRegistration);
                createUser(password, mobile);

            }


            @Override
            public void onSuccessUserUpdated() {
                customerController.checkSchufa(registrationListener);

            }

            @Override
            public void onSuccessSchufaChecked(SchufaCheck schufaCheck) {
                String schufaStatus = schufaCheck.getStatus();
                if (NativeBridge.lookupString(16693).equalsIgnoreCase(schufaStatus)) {

                    RealmSetup.registerModels();
                    markRegistrationCompleted();
                    activity.hideProgress();

                    openRegistration03Screen();

                } else if (NativeBridge.lookupString(16694).equalsIgnoreCase(schufaStatus)) {
                    activity.hideProgress();
                    openSchufaRejectionScreen();
                } else if (NativeBridge.lookupString(16695).equalsIgnoreCase(schufaStatus)) {
                    List<SchufaCheck.SchufaDetails> schufaDetailsList = schufaCheck.getDetails();
                    Map<String, String> errorMessages = new HashMap<String, String>();
                    for (SchufaCheck.SchufaDetails schufaDetails : schufaDetailsList) {
                        errorMessages.put(schufaDetails.getField_name(), schufaDetails.getFailure_text());
                    }
                    activity.hideProgress();

                    showServerErrors(errorMessages);
                }

            }

            // Always hides progress and passes the error to the activity first. Per-field messages
            // are shown only for VALIDATION_FAILED and TAX_ID_IN_USE, using the error's map.
            @Override
            public void onError(SelravioException error) {
                activity.hideProgress();

                // Default error handling
                activity.onError(error);

                // Print error string for debugging purposes
                DebugLog.debug(NativeBridge.lookupString(16692), error.toString());

                // If the reason of failure is input validation, display local messages
                if (error.getReason() == SelravioException.REASON_OF_ERROR.VALIDATION_FAILED || error.getReason() == SelravioException.REASON_OF_ERROR.TAX_ID_IN_USE) {
                    Map<String, String> errorMessages = error.getListErrors();
                    showServerErrors(errorMessages);
                }
            }
        };


        reloadCallback = new AccountCallback() {

            @Override
            public void onSuccess() {
                customerController.checkSchufa(registrationListener);
            }

            @Override
            public void onError(SelravioException error) {
                activity.hideProgress();
                handleError(error);
            }

        };
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, so login becomes the
     * only screen.
     */
    private void openLoginScreen() {
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(loginIntent);
    }


    private void showErrorDialog(String errorMessage) {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setMessageText(errorMessage);
        dialog.setSecondButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Maps a server error key to the view that shows it, accepting two alternative keys for some
     * fields. Unknown keys return null, which makes showServerErrors fall back to a dialog. The
     * postal code field can be reached from two separate branches.
     */
    private View findFieldByKey(String key) {
        View errorField = null;

        if (key.equals(NativeBridge.lookupString(16349))) {
            errorField = binding.bicField; // Email
        } else if (key.equals(NativeBridge.lookupString(16350)) || key.equals(NativeBridge.lookupString(16351))) {
            errorField = binding.addressField; // First name
        } else if (key.equals(NativeBridge.lookupString(16352)) || key.equals(NativeBridge.lookupString(16353))) {
            errorField = binding.postcodeField; // Last name
        } else if (key.equals(NativeBridge.lookupString(16354))) {
            errorField = binding.extraFieldSeven; // Street
        } else if (key.equals(NativeBridge.lookupString(16355))) {
            errorField = binding.extraFieldEight; // House number
        } else if (key.equals(NativeBridge.lookupString(16356)) || key.equals(NativeBridge.lookupString(16357))) {
            errorField = binding.extraFieldSix; // Postal code
        } else if (key.equals(NativeBridge.lookupString(16358)) || key.equals(NativeBridge.lookupString(16359))) {
            errorField = binding.extraFieldFour; // City
        } else if (key.equals(NativeBridge.lookupString(16360))) {
            errorField = binding.extraFieldSix; // Postal code
        } else if (key.equals(NativeBridge.lookupString(16361)) || key.equals(NativeBridge.lookupString(16362))) {
            errorField = binding.extraFieldOne; // Birthday
        } else if (key.equals(NativeBridge.lookupString(16363))) {
            errorField = binding.nameField; // Nationality
        } else if (key.equals(NativeBridge.lookupString(16364))) {
            errorField = binding.typeSpinner; // Marital status
        } else if (key.equals(NativeBridge.lookupString(16365))) {
            errorField = binding.extraFieldThree; // Birth place
        } else if (key.equals(NativeBridge.lookupString(16366))) {
            errorField = binding.ibanField; // second first name
        } else if (key.equals(NativeBridge.lookupString(16367))) {
            errorField = binding.countrySpinner; // occupation
        } else if (key.equals(NativeBridge.lookupString(16368)) || key.equals(NativeBridge.lookupString(16369))) {
            errorField = binding.customSpinner; //title
        }

        return errorField;
    }


    /**
     * Fills the title spinner and loads the male occupation list as the default, so the occupation
     * spinner has an adapter before any title is chosen.
     */
    private void setupTitleSpinner() {
        DropDownAdapter adapter = new DropDownAdapter(activity, R.layout.realm_text_view, android.R.id.text1,
                activity.getResources().getStringArray(R.array.personalTitle));
        binding.customSpinner.setAdapter(adapter);

        setupOccupationMaleList();

        binding.customSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null view skips all handling. Positions 1 and 3 load the male occupation list
                // and positions 2 and 4 load the female one, each only when titleCode does not
                // already equal its looked-up marker. Every other position just resets titleCode.
                if (view != null) {
                    switch (position) {
                        case 1:
                        case 3:
                            if (titleCode.compareTo(NativeBridge.lookupString(16489)) != 0) {
                                setupOccupationMaleList();
                            }
                            ((TextView) view.findViewById(android.R.id.text1)).setTextColor(
                                    ContextCompat.getColor(activity, R.color.customBlue));
                            binding.customSpinner.setColorView(R.color.customBlue);
                            titleCode = NativeBridge.lookupString(16490);
                            break;
                        case 2:
                        case 4:
                            if (titleCode.compareTo(NativeBridge.lookupString(16491)) != 0) {
                                setupOccupationFemaleList();
                            }
                            ((TextView) view.findViewById(android.R.id.text1)).setTextColor(
                                    ContextCompat.getColor(activity, R.color.customBlue));
                            binding.customSpinner.setColorView(R.color.customBlue);
                            titleCode = NativeBridge.lookupString(16492);
                            break;
                        default:
                            titleCode = NativeBridge.lookupString(16493);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
    }


    private void setupMaritalStatusSpinner() {
        DropDownAdapter adapter = new DropDownAdapter(activity, R.layout.realm_text_view, android.R.id.text1,
                activity.getResources().getStringArray(R.array.maritalStatus));
        binding.typeSpinner.setAdapter(adapter);
    }


    /**
     * Replacing the adapter resets the spinner's selection, so restoreOccupationSelection is
     * called right after to put back the saved index.
     */
    private void setupOccupationMaleList() {
        DropDownAdapter adapter = new DropDownAdapter(activity, R.layout.realm_text_view,
                android.R.id.text1, activity.getResources().getStringArray(R.array.occupationMale));
        binding.countrySpinner.setAdapter(adapter);
        restoreOccupationSelection();
    }

    private void setupOccupationFemaleList() {
        DropDownAdapter adapter = new DropDownAdapter(activity, R.layout.realm_text_view,
                android.R.id.text1, activity.getResources().getStringArray(R.array.occuptationFemale));
        binding.countrySpinner.setAdapter(adapter);
        restoreOccupationSelection();
    }

    /**
     * Posts setSelection to the spinner's queue so it runs after the adapter swap has been
     * handled. An index of 0 is not restored. The saved index is applied to the new list
     * unchanged, so both lists are expected to line up by position.
     */
    private void restoreOccupationSelection() {
        if (savedOccupation > 0) {
            binding.countrySpinner.post(new Runnable() {
                @Override
                public void run() {
                    binding.countrySpinner.setSelection(savedOccupation);
                }
            });
        }
    }


    /**
     * The nationality field accepts no typing and shows no cursor; its value comes only from the
     * nationality screen through setNationalityText.
     */
    private void setupNationalityField() {
        binding.nameField.getInputText().setCursorVisible(false);
        binding.nameField.getInputText().setKeyListener(null);
        binding.nameField.hideOptions();
    }

    /**
     * Uses the cached customer if there is one. Otherwise it checks the registration flag in
     * encrypted preferences and, if it is set and a registration exists, fetches the customer for
     * the prefixed mobile number. Each outcome shows a status card that hides itself later, and a
     * missing flag only records an analytics event.
     */
    private void loadSavedCustomer() {
        ApiCallbacks.ResultCallback callback;
        PiranhaCustomer customer = customerCache.getCustomer();

        // If a customer has been cached before ...
        if (customer != null) {
            fillFromCustomer(customer);
        } else {
            EncryptedPreferences prefs = new EncryptedPreferences(activity,
                    activity.getSharedPreferences(NativeBridge.lookupString(16370), Activity.MODE_PRIVATE));
            boolean registered = prefs.getBoolean(NativeBridge.lookupString(16371), false);
            if (registered) {
                // Try to prefill fields from backend
                registration = activity.getRegistration();
                if (registration != null) {

                    showProgress();
                    String mobile = registration.getAdr_mobile();
                    // The mobile number is passed through InputValidator.stripSalutation and
                    // prefixed with a looked-up string before being used as the lookup key.
                    final String prefixedMobile = NativeBridge.lookupString(16372) + InputValidator.stripSalutation(mobile);
                    if (!SelravioRestClient.initClient()) {
                        showOfflineStatus();
                    } else {
                        callback = new ApiCallbacks.ResultCallback() {

                            public void handleResult(PiranhaCustomer customer) {
                                showSuccessStatus();
                                if (customer != null) {
                                    fillFromCustomer(customer);

                                    // Track successful prefill of fields
                                    Analytics.track(activity, NativeBridge.lookupString(16512));
                                }
                            }

                            @Override
                            public void onError(SelravioException exception) {
                                // A NO_CONNECTION error shows the offline card without tracking.
                                // Every other error shows the failure card and records a
                                // failed-prefill event.
                                if (exception.getReason() ==
                                        SelravioException.REASON_OF_ERROR.NO_CONNECTION) {
                                    showOfflineStatus();
                                } else {
                                    showErrorStatus();

                                    // Track unsuccessful prefill of fields
                                    Analytics.track(MyApplication.getAppContext(),
                                            NativeBridge.lookupString(16513));
                                }
                            }

                            @Override
                            public void onRetrievedObject(Object result) {
                                handleResult((PiranhaCustomer) result);
                            }
                        };

                        customerCache.fetchCustomer(prefixedMobile, callback);
                    }
                }
            } else {
                Analytics.track(MyApplication.getAppContext(), NativeBridge.lookupString(16373));
            }
        }
    }

    private void showProgress() {
        // Show card for now
        binding.cardLayout.setVisibility(View.VISIBLE);

        // Track when a prefill request is triggered
        Analytics.track(MyApplication.getAppContext(), NativeBridge.lookupString(16374));
    }

    /**
     * Each call posts its own hide after 4000 ms, so several status changes in a row queue several
     * hides.
     */
    private void hideStatusLater() {
        // Hide card after 4s
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.cardLayout.setVisibility(View.GONE);
            }
        }, 4000);
    }

    private void showSuccessStatus() {
        binding.cardLayout.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.dataRetrievalSuccessful);
        hideStatusLater();
    }

    private void showErrorStatus() {
        binding.cardLayout.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        binding.titleText.setText(R.string.dataRetrievalFailed);
        hideStatusLater();
    }

    /**
     * The offline card also recolours the card and title background and the text colour, and these
     * colours are not reset by the other status methods.
     */
    private void showOfflineStatus() {
        binding.cardLayout.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.iconImage.setVisibility(View.GONE);
        binding.cardLayout.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.selravioTransparentBlack));
        binding.titleText.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.selravioTransparentBlack));
        binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.selravioWhite));
        binding.titleText.setText(R.string.noConnection);
        hideStatusLater();
    }

    @Override
    public void onTextChange(EditTextO2 field, CharSequence text, int start, int before, int count) {
        boolean hintText = text.toString().equals(NativeBridge.lookupString(16377));
        switch (field.getId()) {
            case R.id.extraFieldSeven: // Street
            case R.id.extraFieldEight: // House number
            case R.id.extraFieldSix: // Post code
            case R.id.extraFieldFour: // City
            case R.id.extraFieldThree: // Birth place
            case R.id.ibanField:
            case R.id.addressField: // First name
            case R.id.postcodeField:
            case R.id.extraFieldTwo:
                field.resetState(!hintText);
                break;
            case R.id.bicField: // Email
                field.setInputActive(true);
                if (hintText) {
                    field.resetState(false);
                } else {
                    field.resetInput();
                }
                break;
            case R.id.extraFieldFive:
                if (hintText) {
                    field.resetState(false);
                } else {
                    field.showValidation(emailsMatch());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after each text change and mostly moves focus. A postal code longer than four
     * characters jumps to the city input, and the fragment's postal code field jumps to its city
     * input.
     */
    @Override
    public void onTextUpdated(EditTextO2 field, Editable text, int before) {

        switch (field.getId()) {
            case R.id.extraFieldSix:
                if (text.length() > 4) {
                    field.getInputText().clearFocus();
                    binding.extraFieldFour.getInputText().requestFocus();
                    binding.extraFieldFour.getInputText().setCursorVisible(true);
                }
                break;

            case R.id.second_input:
                if (text.length() > 4) {
                    field.getInputText().clearFocus();
                    activity.getOrCreateFragment().binding.amountInput.getInputText().requestFocus();
                    activity.getOrCreateFragment().binding.amountInput.getInputText().setCursorVisible(true);
                }
                break;

            case R.id.extraFieldOne:
                // The flag is raised around this block because clearFocus and requestFocus fire
                // focus callbacks that reach validateField, which would otherwise reopen the date
                // picker.
                birthdayInputActive = true;
                field.getInputText().clearFocus();
                String inputDate = field.getText();
                if (!inputDate.equals(NativeBridge.lookupString(16375))) {
                    binding.extraFieldThree.getInputText().requestFocus();
                    binding.extraFieldThree.getInputText().setCursorVisible(true);


                    Calendar birthday = Calendar.getInstance();
                    Calendar threshold = Calendar.getInstance();
                    // The threshold is the current moment minus 18 years. The birthday is read
                    // from fixed positions: day at 0 to 1, month at 3 to 4 (made zero-based), year
                    // at 6 to 9. For example, 05.03.2001 sets day 5, month index 2, year 2001. Too
                    // short or non-numeric text hits the catch block and marks the field invalid.
                    threshold.set(Calendar.YEAR, threshold.get(Calendar.YEAR) - 18);
                    try {
                        // The infobox text is set before parsing so it is already in place whether
                        // parsing fails or the date is too recent.
                        field.setInfoboxText(R.string.errorInvalidBirthday);
                        birthday.set(Integer.parseInt(inputDate.substring(6, 10)), Integer.parseInt(inputDate.substring(3, 5)) - 1, Integer.parseInt(inputDate.substring(0, 2)));
                        isAdult = birthday.before(threshold);

                        field.setInputActive(isAdult);
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        field.setInputActive(false);
                    }
                }
                birthdayInputActive = false;
                break;
            case R.id.extraFieldNine:
                // The tax text is rewritten only when mapText changes it. Setting the text fires
                // this handler again, but then the text already matches, so the rewrite does not
                // repeat.
                String tempText=field.mapText(binding.extraFieldNine.getText(), NativeBridge.lookupString(16376));
                if (!binding.extraFieldNine.getText().equals(tempText)) {
                    field.setTextAndMoveCursor(text, tempText, previousText, before, field);
                    previousText = field.getText();
                }
                break;
            case R.id.nameField:
                field.hideOptions();
                // suppressValidation brackets the focus move so that validateField's nationality
                // case does not open the nationality screen a second time.
                suppressValidation = true;
                binding.amountInput.requestFocus();
                binding.scrollContainer.scrollTo(0, binding.bottomDivider.getBottom());
                activity.hideKeyboard();
                suppressValidation = false;
                break;
            case R.id.bicField:
                refreshEmailConfirmation();
                break;
            default:
                // Do nothing
                break;
        }

    }

    @Override
    public void onFocusChanged(EditTextO2 field, boolean focused) {
        validateField( field, focused);
    }

    @Override
    public void onCountrySelected(String country) {
        activity.getOrCreateFragment().setCountry(Countries.fromName(country));
    }

    /** The previous address's country is read from the fragment's spinner when the form is saved. */
    @Override
    public void setSelectedIndex(int index) {}

    @Override
    public void showError(String error) {
        showErrorDialog(error);
    }

    /**
     * Compares the chosen residence date with now. A residence shorter than two years shows the
     * previous-address fields; otherwise they are hidden and the fragment's previous address is
     * cleared, which saveRegistrationData mirrors by storing nulls.
     */
    public void onResidenceDateSelected(Date date) {
        today = Calendar.getInstance(Locale.getDefault());
        today.setTime(new Date());
        birthDate = Calendar.getInstance(Locale.getDefault());
        birthDate.setTime(date);
        // Show the previous address fields for a residence of less than two years
        if (isUnderAge()) {
            activity.setPreviousAddressVisibility(View.VISIBLE);
        } else {
            activity.setPreviousAddressVisibility(View.GONE);
            activity.getOrCreateFragment().clearPreviousAddress();
        }
    }

    /**
     * Returns null only for a non-null empty string; null and non-empty values pass through
     * unchanged.
     */
    public String nullIfEmpty(String value) {
        return value != null && value.isEmpty() ? null : value;
    }

    /**
     * The dialog cannot be dismissed by touching outside it, and closing it in either way leads to
     * the login screen.
     */
    protected void showExitConfirmation() {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                openLoginScreen();
            }
        });
        dialog.setTitleResId(R.string.registrationSessionExpiredTitle);
        dialog.setMessageResId(R.string.registrationSessionExpiredMessage);
        dialog.setSecondButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openLoginScreen();
            }
        });
        dialog.show();
    }

    @Override
    public void onFieldFocusChanged(EditTextO2 field, boolean focused) {
        validateField(field, focused);
    }


    /**
     * Saves the form first, then sends it. Without a stored token, a full copy creates the
     * customer. With a token, a basic copy updates the customer under the registration id. The
     * callbacks in registrationListener take over from here.
     */
    public void submitRegistration() {
        saveRegistrationData();
        registration = activity.getRegistration();
        if (registration != null) {
            activity.showProgress();
            if (ApplicationSettings.getInstance().getToken() == null || ApplicationSettings.getInstance().getToken().isEmpty()) {
                Registration copy = RegistrationCopier.copyRegistration(registration);
                customerController.createCustomer(registrationListener, copy);
            } else {
                Registration copy = RegistrationCopier.copyRegistrationBasic(registration);
                customerController.updateCustomer(registrationListener, registration.getId(), copy);
            }
        }
    }


    /**
     * These validators first reject text equal to a looked-up string and then delegate to
     * InputValidator or FieldValidators. isValidFirstName also requires at least two characters.
     */
    public boolean isValidEmail(String mail) {
        return !mail.equals(NativeBridge.lookupString(16380)) && InputValidator.isValidEmail(mail);
    }

    /**
     * Fails whenever the primary email is invalid, even if both inputs hold the same text.
     */
    public boolean emailsMatch() {
        String email = binding.bicField.getText();
        return (isValidEmail(email)
                && email.equals(binding.extraFieldFive.getText()));
    }

    public boolean isValidCity(String name) {
        return !name.equals(NativeBridge.lookupString(16381)) && InputValidator.isValidName(name);
    }

    public void showRegistrationErrorDialog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        dialog.setTitleResId(R.string.errorCellNumberMessage);
        dialog.setMessageResId(R.string.unfinishedRegistrationErrorMessage);
        dialog.setSecondButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public boolean isValidFirstName(String name) {
        return !name.equals(NativeBridge.lookupString(16382)) && InputValidator.isValidName(name) && name.length() >= 2;
    }

    public CalendarDateFormatter createDateFormatter() {
        return new CalendarDateFormatter();
    }

    public boolean isValidBirthplace(String name) {
        return !name.equals(NativeBridge.lookupString(16383)) && InputValidator.matchesLettersAndParens(name);
    }

    public boolean isValidHouseNumber(String number) {
        return !number.equals(NativeBridge.lookupString(16384)) && InputValidator.isValidHouseNumber(number);
    }

    public boolean isValidPostalCode(String postalCode) {
        return !postalCode.equals(NativeBridge.lookupString(16385)) && (new FieldValidators()).postalCodeValidator
                .validate(postalCode);
    }

    /**
     * Spaces are removed before validation, so grouped input such as "12 345" is judged as
     * "12345".
     */
    public boolean isValidTaxNumber(String taxNumber) {
        return (new FieldValidators()).textValidator.validate(removeSpaces(taxNumber));
    }

    /**
     * Passes when the tax field itself is empty; otherwise the argument must pass
     * isValidTaxNumber.
     */
    public boolean isTaxIdValidOrEmpty(String taxNumber) {
        return (binding.extraFieldNine.getText().isEmpty()
                || isValidTaxNumber(taxNumber));
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityText(String text) {
        binding.nameField.setText(text);
    }



    /**
     * Called on focus changes and on prefill. Most fields stay active while focused, while the
     * text equals the looked-up string, or while the text is valid, so errors appear only after
     * leaving a field with bad input. The birthday and nationality cases open pickers instead of
     * validating.
     */
    public void validateField(EditTextO2 field, boolean focused) {
        final String text = field.getText();
        boolean hintText = text.equals(NativeBridge.lookupString(16378));
        boolean correctInput;
        switch (field.getId()) {
            // Street check
            case R.id.extraFieldSeven:
                correctInput = InputValidator.isValidStreet(text);
                // Only the street shows its error on blur through setInputActive alone and also
                // records an analytics event for the invalid street.
                if (!focused && !hintText && !correctInput) {
                    field.setInputActive(false);
                    Analytics.track(activity, NativeBridge.lookupString(16379));
                    break;
                }
                field.setInputActive(true);
                break;

            // House number check
            case R.id.extraFieldEight:
                correctInput = InputValidator.isValidHouseNumber(text);
                field.setInputActive(focused || hintText || correctInput);
                break;

            // Post code check
            case R.id.extraFieldSix:
                correctInput = (new FieldValidators()).postalCodeValidator.validate(text);
                field.setInputActive(focused || hintText || correctInput);
                break;

            case R.id.extraFieldFour:
            case R.id.ibanField:
                correctInput = InputValidator.isValidName(field.getText());
                field.setInputActive(focused || hintText || correctInput);
                break;

            // Tax number check
            case R.id.extraFieldNine:
                setFieldStateWithMessage(field, focused, hintText, isValidTaxNumber(text), R.string.errorNumberFormat, R.string.errorEnterValidNumber);
                break;

            // Birthday
            case R.id.extraFieldOne:
                // Has the user focused on the field for the first time?
                if (!birthdayInputActive && focused) {
                    field.setInputActive(true);
                    activity.showDatePicker(field);
                }
                break;

            // Birth place check
            case R.id.extraFieldThree:
                correctInput = InputValidator.matchesLettersAndParens(field.getText());
                field.setInputActive(focused || hintText || correctInput);
                break;

            // The nationality EditText
            case R.id.nameField:
                if (!suppressValidation && focused) {
                    field.setInputActive(true);
                    activity.hideKeyboard();
                    openNationalityScreen();
                }
                break;

            // First name check
            case R.id.addressField:
                correctInput = isValidFirstName(field.getText());
                field.setInputActive(focused || hintText || correctInput);
                break;

            case R.id.postcodeField:
                setFieldStateWithMessage(field, focused, hintText, InputValidator.isValidName(text), R.string.errorLastNameFocused, R.string.errorNameLetters);
                break;

            case R.id.extraFieldTwo:
                setFieldStateWithMessage(field, focused, hintText, InputValidator.isValidName(text), R.string.errorMaidenNameFocused, R.string.errorNameLetters);
                break;

            // Email check
            case R.id.bicField:
                final boolean validEmail = isValidEmail(text);
                validateFieldWithCheck(field, focused, validEmail);
                break;

            // Email row confirmation
            case R.id.extraFieldFive:
                setFieldState(field, focused, emailsMatch());
                break;

            // Previous address fields
            case R.id.first_input:

                if (!InputValidator.isValidStreet(text)) {
                    activity.getOrCreateFragment().showFirstInputField();
                }
                break;

            case R.id.third_input:

                if (!InputValidator.isValidHouseNumber(text)) {
                    activity.getOrCreateFragment().showThirdInputField();
                }
                break;

            case R.id.second_input:

                if (!(new FieldValidators()).postalCodeValidator.validate(text)) {
                    activity.getOrCreateFragment().showSecondInputField();
                }
                break;

            case R.id.amount_input:

                if (!InputValidator.isValidName(field.getText())) {
                    activity.getOrCreateFragment().showAmountField();
                }
                break;

            default:
                //Do nothing
                break;
        }


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.firstCheckBox:
                    break;

                case R.id.secondCheckBox:
                    Analytics.track(activity, NativeBridge.lookupString(16386));

                    // Disable tax number
                    setTaxIdEnabled(true);
                    break;

                case R.id.firstSwitch:
                    binding.firstSwitchLabel.setTextColor(ContextCompat.getColor(activity, R.color.customBlue));
                    Analytics.track(activity, NativeBridge.lookupString(16387));
                    return;

                default:
                    return;
            }
            openFatcaScreen();
        } else {
            switch (buttonView.getId()) {
                case R.id.secondCheckBox:
                    // Enable tax number
                    setTaxIdEnabled(false);
                    break;

                default:
                    //Do nothing
                    break;
            }
        }
    }

    /**
     * The submit case runs validateRegistrationForm first; tracking and submitRegistration run
     * only when every check passed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nameField:
                activity.hideKeyboard();
                openNationalityScreen();
                break;
            case R.id.extraFieldOne:
                activity.showDatePicker((EditTextO2) view);
                break;
            case R.id.submitButton:
                // Track when a user is submitting the registration form
                if (validateRegistrationForm()) {
                    Analytics.track(activity, NativeBridge.lookupString(16388));

                    // Tracking (customer, action)
                    new TrackingHelper();
                    TrackingHelper.trackCustomerFromProfile();
                    new TrackingHelper();
                    TrackingHelper.trackAction(
                            activity.getApplicationContext(),
                            NativeBridge.lookupString(16389),
                            NMAppProcess.Process1, NativeBridge.lookupString(16390),
                            NativeBridge.lookupString(16391),
                            4,
                            false);

                    submitRegistration();
                }
                break;
            default:
                //Do nothing
                break;
        }
    }

    /**
     * setDate must be called before formatDate, since value stays null until then. setDate returns
     * the same instance so both calls can be chained.
     */
    public class CalendarDateFormatter implements Formatter<Calendar> {
        private Calendar value;

        @Override
        public CalendarDateFormatter setDate(Calendar value) {
            this.value = value;
            return this;
        }

        @Override
        public String formatDate() {
            DateFormat dateFormat = new SimpleDateFormat(
                    NativeBridge.lookupString(11667), Locale.getDefault());
            return dateFormat.format(value.getTime());
        }

        /**
         * Uses its own looked-up pattern, which may differ from the one used by formatDate. A text
         * that cannot be parsed is logged and yields null, so callers must handle a null result.
         */
        public Date parseDate(String dateString) {
            DateFormat dateFormat = new SimpleDateFormat(
                    NativeBridge.lookupString(11668), Locale.getDefault());
            try {
                return dateFormat.parse(dateString);
            } catch (ParseException e) {
                Log.e(CalendarDateFormatter.class.getSimpleName(), e.getLocalizedMessage());
            }
            return null;
        }
    }


}
