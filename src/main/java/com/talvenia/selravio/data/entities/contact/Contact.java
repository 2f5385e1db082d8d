/*
 * Stores one address-book contact as a RealmObject: a name, an image string, lists of telephone
 * and email entries, the contact's words, several flags and a display name. Each public getter and
 * setter forwards to a realmGet$ or realmSet$ method, and only those methods touch the fields, so
 * a subclass that overrides them decides where the values are kept. Both constructors first call
 * realm$injectObjectContext when the instance is a RealmObjectProxy. getGermanValidPhones is the
 * one method with logic of its own, filtering the telephones into a new list.
 */
package com.talvenia.selravio.data.entities.contact;

import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.data.models.contact.ContactWord;

import unnamed.ContactInterface;
import unnamed.InputValidator;
import unnamed.RealmList;
import unnamed.RealmObject;
import unnamed.RealmObjectProxy;

public class Contact extends RealmObject implements ContactInterface {

    private String name;

    private String image;

    private RealmList<ContactData> telephones;

    private RealmList<ContactData> emails;

    /**
     * Stays false unless setFlagValidGermanNumber is called; nothing in this class derives it from
     * the telephones, and getGermanValidPhones does not read it.
     */
    private boolean flagValidGermanNumber;

    private boolean recent;

    private boolean multiple;

    /**
     * Because of the is prefix, the accessor pair is realmGet$isHeaderSection and
     * realmSet$isHeaderSection, while the public pair is isHeaderSection and setHeaderSection.
     */
    private boolean isHeaderSection;

    private boolean flagValidEmail;

    private RealmList<ContactWord> contactWord;

    /**
     * Neither constructor sets it, so it stays null until setNameToDisplay is called; it is kept
     * apart from name and is not derived from it.
     */
    private String nameToDisplay;

    /**
     * Leaves every field at its Java default: null for the strings and lists, false for the flags.
     */
    public Contact() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @param name          the contact's name
     * @param image         the contact's image URI
     * @param telephones    the contact's phone numbers
     * @param emails        the contact's emails
     * @param recent        is true if this is a recent contact
     * @param multiple      is true when a contact has multiple entries
     * @param contactWord   the words of the contact
     */
    public Contact(String name, String image,
                   RealmList<ContactData> telephones, RealmList<ContactData> emails,
                   boolean recent, boolean multiple, RealmList<ContactWord> contactWord) {
        // Injection comes before the realmSet$ calls below because those methods can be
        // overridden, and on a RealmObjectProxy they then run with its object context already in
        // place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through realmSet$ rather than straight into the fields, so an overriding
        // subclass receives them. flagValidGermanNumber, flagValidEmail, isHeaderSection and
        // nameToDisplay are not set and stay false or null.
        realmSet$name(name);
        realmSet$image(image);
        realmSet$telephones(telephones);
        realmSet$emails(emails);
        realmSet$recent(recent);
        realmSet$multiple(multiple);
        realmSet$contactWord(contactWord);

    }

    public RealmList<ContactWord> getContactWord() {
        return realmGet$contactWord();
    }

    public RealmList<ContactData> getEmails() {
        return realmGet$emails();
    }

    /**
     * Returns a new list holding the telephones whose data passes InputValidator.isValidName, in
     * their stored order. The contact's own list is not changed, and when no entry passes, the
     * result is an empty list.
     */
    public RealmList<ContactData> getGermanValidPhones() {
        RealmList<ContactData> validPhones = new RealmList<>();
        // The loop iterates getTelephones directly, so telephones must not be null here. The
        // no-argument constructor leaves it null until setTelephones is called.
        for (ContactData phone : getTelephones()) {
            if (InputValidator.isValidName(phone.getData())) {
                validPhones.add(phone);
            }
        }
        return validPhones;
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNameToDisplay() {
        return realmGet$nameToDisplay();
    }

    public RealmList<ContactData> getTelephones() {
        return realmGet$telephones();
    }

    public boolean isFlagValidEmail() {
        return realmGet$flagValidEmail();
    }

    public boolean isFlagValidGermanNumber() {
        return realmGet$flagValidGermanNumber();
    }

    public boolean isHeaderSection() {
        return realmGet$isHeaderSection();
    }

    public boolean isMultiple() {
        return realmGet$multiple();
    }

    public boolean isRecent() {
        return realmGet$recent();
    }

    /**
     * These accessors use the raw RealmList type, so the generic public getters return their
     * result as an unchecked conversion.
     */
    @Override
    public RealmList realmGet$contactWord() {
        return contactWord;
    }

    @Override
    public RealmList realmGet$emails() {
        return emails;
    }

    @Override
    public boolean realmGet$flagValidEmail() {
        return flagValidEmail;
    }

    @Override
    public boolean realmGet$flagValidGermanNumber() {
        return flagValidGermanNumber;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public boolean realmGet$isHeaderSection() {
        return isHeaderSection;
    }

    @Override
    public boolean realmGet$multiple() {
        return multiple;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nameToDisplay() {
        return nameToDisplay;
    }

    @Override
    public boolean realmGet$recent() {
        return recent;
    }

    @Override
    public RealmList realmGet$telephones() {
        return telephones;
    }

    @Override
    public void realmSet$contactWord(RealmList contactWord) {
        this.contactWord = contactWord;
    }

    @Override
    public void realmSet$emails(RealmList emails) {
        this.emails = emails;
    }

    @Override
    public void realmSet$flagValidEmail(boolean flagValidEmail) {
        this.flagValidEmail = flagValidEmail;
    }

    @Override
    public void realmSet$flagValidGermanNumber(boolean flagValidGermanNumber) {
        this.flagValidGermanNumber = flagValidGermanNumber;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$isHeaderSection(boolean isHeaderSection) {
        this.isHeaderSection = isHeaderSection;
    }

    @Override
    public void realmSet$multiple(boolean multiple) {
        this.multiple = multiple;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nameToDisplay(String nameToDisplay) {
        this.nameToDisplay = nameToDisplay;
    }

    @Override
    public void realmSet$recent(boolean recent) {
        this.recent = recent;
    }

    @Override
    public void realmSet$telephones(RealmList telephones) {
        this.telephones = telephones;
    }

    /**
     * The public setters only forward to realmSet$. A change to how a field is stored belongs in
     * its realmSet$ method, since the constructor calls those too.
     */
    public void setContactWord(RealmList<ContactWord> contactWord) {
        realmSet$contactWord(contactWord);
    }

    public void setEmails(RealmList<ContactData> emails) {
        realmSet$emails(emails);
    }

    public void setFlagValidEmail(boolean flagValidEmail) {
        realmSet$flagValidEmail(flagValidEmail);
    }

    public void setFlagValidGermanNumber(boolean flagValidGermanNumber) {
        realmSet$flagValidGermanNumber(flagValidGermanNumber);
    }

    public void setHeaderSection(boolean headerSection) {
        realmSet$isHeaderSection(headerSection);
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public void setMultiple(boolean multiple) {
        realmSet$multiple(multiple);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNameToDisplay(String nameToDisplay) {
        realmSet$nameToDisplay(nameToDisplay);
    }

    public void setRecent(boolean recent) {
        realmSet$recent(recent);
    }

    public void setTelephones(RealmList<ContactData> telephones) {
        realmSet$telephones(telephones);
    }

}
