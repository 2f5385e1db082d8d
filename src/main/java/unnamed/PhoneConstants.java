/*
 * Pairs validators from one shared FieldValidators with error string resource ids in static
 * PhonePrefixMap fields, one per form field. A field's errorFor returns null for valid input, or
 * the paired resource id otherwise. Static fields initialize in textual order, so defaultError and
 * sharedValidators must stay above every field that reads them; declared lower, they would still
 * be null and dereferencing sharedValidators would throw. Several fields join two validators with
 * and, so both checks must pass.
 */
package unnamed;

public class PhoneConstants {
    /**
     * A boxed Integer, so it fits PhonePrefixMap's Integer type argument directly.
     */
    private static final Integer defaultError = R.string.errorNameLetters;
    /**
     * One instance serves every field, so the per-instance patterns in FieldValidators are
     * compiled only once for this class.
     */
    private static FieldValidators sharedValidators = new FieldValidators();
    /**
     * defaultError holds the same id that addressField and idNumberField name directly,
     * so changing one does not change the others.
     */
    public static PhonePrefixMap<String, Integer> nameField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.nameValidator, PhoneConstants.defaultError);
    public static PhonePrefixMap<String, Integer> addressField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.alphanumericValidator, R.string.errorNameLetters);
    public static PhonePrefixMap<String, Integer> cityField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.letterValidator, R.string.field_error_city);
    public static PhonePrefixMap<String, Integer> countryField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.letterValidator, R.string.field_error_country);
    public static PhonePrefixMap<String, Integer> zipField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.alphanumericValidator, R.string.field_error_zip);

    public static PhonePrefixMap<String, Integer> surnameField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.letterSpaceValidator, PhoneConstants.defaultError);
    public static PhonePrefixMap<String, Integer> emailField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.customPatternValidator, R.string.field_error_email);
    public static PhonePrefixMap<String, Integer> phoneField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.numericValidator, R.string.field_error_phone);

    /**
     * This field and the five after it accept any input that is not blank: whitespace-only text
     * returns the error id, while " x " passes.
     */
    public static PhonePrefixMap<String, Integer> ibanField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, R.string.field_error_iban);
    public static PhonePrefixMap<String, Integer> bicField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, R.string.field_error_bic);
    public static PhonePrefixMap<String, Integer> taxIdField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, R.string.field_error_tax_id);
    public static PhonePrefixMap<String, Integer> birthPlaceField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, R.string.field_error_birth_place);
    public static PhonePrefixMap<String, Integer> birthDateField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, R.string.field_error_birth_date);
    public static PhonePrefixMap<String, Integer> nationalityField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, R.string.field_error_nationality);
    public static PhonePrefixMap<String, Integer> idNumberField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.alphanumericCheckValidator, R.string.errorNameLetters);

    /**
     * streetField uses adultBirthdateValidator, so a value passes only if its fixed offsets parse
     * as a date more than 18 years in the past.
     */
    public static PhonePrefixMap<String, Integer> streetField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.adultBirthdateValidator, R.string.field_error_street);
    public static PhonePrefixMap<String, Integer> houseNumberField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.shortTextValidator, R.string.field_error_house_number);

    /**
     * and evaluates left to right and short-circuits, so surnameValidator runs only on input
     * shorter than 30 characters.
     */
    public static PhonePrefixMap<String, Integer> purposeField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.lengthBelow30Validator.and(PhoneConstants.sharedValidators.surnameValidator), R.string.field_error_purpose);
    /**
     * Input needs at least 7 characters: 6 characters give the reference error id.
     */
    public static PhonePrefixMap<String, Integer> referenceField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.minLength7Validator, R.string.field_error_reference);
    public static PhonePrefixMap<String, Integer> amountField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.maxLength100Validator, R.string.field_error_amount);
    public static PhonePrefixMap<String, Integer> currencyField = new PhonePrefixMap<>(PhoneConstants.sharedValidators.minLength4Validator, R.string.field_error_currency);
    public static PhonePrefixMap<String, Integer> noteField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.maxLength70Validator, R.string.field_error_note);
    /**
     * Needs at least three whitespace-separated words; "a b" returns the title error id.
     */
    public static PhonePrefixMap<String, Integer> titleField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.minThreeWordsValidator, R.string.field_error_title);

    /**
     * The phone pattern is checked first, then a limit of at most 30 characters; both must pass.
     */
    public static PhonePrefixMap<String, Integer> companyField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.phoneValidator.and(PhoneConstants.sharedValidators.maxLength30Validator), R.string.field_error_company);
    /**
     * Android's email pattern combined with an inclusive 100-character limit.
     */
    public static PhonePrefixMap<String, Integer> occupationField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.emailValidator.and(PhoneConstants.sharedValidators.addressMaxLengthValidator), R.string.field_error_occupation);

    /**
     * More than 7 characters, so 8 or more pass.
     */
    public static PhonePrefixMap<String, Integer> passwordField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.lengthOver7bValidator, R.string.field_error_password);
    public static PhonePrefixMap<String, Integer> pinField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.postalCodeValidator, R.string.field_error_pin);
    public static PhonePrefixMap<String, Integer> cardField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.streetValidator, R.string.field_error_card);
    /**
     * Length from 2 to 40 characters inclusive.
     */
    public static PhonePrefixMap<String, Integer> codeField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.twoToFortyValidator, R.string.field_error_code);
}
