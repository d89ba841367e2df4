/*
 * Walks the string from one separator to the next with indexOf, trims each piece and keeps only
 * the pieces that are not blank. Null or empty input gives an empty list.
 */
package com.belravel.common.android.util;

import java.util.ArrayList;

/**
 * Splits stored lists ("a,b,c") into their items; empty items are dropped and items trimmed.
 */
public class Tokenizer {

    public static final String DEFAULT_SEPARATOR = ",";

    public static ArrayList<String> tokenizeString(String s) {
        return tokenizeString(s, DEFAULT_SEPARATOR);
    }

    public static ArrayList<String> tokenizeString(String s, String separator) {
        ArrayList<String> tokens = new ArrayList<>();
        if (s == null || s.isEmpty()) {
            return tokens;
        }
        int start = 0;
        // Looping while start <= length also reads the piece after the last separator. For
        // example, "a, ,b," gives "a" and "b", and the blank and trailing pieces are dropped.
        while (start <= s.length()) {
            int end = s.indexOf(separator, start);
            if (end < 0) {
                end = s.length();
            }
            String token = s.substring(start, end).trim();
            if (!token.isEmpty()) {
                tokens.add(token);
            }
            start = end + separator.length();
        }
        return tokens;
    }
}
