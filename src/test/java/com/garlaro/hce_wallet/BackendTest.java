package com.garlaro.hce_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlaro.hce_wallet.di.AppModule;
import com.garlaro.hce_wallet.di.PublicKeyFactory;
import com.garlaro.hce_wallet.di.PublicKeyListFactory;
import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.json.JacksonConverterFactory;
import com.garlaro.hce_wallet.state.JwtSessionValidator;
import com.garlaro.hce_wallet.state.JwtSessionValidatorInjector;
import com.garlaro.hce_wallet.utils.CertificatePins;
import com.garlaro.hce_wallet.utils.CryptoUtils;
import com.garlaro.hce_wallet.utils.RsaEncryptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.model.ChangePinRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardResponse;
import com.garlaro.hce_wallet.wsapi.model.GetTransactionsResponse;
import com.garlaro.hce_wallet.wsapi.model.LoginRequestBody;
import com.garlaro.hce_wallet.wsapi.model.LoginResponse;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.VerifyOTPRequestBody;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;
import java.security.Security;
import java.util.Collections;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import pl.sgb.wallet.R;
import retrofit2.Retrofit;
import walletserver.WalletServer;

/**
 * The app's server API against the wallet server stand-in, over TLS 1.2 with the app's own trust
 * store asset and certificate pins (built the way di.NetworkModule builds its client).
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private static final String FINGERPRINT = "device-1";

    private final Context context = RuntimeEnvironment.getApplication();
    private final WalletConfig config = new WalletConfig(context);
    private final CryptoUtils hash = new CryptoUtils();
    private WalletServer server;
    private String token;
    private int sequence;

    private WalletServerService start(String sessionSeconds) throws Exception {
        // BKS is a platform keystore type on devices; on the JVM Bouncy Castle provides it.
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        String url = context.getString(R.string.ws_url);
        Properties p = new Properties();
        p.setProperty("walletserver.keystore", System.getProperty("walletserver.keystore"));
        p.setProperty("walletserver.port", String.valueOf(Uri.parse(url).getPort()));
        p.setProperty("walletserver.certificateHash", config.getCertificateHash());
        p.setProperty("walletserver.sessionSeconds", sessionSeconds);
        server = new WalletServer(p).start();

        KeyStore trust = KeyStore.getInstance("BKS");
        trust.load(context.getAssets().open(config.getWebServiceId()), config.getWebServiceId().toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext ssl = SSLContext.getInstance(config.getTlsProtocol());
        ssl.init(null, tmf.getTrustManagers(), null);
        CertificatePinner.Builder pins = new CertificatePinner.Builder();
        for (String pin : CertificatePins.loadPins(context, config.getWebServiceId(), config.getWebServiceId()))
            pins.add(Uri.parse(url).getHost(), pin);
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(ssl.getSocketFactory())
                .certificatePinner(pins.build())
                .connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2).build()))
                // what AuthInterceptor adds (it does not compile yet: DeviceFingerprint)
                .addInterceptor(chain -> {
                    okhttp3.Request.Builder b = chain.request().newBuilder().header("X-Device-Fingerprint", FINGERPRINT);
                    if (token != null && chain.request().header(WalletServerService.TOKEN_HEADER) == null)
                        b.header(WalletServerService.TOKEN_HEADER, token);
                    return chain.proceed(b.build());
                })
                .build();
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper)).build()
                .create(WalletServerService.class);
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** LoginUseCase.requestLogin's hashes: h2 = hash(certHash + pin), h3 = hash(certHash + fingerprint + h2 + seq). */
    private LoginResponse login(WalletServerService ws, String pin) throws Exception {
        LoginRequestBody body = new LoginRequestBody();
        body.setSequenceNumber(++sequence);
        String h2 = hash.hashString(config.getCertificateHash() + pin);
        String h3 = hash.hashString(config.getCertificateHash() + FINGERPRINT + h2 + sequence);
        return ws.login(h3, body).execute().body();
    }

    private JwtSessionValidator validator(String rawToken) {
        JwtSessionValidator v = new JwtSessionValidator();
        JwtSessionValidatorInjector.setPublicKeys(v, PublicKeyListFactory.provideChecked(new AppModule(context), context, config));
        v.storeToken(rawToken);
        return v;
    }

    @Test
    public void registersLogsInAndRegistersACardWithOtp() throws Exception {
        WalletServerService ws = start("300");
        assertTrue(ws.preRegisterWallet(new PreRegisterWalletRequestBody()).execute().body().isSuccess());
        assertTrue(ws.preRegisterWallet(new PreRegisterWalletRequestBody()).execute().body().isAlreadyPreRegisteredErrorCode());
        token = ws.registerWallet(new RegisterWalletRequestBody()).execute().body().getToken();
        assertTrue(validator(token).isValid());
        ChangePinRequestBody pin = new ChangePinRequestBody();
        pin.setOldPin("");
        pin.setPin("4821");
        assertTrue(ws.changePin(pin).execute().body().isSuccess());

        LoginResponse r = login(ws, "4821");
        assertTrue(r.isSuccess());
        assertTrue(validator(r.getToken()).isValid());
        token = r.getToken();

        RsaEncryptor rsa = new RsaEncryptor(PublicKeyFactory.provideChecked(new AppModule(context), context, config));
        DigitizeCardRequestBody.CardDetails card = new DigitizeCardRequestBody.CardDetails();
        card.setPAN(rsa.encrypt("5500000000000004"));
        card.setExpirationDate(rsa.encrypt("12/29"));
        card.setSecureCode(rsa.encrypt("123"));
        DigitizeCardRequestBody digitize = new DigitizeCardRequestBody();
        digitize.setCardDetails(card);
        DigitizeCardResponse d = ws.digitizeCard(digitize).execute().body();
        assertEquals("**** **** **** 0004", d.getMaskedPAN());
        assertTrue(ws.digitizeCard(digitize).execute().body().isAlreadyRegistered());
        assertTrue(ws.getTransactions(d.getTokenID()).execute().body().isCardRegistrationInProgressError());

        VerifyOTPRequestBody otp = new VerifyOTPRequestBody();
        otp.setCorrelationId(d.getCorrelationID());
        otp.setOtp("x");
        assertTrue(ws.verifyOTP(otp).execute().body().isWrongOTPErrorResponse());
        otp.setOtp(server.sentOtp(d.getCorrelationID()));
        assertEquals("ACTIVE", ws.verifyOTP(otp).execute().body().getTokenStatus());

        server.addTransaction(d.getTokenID(), "Shop", -1250, "985", "P");
        server.addTransaction(d.getTokenID(), "Bank", 5000, "985", "C");
        assertEquals("3750", ws.getBalance(d.getTokenID()).execute().body().getBalance());
        GetTransactionsResponse t = ws.getTransactions(d.getTokenID()).execute().body();
        assertEquals("Bank", t.getTransactionArray().get(0).getMerchantName());
        assertEquals(2, t.getTransactionArray().size());

        assertTrue(ws.logout(token).execute().body().isSuccess());
        assertTrue(ws.getAllCards().execute().body().isSessionExpiredErrorResponse());
    }

    @Test
    public void wrongPinLocksAndSessionsExpire() throws Exception {
        WalletServerService ws = start("2");
        server.addWallet(FINGERPRINT, "1111");
        LoginResponse r = login(ws, "1111");
        token = r.getToken();
        JwtSessionValidator session = validator(token);
        assertTrue(session.isValid());
        assertNotNull(ws.getConfiguration().execute().body().getCachePeriod());
        Thread.sleep(3100);
        assertFalse(session.isValid());
        assertTrue(ws.getConfiguration().execute().body().isSessionExpiredErrorResponse());

        assertTrue(login(ws, "2222").isWrongPinErrorResponse());
        assertTrue(login(ws, "2222").isWrongPinErrorResponse());
        assertTrue(login(ws, "2222").isAccountLockedErrorResponse());
        assertTrue(login(ws, "1111").isAccountLockedErrorResponse());
    }
}
