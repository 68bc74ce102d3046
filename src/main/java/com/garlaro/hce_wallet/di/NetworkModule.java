/*
 * Builds the HTTPS stack for the wallet web service. The constructor may update the security
 * provider on older devices. The trust store and certificate pins come from assets named by
 * WalletConfig, and createHttpClient combines them with an auth interceptor, TLS 1.2 and fixed
 * timeouts. createRetrofit puts a Jackson converter over that client, and
 * createWalletServerService turns the Retrofit instance into the service interface. The parameter
 * types set the order: socket factory and pinner first, then the client, then Retrofit, then the
 * service.
 */
package com.garlaro.hce_wallet.di;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.json.JacksonConverterFactory;
import com.garlaro.hce_wallet.utils.CertificatePins;
import com.garlaro.hce_wallet.utils.Logger;
import com.garlaro.hce_wallet.utils.TlsSocketFactory;
import com.garlaro.hce_wallet.wsapi.AuthInterceptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import pl.sgb.wallet.R;

import retrofit2.Retrofit;

public class NetworkModule {

    public NetworkModule(Context context) {
        // Runs during construction, and every factory method here needs a module instance, so the
        // provider step happens before any client is built.
        installSecurityProvider(context);
    }

    /**
     * Installs an updated security provider on devices older than Lollipop.
     */
    private void installSecurityProvider(Context context) {
        // The update is requested only below API 21; any failure is logged and ignored, so startup
        // continues with the platform provider.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                Logger.logMessage("scprv");
                com.google.android.gms.security.ProviderInstaller.installIfNeeded(context);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    String getWsUrl(Context context){
        return context.getString(R.string.ws_url);
    }

    CertificatePinner createCertificatePinner(Context context, String url, WalletConfig config) {
        String host = Uri.parse(url).getHost();
        // The service id is passed as both string arguments to loadPins; each returned pin is
        // bound to the host parsed from url.
        List<String> pins = CertificatePins.loadPins(context, config.getWebServiceId(), config.getWebServiceId());

        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        for(String pin: pins) {
            builder.add(host, pin);
        }
        return builder.build();
    }

    SSLSocketFactory createSslSocketFactory(Context context, WalletConfig config) {
        try {
            SSLContext sslCon = SSLContext.getInstance(config.getTlsProtocol());
            KeyStore boks = KeyStore.getInstance("BKS");
            // The asset name doubles as the keystore password; because the trust managers are
            // built from this store alone, only its certificates act as trusted roots.
            try (InputStream in = context.getAssets().open(config.getWebServiceId())) {
                boks.load(in, config.getWebServiceId().toCharArray());
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(boks);
            // Null key managers mean no client certificate is offered; a null SecureRandom selects
            // the default source.
            sslCon.init(null, tmf.getTrustManagers(), null);
            return sslCon.getSocketFactory();
        } catch (Exception e) {
            Logger.logException(e);
            // Any failure is logged and rethrown unchecked, so no socket factory is returned
            // without this trust setup.
            throw new RuntimeException(e);
        }
    }

    OkHttpClient createHttpClient(SSLSocketFactory sslSocketFactory, CertificatePinner certificatePinner,
                                  AuthInterceptor authInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.certificatePinner(certificatePinner);
        builder.addInterceptor(authInterceptor);

        // Below API 22 the factory is wrapped in TlsSocketFactory; if wrapping throws, the
        // unwrapped factory is used so a client is still built.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                builder.sslSocketFactory(new TlsSocketFactory(sslSocketFactory));
            } catch (Exception e) {
                Logger.logException(e);
                builder.sslSocketFactory(sslSocketFactory);
            }
        } else {
            builder.sslSocketFactory(sslSocketFactory);
        }

        // Only TLS 1.2 with the MODERN_TLS cipher suites is allowed and no cleartext spec is
        // listed, so plain HTTP and older TLS versions fail to connect.
        builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build()));

        // 20 s to connect, 30 s per read, 20 s per write.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    Retrofit createRetrofit(OkHttpClient client, String baseUrl, ObjectMapper mapper) {
        // Retrofit rejects a base URL whose path does not end in a slash, so baseUrl must end with
        // one; request and response bodies use the given mapper.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build();
    }

    WalletServerService createWalletServerService(Retrofit retrofit) {
        // Returns a proxy whose interface methods issue requests through this Retrofit instance.
        return retrofit.create(WalletServerService.class);
    }
}
