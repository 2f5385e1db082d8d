/*
 * Pairs an endpoint path with an HTTP status code in a plain mutable holder.
 */
package com.talvenia.selravio.data.models.network;

/**
 * This class is used to represent a network endpoint
 */
public class Endpoint {


    private String endpoint;

    private int httpCode;
    /**
     * Each path constant is paired with the 404 (HTTP Not Found) code below it. One of the two
     * paths starts with a slash and the other does not, so match them exactly as written.
     */
    public static final String LOANS_ENDPOINT = "/overdrafts/current";
    public static final int LOANS_ERROR_CODE= 404;
    public static final String SHORT_TERM_LOANS_ENDPOINT = "short_term_loans/current";
    public static final int SHORT_TERM_LOANS_ERROR_CODE = 404;


    public Endpoint(String endpoint, int httpCode) {
        this.endpoint = endpoint;
        this.httpCode = httpCode;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
