package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the analytics library's batching mode that RemoteConfig and HitSender name:
 * zzz reads a mode from its name, NONE for any other text.
 */
public enum zzbn {
    NONE,
    BATCH_BY_SESSION,
    BATCH_BY_TIME,
    BATCH_BY_BRUTE_FORCE,
    BATCH_BY_COUNT,
    BATCH_BY_SIZE;

    public static zzbn zzz(String name) {
        for (zzbn mode : values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return NONE;
    }
}
