package app.codec;

import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;
import com.syradex.mobile.seitc.api.payment.CvmDefaultResult;
import com.syradex.mobile.seitc.api.payment.CvmOption;
import com.syradex.mobile.seitc.api.payment.CvmResult;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The payment handlers on the command APDUs they accept (SELECT, GET PROCESSING OPTIONS,
 * GENERATE AC, VERIFY), their status words, the sessions they change, and the data objects
 * (cryptogram version, issuer application data, card verification results, terminal data).
 * Answers with a data field are built through a method looked up by a hidden name, so a command
 * that gets that far ends in that lookup's failure; the tests check the state it left.
 */
public class ApduHandlersTest {

    private static byte[] hex(String text) {
        return Hex.decodeHexString(text);
    }

    private interface Command {
        void run() throws Exception;
    }

    private static String sw(Command command) {
        try {
            command.run();
        } catch (PayloadException e) {
            return Hex.encodeHex(e.getPayload()).toLowerCase();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("no status word");
        return null;
    }

    private static void runToHiddenLookup(Command command) {
        try {
            command.run();
            fail("the answer is built through a hidden-name lookup");
        } catch (PayloadException e) {
            throw e;
        } catch (Exception expected) {
            // NoSuchMethodException of the hidden-name lookup
        }
    }

    private static ServiceLocator2 locator() {
        return (ServiceLocator2) Proxy.newProxyInstance(ServiceLocator2.class.getClassLoader(),
                new Class[]{ServiceLocator2.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return null;
                    }
                });
    }

