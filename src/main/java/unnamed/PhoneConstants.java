package unnamed;

/**
 * Each static field pairs one validator with the Integer that errorFor returns when the input
 * fails; errorFor returns null when it passes. All of them share one FieldValidators instance.
 */
public class PhoneConstants {
    private static final Integer defaultError = 2131297717;
    /**
     * Static fields initialize in textual order, so this must stay above every field that reads
     * it. Moved below them, those fields would read null and class initialization would fail with
     * NullPointerException.
     */
    private static FieldValidators sharedValidators = new FieldValidators();
    /**
     * defaultError holds the same number that addressField and idNumberField write as a literal,
     * so changing one does not change the others.
     */
    public static PhonePrefixMap<String, Integer> nameField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.nameValidator, PhoneConstants.defaultError);
    public static PhonePrefixMap<String, Integer> addressField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.alphanumericValidator, 2131297717);
    public static PhonePrefixMap<String, Integer> cityField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.letterValidator, 2131299026);
    public static PhonePrefixMap<String, Integer> countryField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.letterValidator, 2131299021);
    public static PhonePrefixMap<String, Integer> zipField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.alphanumericValidator, 2131298698);

    public static PhonePrefixMap<String, Integer> surnameField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.letterSpaceValidator, PhoneConstants.defaultError);
    public static PhonePrefixMap<String, Integer> emailField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.customPatternValidator, 2131297725);
    public static PhonePrefixMap<String, Integer> phoneField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.numericValidator, 2131297720);

    public static PhonePrefixMap<String, Integer> ibanField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, 2131298941);
    public static PhonePrefixMap<String, Integer> bicField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, 2131298942);
    public static PhonePrefixMap<String, Integer> taxIdField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, 2131297708);
    public static PhonePrefixMap<String, Integer> birthPlaceField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, 2131298940);
    public static PhonePrefixMap<String, Integer> birthDateField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, 2131298944);
    public static PhonePrefixMap<String, Integer> nationalityField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.notBlankValidator, 2131298943);
    public static PhonePrefixMap<String, Integer> idNumberField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.alphanumericCheckValidator, 2131297717);

    /**
     * Passes only a "dd?mm?yyyy" date lying more than 18 years back.
     */
    public static PhonePrefixMap<String, Integer> streetField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.adultBirthdateValidator, 2131298817);
    public static PhonePrefixMap<String, Integer> houseNumberField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.shortTextValidator, 2131297713);

    /**
     * and() runs the left validator first and calls the right one only if it passed: fewer than 30
     * characters, then surnamePattern.
     */
    public static PhonePrefixMap<String, Integer> purposeField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.lengthBelow30Validator.and(PhoneConstants.sharedValidators.surnameValidator), 2131298757);
    public static PhonePrefixMap<String, Integer> referenceField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.minLength7Validator, 2131299029);
    public static PhonePrefixMap<String, Integer> amountField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.maxLength100Validator, 2131299028);
    public static PhonePrefixMap<String, Integer> currencyField = new PhonePrefixMap<>(PhoneConstants.sharedValidators.minLength4Validator, 2131299024);
    public static PhonePrefixMap<String, Integer> noteField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.maxLength70Validator, 2131299023);
    /**
     * Needs at least three whitespace-separated words.
     */
    public static PhonePrefixMap<String, Integer> titleField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.minThreeWordsValidator, 2131299030);

    public static PhonePrefixMap<String, Integer> companyField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.phoneValidator.and(PhoneConstants.sharedValidators.maxLength30Validator), 2131297709);
    public static PhonePrefixMap<String, Integer> occupationField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.emailValidator.and(PhoneConstants.sharedValidators.addressMaxLengthValidator), 2131297322);

    /**
     * Needs at least 8 characters.
     */
    public static PhonePrefixMap<String, Integer> passwordField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.lengthOver7bValidator, 2131298957);
    public static PhonePrefixMap<String, Integer> pinField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.postalCodeValidator, 2131298956);
    public static PhonePrefixMap<String, Integer> cardField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.streetValidator, 2131298752);
    /**
     * Accepts 2 to 40 characters, both inclusive.
     */
    public static PhonePrefixMap<String, Integer> codeField = new PhonePrefixMap<String, Integer>(PhoneConstants.sharedValidators.twoToFortyValidator, 2131298754);
}
