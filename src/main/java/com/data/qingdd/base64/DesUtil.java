/*
 * Encrypts text with DES in CBC mode with PKCS5 padding, under a fixed key and IV, and carries the
 * cipher bytes as Base64. It also reverses this. Both directions must use the same key and IV
 * bytes.
 */
package com.data.qingdd.base64;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding with the app's key, as Base64 text: the form field "data" of every request
 * and the body of every answer.
 */
public class DesUtil {
    private static final byte[] KEY = "qdd@2011".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Builds a fresh Cipher on every call, because a Cipher keeps state between init and doFinal
     * and cannot be shared across calls.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)),
                new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String text) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static String decrypt(String text) throws Exception {
        // The MIME decoder skips line breaks and other non-alphabet characters, so a wrapped
        // answer still decodes.
        byte[] bytes = Base64.getMimeDecoder().decode(text.trim());
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(bytes), StandardCharsets.UTF_8);
    }
}