    private static CardRecord<AttributeRecord> card(final ProtocolType rule, SecureRecord2... records) {
        Map<BytePair2, SecureRecord2> map = new HashMap<>();
        for (SecureRecord2 record : records) {
            map.put(record.getHeader(), record);
        }
        CardRecord<AttributeRecord> card = new CardRecord<AttributeRecord>() {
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
                return rule;
            }
        };
        card.setApplicationData(new AttributeRecord(map));
        return card;
    }

    /** A secure-channel card: empty PDOL, CVN 0x12, archive header and footer; ATC 0001. */
    private static SecureChannel3 channel() {
        CardRecord<AttributeRecord> card = card(ProtocolType.SECURE_CHANNEL,
                new TlvRecord(TlvRecord.DEFAULT_HEADER, new byte[0]),
                new TypedRecord(TypedRecord.KEY, hex("DF720112")),
                new ArchiveReader(ArchiveReader.DEFAULT_LIMIT, hex("DF310400000000DF60020102")));
        SecureChannel3 channel = new SecureChannel3(null, null, card, null, new SessionCopy());
        channel.getChannelSession().setSequenceNumber(new SequenceNumber(hex("0001")));
        return channel;
    }

    @Test
    public void handlersAreChosenByInstructionAndUnknownOnesRefused() {
        final HandlerFactory handlers = new HandlerFactory(locator());
        assertTrue(handlers.convert((byte) 0xA4) instanceof SelectCommandHandler);
        assertTrue(handlers.convert((byte) 0xA8) instanceof ApduProcessor);
        assertTrue(handlers.convert((byte) 0xAE) instanceof SecureCommandHandler);
        assertTrue(handlers.convert((byte) 0xB2) instanceof CvmHandler);
        assertTrue(handlers.convert((byte) 0xCA) instanceof GetDataCommand);
        assertEquals("6d00", sw(new Command() {
            public void run() {
                handlers.convert((byte) 0x20);
            }
        }));
    }

    @Test
    public void selectAnswersOnlyItsApplication() {
        final SelectCommandHandler select = new SelectCommandHandler(null);
        final byte[] aid = hex("A0000000031010");
        assertEquals("6e00", sw(new Command() {
            public void run() throws Exception {
                select.select(aid, new BinaryBlock(hex("80A4040007A000000003101000")));
            }
        }));
        assertEquals("6a86", sw(new Command() {
            public void run() throws Exception {
                select.select(aid, new BinaryBlock(hex("00A4000007A000000003101000")));
            }
        }));
        assertEquals("6700", sw(new Command() {
            public void run() throws Exception {
                select.select(aid, new BinaryBlock(hex("00A4040003A0000000")));
            }
        }));
        assertEquals("6a82", sw(new Command() {
            public void run() throws Exception {
                select.select(aid, new BinaryBlock(hex("00A4040007A000000004101000")));
            }
        }));
    }

    @Test
    public void processingOptionsRefuseMalformedCommands() {
        final ApduProcessor gpo = new ApduProcessor(null);
        final SecureChannel3 channel = channel();
        String[] commands = {"80A800000383012000", "00A80000028300", "80A80100028300", "80A80000028300"};
        String[] words = {"6985", "6e00", "6a86", "6700"};
        for (int i = 0; i < commands.length; i++) {
            final String command = commands[i];
            assertEquals(command, words[i], sw(new Command() {
                public void run() throws Exception {
                    gpo.processCommand(channel, new KeyedPayload(hex(command)));
                }
            }));
        }
        assertFalse(channel.getChannelSession().isStateActive());
    }

    @Test
    public void generateAcIsRefusedBeforeProcessingOptionsAndWhenMalformed() {
        final SecureCommandHandler genAc = new SecureCommandHandler(locator());
        final SecureChannel3 channel = channel();
        assertEquals("6985", sw(new Command() {
            public void run() throws Exception {
                genAc.process(channel, new Element2(hex("80AE8000" + "00")));
            }
        }));
        channel.getChannelSession().setFinished(true);
        String[] commands = {"00AE8000", "80AE8100", "80AE8001", "80AE9000"};
        String[] words = {"6e00", "6a86", "6a86", "6985"};
        for (int i = 0; i < commands.length; i++) {
            final String command = commands[i];
            assertEquals(command, words[i], sw(new Command() {
                public void run() throws Exception {
                    genAc.process(channel, new Element2(hex(command + "00")));
                }
            }));
        }
    }

    @Test
    public void channelSessionResetKeepsOnlyTheCounter() {
        ChannelSession session = channel().getChannelSession();
        CommunicationModeFile results = session.getCommunicationMode();
        results.setMode(FieldValue.UNSET);
        session.store(results);
        session.setKind(AttributeKind.KIND_B);
        session.setFinished(true);
        assertTrue(session.isStateActive());
        session.reset();
        assertFalse(session.isStateActive());
        assertNull(session.getAttributeKind());
        assertArrayEquals(hex("03000000"), session.getCommunicationMode().getBytes2());
        assertArrayEquals(hex("0001"), session.getCounter().getBytes2());
    }

    @Test
    public void cryptogramVersionGivesIssuerDataLayoutAndPadding() {
        assertSame(Flags.BLOCK_3, Flags.of(ProtocolType.DEFAULT, (byte) 0x12));
        assertSame(Flags.CHAINED, Flags.BLOCK_3);
        assertEquals("6985", sw(new Command() {
            public void run() throws Exception {
                Flags.of(ProtocolType.DEFAULT, (byte) 0x77);
            }
        }));
        CommunicationModeFile results = new CommunicationModeFile(CommunicationModeFile.defaultData);
        results.setMode(FieldValue.UNSET);
        results.setFlag(true);
        assertArrayEquals(hex("03240000"), results.getBytes2());
        results.setMode(FieldValue.PRESENT);
        assertArrayEquals(hex("03140000"), results.getBytes2());

        PacketFactory factory = new PacketFactory();
        BlockCodec dki = new BlockCodec(hex("01"), true);
        assertArrayEquals(hex("06011103140000"),
                factory.selectFile(dki, Flags.BLOCK_2, results, null, null).getBytes2());
        byte[] iad = factory.selectFile(dki, Flags.STREAM_1, results, null,
                new HeaderPacket(KeyPurpose.SECURED, KeyKind.ALTERNATE, new StatusByte((byte) 0x80), null)).getBytes2();
        assertEquals(32, iad.length);
        assertArrayEquals(hex("1F011603140000000102800000"), java.util.Arrays.copyOf(iad, 13));
        assertTrue(factory.updateFile(Flags.TEXT, new byte[18], false) instanceof ApduRequest);

        ByteArrayOutputStream basic = new ByteArrayOutputStream();
        basic.write(1);
        Flags.BASIC.writeTo(basic);
        assertArrayEquals(hex("0100000000000000"), basic.toByteArray());
        ByteArrayOutputStream aes = new ByteArrayOutputStream();
        aes.write(1);
        Flags.EXTENDED.writeTo(aes);
        assertArrayEquals(hex("01800000000000000000000000000000"), aes.toByteArray());
    }

    @Test
    public void terminalDataAreATagStoreReadByPart() {
        SessionCopy terminal = new SessionCopy(hex("9A03260131" + "9F370412345678"));
        assertArrayEquals(hex("260131"), terminal.getSenaryExtraPart().getBytes2());
        assertArrayEquals(hex("12345678"), terminal.getSecondaryPart().getBytes2());
        terminal.updateData(CipherConfig2.tag, hex("0A0B0C0D"));
        terminal.selectFile(new ResponseInfo(hex("00")));
        assertArrayEquals(hex("0A0B0C0D"), terminal.getSecondaryPart().getBytes2());
        assertArrayEquals(hex("00"), terminal.getOctonaryPart().getBytes2());
        terminal.deleteKey(FactoryHolder.getFactory().lookupEntry(ProtectedConfig.TAG));
        assertFalse(terminal.containsTag(ProtectedConfig.TAG));
        assertNull(terminal.unwrap(ProtectedConfig.TAG));
        try {
            terminal.getSenaryExtraPart();
            fail();
        } catch (ElementException expected) {
        }
    }

    @Test
    public void sessionFactoryBuildsTheSessionOfTheCardsKind() {
        TransactionHandlerFactory factory = new TransactionHandlerFactory(null);
        TransactionHandler session = factory.createHandler(new PinAuthProfile(), null, null);
        assertTrue(session instanceof CardSession2);
        assertTrue(session.getAppData() instanceof RecordBody);
        assertTrue(session.getTerminal() instanceof SecureMessage2);
        try {
            factory.createHandler(card(ProtocolType.CARD_STATE), null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void pinVerifyRefusesAWrongPinAndMarksARightOne() {
        PinAuthProfile profile = new PinAuthProfile();
        profile.setApplicationData(card(ProtocolType.PIN_AUTH,
                new KeyBlock(KeyBlock.defaultId, hex("DF350431323334"))).getApplicationData());
        final CardSession2 session = (CardSession2) new TransactionHandlerFactory(null).createHandler(profile, null, null);
        final PinVerifyHandler verify = new PinVerifyHandler(null);
        assertEquals("6300", sw(new Command() {
            public void run() throws Exception {
                verify.processSelect(session, new BinaryBlock(hex("002004000431323335")));
            }
        }));
        assertFalse(session.getAppData().isEnabled());
        runToHiddenLookup(new Command() {
            public void run() throws Exception {
                verify.processSelect(session, new BinaryBlock(hex("002004000431323334")));
            }
        });
        assertTrue(session.getAppData().isEnabled());
        assertFalse(session.getAppData().isUsingAlternatePin());
    }

    @Test
    public void pinChangeChecksItsParametersAndLength() {
        PinAuthProfile profile = new PinAuthProfile();
        profile.setApplicationData(card(ProtocolType.PIN_AUTH,
                new TaggedRecord(TaggedRecord.DEFAULT_KEY, hex("DF76021234DF770100"))).getApplicationData());
        final CardSession2 session = (CardSession2) new TransactionHandlerFactory(null).createHandler(profile, null, null);
        final ApduCommandHandler2 change = new ApduCommandHandler2(locator());
        assertEquals("6a86", sw(new Command() {
            public void run() {
                change.execute(session, new BinaryBlock(hex("8024000000")));
            }
        }));
        assertEquals("6700", sw(new Command() {
            public void run() {
                change.execute(session, new BinaryBlock(hex("80248E80050102030405")));
            }
        }));
        assertEquals(KeyTableC.MODE_DEFAULT, session.getSessionKeys());
    }

    @Test
    public void cvmFlowTakesTheDefaultResultAndRefusesOthers() throws PaymentException {
        CvmPaymentFlow flow = new CvmPaymentFlow(null, null, null, null, new EventId());
        CvmResult unknown = new CvmResult() {
        };
        try {
            flow.decryptCardMessage(unknown);
            fail();
        } catch (PaymentException e) {
            assertSame(ErrorCode.INVALID_CVM, e.getStatus());
        }
        assertNull(flow.getCvmType());
        CvmDefaultResult cdcvm = new CvmDefaultResult();
        assertTrue(flow.decryptCardMessage(cdcvm));
        assertSame(cdcvm, flow.getCvmType());
    }

    @Test
    public void keyServiceDecryptsWithTheKeyItEncryptedWith() {
        KeyServiceListener keys = new KeyServiceListener(null);
        byte[] sealed = keys.encryptWith(hex("00112233445566778899"), hex("31323334"));
        assertArrayEquals(hex("00112233445566778899"), keys.decrypt(sealed, hex("31323334")));
        try {
            keys.decrypt(sealed, hex("31323335"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
