/*
 * Wraps the response so that Gson reads the user record from its top-level data key, a name taken
 * from the field because no @SerializedName is given.
 */
package com.talvenia.selravio.data.models.registration;

import com.google.gson.annotations.Expose;

public class ResultDataConfirmMail {


    @Expose
    private ResultConfirmMail data;

    public ResultConfirmMail getData() {
        return data;
    }

    public void setData(ResultConfirmMail data) {
        this.data = data;
    }

}
