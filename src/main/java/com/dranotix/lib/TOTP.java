package com.dranotix.lib;

import java.nio.ByteBuffer;

/**
 * Time-based one-time passwords (RFC 6238) over {@link GenerateOTP}.
 */
public final class TOTP {

    private TOTP() {
    }

    /**
     * The password for the time step holding {@code epochSeconds}.
     *
     * @param secret      shared key
     * @param epochSeconds time in seconds since 1970
     * @param stepSeconds length of one time step
     * @param digits      length of the password
     * @return the zero-padded password, or null when the key cannot be used
     */
    public static String generate(byte[] secret, OTPAlgorithm algorithm, long epochSeconds,
                                  int stepSeconds, int digits) {
        return GenerateOTP.now(ByteBuffer.wrap(secret), algorithm, epochSeconds / stepSeconds,
                digits, false);
    }
}
