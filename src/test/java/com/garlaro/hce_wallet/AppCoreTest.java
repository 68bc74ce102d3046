package com.garlaro.hce_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garlaro.hce_wallet.di.AppComponent;
import com.garlaro.hce_wallet.state.DeviceFingerprint;
import com.garlaro.hce_wallet.state.SessionManager;
import com.garlaro.hce_wallet.state.SessionManagerFactory;
import com.garlaro.hce_wallet.state.SessionValidator;
import com.garlaro.hce_wallet.state.stored.CardStore;
import com.garlaro.hce_wallet.state.stored.OnboardingState;
import com.garlaro.hce_wallet.state.stored.model.CardId;
import com.garlaro.hce_wallet.ui.card.CardDetailsActivity;
import com.garlaro.hce_wallet.use_cases.BaseUseCaseSetters;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCase;
import com.garlaro.hce_wallet.use_cases.DeleteCardUseCaseInjector;
import com.garlaro.hce_wallet.use_cases.ResetWalletUseCase;
import com.garlaro.hce_wallet.utils.ByteUtils;
import com.garlaro.hce_wallet.utils.CardNumberValidator;
import com.garlaro.hce_wallet.utils.FeatureFlags;
import com.garlaro.hce_wallet.wsapi.AuthInterceptor;
import com.garlaro.hce_wallet.wsapi.WalletServerService;
import com.garlaro.hce_wallet.wsapi.exceptions.GenericWalletServerAPIException;
import com.garlaro.hce_wallet.wsapi.exceptions.SessionExpiredException;
import com.garlaro.hce_wallet.wsapi.exceptions.WrongPinException;
import com.garlaro.hce_wallet.wsapi.model.DeleteCardResponse;
import com.garlaro.hce_wallet.wsapi.model.LoginRequestBody;
import com.garlaro.hce_wallet.json.JacksonConverterFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Response;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
@Config(application = WalletApplication.class)
public class AppCoreTest {

    // --- the Application and its Dagger graph

    @Test
    public void applicationBuildsGraphThatSharesSingletons() {
        WalletApplication app = (WalletApplication) RuntimeEnvironment.getApplication();
        assertSame(app, WalletApplication.getInstance());
        AppComponent graph = app.getGraph();
        assertNotNull(graph);
        assertSame(graph.getStoredCards(), graph.getStoredCards());
        assertSame(graph.getStoredState(), graph.getStoredState());
        assertSame(graph.getStateHolder(), graph.getStateHolder());
        assertSame(graph.getState(), graph.getDeviceFingerprintHelper());
    }

    /** Needs the session-key keystore asset named by R.string.config_jwt_prefix. */
    @Test
    public void applicationInjectsAnActivityFromItsGraph() throws Exception {
        WalletApplication app = (WalletApplication) RuntimeEnvironment.getApplication();
        AppComponent graph = app.getGraph();
        CardDetailsActivity activity = new CardDetailsActivity();
        app.inject(activity);
        assertSame(graph.getStoredCards(), ReflectionHelpers.getField(activity, "store"));
        assertSame(graph.getStoredState(), ReflectionHelpers.getField(activity, "storedState"));
        assertNotNull(ReflectionHelpers.getField(activity, "sessionState"));
    }

    // --- use-case error mapping (BaseUseCase checks on a wallet server response)

    @Test
    public void deleteCardMapsServerResultsToErrorsAndRemovesCardOnSuccess() throws Exception {
        List<String> cardCalls = new ArrayList<>();
        boolean[] reset = new boolean[1];
        SessionManager session = session();

        assertThrows(deleteCard(null, true, cardCalls, reset, session), GenericWalletServerAPIException.class,
                "DCR/" + GenericWalletServerAPIException.NO_RESPONSE);
        assertThrows(deleteCard(response("02", null), true, cardCalls, reset, session), WrongPinException.class, "DCR/02");
        assertThrows(deleteCard(response("01", null), true, cardCalls, reset, session),
                GenericWalletServerAPIException.class, "DCR/01");
        // an expired session wins over a wrong PIN; the wallet is reset only while not yet activated
        assertThrows(deleteCard(response("11", null), true, cardCalls, reset, session), SessionExpiredException.class, null);
        assertFalse(reset[0]);
        assertThrows(deleteCard(response("11", null), false, cardCalls, reset, session), SessionExpiredException.class, null);
        assertTrue(reset[0]);
        assertTrue(cardCalls.isEmpty());

        assertNull(deleteCard(response("00", "new-token"), true, cardCalls, reset, session).createObservable().toBlocking().value());
        assertEquals(Arrays.asList("removeCard"), cardCalls);
        assertEquals("new-token", session.getToken());
    }

    // --- server requests

    @Test
    public void authInterceptorAddsFingerprintAndSessionTokenUnlessCallNamesItsOwn() throws Exception {
        SessionManager session = session();
        session.setToken("session-token", SessionManager.TokenStatus.Session);
        AuthInterceptor interceptor = new AuthInterceptor(new DeviceFingerprint() {
            @Override
            public String getFingerprint() {
                return "fp";
            }
        }, session);

        Request plain = intercepted(interceptor, new Request.Builder().url("https://localhost/cards").build());
        assertEquals("fp", plain.header(AuthInterceptor.FINGERPRINT_HEADER));
        assertEquals("session-token", plain.header(WalletServerService.TOKEN_HEADER));
        Request logout = intercepted(interceptor, new Request.Builder().url("https://localhost/session")
                .header(WalletServerService.TOKEN_HEADER, "old-token").build());
        assertEquals("old-token", logout.header(WalletServerService.TOKEN_HEADER));
    }

