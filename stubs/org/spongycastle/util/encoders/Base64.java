package org.spongycastle.util.encoders;

/**
 * Stand-in for the Base64 encoder of the Spongy Castle library, which the code calls by its
 * shortened member name a(byte[]); the served Bouncy Castle names it otherwise. Hands on to the
 * JDK's encoder (standard alphabet, with padding).
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] a(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
