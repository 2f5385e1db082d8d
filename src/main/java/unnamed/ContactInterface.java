/*
 * Declares getter and setter pairs for a contact record's fields: strings for image, name and
 * display name, several boolean flags, two RealmList<ContactData> fields for telephones and
 * emails, and a RealmList<ContactWord>. Each getter has a matching setter of the same type, and
 * the realmGet$/realmSet$ naming follows the accessor pattern that the proxy classes in this
 * package implement.
 */
package unnamed;

import com.talvenia.selravio.data.models.contact.ContactData;
import com.talvenia.selravio.data.models.contact.ContactWord;

public interface ContactInterface {

    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nameToDisplay();
    public void realmSet$nameToDisplay(String value);
    public boolean realmGet$multiple();
    public void realmSet$multiple(boolean value);
    public boolean realmGet$isHeaderSection();
    public void realmSet$isHeaderSection(boolean value);
    public RealmList<ContactData> realmGet$telephones();
    public void realmSet$telephones(RealmList<ContactData> value);
    public RealmList<ContactData> realmGet$emails();
    public void realmSet$emails(RealmList<ContactData> value);
    public boolean realmGet$flagValidEmail();
    public void realmSet$flagValidEmail(boolean value);
    public boolean realmGet$flagValidGermanNumber();
    public void realmSet$flagValidGermanNumber(boolean value);
    public RealmList<ContactWord> realmGet$contactWord();
    public void realmSet$contactWord(RealmList<ContactWord> value);
    public boolean realmGet$recent();
    public void realmSet$recent(boolean value);
}
