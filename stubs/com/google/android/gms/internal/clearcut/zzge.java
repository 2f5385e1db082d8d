package com.google.android.gms.internal.clearcut;

import unnamed.LiteMessage;

/**
 * Stand-in for the clearcut logger's message types (obfuscated zzge, not served) that LogRequest
 * carries as nested messages: Extension its extension, zzs its user profile; neither has fields here.
 */
public final class zzge {

    private zzge() {
    }

    public static final class Extension extends LiteMessage {
        @Override
        public LiteMessage copyAsLite() {
            return new Extension();
        }
    }

    public static final class zzs extends LiteMessage {
        @Override
        public LiteMessage copyAsLite() {
            return new zzs();
        }
    }
}
