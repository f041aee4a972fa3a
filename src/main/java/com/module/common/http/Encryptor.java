package com.module.common.http;

import com.module.common.http.common.ApiEndpoints;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the ids, passwords and stored push / purchase data that the app sends to its server or
 * keeps on the device: AES-256/CBC with the key from ApiEndpoints, written as Base64 text.
 * The flag of encrypt/decrypt selects the URL-safe Base64 alphabet without padding (every caller
 * passes true: the values also travel in query strings and mailed links, whose parser splits on
 * '='). encrypt uses a fixed IV, so one id always gives the same uid; encryptNuid puts a random IV
 * in front, so every nuid differs. decrypt(encrypt(x, f), f) gives x back.
 */
public class Encryptor {
    private static final byte[] FIXED_IV = new byte[16];

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        byte[] key = (ApiEndpoints.getKeyPartOne() + ApiEndpoints.getKeyPartTwo()).getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    private static String encode(byte[] data, boolean urlSafe) {
        return urlSafe ? Base64.getUrlEncoder().withoutPadding().encodeToString(data) : Base64.getEncoder().encodeToString(data);
    }

    public static String encrypt(String text, boolean urlSafe) throws Exception {
        return encode(cipher(Cipher.ENCRYPT_MODE, FIXED_IV).doFinal(text.getBytes(StandardCharsets.UTF_8)), urlSafe);
    }

    public static String decrypt(String text, boolean urlSafe) throws Exception {
        byte[] data = urlSafe ? Base64.getUrlDecoder().decode(text) : Base64.getDecoder().decode(text);
        return new String(cipher(Cipher.DECRYPT_MODE, FIXED_IV).doFinal(data), StandardCharsets.UTF_8);
    }

    /** encrypt for Kotlin callers: failures come back as an unchecked exception. */
    public static String encryptString(String text, boolean urlSafe) {
        try {
            return encrypt(text, urlSafe);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Random IV followed by the cipher text, so the value changes on every call. */
    public static String encryptNuid(String text, boolean urlSafe) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] enc = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + enc.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            return encode(out, urlSafe);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the cipher one way or the other: decryptMode true turns a stored encrypt(x, true) back into x. */
    public static String crypt(String text, boolean decryptMode) throws Exception {
        return decryptMode ? decrypt(text, true) : encrypt(text, true);
    }
}
