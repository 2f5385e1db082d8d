/*
 * Two client-data types. toString gives navigator.id.finishEnrollment for Register and
 * navigator.id.getAssertion for Verify, and ClientData writes this into typ.
 */
package com.talvenia.selravio.client.entities.moauth;

public enum ClientDataType {
    Register, Verify;

    @Override
    public String toString() {
        switch (this) {
            case Register:
                return "navigator.id.finishEnrollment";
            case Verify:
                return "navigator.id.getAssertion";
            default:
                throw new RuntimeException("not possible");
        }
    }
}
