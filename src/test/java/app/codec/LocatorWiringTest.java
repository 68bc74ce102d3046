package app.codec;

import android.app.Application;
import android.content.pm.PackageManager;

import com.garlaro.hce_wallet.di.WalletConfig;
import com.garlaro.hce_wallet.plugin.SeitcPluginImpl;
import com.syradex.mobile.seitc.api.ByteResultCallback;
import com.syradex.mobile.seitc.api.Command;
import com.syradex.mobile.seitc.api.SeitcKitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service locator's wiring: its worker threads, the guarded card store and the server
 * commands served on it, the payment session's command task, what the locator builds for each
 * kind, and the app's plugin when the SDK's entry stops at its first lookup by a hidden name.
 */
@RunWith(RobolectricTestRunner.class)
public class LocatorWiringTest {

    /** Records "method:args" of every call and answers from {@code answers} by method name. */
    private static <T> T fake(Class<T> type, final Map<String, Object> answers, final List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                StringBuilder call = new StringBuilder(method.getName());
                for (Object arg : args == null ? new Object[0] : args) {
                    call.append(':').append(arg instanceof byte[] ? Arrays.toString((byte[]) arg) : arg);
                }
                calls.add(call.toString());
                Object answer = answers.get(method.getName());
                return answer == null && method.getReturnType() == boolean.class ? false : answer;
            }
        }));
    }

    private final List<String> calls = new ArrayList<>();
    private final Map<String, Object> storeAnswers = new HashMap<>();
    private final DataAccess storage = fake(DataAccess.class, storeAnswers, calls);
    private final Map<String, Object> locatorAnswers = new HashMap<>();
    private final ServiceLocator2 locator = fake(ServiceLocator2.class, locatorAnswers, new ArrayList<String>());

    {
        locatorAnswers.put("getCardReader", storage);
        locatorAnswers.put("getGuardedService", new GuardedServiceImpl(locator));
    }

    private static KeyRecord6 card(String label) {
        KeyRecord6 card = new KeyRecord6();
        card.setLabel(label);
        return card;
    }

    @Test
    public void threadFactoryNumbersDaemonThreadsOfOnePriority() {
        NamedThreadFactory factory = new NamedThreadFactory("pool", Thread.MAX_PRIORITY);
        Thread first = factory.newThread(null);
        Thread second = factory.newThread(null);
        assertEquals("pool-1", first.getName());
        assertEquals("pool-2", second.getName());
        assertEquals(Thread.MAX_PRIORITY, second.getPriority());
        assertTrue(first.isDaemon());
    }

    @Test
    public void onlyGuardedCallsHoldTheCardStore() throws Throwable {
        Set<Method> guarded = MethodAnnotations.getAnnotatedMethods(new GuardedServiceImpl(locator),
                GuardedService.class, GuardedCall.class);
        Set<String> names = new HashSet<>();
        for (Method method : guarded) {
            names.add(method.getName());
        }
        assertEquals(new HashSet<>(Arrays.asList("deleteRecord", "store", "disableCard", "enableCard")), names);

        final List<Boolean> held = new ArrayList<>();
        GuardedInvocationHandler handler = new GuardedInvocationHandler(new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                held.add(Thread.holdsLock(storage));
                return null;
            }
        }, guarded, storage);
        handler.invoke(null, GuardedService.class.getMethod("store", String.class), new Object[] {"0A"});
        handler.invoke(null, GuardedService.class.getMethod("lookupRecord", String.class), new Object[] {"0A"});
        assertEquals(Arrays.asList(true, false), held);
    }

    @Test
    public void cardStoreNamesCardsByHexIdAndWipesEachKey() throws Exception {
        GuardedService service = new GuardedServiceImpl(locator);
        KeyRecord6 card = card("RECORD");
        KeyRecord5 first = new KeyRecord5();
        first.setCounter(7);
        KeyRecord5 second = new KeyRecord5();
        second.setCounter(9);
        storeAnswers.put("findEntry", card);
        storeAnswers.put("listItemsFor", Arrays.asList(first, second));

        assertSame(card, service.lookupRecord("0a0B"));
        assertEquals(CipherState.ACTIVE, service.encodeKey(card));
        calls.clear();
        service.store("0A0B");
        assertEquals(Arrays.asList("findEntry:[10, 11]", "listItemsFor:" + card, "deleteItem:7", "deleteItem:9"), calls);

        storeAnswers.put("listItemsFor", Collections.emptyList());
        assertEquals(CipherState.DELETED, service.encodeKey(card));
        calls.clear();
        service.disableCard("0C");
        service.deleteRecord(card);
        assertEquals(Arrays.asList("markInactive:[12]", "removeWithItems:" + card), calls);
    }

    @Test
    public void serverCommandsAnswerWithTheCardsState() throws Exception {
        BlobEntry profile = new BlobEntry();
        profile.setSecret("0A");
        CardProfileHandler profileHandler = new CardProfileHandler(locator);
        assertEquals(Command.CARD_PROFILE, profileHandler.getKeyFilter());
        assertEquals(KeyState.DISABLED, profileHandler.execute(profile, null).getKind().getState());
        storeAnswers.put("findEntry", card("RECORD"));
        storeAnswers.put("listItemsFor", Collections.singletonList(new KeyRecord5()));
        assertEquals(KeyState.ENABLED, profileHandler.execute(profile, null).getKind().getState());

        EnabledKeyItem enable = new EnabledKeyItem();
        enable.setSecret("0D");
        calls.clear();
        assertEquals(KeyState.ENABLED, new SecretBufferCommand(locator).execute(enable, null).getKind().getState());
        assertEquals(Collections.singletonList("markActive:[13]"), calls);

        final List<String> reset = new ArrayList<>();
        locatorAnswers.put("getKeyManager", fake(ActivationService.class, new HashMap<String, Object>(), reset));
        new ResetMpaCommand(locator).execute(new WipedKeyA(), null);
        assertEquals(Collections.singletonList("reset"), reset);
    }

    @Test
    public void keyDataGoesToTheReaderOfTheCardsKind() throws Exception {
        KeyRecord6 card = card("READER");
        storeAnswers.put("findEntry", card);
        List<String> readerCalls = new ArrayList<>();
        locatorAnswers.put("lookupService", fake(ChannelService.class, new HashMap<String, Object>(), readerCalls));
        DataEntry key = new DataEntry();
        key.setSecret("01");
        key.setData("C0FFEE");
        assertEquals(KeyKind.KEY, new KeyCommand2(locator).execute(key, null).getRecordType());
        assertEquals(Collections.singletonList("putRecord:" + card + ":C0FFEE"), readerCalls);
    }

    @Test
    public void commandTaskHandsTheFailureToTheCallback() throws Exception {
        ContactlessSession session = new ContactlessSession(locator);
        final Exception[] failure = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        session.processCommandApdu(new byte[] {0, (byte) 0xA4, 4, 0}, null, new ByteResultCallback() {
            @Override
            public void onSuccess(byte[] response) {
                done.countDown();
            }

            @Override
            public void onFailure(Exception e) {
                failure[0] = e;
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // the locator gave no payment listener: the session is not ready
        assertTrue(failure[0] instanceof IllegalStateException);
        try {
            session.processCommandApdu(null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void locatorBuildsByKindAndStopsAtHiddenNames() {
        ServiceLocator services = new ServiceLocator();
        assertTrue(services.openChannel(KeyTableC.DEFAULT, ProtocolType.SESSION) instanceof ReadResponseHandler);
        assertTrue(services.findFile(ProtocolType.READER) instanceof HeaderWriter);
        assertSame(services.getGuardedService(), services.getGuardedService());
        try {
            // the session's type is read from the class's generic name, split at a hidden string
            services.createConnection(ProtocolType.SESSION, TransactionHandler.class, null);
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            services.getChannelFactory();
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof NoSuchMethodException);
        }
    }

    @Test
    public void eachCardKindHasItsKeyDataReader() {
        ServiceLocator services = new ServiceLocator();
        assertTrue(services.lookupService("TERMINAL") instanceof TerminalParser);
        assertTrue(services.lookupService("MESSAGE") instanceof MessageParser);
    }

    @Test
    public void pluginKeepsNoKitWhenTheSdkStopsAtItsHiddenGetter() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        WalletConfig config = new WalletConfig(app);
        try {
            SeitcKitFactory.getSeitcKit(app, config);
            fail();
        } catch (RuntimeException e) {
            // a.init looks its payment service getter up by a hidden name
            assertTrue(e.getCause() instanceof NoSuchMethodException);
        }

        SeitcPluginImpl plugin = new SeitcPluginImpl(app, config, null);
        assertEquals("unknown", plugin.getSdkVersion());
        assertFalse(plugin.isActivated());
        assertNull(plugin.getUserId());
        try {
            plugin.getPaymentManager();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
