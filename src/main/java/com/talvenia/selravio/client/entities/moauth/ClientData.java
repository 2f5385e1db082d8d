/*
 * Builds a client-data JSON object once at construction, keeps its bytes, and offers a hash of
 * those bytes and a Base64 form of them. Three public constructors choose which optional field is
 * set. Each passes null for at least one of them, so at most one of selravio_verification and
 * selravio_u2f_func appears. All of them delegate to the private constructor.
 */
package com.talvenia.selravio.client.entities.moauth;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Base64Codec;

import util.crypto.Hash;

public class ClientData {
    final ClientDataType typ;
    final String challenge;
    final String origin;
    final String selravioVerification;
    final AuthenticateFunction selravioU2FFunc;
    /**
     * Bytes fixed at construction. clientDataHash and toJsonWrappedinURLSafeBase64 both read this
     * same array, so the hash and the encoded text describe identical bytes.
     */
    final byte[] frozenJson;

    public ClientData(ClientDataType typ, String challenge, String origin) {
        this(typ, challenge, origin, null, null);
    }

    public ClientData(ClientDataType typ, String challenge, String origin, AuthenticateFunction selravioU2FFunc) {
        this(typ, challenge, origin, null, selravioU2FFunc);
    }

    public ClientData(ClientDataType typ, String challenge, String origin, String selravioVerification) {
        this(typ, challenge, origin, selravioVerification, null);
    }

    /**
     * The optional selravio_verification and selravio_u2f_func keys are added only when not null.
     */
    private ClientData(ClientDataType typ, String challenge, String origin, String selravioVerification, AuthenticateFunction selravioU2FFunc) {
        this.typ = typ;
        this.challenge = challenge;
        this.origin = origin;
        this.selravioVerification = selravioVerification;
        this.selravioU2FFunc = selravioU2FFunc;
        try {
            final JSONObject root = new JSONObject();
            // typ is written as the ClientDataType string, so Verify becomes
            // navigator.id.getAssertion.
            root.put("typ", this.typ.toString());
            root.put("challenge", this.challenge);
            root.put("origin", this.origin);
            if (this.selravioVerification != null) {
                root.put("selravio_verification", this.selravioVerification);
            }
            if (this.selravioU2FFunc != null) {
                root.put("selravio_u2f_func", this.selravioU2FFunc);
            }
            // Serializing once here stops the hashed and encoded forms from drifting apart.
            // getBytes uses the platform default charset.
            frozenJson = root.toString().getBytes();
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so either every final field is set or no object
            // is created.
            throw new RuntimeException(e);
        }
    }

    public byte[] clientDataHash() {
        // Passes the frozen bytes to Hash.digest as its single input array.
        return Hash.digest(new byte[][]{frozenJson});
    }

    public String toJsonWrappedinURLSafeBase64() {
        return Base64Codec.encodeBase64(frozenJson);
    }

    @Override
    public String toString() {
        return "ClientData{" +
                "typ=" + typ +
                ", selravioU2FFunc=" + selravioU2FFunc +
                ", challenge='" + challenge + '\'' +
                ", origin='" + origin + '\'' +
                ", selravioVerification='" + selravioVerification + '\'' +
                ", frozenJson=" + Arrays.toString(frozenJson) +
                '}';
    }
}
