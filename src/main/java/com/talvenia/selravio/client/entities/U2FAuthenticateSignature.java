/*
 * Gathers two byte arrays from a U2fRequestHandler and a counter value, then joins them with a
 * presence byte into one message.
 */
package com.talvenia.selravio.client.entities;

import com.talvenia.selravio.client.error.U2FException;

import java.nio.ByteBuffer;

import unnamed.U2fRequestHandler;

public class U2FAuthenticateSignature {

	public static final byte USER_PRESENCE_BYTE_VALUE = 0x01;
	private byte[] applicationSha256;
	private byte[] challengeSha256;
	private byte[] counter;

	public U2FAuthenticateSignature(String appID, String challenges, U2fRequestHandler fido, int counter){
        // If handleRequest throws, the error is rethrown unchecked so that no object
        // is left with null arrays.
        try {
            // handleRequest is called first for the app ID and then for the challenge string. The
            // two results fill the two arrays that buildMessage joins.
            this.applicationSha256 = fido.handleRequest(appID);
            this.challengeSha256 = fido.handleRequest(challenges);
            // The counter becomes 4 big-endian bytes; for example, 1 gives 00 00 00 01.
            this.counter = ByteBuffer.allocate(4).putInt(counter).array();
        } catch (U2FException e) {
            throw new IllegalStateException(e);
        }
    }

	
	public byte[] buildMessage(){
		byte[] message = new byte[applicationSha256.length + 1 + challengeSha256.length + counter.length];
		System.out.println("length is application " + applicationSha256.length + " challenge length" + challengeSha256.length);
        // The order is the app bytes, then 0x01, then the counter, then the challenge bytes. With
        // two 32-byte arrays the message is 32 + 1 + 4 + 32 = 69 bytes, matching the allocated
        // length.
        ByteBuffer.wrap(message)
                .put(applicationSha256)
                .put(USER_PRESENCE_BYTE_VALUE)
                .put(counter)
                .put(challengeSha256);
		return message;
		
	}
		

	@Override
	public String toString() {
		return "applicationsha256 is " + new String(applicationSha256) +
				" challengesha256 is" + new String(challengeSha256) + " keyhandle is ";
	}
	
	

}
