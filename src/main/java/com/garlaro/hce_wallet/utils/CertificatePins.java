/*
 * Builds okhttp pin strings from every certificate in a BKS keystore bundled in the app assets,
 * for use with a CertificatePinner. Any load or read failure is rethrown as IllegalStateException,
 * so a caller never gets a partial list.
 */
package com.garlaro.hce_wallet.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import okhttp3.CertificatePinner;

public class CertificatePins {
    public static List<String> loadPins(Context context, String bksFileName, String password) {
        List<String> pins = new ArrayList<>();
        try {
            KeyStore ks = KeyStore.getInstance("BKS");
            try (InputStream in = context.getAssets().open(bksFileName)) {
                ks.load(in, password.toCharArray());
            }
            Enumeration<String> aliases = ks.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Adds one pin per alias, in the keystore's enumeration order; an empty keystore
                // yields an empty list.
                pins.add(CertificatePinner.pin(ks.getCertificate(alias)));
            }

        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("Unable to load certificate pins", e);
        }
        return pins;
    }
}
