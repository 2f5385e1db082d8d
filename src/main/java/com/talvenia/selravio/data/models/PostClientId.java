/*
 * Holds one client_id string, set through the constructor.
 */
package com.talvenia.selravio.data.models;

public class PostClientId {

    public  String client_id;
    public PostClientId(String client_id) {
        this.client_id = client_id;
    }
}