    @Test
    public void walletServerServiceBuildsARequestForEveryCall() throws Exception {
        WalletServerService service = new Retrofit.Builder().baseUrl("https://localhost/wallet/")
                .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper())).build()
                .create(WalletServerService.class);
        for (Method m : WalletServerService.class.getDeclaredMethods()) {
            Object[] args = new Object[m.getParameterTypes().length];
            for (int i = 0; i < args.length; i++) {
                Class<?> t = m.getParameterTypes()[i];
                args[i] = t == String.class ? "id-" + i : t.newInstance();
            }
            Request request = ((retrofit2.Call<?>) m.invoke(service, args)).request();
            assertTrue(m.getName(), request.url().encodedPath().startsWith("/wallet/"));
        }
        Request login = service.login("h3", new LoginRequestBody()).request();
        assertEquals("POST", login.method());
        assertEquals("h3", login.header(WalletServerService.LOGIN_HASH_HEADER));
        assertEquals("/wallet/cards/id-0/balance", service.getBalance("id-0").request().url().encodedPath());
    }

    // --- utilities

    @Test
    public void cardNumberValidatorAppliesLuhn() {
        assertTrue(CardNumberValidator.isValid("4111111111111111"));
        assertTrue(CardNumberValidator.isValid("5555555555554444"));
        assertFalse(CardNumberValidator.isValid("4111111111111112"));
        assertFalse(CardNumberValidator.isValid("41111111111x1111"));
        assertFalse(CardNumberValidator.isValid(""));
    }

    @Test
    public void byteUtilsConvertHexAndBcd() {
        byte[] id = {0x00, 0x1F, (byte) 0xA0, (byte) 0xFF};
        assertEquals("001FA0FF", ByteUtils.toHexString(id));
        assertTrue(Arrays.equals(id, ByteUtils.toBytes("001fa0ff")));
        assertTrue(Arrays.equals(id, ByteUtils.toBytes(ByteUtils.bytesToString(id))));
        assertEquals("000000012345", ByteUtils.toDigitString(new byte[]{0, 0, 0, 0x01, 0x23, 0x45}));
        try {
            ByteUtils.toDigitString(new byte[]{0x1A});
            fail("a nibble above 9 is not BCD");
        } catch (IllegalArgumentException expected) {
        }
        try {
            ByteUtils.toBytes("ABC");
            fail("odd length");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void featureFlagsTrackWhetherAnActivityIsResumed() {
        FeatureFlags flags = new FeatureFlags();
        while (FeatureFlags.isAppInForeground()) {
            flags.onActivityPaused(null); // screens of other tests in this JVM may still count as resumed
        }
        flags.onActivityPaused(null);
        assertFalse(FeatureFlags.isAppInForeground());
        flags.onActivityResumed(null);
        flags.onActivityResumed(null);
        flags.onActivityPaused(null);
        assertTrue(FeatureFlags.isAppInForeground());
        flags.onActivityPaused(null);
        flags.onActivityPaused(null);
        assertFalse(FeatureFlags.isAppInForeground());
        flags.onActivityResumed(null);
        assertTrue(FeatureFlags.isAppInForeground());
        flags.onActivityPaused(null);
    }

    // --- helpers

    private static SessionManager session() {
        final String[] stored = new String[1];
        return SessionManagerFactory.provideInstance(() -> (SessionValidator) Proxy.newProxyInstance(
                SessionValidator.class.getClassLoader(), new Class<?>[]{SessionValidator.class}, (p, m, a) -> {
                    if (m.getName().equals("storeToken")) stored[0] = (String) a[0];
                    return m.getName().equals("isValid") ? stored[0] != null : null;
                }));
    }

    private static DeleteCardResponse response(String result, String token) {
        DeleteCardResponse r = new DeleteCardResponse();
        r.setResult(result);
        r.setToken(token);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static DeleteCardUseCase deleteCard(final DeleteCardResponse body, final boolean activated,
                                                final List<String> cardCalls, final boolean[] reset, SessionManager session) {
        DeleteCardUseCase useCase = new DeleteCardUseCase().configure(CardId.create(null, "token-1"), "1234");
        DeleteCardUseCaseInjector.setWalletServer(useCase, proxy(WalletServerService.class,
                (p, m, a) -> proxy(retrofit2.Call.class, (cp, cm, ca) -> Response.success(body))));
        DeleteCardUseCaseInjector.setCardStore(useCase, proxy(CardStore.class, (p, m, a) -> {
            cardCalls.add(m.getName());
            return null;
        }));
        BaseUseCaseSetters.setStoredState(useCase, proxy(OnboardingState.class,
                (p, m, a) -> m.getName().equals("isActivated") ? activated : null));
        BaseUseCaseSetters.setState(useCase, session);
        Provider<ResetWalletUseCase> resetProvider = () -> new ResetWalletUseCase() {
            @Override
            public Void resetWallet() {
                reset[0] = true;
                return null;
            }
        };
        BaseUseCaseSetters.setActivationProvider(useCase, resetProvider);
        return useCase;
    }

    private static void assertThrows(DeleteCardUseCase useCase, Class<? extends Exception> type, String message) {
        try {
            useCase.doWork();
            fail("expected " + type.getSimpleName());
        } catch (Exception e) {
            assertEquals(type, e.getClass());
            if (message != null) assertEquals(message, e.getMessage());
        }
    }

    private static Request intercepted(Interceptor interceptor, final Request request) throws Exception {
        final Request[] seen = new Request[1];
        interceptor.intercept(proxy(Interceptor.Chain.class, (p, m, a) -> {
            if (m.getName().equals("request")) return request;
            if (m.getName().equals("proceed")) seen[0] = (Request) a[0];
            return null;
        }));
        return seen[0];
    }
}
