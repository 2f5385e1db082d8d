package com.talvenia.selravio.data.entities.invitefriend;

import com.google.gson.annotations.SerializedName;

import unnamed.TextFormatUtils;

public class CreateInvitationBody {
  @SerializedName("invitation_type")
  public String invitationType;

  @SerializedName("value")
  public String value;

  @SerializedName("name")
  public String name;

  @SerializedName("message")
  public String message;

  public CreateInvitationBody(String invitationType, String value, String name, String message) {
    this.invitationType = invitationType;
    // When invitationType is null, value is never assigned and stays null. Only the "msisdn" type
    // passes value through TextFormatUtils.formatMsisdn; any other type keeps it as given.
    if (invitationType != null)   {
      if (invitationType.equals("msisdn")) {
        this.value = TextFormatUtils.formatMsisdn(value);
      } else {
        this.value = value;
      }
    }
    this.name = name;
    this.message = message;
  }
}
