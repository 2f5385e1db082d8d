package com.talvenia.selravio.client.entities;

/**
 * Gson model of the answer to a device activation; the callers read nothing from it, only that
 * it arrived.
 */
public class SuccessResponse {
}
