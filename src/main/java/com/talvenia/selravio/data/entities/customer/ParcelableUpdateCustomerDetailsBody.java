/*
 * Carries a customer's street, street number, post code, city, country, tax number and tax-number
 * country. It can go to JSON through Gson, using the SerializedName key on each field, or be
 * passed between Android components as a Parcelable. All seven values are strings, written to and
 * read from the parcel in one fixed order. No value is checked.
 */
package com.talvenia.selravio.data.entities.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ParcelableUpdateCustomerDetailsBody implements Parcelable {


    /**
     * Gson writes and reads these snake_case keys instead of the Java field names, so renaming a
     * field leaves the JSON as it was, while editing a key changes it.
     */
    @SerializedName("adr_street")
    String adrStreet;
    @SerializedName("adr_street_number")
    String adrStreetNumber;
    @SerializedName("adr_post_code")
    String adrPostCode;
    @SerializedName("adr_city")
    String adrCity;
    @SerializedName("adr_country")
    String adrCountry;
    @SerializedName("personal_tax_no")
    String personalTaxNo;
    @SerializedName("personal_tax_no_country")
    String personalTaxNoCountry;

    /**
     * Stores the arguments as given; any of them may be null, and writeString and readString carry
     * a null through the parcel unchanged.
     */
    public ParcelableUpdateCustomerDetailsBody(String adrStreet,
                                               String adrStreetNumber,
                                               String adrPostCode,
                                               String adrCity,
                                               String adrCountry,
                                               String personalTaxNo,
                                               String personalTaxNoCountry) {
        this.adrStreet = adrStreet;
        this.adrStreetNumber = adrStreetNumber;
        this.adrPostCode = adrPostCode;
        this.adrCity = adrCity;
        this.adrCountry = adrCountry;
        this.personalTaxNo = personalTaxNo;
        this.personalTaxNoCountry = personalTaxNoCountry;
    }

    /**
     * Helper Constructor to read parcel object.
     */
    protected ParcelableUpdateCustomerDetailsBody(Parcel parcel) {

        // Fields are read in exactly the order writeToParcel writes them; position alone decides
        // which string lands in which field, so swapping two lines on one side silently swaps
        // those values.
        adrStreet = parcel.readString();
        adrStreetNumber = parcel.readString();
        adrPostCode = parcel.readString();
        adrCity = parcel.readString();
        adrCountry = parcel.readString();
        personalTaxNo = parcel.readString();
        personalTaxNoCountry = parcel.readString();
    }

    /**
     * Android rebuilds the object from a parcel through CREATOR, which calls the protected parcel
     * constructor; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ParcelableUpdateCustomerDetailsBody> CREATOR
            = new Creator<ParcelableUpdateCustomerDetailsBody>() {

        @Override
        public ParcelableUpdateCustomerDetailsBody createFromParcel(Parcel in) {
            return new ParcelableUpdateCustomerDetailsBody(in);
        }

        @Override
        public ParcelableUpdateCustomerDetailsBody[] newArray(int size) {
            return new ParcelableUpdateCustomerDetailsBody[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field has to be added at the same position here and in the parcel constructor, or
        // every field after it is read into the wrong place.
        parcel.writeString(adrStreet);
        parcel.writeString(adrStreetNumber);
        parcel.writeString(adrPostCode);
        parcel.writeString(adrCity);
        parcel.writeString(adrCountry);
        parcel.writeString(personalTaxNo);
        parcel.writeString(personalTaxNoCountry);
    }

    /**
     * The getters and setters read and write the fields directly with no checks, so whatever is
     * set here is what goes into the parcel and the JSON.
     */
    public String getAdrCity() {
        return adrCity;
    }

    public String getAdrCountry() {
        return adrCountry;
    }

    public String getAdrPostCode() {
        return adrPostCode;
    }

    public String getAdrStreet() {
        return adrStreet;
    }

    public String getAdrStreetNumber() {
        return adrStreetNumber;
    }

    public String getPersonalTaxNo() {
        return personalTaxNo;
    }

    public String getPersonalTaxNoCountry() {
        return personalTaxNoCountry;
    }

    public void setAdrCity(String adrCity) {
        this.adrCity = adrCity;
    }

    public void setAdrCountry(String adrCountry) {
        this.adrCountry = adrCountry;
    }

    public void setAdrPostCode(String adrPostCode) {
        this.adrPostCode = adrPostCode;
    }

    public void setAdrStreet(String adrStreet) {
        this.adrStreet = adrStreet;
    }

    public void setAdrStreetNumber(String adrStreetNumber) {
        this.adrStreetNumber = adrStreetNumber;
    }

    public void setPersonalTaxNo(String personalTaxNo) {
        this.personalTaxNo = personalTaxNo;
    }

    public void setPersonalTaxNoCountry(String personalTaxNoCountry) {
        this.personalTaxNoCountry = personalTaxNoCountry;
    }
}
