package com.presseverykey.u2f;

/**
 * Stand-in for the U2F library's message types that the app's key handlers and CounterStore use:
 * a sign request (client data hash, application id hash, key handle), a register request (client
 * data hash, application id hash), and the library's errors; a and c are the two requests under the
 * names U2fAuthenticator builds them by, b and d the raw authenticate and register responses.
 */
public final class U2F {

    private U2F() {
    }

    public static class SignRequest {
        private final byte[] challenge;
        private final byte[] appId;
        private final byte[] keyHandle;

        public SignRequest(byte[] challenge, byte[] appId, byte[] keyHandle) {
            this.challenge = challenge;
            this.appId = appId;
            this.keyHandle = keyHandle;
        }

        public byte[] getChallenge() {
            return challenge;
        }

        public byte[] getAppId() {
            return appId;
        }

        public byte[] getKeyHandle() {
            return keyHandle;
        }
    }

    public static class RegisterRequest {
        private final byte[] challenge;
        private final byte[] appId;

        public RegisterRequest(byte[] challenge, byte[] appId) {
            this.challenge = challenge;
            this.appId = appId;
        }

        public byte[] getChallenge() {
            return challenge;
        }

        public byte[] getAppId() {
            return appId;
        }
    }

    public static class a extends SignRequest {
        public a(byte[] challenge, byte[] appId, byte[] keyHandle) {
            super(challenge, appId, keyHandle);
        }
    }

    public static class c extends RegisterRequest {
        public c(byte[] challenge, byte[] appId) {
            super(challenge, appId);
        }
    }

    /** An authenticate response: its raw bytes. */
    public static class b {
        private final byte[] data;

        public b(byte[] data) {
            this.data = data;
        }

        public byte[] a() {
            return data;
        }
    }

    /** A register response: its raw bytes. */
    public static class d {
        private final byte[] data;

        public d(byte[] data) {
            this.data = data;
        }

        public byte[] a() {
            return data;
        }
    }

    public static class U2FException extends RuntimeException {
        public U2FException(String message) {
            super(message);
        }
    }

    public static class U2FNoKeyException extends Exception {
        public U2FNoKeyException() {
        }
    }
}
