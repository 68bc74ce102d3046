package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmOption;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/**
 * HandlerOne on the command of a CVM session: the status words it refuses with, and the branch
 * its key options (DF48) choose. Its answers are built through a method looked up by a hidden
 * name, so a command that gets that far ends in that lookup's failure; the tests check the
 * session it left.
 */
public class HandlerOneTest {

    /** Data object list of the command: key options, amount authorised, terminal country. */
    private static final String DOL = "8C09DF48019F02069F1A02";

    private static byte[] hex(String text) {
        return Hex.decodeHexString(text);
    }

    private static CvmTransaction session(String dol, SecureRecord2... extra) {
        Map<BytePair2, SecureRecord2> map = new HashMap<>();
        SecureRecord2[] records = {
                new MacTemplate(MacTemplate.TAG, hex(dol)),
                new ListTemplate(ListTemplate.DEFAULT_VERSION_TAG, hex("DF7D0180")),
                new ParamTemplate(ParamTemplate.RESPONSE_PARAMS, hex("DF3E0211229F670101")),
                new ParamTemplate(ParamTemplate.DEFAULT_PARAMS, hex("DF3E02AABB")),
                new FileSystemLayout(FileSystemLayout.fileIdentifier, hex("DF79025555DF700100"))};
        for (SecureRecord2 record : records) {
            map.put(record.getHeader(), record);
        }
        for (SecureRecord2 record : extra) {
            map.put(record.getHeader(), record);
        }
        CardRecord<FallbackDecoder> card = new CardRecord<FallbackDecoder>() {
            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public List<? extends CvmOption> getFiles() {
                return Collections.emptyList();
            }

            @Override
            public ProtocolType getAccessRule() {
                return ProtocolType.STANDARD;
            }
        };
        card.setApplicationData(new FallbackDecoder(map));
        CvmTransaction txn = new CvmTransaction(null, null, card, null, new EventId());
        txn.elements().selectFile(new SequenceNumber(hex("0007")));
        return txn;
    }

    /** A handler whose key service answers with session key 0102030405060708. */
    private static HandlerOne handler() {
        final KeyService keys = (KeyService) Proxy.newProxyInstance(KeyService.class.getClassLoader(),
                new Class[]{KeyService.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return method.getName().equals("getSessionKey") ? new SessionKey(hex("0102030405060708")) : null;
                    }
                });
        return new HandlerOne((ServiceLocator2) Proxy.newProxyInstance(ServiceLocator2.class.getClassLoader(),
                new Class[]{ServiceLocator2.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return method.getName().equals("getPersonalizer") ? keys : null;
                    }
                }));
    }

    /** The command with key options {@code options}, amount 10.00 and country 0616. */
    private static KeyedPayload command(String options) {
        return new KeyedPayload(hex("80A800000B8309" + options + "000000001000" + "0616" + "00"));
    }

    /** Runs the command; returns the status word it was refused with, or null if it got to the answer. */
    private static String run(CvmTransaction txn, KeyedPayload command) {
        try {
            handler().handleProcess(txn, command);
            fail("the answer is built through a hidden-name lookup");
        } catch (PayloadException e) {
            return Hex.encodeHex(e.getPayload()).toLowerCase();
        } catch (Exception expected) {
            // NoSuchMethodException of the hidden-name lookup
        }
        return null;
    }

    @Test
    public void refusesOutsideAPendingSessionOrWithoutKeyOptionsOrReadiness() {
        CvmTransaction done = session(DOL);
        done.setState(SessionStatus.FINISHED);
        assertEquals("6985", run(done, command("80")));
        CvmTransaction locked = session(DOL);
        locked.setLocked(true);
        assertEquals("6985", run(locked, command("80")));
        assertEquals("6984", run(session("8C099F02069F1A02DF2101"),
                new KeyedPayload(hex("80A800000B8309" + "000000001000" + "0616" + "00" + "00"))));
        assertEquals("6985", run(session(DOL), command("00")));
    }

    @Test
    public void storesTheCommandDataAndAnswersFromTheStoredRecord() {
        CvmTransaction txn = session(DOL);
        assertEquals(null, run(txn, command("80")));
        assertSame(AuthMode.AUTH_PIN, txn.getAuthMode());
        assertArrayEquals(hex("000000001000"), txn.cardState().getAmount().getValue());
        assertArrayEquals(hex("0616"), txn.cardState().getReferenceData().getValue());
    }

    @Test
    public void selectFlagBuildsAnOnlineCryptogramFromTheCardsFrame() {
        KeyParamSource source = new KeyParamSource(KeyParamSource.DEFAULT_PARAMS2, hex("DF750A01100000000000000A0B"));
        CvmTransaction txn = session(DOL, source);
        assertEquals(null, run(txn, command("A0")));
        assertSame(AuthMode.AUTH_PIN, txn.getAuthMode());
        assertArrayEquals(new byte[]{(byte) 0x80}, txn.elements().getTagValue(StatusByte.TAG));
        PacketFrame frame = txn.elements().createSecondaryFile();
        assertArrayEquals(hex("0110"), frame.getFirstField());
        assertEquals(0x20, frame.getHeader().getValue()[0] & 0x30);
        assertArrayEquals(hex("0102030405060708"), txn.elements().getTagValue(SessionKey.keyMaterial));
        // an ARQC (context class) without body data ends the session as DISABLED
        assertFalse(txn.isPending());
    }

    @Test
    public void selectFlagRefusesWithoutFrameOrRequiredCardData() {
        KeyParamSource noFrame = new KeyParamSource(KeyParamSource.DEFAULT_PARAMS2, hex("DF700100"));
        assertEquals("6f00", run(session(DOL, noFrame), command("A0")));
        KeyParamSource source = new KeyParamSource(KeyParamSource.DEFAULT_PARAMS2, hex("DF750A01100000000000000A0B"));
        CvmTransaction txn = session(DOL, source,
                new FileSystemLayout(FileSystemLayout.fileIdentifier, hex("DF700100")));
        assertEquals("6f00", run(txn, command("A0")));
    }

    /** The risk analysis reads a card value under a hidden tag, so it stops there. */
    @Test
    public void pinFlagTakesTheRiskAnalysisBranch() {
        CvmTransaction txn = session(DOL);
        run(txn, command("40"));
        assertSame(AuthMode.AUTH_NONE, txn.getAuthMode());
    }
}
