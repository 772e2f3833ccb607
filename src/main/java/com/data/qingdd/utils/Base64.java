package com.data.qingdd.utils;

/**
 * Base64 text to bytes. Characters outside the Base64 alphabet (line breaks, padding) are
 * skipped, so any text decodes.
 */
public class Base64 {
    public static byte[] decode(String str) {
        String s = str.replaceAll("[^A-Za-z0-9+/]", "");
        if (s.length() % 4 == 1) {
            s = s.substring(0, s.length() - 1);
        }
        return java.util.Base64.getDecoder().decode(s);
    }
}
