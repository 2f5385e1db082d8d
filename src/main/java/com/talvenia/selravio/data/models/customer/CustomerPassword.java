/*
 * Holds one password string; isPassword returns it as stored, or null until set.
 */
package com.talvenia.selravio.data.models.customer;

public class CustomerPassword {
    private String password;

    public String isPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
