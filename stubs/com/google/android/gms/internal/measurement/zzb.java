package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the tag-manager library's property keys of a function call (obfuscated zzb, not
 * served): RuleResolver reads the called function's name under FUNCTION's key.
 */
public enum zzb {
    FUNCTION
}
