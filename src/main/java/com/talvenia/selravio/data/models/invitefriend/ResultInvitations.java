package com.talvenia.selravio.data.models.invitefriend;

import java.util.List;

/**
 * One page of the customer's invitations, as Apis.getInvitations answers it (FetchInvitationsTask
 * reads the page's data).
 */
public class ResultInvitations {

    /**
     * There is no SerializedName, so the key is the field name "data". The list is null when the
     * key is absent.
     */
    private List<Invitation> data;

    public List<Invitation> getData() {
        return data;
    }
}
