package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syradex.mobile.seitc.api.payment.CvmOption;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedOption;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;
import com.syradex.mobile.seitc.api.payment.ErrorCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Card profile data (data object lists, attribute and limits records, cards made from stored profiles),
 * the card and key tables, key sessions, the converters to the API's types, and the error paths of the
 * server answers and stored key sets.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageDataTest {

    private static byte[] hex(String s) {
        return Hex.decodeHexString(s.replace(" ", ""));
    }

    private static byte[] value(EntryMap map, String tag) {
        return map.get(new EncodedBytes(hex(tag))).getValue();
    }

    @Test
    public void dataObjectListCutsCommandData() {
        // amount 9F02 (6 bytes), country 9F1A (2), unpredictable number 9F37 (4)
        AttributeData list = new AttributeData(hex("9F0206 9F1A02 9F3704"));
        EntryMap values = list.parseValue(hex("000000001500 0616 11223344"));
        assertArrayEquals(hex("000000001500"), value(values, "9F02"));
        assertArrayEquals(hex("0616"), value(values, "9F1A"));
        assertArrayEquals(hex("11223344"), value(values, "9F37"));
        assertEquals(12, new SegmentBuffer(hex("9F0206 9F1A02 9F3704"), new TemplateBuilder().build()).totalLength());
        try {
            list.parseValue(hex("000000001500 06"));
            fail("data shorter than the list");
        } catch (CodecException2 expected) {
        }
    }

    @Test
    public void attributeRecordAnswersFromItsRecords() {
        Map<BytePair2, SecureRecord2> records = new HashMap<>();
        records.put(TokenEnvelope2.DEFAULT_KEY, new TokenEnvelope2(TokenEnvelope2.DEFAULT_KEY, hex("9F38 03 9F3704")));
        records.put(Provider.TAG, new Provider(Provider.TAG, hex("9F36 02 0007")));
        records.put(RecordFactory2.defaultVersion, new RecordFactory2(RecordFactory2.defaultVersion, hex("5A 08 4761739001010010")));
        AttributeRecord attributes = new AttributeRecord(records);

        AttributeData keyList = attributes.getAttributeData(AttributeKind.FIRST_KIND);
        assertArrayEquals(hex("0A0B0C0D"), value(keyList.parseValue(hex("0A0B0C0D")), "9F37"));
        // no record for the other kind: an empty list that asks for nothing
        assertFalse(attributes.getAttributeData(AttributeKind.SECOND_KIND).parseValue(new byte[0]).iterator3().hasNext());

        assertTrue(attributes.isAllowedFor());
        assertArrayEquals(hex("0007"), attributes.getOwner().getBytes());
        assertArrayEquals(hex("4761739001010010"), attributes.getIssuerInfo().getBytes2());
    }

    @Test
    public void limitsRecordGivesAgeEntriesAndEndOfExpiryDay() {
        Map<BytePair2, SecureRecord2> records = new HashMap<>();
        records.put(CardLimits.TAG, new CardLimits(CardLimits.TAG, hex("DF01 02 0100 DF02 01 03 5F24 03 251231")));
        CardRecord2 profile = new CardRecord2(records);
        assertEquals(256, profile.getMaxAgeHours());
        assertEquals(3, profile.getThresholds().getMinEntries());
        java.util.Calendar end = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        end.setTime(profile.getExpiry());
        assertEquals(2025, end.get(java.util.Calendar.YEAR));
        assertEquals(java.util.Calendar.DECEMBER, end.get(java.util.Calendar.MONTH));
        assertEquals(31, end.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(23, end.get(java.util.Calendar.HOUR_OF_DAY));
        try {
            new ExpiryDate(hex("25 1A 31")).toDate();
            fail("month 1A is no BCD");
        } catch (IllegalArgumentException expected) {
        }
    }

    private static <T> T proxy(Class<T> type, final Map<String, Object> answers) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object self, java.lang.reflect.Method method, Object[] args) {
                        return answers.get(method.getName());
                    }
                }));
    }

    @Test
    public void storedProfileBecomesACardOfItsKind() {
        KeyRecord5 key = new KeyRecord5();
        key.setId(7);
        key.setStartDate(new java.util.Date(System.currentTimeMillis() - 30L * 3600 * 1000));
        Map<String, Object> stored = new HashMap<>();
        stored.put("getItem", key);
        stored.put("countBetween", 2);
        Map<String, Object> services = new HashMap<>();
        services.put("getResponseParser", proxy(DataAccess.class, stored));

        KeyRecord6 profile = new KeyRecord6();
        profile.setId(42);
        profile.setLabel("CARD_STATE");
        // 'O', no raw data, then the limits record A010: 24 hours, 2 transactions, expiry 31.12.2030
        profile.setBytes(hex("4F 00 A010 0E DF0101 18 DF0201 02 5F2403 301231"));
        CardRecord<?> card = new MapSource(proxy(ServiceLocator2.class, services)).toCardRecord(profile);
        assertTrue((Object) card instanceof CardState);
        assertEquals(42, card.getCardOnDatabaseid());
        assertTrue(card.isValid());
        stored.put("countBetween", 1);
        assertFalse(card.isValid());

        profile.setLabel("STANDARD");
        stored.put("createItemFrom", key);
        CardRecord<TlvContainer> cardKey = new MapSource(proxy(ServiceLocator2.class, services)).toCardRecord(profile);
        assertSame(key, cardKey.findCard());
        java.util.Calendar end = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        end.setTime(((com.syradex.mobile.seitc.api.payment.CardKeyInfo) cardKey).getKeyExpirationDate());
        assertEquals(2030, end.get(java.util.Calendar.YEAR));

        profile.setLabel("SCRIPT");
        try {
            new MapSource(proxy(ServiceLocator2.class, services)).toCardRecord(profile);
            fail("no card record for scripts");
        } catch (IllegalArgumentException expected) {
        }
        profile.setLabel("CARD_STATE");
        profile.setBytes(hex("4F 00 0909 01 00"));
        try {
            new MapSource(proxy(ServiceLocator2.class, services)).toCardRecord(profile);
            fail("unknown record id");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cardsAndKeysAreStoredEncryptedAndReadBack() {
        ServiceConfig.getInstance().init(RuntimeEnvironment.application, new java.util.Properties());
        KeyService cipher = (KeyService) java.lang.reflect.Proxy.newProxyInstance(KeyService.class.getClassLoader(),
                new Class<?>[]{KeyService.class}, new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object self, java.lang.reflect.Method method, Object[] args) {
                        if (method.getName().equals("newBytes")) {
                            return new byte[(Integer) args[0]];
                        }
                        byte[] data = ((byte[]) args[0]).clone();
                        for (int i = 0; i < data.length; i++) {
                            data[i] ^= 0x5A;
                        }
                        return data;
                    }
                });
        TransactionManager database = new TransactionManager();
        RepositoryAdapter cards = new RepositoryAdapter(database, cipher);
        KeyRecord6 card = cards.createRecord(hex("0102"), hex("A0B0"), "CARD_STATE");
        assertArrayEquals(hex("A0B0"), card.getRecordBytes());
        Cursor row = database.getReadableDatabase().rawQuery("SELECT name FROM cards WHERE _id = ?",
                new String[]{String.valueOf(card.getEntityId())});
        assertTrue(row.moveToFirst());
        assertArrayEquals(hex("5B58"), row.getBlob(0));
        row.close();
        cards.setInfo(card.getEntityId(), new SequenceNumber(hex("0003")));
        cards.setEnabled(card.getEntityId(), true);
        KeyRecord6 found = cards.findRecord(hex("0102"));
        assertArrayEquals(hex("0003"), found.getSequenceNumber().getBytes());
        assertTrue(found.isPrimary());
        assertNull(cards.findRecord(hex("0103")));

        PaymentRecordDaoImpl keys = new PaymentRecordDaoImpl(database, cipher);
        KeyRecord5 first = keys.insert(card.getEntityId(), new SequenceNumber(hex("0001")), hex("11"), hex("22"));
        keys.insert(card.getEntityId(), new SequenceNumber(hex("0002")), hex("33"), hex("44"));
        assertArrayEquals(hex("11"), first.getSecret());
        assertEquals(2, keys.countByAccount(card.getEntityId()));
        keys.markSynced(first.getEntityId());
        assertEquals(1, keys.findPending(card.getEntityId()).size());
        keys.purge(first.getEntityId());
        assertNull(keys.findById(first.getEntityId()));
        assertEquals(Long.valueOf(first.getEntityId() + 1), keys.findLatestId(card.getEntityId()));

        cards.removeRecord(found);
        assertTrue(cards.listRecords().isEmpty());
    }

    @Test
    public void keySessionIsCountedAndWipedOnItsLastRelease() {
        final byte[] key = hex("0102030405060708");
        final int[] loads = {0};
        KeyService keys = (KeyService) java.lang.reflect.Proxy.newProxyInstance(KeyService.class.getClassLoader(),
                new Class<?>[]{KeyService.class}, new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object self, java.lang.reflect.Method method, Object[] args) {
                        loads[0]++;
                        return new SealedKey(key);
                    }
                });
        Map<String, Object> services = new HashMap<>();
        services.put("getPersonalizer", keys);
        SessionManager sessions = new SessionManager(proxy(ServiceLocator2.class, services));
        try {
            sessions.getDatabase();
            fail("no session open");
        } catch (IllegalStateException expected) {
        }
        sessions.commitSession();
        sessions.commitSession();
        assertSame(sessions.getDatabase(), sessions.getDatabase());
        assertEquals(1, loads[0]);
        sessions.releaseSession();
        sessions.ensureSession();
        sessions.releaseSession();
        assertArrayEquals(new byte[8], key);
        try {
            sessions.ensureSession();
            fail("session closed");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void blockKeepsTheCounterItIsGiven() {
        BlockH block = new BlockH(new byte[0]);
        block.setKey(new SequenceNumber(hex("0102")));
        assertArrayEquals(hex("0102"), block.getKeyInfo().getBytes());
    }

    @Test
    public void cardholderVerificationsBecomeApiOptions() {
        CvmMapper mapper = new CvmMapper();
        assertEquals(CvmOption.CvmMethod.ONLINE_PIN, mapper.toVerification(new DeviceStatus(hex("020000"))).getOption());
        CvmVerifiedOption onDevice = (CvmVerifiedOption) mapper.convert(new DeviceStatus(
                new byte[]{0x1F, (byte) ItemValue.CLOUD.ordinal(), (byte) ItemFlag.PIN_ALT.ordinal()}));
        assertSame(CvmVerifyingEntity.CLOUD, onDevice.getCvmVerifyingEntity());
        assertSame(CvmVerifiedType.PIN, onDevice.getCvmVerifiedType());
    }

    @Test
    public void transactionLogsAndKeyOwnersConvert() {
        TransactionLog log = new TransactionLog();
        log.setStatus(new SequenceNumber(hex("0009")));
        log.setToken(hex("AA"));
        List<SecureRecord4> records = new RecordListConverter().convertRecords(Collections.singletonList(log));
        assertArrayEquals(hex("0009"), records.get(0).getIv());
        assertArrayEquals(hex("AA"), records.get(0).getData());

        SecureContainer container = new SecureContainer();
        List<SecureRecord4> entries = new ArrayList<>();
        for (String id : Arrays.asList("0001", "00FF", "0100", "0002")) {
            SecureRecord4 entry = new SecureRecord4();
            entry.setId(hex(id));
            entries.add(entry);
        }
        container.setEntries(entries);
        assertArrayEquals(hex("0100"), container.highestEntryId().getBytes());
        container.wipe();
        assertNull(container.getEntries());
        assertNull(entries.get(2).getIv());
    }

    @Test
    public void failedRequestIsReportedAsNetworkError() {
        final Throwable[] reported = new Throwable[1];
        CardResponseHandler handler = new CardResponseHandler(new ResponseListener() {
            @Override
            public void onResponse(DataBlock2 response) {
                fail("no answer was received");
            }

            @Override
            public void onError(Throwable error) {
                reported[0] = error;
            }
        }, null);
        IOException down = new IOException("connection refused");
        handler.onFailure(null, down);
        assertSame(ErrorCode.NETWORK_ERROR, ((TransactionException) reported[0]).getCode());
        assertSame(down, reported[0].getCause());
        assertSame(down, ResponseFuture.getError(handler));
        assertSame(ErrorCode.SESSION_INVALIDATED, Constants.errorFromStatus(401));
        assertSame(ErrorCode.UNKNOWN_ERROR, Constants.errorFromStatus(404));
    }

    @Test
    public void keyStateBytesAndTheHiddenCharsetOfKeySets() {
        for (CipherState state : CipherState.values()) {
            assertSame(state, CipherState.fromCode(state.getCode()));
        }
        try {
            CipherState.fromCode((byte) 7);
            fail("unknown state byte");
        } catch (IllegalArgumentException expected) {
        }
        // a key set's validity period names its charset by a hidden string: no key set can be made
        try {
            new CardKeySet2();
            fail("hidden charset name");
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof java.nio.charset.IllegalCharsetNameException);
        }
    }

    @Test
    public void trackServiceCodeFollowsTheExpiryDate() {
        SessionRecord track = new SessionRecord(hex("4761739001010010D22122011143804400000F"));
        assertEquals("201", track.getFieldValue().toString());
    }
}
