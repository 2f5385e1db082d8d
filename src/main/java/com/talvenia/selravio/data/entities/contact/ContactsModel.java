/*
 * Holds one contact for display and for passing between Android components as a Parcelable: a
 * name, one chosen telephone, an optional email and image Uri, and lists of all telephones and
 * emails. It can be built from a stored Contact, whose phone and email entries are copied into
 * plain string lists, or from raw values. writeToParcel and readFromParcel move the fields in one
 * fixed order, and both sorting and equality go by name alone, ignoring case.
 */
package com.talvenia.selravio.data.entities.contact;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.talvenia.selravio.data.models.contact.ContactData;

import java.util.ArrayList;
import java.util.List;

public class ContactsModel implements Parcelable, Comparable<ContactsModel> {

    public static final Parcelable.Creator<ContactsModel> CREATOR = new Parcelable.Creator<ContactsModel>() {

        @Override
        public ContactsModel createFromParcel(Parcel parcel) {
            return new ContactsModel(parcel);
        }

        @Override
        public ContactsModel[] newArray(int size) {
            return new ContactsModel[size];
        }
    };

    private String telephone;

    private String name;
    private String email;
    private Uri image;

    /**
     * Not written to or read from the parcel, so a nickname is lost after a parcel round trip.
     */
    private String nickName;

    private List<String> telephones;
    private List<String> emails;

    public ContactsModel() {
        super();
    }

    /**
     * contact and both of its lists must be non-null, since parseContactData calls size on each
     * list. The single email field is left null.
     */
    public ContactsModel(Contact contact, String telephone) {
        this.name = contact.getName();
        this.telephone = telephone;
        this.emails = parseContactData(contact.getEmails());
        this.telephones = parseContactData(contact.getTelephones());
        String image = contact.getImage();
        if (image != null) {
            this.image = Uri.parse(image);
        }
    }

    /**
     * telephones, emails and image stay null with this constructor.
     */
    public ContactsModel(String name, String telephone) {
        super();

        this.name = name;
        this.telephone = telephone;
    }

    public ContactsModel(String name, String telephone, String image) {
        super();

        this.name = name;
        this.telephone = telephone;
        if (image != null) {
            this.image = Uri.parse(image);
        }
    }

    public ContactsModel(Uri image, List<String> telephones, List<String> emails, String name) {
        this.image = image;
        this.telephones = telephones;
        this.emails = emails;
        this.name = name;
    }

    public ContactsModel(Parcel parcel) {
        super();

        readFromParcel(parcel);
    }

    /**
     * Keeps only each entry's data string, in list order; the list is presized to the input's
     * size, and an empty input gives an empty list.
     */
    private List<String> parseContactData(List<ContactData> contactDataList) {
        List<String> list = new ArrayList<>(contactDataList.size());
        for (ContactData contactData : contactDataList) {
            list.add(contactData.getData());
        }
        return list;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, telephone, email, image string,
     * telephones, emails. Changing the order on one side without the other shifts every later
     * value into the wrong field.
     */
    private void readFromParcel(Parcel parcel) {
        name = parcel.readString();
        telephone = parcel.readString();
        email = parcel.readString();
        String imageParcel = parcel.readString();
        // A null string here means writeToParcel had no image, so image stays null.
        if (imageParcel != null) {
            image = Uri.parse(imageParcel);
        }
        // The lists are created here because readStringList fills a list that already exists
        // rather than returning a new one.
        telephones = new ArrayList<>();
        parcel.readStringList(telephones);

        emails = new ArrayList<>();
        parcel.readStringList(emails);
    }

    @Override
    public int compareTo(ContactsModel anotherContactModel) {
        // Compares the upper-cased names, so case does not affect order: "anna" against "Bert"
        // compares "ANNA" with "BERT" and sorts anna first, where a plain comparison would put
        // Bert first. Throws NullPointerException if either name is null.
        return this.getName().toUpperCase().compareTo(anotherContactModel.getName().toUpperCase());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ContactsModel) {
            final ContactsModel otherContact = (ContactsModel) other;
            // Equality rests on the name alone, ignoring case, in line with compareTo. This
            // contact's name must be non-null, while a null name on the other contact simply gives
            // false.
            return name.equalsIgnoreCase(otherContact.getName());
        } else {
            return false;
        }
    }

    public String getEmail() {
        return email;
    }

    public List<String> getEmails() {
        return emails;
    }

    public Uri getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public List<String> getTelephones() {
        return telephones;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setImage(Uri image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTelephones(List<String> telephones) {
        this.telephones = telephones;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(telephone);
        parcel.writeString(email);
        // A missing image is still written as a null string, so the slot is kept and every later
        // field is read from its expected position.
        if (image != null) {
            parcel.writeString(image.toString());
        } else {
            parcel.writeString(null);
        }

        parcel.writeStringList(telephones);
        parcel.writeStringList(emails);
    }

}
