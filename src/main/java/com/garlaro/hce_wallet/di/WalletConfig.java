package com.garlaro.hce_wallet.di;

import android.content.Context;

import java.util.Properties;

import pl.sgb.wallet.R;

/**
 * The app's build configuration, read from string resources. It is also the property set handed
 * to the payment SDK when its kit is created.
 */
public class WalletConfig extends Properties {

    private static final String PRIMARY_KEY_ALIAS = "primaryKeyAlias";
    private static final String JWT_PREFIX = "jwtPrefix";
    private static final String WEB_SERVICE_ID = "webServiceId";
    private static final String TLS_PROTOCOL = "tlsProtocol";
    private static final String TENANT_ID = "tenantId";
    private static final String FLAVOR = "flavor";
    private static final String CERTIFICATE_HASH = "certificateHash";

    public WalletConfig(Context context) {
        setProperty(PRIMARY_KEY_ALIAS, context.getString(R.string.config_primary_key_alias));
        setProperty(JWT_PREFIX, context.getString(R.string.config_jwt_prefix));
        setProperty(WEB_SERVICE_ID, context.getString(R.string.config_web_service_id));
        setProperty(TLS_PROTOCOL, context.getString(R.string.config_tls_protocol));
        setProperty(TENANT_ID, context.getString(R.string.config_tenant_id));
        setProperty(FLAVOR, context.getString(R.string.config_flavor));
        setProperty(CERTIFICATE_HASH, context.getString(R.string.config_certificate_hash));
    }

    /** Asset name, and password, of the keystore holding the card-data encryption key. */
    public String getPrimaryKeyAlias() {
        return getProperty(PRIMARY_KEY_ALIAS);
    }

    /** Asset name, and password, of the keystore holding the session (JWT) verification keys. */
    public String getJwtPrefix() {
        return getProperty(JWT_PREFIX);
    }

    /** Asset name, and password, of the web service truststore and its certificate pins. */
    public String getWebServiceId() {
        return getProperty(WEB_SERVICE_ID);
    }

    public String getTlsProtocol() {
        return getProperty(TLS_PROTOCOL);
    }

    public String getTenantId() {
        return getProperty(TENANT_ID);
    }

    public String getFlavor() {
        return getProperty(FLAVOR);
    }

    /** Hash of the app's signing certificate, mixed into the login hashes. */
    public String getCertificateHash() {
        return getProperty(CERTIFICATE_HASH);
    }
}
