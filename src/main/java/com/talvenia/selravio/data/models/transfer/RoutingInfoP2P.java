/*
 * Routing details for a person-to-person transfer, naming the recipient by email, mobile phone
 * number or username, each under its own snake_case key. Beneficiary stores it through the
 * RoutingInfo base type.
 */
package com.talvenia.selravio.data.models.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutingInfoP2P extends RoutingInfo
{

    /**
     * The three fields are independent strings, and nothing here requires exactly one of them to
     * be set.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_phone_number")
    @Expose
    private String mobilePhoneNumber;
    @SerializedName("username")
    @Expose
    private String username;

    public String getEmail()
    {
        return email;
    }

    public String getMobilePhoneNumber()
    {
        return mobilePhoneNumber;
    }

    public String getUsername()
    {
        return username;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber)
    {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
