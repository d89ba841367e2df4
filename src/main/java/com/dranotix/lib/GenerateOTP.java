/*
 * Computes HOTP-style one-time passwords. A counter is encoded as eight big-endian bytes,
 * optionally zero-padded to the key's length, and signed with HMAC under the given key and
 * algorithm. Dynamic truncation then turns the signature into a fixed number of decimal digits.
 * The single entry point, now, does all of this and uses bytesToHex only to turn the four selected
 * bytes into a number.
 */
package com.dranotix.lib;

import java.io.InvalidObjectException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

final class GenerateOTP {

    private GenerateOTP() {
    }

    /**
     * Returns null when the HMAC cannot be built; otherwise a string of exactly digits characters,
     * left-padded with zeros.
     */
    static String now(ByteBuffer secret, OTPAlgorithm algorithm, long timepoint, int digits,
                      boolean addChecksum) {
        byte[] key = secret.array();
        byte[] counter = new byte[8];
        String OTP;
        ByteBuffer byteBuffer;
        byte[] challenge;
        long passCounter = timepoint;

        // Writes timepoint big-endian, so timepoint 258 makes the last two bytes 1 and 2 and
        // leaves the rest 0.
        for (int i = 7; i >= 0; i--) {
            counter[i] = (byte) ((int) (255L & passCounter));
            passCounter >>= 8;
        }

        byte[] complexCounter;
        // With addChecksum the message is key-length bytes, counter first and zeros after, so the
        // key must hold at least eight bytes.
        if (addChecksum) {
            complexCounter = new byte[key.length];
            Arrays.fill(complexCounter, (byte) 0);
            System.arraycopy(counter, 0, complexCounter, 0, 8);
        } else {
            complexCounter = Arrays.copyOf(counter, 8);
        }

        byteBuffer = ByteBuffer.wrap(complexCounter).order(ByteOrder.BIG_ENDIAN);
        challenge = null;

        try {
            HMAC hmac = new HMAC(key, algorithm);
            challenge = hmac.authenticate(byteBuffer.array());
        } catch (InvalidObjectException ex) {
            ex.printStackTrace();
        }

        if (challenge == null) {
            return null;
        } else {
            // Dynamic truncation: the low nibble of the last byte selects a 4-byte window
            int offset = challenge[challenge.length - 1] == 0 ? 0 : challenge[challenge.length - 1]
                    & 15;
            // Masking with Integer.MAX_VALUE clears the sign bit before the modulo; with digits 6,
            // a window value of 1234 yields "1234".
            OTP = String.valueOf((Integer.MAX_VALUE & (int) Long.parseLong(bytesToHex(ByteBuffer.wrap(
                    Arrays.copyOfRange(challenge, offset, offset + 4)).array()), 16))
                    % ((int) Math.pow(10.0D, (float) digits)));
            if (OTP.length() == digits) {
                return OTP;
            } else {
                // Short results are padded with '0' (char 48), so "1234" becomes "001234".
                char[] c = new char[digits - OTP.length()];
                Arrays.fill(c, (char) 48);
                return String.copyValueOf(c) + OTP;
            }
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so 0x1F gives "1F".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; ++j) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }
}
