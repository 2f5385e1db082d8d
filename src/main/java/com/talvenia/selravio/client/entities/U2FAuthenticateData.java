/*
 * Builds a byte message from signature bytes and a counter, and can return it as URL-safe Base64.
 */
package com.talvenia.selravio.client.entities;

import java.nio.ByteBuffer;

import unnamed.UrlSafeBase64;

public class U2FAuthenticateData {

    public static final byte USER_PRESENCE_BYTE_VALUE = 0x01;
    private byte[] signatureData;
    private byte[] counter;

    public U2FAuthenticateData(byte[] signatureData, int counter){
        this.signatureData = signatureData;
        // The counter is stored as 4 big-endian bytes, ByteBuffer's default order; for example,
        // 258 becomes 00 00 01 02.
        this.counter = ByteBuffer.allocate(4).putInt(counter).array();
    }


    public byte[] buildMessage() {
        byte[] message = new byte[signatureData.length + 1 + counter.length];
        System.out.println("length is application " + signatureData.length);
        // The layout is the presence byte 0x01, then the 4 counter bytes, then the signature
        // bytes. A 64-byte signature therefore gives a 69-byte message.
        ByteBuffer.wrap(message)
                .put(USER_PRESENCE_BYTE_VALUE)
                .put(counter)
                .put(signatureData);
        return message;

    }

    public String buildMessageBase64() {
        return UrlSafeBase64.toUrlSafeBase64(buildMessage());
    }

    @Override
    public String toString() {
        return "applicationsha256 is " + new String(signatureData) + " keyhandle is ";
    }


}
