package app.codec;

import com.syradex.mobile.seitc.api.Command;
import com.syradex.mobile.seitc.api.payment.ErrorCode;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The remote-management wiring: steps and the notifications they give, the PIN answers, the
 * commands the server's command kinds are served by, and the answers of a pending server call.
 */
public class TasksWiringTest {

    /** Records the notifications of a flow as "name" or "name:argument". */
    static class Recorder implements StepListener {
        final List<String> calls = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        public void onBegin() { calls.add("begin"); }
        public void onFinish() { calls.add("finish"); }
        public void onError(Exception e, SecretBuffer2 response) {
            errors.add(e);
            calls.add("error:" + (response == null ? null : response.getKeyType()));
        }
        public void onPolicy(SecretBuffer2 policy) { calls.add("policy"); }
        public void onEvent(AbstractRecord event, SecretBuffer2 response) { calls.add("event"); }
        public void onRetry() { calls.add("retry"); }
        public void onCancel() { calls.add("cancel"); }
        public void onNotice(KeyBundle3 notice) { calls.add("notice"); }
    }

    /** A locator answering the named getters with the given objects, every other call with null. */
    private static ServiceLocator2 locator(final Map<String, Object> answers) {
        return (ServiceLocator2) Proxy.newProxyInstance(ServiceLocator2.class.getClassLoader(),
                new Class[] {ServiceLocator2.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return answers.get(method.getName());
                    }
                });
    }

    private final Recorder listener = new Recorder();
    private final Map<String, Object> answers = new HashMap<>();

    private FlowContext context() {
        answers.put("getCertificateStore", listener);
        return new FlowContext(locator(answers));
    }

    private static SessionState session(char[] pin) {
        SessionState session = new SessionState(null, new KeyBlob3(), new CompositeKey());
        session.setPinBuffer(pin);
        return session;
    }

    @Test
    public void aStepThatOpensASessionBeginsItAndOneThatClosesItFinishesIt() {
        final FlowContext context = context();
        final SessionState opened = session(new char[] {'1', '2'});
        new StepRunner(context) {
            public SessionState createStep() { return opened; }
            public void onStepResult(SessionState current) { context.setState(current); }
        }.execute();
        assertSame(opened, context.nextState());
        assertArrayEquals(new char[] {'1', '2'}, opened.getPinBuffer());

        new StepRunner(context) {
            public SessionState createStep() { return null; }
            public void onStepResult(SessionState current) { context.setState(null); }
        }.execute();
        assertEquals(Arrays.asList("begin", "finish"), listener.calls);
    }

    @Test
    public void aFailedStepIsReportedWithTheServerCommandAndItsStateIsWiped() {
        final FlowContext context = context();
        final TertiaryKeyType command = new TertiaryKeyType();
        final SessionState failed = session(new char[] {'9'});
        new StepRunner(context) {
            public SessionState createStep() { return failed; }
            public void onStepResult(SessionState current) throws Exception {
                throw new TransactionException(ErrorCode.UNKNOWN_ERROR, command, null);
            }
        }.execute();
        final SessionState failedToo = session(new char[] {'8'});
        new StepRunner(context) {
            public SessionState createStep() { return failedToo; }
            public void onStepResult(SessionState current) {
                throw new IllegalStateException();
            }
        }.execute();

        assertEquals(Arrays.asList("error:DISABLE_CARD", "error:null"), listener.calls);
        assertTrue(listener.errors.get(1) instanceof IllegalStateException);
        assertArrayEquals(new char[] {0}, failed.getPinBuffer());
        assertArrayEquals(new char[] {0}, failedToo.getPinBuffer());
    }

    @Test
    public void pinAnswersGoToTheOpenSessionOnly() {
        FlowContext context = context();
        try {
            context.resetPin(new char[] {'1'});
            fail("no session is open");
        } catch (IllegalStateException expected) {
        }
        SessionState open = session(null);
        context.setState(open);
        context.changePin(new char[] {'1'}, new char[] {'2'});
        assertArrayEquals(new char[] {'2'}, open.getPinBuffer());
        assertArrayEquals(new char[] {'1'}, open.getPukBuffer());
        context.resetPin(new char[] {'3'});
        assertArrayEquals(new char[] {'3'}, open.getPinBuffer());
    }

    @Test
    public void aServerCommandIsServedByTheLocatorsCommandOfItsKind() {
        ServiceLocator2 locator = locator(answers);
        DisableCardCommand disable = new DisableCardCommand(locator);
        WipeCommand wipe = new WipeCommand(locator);
        answers.put("getCommandBuilder", disable);
        answers.put("getStatusCodes", wipe);
        FlowContext context = context();

        assertSame(disable, context.runnerFor(new TertiaryKeyType().getKeyType()));
        assertSame(wipe, context.runnerFor(KeyKind.WIPE_CP));
        assertEquals(Command.WIPE_CP, wipe.getKeyFilter());
        assertNull(context.runnerFor(KeyKind.RESET_PIN));
    }

    @Test
    public void commandsActOnTheCardTheServerNamesAndAnswerWithItsState() throws Exception {
        final List<String> calls = new ArrayList<>();
        final KeyRecord6 stored = new KeyRecord6();
        InvocationHandler recorder = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                Object arg = args[args.length - 1];
                calls.add(method.getName() + ":" + (arg == stored ? "stored" : arg));
                if (method.getName().equals("lookupRecord")) {
                    return stored;
                }
                return method.getName().equals("encodeKey") ? CipherState.SUSPENDED : null;
            }
        };
        answers.put("getGuardedService", Proxy.newProxyInstance(GuardedService.class.getClassLoader(),
                new Class[] {GuardedService.class}, recorder));
        answers.put("lookupService", Proxy.newProxyInstance(ChannelService.class.getClassLoader(),
                new Class[] {ChannelService.class}, recorder));
        ServiceLocator2 locator = locator(answers);

        TertiaryKeyType disable = new TertiaryKeyType();
        disable.setCardId("C1");
        AbstractRecord disabled = new DisableCardCommand(locator).execute(disable, null);
        assertTrue(disabled instanceof EphemeralKey);
        assertEquals(KeyState.DISABLED, disabled.getKind().getState());

        SecondaryKeyType wipe = new SecondaryKeyType();
        wipe.setSecret("C2");
        AbstractRecord wiped = new WipeCommand(locator).execute(wipe, null);
        assertTrue(wiped instanceof NullRecord);
        assertNull(wiped.getKind().getState());

        DataEntry key = new DataEntry();
        key.setSecret("C4");
        key.setData("K");
        CipherStateItem keyState = (CipherStateItem) new KeyCommand(locator).execute(key, null);
        assertEquals(EngineReturn.SUSPENDED, keyState.getCipherState());

        assertEquals(Arrays.asList("disableCard:C1", "lookupRecord:C2", "deleteRecord:stored",
                "lookupRecord:C4", "putRecord:K", "encodeKey:stored"), calls);
    }

    @Test
    public void aCommandStepWithoutAnOpenSessionIsReportedAsAnError() {
        FlowContext context = context();
        new Worker(context, new WipeCommand(locator(answers))).execute();
        assertEquals(Arrays.asList("error:null"), listener.calls);
        assertTrue(listener.errors.get(0) instanceof StepException);
    }

    @Test
    public void aCommandRunsInsideADatabaseSession() throws Exception {
        answers.put("getPersonalizer", Proxy.newProxyInstance(KeyService.class.getClassLoader(),
                new Class[] {KeyService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return null;
                    }
                }));
        ServiceLocator2 locator = locator(answers);
        SessionManager timer = new SessionManager(locator);
        answers.put("getTimer", timer);
        WipeCommand command = new WipeCommand(locator);

        command.onStart();
        timer.ensureSession();
        command.onFinish();
        try {
            timer.ensureSession();
            fail("the session is released when the command finishes");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aPendingServerCallAnswersWithItsResponseOrItsErrorCode() throws Exception {
        ResultFuture answered = new ResultFuture(null);
        DataBlock2 response = new DataBlock2();
        answered.onResponse(response);
        assertSame(response, answered.awaitResult());

        ResultFuture failed = new ResultFuture(null);
        failed.onError(new TransactionException(ErrorCode.NETWORK_ERROR, null));
        try {
            failed.awaitResult();
            fail();
        } catch (TransactionException e) {
            assertEquals(ErrorCode.NETWORK_ERROR, e.getCode());
        }

        ResultFuture broken = new ResultFuture(null);
        broken.onError(new IllegalStateException());
        try {
            broken.awaitResult();
            fail();
        } catch (TransactionException e) {
            assertEquals(ErrorCode.UNKNOWN_ERROR, e.getCode());
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void onlyPinRequestsArePolicyNotices() throws Exception {
        try {
            new CardIntentDispatcher().onPolicy(new TertiaryKeyType());
            fail();
        } catch (RuntimeException expected) {
            assertEquals(RuntimeException.class, expected.getClass());
        }
    }
}
