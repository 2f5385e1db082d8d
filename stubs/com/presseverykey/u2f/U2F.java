package com.presseverykey.u2f;

/**
 * Stand-in for the U2F library's message types that the app's key handlers and CounterStore use:
 * a sign request (client data hash, application id hash, key handle), a register request (client
 * data hash, application id hash), and the library's errors; AuthenticationRequest and
 * RegistrationRequest are the two requests as U2fAuthenticator builds them, AuthenticationResponse
 * and RegistrationResponse the raw authenticate and register responses.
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

    public static class AuthenticationRequest extends SignRequest {
        public AuthenticationRequest(byte[] challenge, byte[] appId, byte[] keyHandle) {
            super(challenge, appId, keyHandle);
        }
    }

    public static class RegistrationRequest extends RegisterRequest {
        public RegistrationRequest(byte[] challenge, byte[] appId) {
            super(challenge, appId);
        }
    }

    /** An authenticate response: its raw bytes. */
    public static class AuthenticationResponse {
        private final byte[] data;

        public AuthenticationResponse(byte[] data) {
            this.data = data;
        }

        public byte[] getBytes() {
            return data;
        }
    }

    /** A register response: its raw bytes. */
    public static class RegistrationResponse {
        private final byte[] data;

        public RegistrationResponse(byte[] data) {
            this.data = data;
        }

        public byte[] getBytes() {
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
