/*
 * Turns any Retrofit failure into an ErrorInfo and passes it to the abstract failure(ErrorInfo).
 * It uses the response body parsed as ErrorInfo when there is one; otherwise it builds one from
 * the error's message and cause.
 */
package com.talvenia.selravio.data.entities;

import retrofit.Callback;
import retrofit.RetrofitError;

import unnamed.ErrorInfo;

/**
 * Base class to deserialize any fail generic response.
 */
public abstract class CallbackHelper<T> implements Callback<T> {
    @Override
    public void failure(RetrofitError error) {
        try {
            ErrorInfo errorInfo = (ErrorInfo)error.getBodyAs(ErrorInfo.class);
            if (errorInfo != null) {
                failure(errorInfo);
            } else {
                failure(new ErrorInfo(error.getMessage(), error.getCause()));
            }
        } catch (Exception e) {
            // If reading the body throws, the ErrorInfo is built from that exception rather than
            // from the original error.
            failure(new ErrorInfo(e.getMessage(), e.getCause()));
        }
    }

    abstract public void failure(ErrorInfo error);
}
