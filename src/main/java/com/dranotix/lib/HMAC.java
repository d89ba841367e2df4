/*
 * Wraps a JCA Mac set up once in the constructor with the key and the algorithm's Mac name.
 * authenticate then computes a MAC over whole messages.
 */
package com.dranotix.lib;

import java.io.InvalidObjectException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keyed-hash message authentication for {@link GenerateOTP}.
 */
final class HMAC {

    private final Mac mac;

    HMAC(byte[] key, OTPAlgorithm algorithm) throws InvalidObjectException {
        try {
            // Names like HmacSHA1 come from OTPAlgorithm.getMacName.
            mac = Mac.getInstance(algorithm.getMacName());
            mac.init(new SecretKeySpec(key, "RAW"));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // Both setup failures are rethrown as one checked exception carrying the algorithm and
            // the cause's message.
            throw new InvalidObjectException("Cannot build " + algorithm + ": " + e.getMessage());
        }
    }

    byte[] authenticate(byte[] message) {
        // doFinal resets the Mac afterward, so the same instance can authenticate the next
        // message.
        return mac.doFinal(message);
    }
}
