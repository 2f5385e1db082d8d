/*
 * Carries whether a new invitation can be made, read from the invitation_possible JSON key.
 */
package com.talvenia.selravio.data.models.invitefriend;

import com.google.gson.annotations.SerializedName;

public class ResultCheckInvitation {

    /**
     * Primitive, so a missing key leaves it false.
     */
    @SerializedName("invitation_possible")
    private boolean invitationPossible;

    public boolean isInvitationPossible() {
        return invitationPossible;
    }

    public void setInvitationPossible(boolean invitationPossible) {
        this.invitationPossible = invitationPossible;
    }
}
