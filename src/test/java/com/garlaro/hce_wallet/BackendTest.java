package com.garlaro.hce_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.garlaro.hce_wallet.di.AppModule;
import com.garlaro.hce_wallet.di.PublicKeyFactory;
import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.ui.pin.LoginPresenter;
import com.garlaro.hce_wallet.use_cases.LoginUseCase;
import com.garlaro.hce_wallet.utils.RsaEncryptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.AccountLockedException;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;
import com.garlaro.hce_wallet.wsapi.model.ChangePinRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardRequestBody;
import com.garlaro.hce_wallet.wsapi.model.DigitizeCardResponse;
import com.garlaro.hce_wallet.wsapi.model.GetTransactionsResponse;
import com.garlaro.hce_wallet.wsapi.model.PreRegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.RegisterWalletRequestBody;
import com.garlaro.hce_wallet.wsapi.model.VerifyOTPRequestBody;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Properties;

import pl.sgb.wallet.R;
import walletserver.WalletServer;

/**
 * The app's login use case and server API, both taken from WalletApplication's Dagger graph, against
 * the wallet server stand-in: requests go through the graph's NetworkModule client (TLS 1.2, trust
 * store asset, certificate pins, AuthInterceptor with the app's fingerprint and session token).
 */
public class BackendTest extends JobTestBase {

    private final WalletConfig config = new WalletConfig(app);
    private LoginUseCase login;
    private WalletServerService ws;
    private SessionManager session;

    private void start(String sessionSeconds) throws Exception {
        server.stop(); // again with this session length
        Properties p = new Properties();
        p.setProperty("walletserver.keystore", System.getProperty("walletserver.keystore"));
        p.setProperty("walletserver.port", String.valueOf(Uri.parse(app.getString(R.string.ws_url)).getPort()));
        p.setProperty("walletserver.certificateHash", config.getCertificateHash());
        p.setProperty("walletserver.sessionSeconds", sessionSeconds);
        server = new WalletServer(p).start();

        // the login screen's presenter, injected as the app injects it
        LoginPresenter presenter = new LoginPresenter();
        app.getGraph().injectLoginPresenter(presenter);
        login = ReflectionHelpers.getField(presenter, "loginUseCase");
        ws = ReflectionHelpers.getField(login, "walletServerService");
        session = ReflectionHelpers.getField(login, "state");
    }

    private void login(String pin, Class<? extends GenericWalletServerAPIException> error) throws Exception {
        login.setPin(pin);
        try {
            login.loginAndSync();
            if (error != null) fail("no " + error.getSimpleName());
        } catch (GenericWalletServerAPIException e) {
            if (error == null || e.getClass() != error) throw e;
        }
    }

    @Test
    public void registersLogsInAndRegistersACardWithOtp() throws Exception {
        start("300");
        assertTrue(ws.preRegisterWallet(new PreRegisterWalletRequestBody()).execute().body().isSuccess());
        assertTrue(ws.preRegisterWallet(new PreRegisterWalletRequestBody()).execute().body().isAlreadyPreRegisteredErrorCode());
        session.setToken(ws.registerWallet(new RegisterWalletRequestBody()).execute().body().getToken(),
                SessionManager.TokenStatus.Session);
        assertTrue(session.isValid());
        ChangePinRequestBody pin = new ChangePinRequestBody();
        pin.setOldPin("");
        pin.setPin("4821");
        assertTrue(ws.changePin(pin).execute().body().isSuccess());

        session.clearSession();
        login("4821", null);
        assertTrue(session.isValid());
        String token = session.getToken();

        RsaEncryptor rsa = new RsaEncryptor(PublicKeyFactory.provideChecked(new AppModule(app), app, config));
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
        assertEquals("1", ws.verifyOTP(otp).execute().body().getTokenStatus());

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
        start("2");
        server.addWallet(app.getGraph().getState().getFingerprint(), "1111");
        login("1111", null);
        assertTrue(session.isValid());
        assertNotNull(ws.getConfiguration().execute().body().getCachePeriod());
        Thread.sleep(3100);
        assertFalse(session.isValid());
        assertTrue(ws.getConfiguration().execute().body().isSessionExpiredErrorResponse());

        login("2222", WrongPinException.class);
        login("2222", WrongPinException.class);
        login("2222", AccountLockedException.class);
        login("1111", AccountLockedException.class);
    }
}
