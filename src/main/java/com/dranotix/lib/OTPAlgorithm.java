package com.dranotix.lib;

/**
 * HMAC algorithms a one-time password can be computed with, by their JCA names.
 */
public enum OTPAlgorithm {
    SHA1("HmacSHA1"),
    SHA256("HmacSHA256"),
    SHA512("HmacSHA512");

    private final String macName;

    OTPAlgorithm(String macName) {
        this.macName = macName;
    }

    public String getMacName() {
        return macName;
    }
}
