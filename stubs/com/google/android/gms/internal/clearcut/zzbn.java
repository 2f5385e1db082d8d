package com.google.android.gms.internal.clearcut;

import unnamed.CodedOutput;
import unnamed.LiteMessage;

/**
 * Stand-in for the clearcut logger's output sizes (obfuscated zzbn, not served): computeMessageSize is the
 * size of a nested message field, as CodedOutput computes it.
 */
public final class zzbn {

    private zzbn() {
    }

    public static int computeMessageSize(int fieldNumber, LiteMessage message) {
        return CodedOutput.computeMessageSize(fieldNumber, message);
    }
}
