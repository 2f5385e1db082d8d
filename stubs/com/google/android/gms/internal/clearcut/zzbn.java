package com.google.android.gms.internal.clearcut;

import unnamed.CodedOutput;
import unnamed.LiteMessage;

/**
 * Stand-in for the clearcut logger's output sizes (obfuscated zzbn, not served): c is the size of a
 * nested message field, as CodedOutput computes it.
 */
public final class zzbn {

    private zzbn() {
    }

    public static int c(int fieldNumber, LiteMessage message) {
        return CodedOutput.computeMessageSize(fieldNumber, message);
    }
}
