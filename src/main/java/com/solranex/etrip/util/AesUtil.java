/*
 * Encrypts and decrypts strings with AES in CBC mode, putting a fresh random IV in front of the
 * cipher text and Base64-encoding the two together. The two methods undo each other when given the
 * same key. Any failure is rethrown as IllegalStateException.
 */
package com.solranex.etrip.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the pay requests: AES/CBC/PKCS5Padding with a 16-byte key; the text is UTF-8, the result
 * is Base64 (no wrap) of a random 16-byte IV followed by the cipher text.
 */
public class AesUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String SECRET_KEY = "etrip.pay.aes.16";

    public static String getSecretKey() {
        return SECRET_KEY;
    }

    public static String encryptString(String plain, String key) {
        try {
            // A new random IV on each call makes the same text and key give a different result
            // every time. decryptString reads the IV back from the first 16 bytes.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key's UTF-8 bytes must number 16, 24 or 32, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(UTF8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    public static String decryptString(String encrypted, String key) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF8), "AES"), new IvParameterSpec(in, 0, 16));
            // Skips the 16 IV bytes, so 48 decoded bytes leave 32 cipher bytes to decrypt.
            return new String(cipher.doFinal(in, 16, in.length - 16), UTF8);
        } catch (Exception e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }
}
