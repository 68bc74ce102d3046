package com.garlaro.hce_wallet.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * Encrypts card data for the wallet server with its RSA public key (PKCS#1 v1.5 padding); the
 * result is Base64 without line breaks.
 */
public class RsaEncryptor {

    private static final String RSA_CIPHER = "RSA/ECB/PKCS1Padding";

    private final PublicKey publicKey;

    public RsaEncryptor(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public String encrypt(String plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(RSA_CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(plain.getBytes(Charset.forName("UTF-8")));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
