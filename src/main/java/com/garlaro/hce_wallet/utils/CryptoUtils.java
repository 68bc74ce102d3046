/*
 * Provides password-based AES-CBC encryption and SHA-256 hex hashing. encrypt derives a 256-bit
 * key from the password and a random 32-byte salt through PBKDF2, then prefixes the salt and a
 * random IV to the ciphertext. decrypt splits that same layout back apart and derives the same
 * key, so both methods must agree on salt length, IV length and iteration count. Checked crypto
 * exceptions are rethrown as unchecked RuntimeException.
 */
package com.garlaro.hce_wallet.utils;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final String AES_CIPHER = "AES/CBC/PKCS5Padding";

    private static final String PBKDF2_HMAC_SHA1 = "PBKDF2WithHmacSHA1";

    /** Key (in bits) used for generating secrets. */
    private static final int KEY_LEN = 256;

    /** The salt length in bytes. */
    private static final int SALT_LEN = KEY_LEN / 8;

    /** The initialization vector length (128 bits). */
    private static final int IV_LEN = 16;

    public CryptoUtils() {
    }

    public String hashString(String str) {
        if (str == null) {
            return null;
        }

        // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        return hashBytes(str.getBytes());
    }

    public String hashBytes(byte[] bytes) {
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            byte[] contentHash = digester.digest(bytes);
            StringBuilder sb = new StringBuilder(64);

            for (byte b : contentHash) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte yields
                // exactly two hex digits and the 32-byte digest becomes 64 characters.
                sb.append(String.format("%02x", b & 0xff));
            }

            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new RuntimeException();
        }
    }

    public byte[] encrypt(byte[] content, String password) {

        try {
            Cipher cipher = Cipher.getInstance(AES_CIPHER);
            SecureRandom sr = new SecureRandom();

            // generate key
            byte[] salt = new byte[SALT_LEN];
            sr.nextBytes(salt);
            // This iteration count must equal the one used in decrypt, or the derived key differs
            // and decryption fails.
            SecretKey key = deriveKey(salt, password, 1);

            // generate iv
            byte[] iv = new byte[IV_LEN];
            sr.nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

            // PKCS5 padding rounds up to the next 16-byte block, e.g. 20 bytes of content become
            // 32 bytes of ciphertext, and exactly 16 bytes also become 32.
            byte[] ciphertext = cipher.doFinal(content);

            // result:  salt 32B | iv 16B | ciphertext
            byte[] ciphertextAndIv = new byte[salt.length + iv.length + ciphertext.length];
            System.arraycopy(salt, 0, ciphertextAndIv, 0, salt.length);
            System.arraycopy(iv, 0, ciphertextAndIv, salt.length, iv.length);
            System.arraycopy(ciphertext, 0, ciphertextAndIv, salt.length + iv.length, ciphertext.length);

            return ciphertextAndIv;
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] decrypt(byte[] ciphertextAndIv, String password) {

        // Offsets mirror encrypt's layout: bytes 0-31 are the salt, 32-47 the IV, and the rest the
        // ciphertext; an input under 48 bytes makes one of these copies throw before any
        // decryption.
        byte[] salt = Arrays.copyOfRange(ciphertextAndIv, 0, SALT_LEN);
        byte[] iv = Arrays.copyOfRange(ciphertextAndIv, SALT_LEN, SALT_LEN + IV_LEN);
        byte[] ciphertext = Arrays.copyOfRange(ciphertextAndIv, SALT_LEN + IV_LEN, ciphertextAndIv.length);

        SecretKey key = deriveKey(salt, password, 1);

        AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);

        try {
            Cipher cipher = Cipher.getInstance(AES_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            // A wrong password or altered data usually surfaces here as a padding failure, which
            // is logged and rethrown unchecked.
            return cipher.doFinal(ciphertext);
        } catch (GeneralSecurityException e) {
            Logger.logException(e);
            throw new RuntimeException();
        }
    }

    private SecretKey deriveKey(byte[] salt, String password, int iterations) {

        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(PBKDF2_HMAC_SHA1);
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, iterations, KEY_LEN);
            SecretKey key = factory.generateSecret(keySpec);
            // PBKDF2 returns a generic secret; rewrapping its bytes as an AES SecretKeySpec is
            // what lets Cipher accept it for AES.
            return new SecretKeySpec(key.getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            Logger.logException(e);
            throw new RuntimeException(e);
        }
    }
}
