/*
 * Supplies configuration, public keys read from bundled BKS keystores, a CryptoUtils instance and
 * several SimpleDateFormat patterns to the factories in this package. Each method builds a new
 * object per call; the two key loaders print any failure and return null, which the factories'
 * null checks turn into NullPointerException.
 */
package com.garlaro.hce_wallet.di;

import android.content.Context;

import com.garlaro.hce_wallet.utils.CryptoUtils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public WalletConfig provideConfig(){
        return new WalletConfig(context);
    }

    /**
     * Opens the asset named by config.getPrimaryKeyAlias(), uses that same string as the store
     * password, and returns the key of the first alias only; an empty store makes nextElement
     * throw, which the catch turns into null.
     */
    PublicKey loadPublicKey(Context context, WalletConfig config){
        try (InputStream in = context.getAssets().open(config.getPrimaryKeyAlias())) {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(in, config.getPrimaryKeyAlias().toCharArray());
            java.security.cert.Certificate cert = keyStore.getCertificate(keyStore.aliases().nextElement());
            return cert.getPublicKey();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One key per alias, in the store's enumeration order; an empty store gives an empty list
     * rather than null.
     */
    List<PublicKey> loadPublicKeys(Context context, WalletConfig config) {
        try (InputStream in = context.getAssets().open(config.getJwtPrefix())) {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            keyStore.load(in, config.getJwtPrefix().toCharArray());
            List<PublicKey> keys = new ArrayList<>();
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                java.security.cert.Certificate cert = keyStore.getCertificate(aliases.nextElement());
                keys.add(cert.getPublicKey());
            }
            return keys;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    CryptoUtils createHelper() {
        return new CryptoUtils();
    }

    /**
     * A fresh instance per call matters because SimpleDateFormat keeps mutable state and is not
     * thread-safe; Locale.US fixes digits and symbols whatever the device locale.
     */
    SimpleDateFormat createDateTimeFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US);
    }

    SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    }

    SimpleDateFormat createLocalDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    }

    SimpleDateFormat createTimeFormat() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US);
    }

    SimpleDateFormat createArchiveDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US);
    }
}
