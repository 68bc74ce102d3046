package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.syradex.mobile.seitc.api.exceptions.ActivationStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.spongycastle.crypto.engines.DESEngine;
import org.spongycastle.crypto.macs.ISO9797Alg3Mac;
import org.spongycastle.crypto.params.KeyParameter;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Keys, ciphers, digests, storage and server messages of the SDK. */
@RunWith(RobolectricTestRunner.class)
public class KeysStorageTest {

    private static byte[] bytes(int length, int seed) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (seed + i * 7);
        }
        return b;
    }

    @Test
    public void sha512MatchesJdkOverOneAndSeveralBlocks() throws Exception {
        for (int length : new int[]{0, 3, 111, 112, 128, 300}) {
            byte[] message = bytes(length, length);
            Sha512Digest digest = new Sha512Digest();
            digest.update(message, 0, message.length);
            byte[] out = new byte[digest.getDigestLength()];
            assertEquals(64, digest.finish(out, 0));
            assertArrayEquals("length " + length, MessageDigest.getInstance("SHA-512").digest(message), out);
        }
    }

    @Test
    public void retailMacMatchesIso9797Algorithm3() {
        byte[] data = bytes(21, 3);
        for (int keyLength : new int[]{16, 24}) {
            byte[] key = bytes(keyLength, 40);
            PaddedCipher mac = new PaddedCipher(new DesEngine());
            mac.init(new ByteCopy(key));
            mac.update(data, 0, data.length);
            byte[] out = new byte[mac.getOutputSize()];
            mac.process(out, 0);

            ISO9797Alg3Mac reference = new ISO9797Alg3Mac(new DESEngine());
            reference.init(new KeyParameter(key));
            reference.update(data, 0, data.length);
            byte[] expected = new byte[reference.getMacSize()];
            reference.doFinal(expected, 0);
            assertArrayEquals("key length " + keyLength, expected, out);
        }
    }

    @Test
    public void retailMacRejectsOtherKeysAndEngines() {
        PaddedCipher mac = new PaddedCipher(new DesEngine());
        try {
            mac.init(new ByteCopy(bytes(8, 1)));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            new PaddedCipher(new CbcBlockMode(new DesEngine()));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cbcOverDesMatchesJdkAndDecryptsBack() throws Exception {
        byte[] key = bytes(8, 9);
        byte[] iv = bytes(8, 90);
        byte[] plain = bytes(16, 5);
        CbcBlockMode cbc = new CbcBlockMode(new DesEngine());
        cbc.init(true, new ByteSlice(new ByteCopy(key), iv));
        byte[] sealed = new byte[16];
        cbc.processBlock(plain, 0, sealed, 0);
        cbc.processBlock(plain, 8, sealed, 8);

        Cipher jdk = Cipher.getInstance("DES/CBC/NoPadding");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
        assertArrayEquals(jdk.doFinal(plain), sealed);

        cbc.init(false, new ByteSlice(new ByteCopy(key), iv));
        byte[] opened = new byte[16];
        cbc.processBlock(sealed, 0, opened, 0);
        cbc.processBlock(sealed, 8, opened, 8);
        assertArrayEquals(plain, opened);
    }

    @Test
    public void keyTypeByteOutsideTheEnumIsAProtocolError() throws Exception {
        assertEquals(KeyType.ENCRYPTION, RsaKeyReader.readKeyType(new byte[]{2}, 0));
        try {
            RsaKeyReader.readKeyType(new byte[]{9}, 0);
            fail();
        } catch (ProtocolException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }

    @Test
    public void serverCommandsRoundTripThroughJson() {
        TertiaryKeyType command = new TertiaryKeyType();
        command.setCardId("card-1");
        command.setSecret("s-1");
        String json = new JsonSerializerBase<TertiaryKeyType>().serialize(command);
        assertTrue(json, json.contains("\"keyType\":\"DISABLE_CARD\""));

        SecretBuffer2 read = new JsonSpecDeserializer().deserialize(json);
        assertEquals(TertiaryKeyType.class, read.getClass());
        assertEquals("card-1", ((TertiaryKeyType) read).getCardId());
        assertEquals("s-1", read.getSecret());

        try {
            new JsonSpecDeserializer().deserialize("{\"keyType\":\"NONE\"}");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            new UnsupportedDeserializer().deserialize("{}");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void answersCarryTheirKindInJson() {
        DataEntryRequest answer = new DataEntryRequest();
        answer.setLabel("done");
        answer.setKind(KeyHandle.createEmpty());
        String json = new SessionEncoder().serialize(answer);
        assertTrue(json, json.contains("\"recordType\":\"KEY\""));
        assertTrue(json, json.contains("\"label\":\"done\""));
    }

    @Test
    public void preferencesAndDatabaseAreWrittenReadAndCleared() throws Exception {
        ServiceConfig.getInstance().init(RuntimeEnvironment.application, new Properties());
        PrefsStore.putString("k", "v");
        PrefsStore.putInt("n", 7);
        assertEquals("v", PrefsStore.getStringOrNull("k"));
        assertEquals(7, PrefsStore.readInt("n", 0));

        SQLiteDatabase db = new TransactionManager().getWritableDatabase();
        db.execSQL("INSERT INTO cards (label, name) VALUES (?, ?)", new Object[]{"STANDARD", new byte[]{1, 2}});
        Cursor cursor = db.rawQuery("SELECT label, name FROM cards WHERE _id IN (" + DatabaseHelper.makePlaceholders(2) + ")",
                new String[]{"1", "2"});
        assertTrue(cursor.moveToFirst());
        assertArrayEquals("STANDARD\u0001\u0002".getBytes("UTF-8"), DatabaseHelper.serializeRow(cursor, new String[]{"label", "name"}));
        cursor.close();
        db.close();

        DataCleaner.clearAll();
        assertNull(PrefsStore.getStringOrNull("k"));
        assertTrue(!RuntimeEnvironment.application.getDatabasePath(TransactionManager.class.getSimpleName()).exists());
    }

    private static SessionInfo gateway(final int status, final String answer, final JSONObject[] sent) {
        return new SessionInfo(new ResponseHandler() {
            @Override
            public void handleResponse(String url, JSONObject json, ResponseListener2 listener) {
                sent[0] = json;
                try {
                    listener.onSuccess(new HttpResponse(status, "m", null, answer.getBytes()));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }, "activation-url", "app-1");
    }

    @Test
    public void activationPostsTheRequestAndReadsTheKeys() throws Exception {
        KeyRecord4 request = new KeyRecord4();
        request.setAlias("alice");
        request.setData(new byte[]{1, 2, 3});
        JSONObject[] sent = new JSONObject[1];
        SecretRecord keys = gateway(200, "{\"name\":\"k\",\"publicKey\":\"AQI=\",\"privateKey\":\"Aw==\"}", sent)
                .activate(request);
        assertEquals("alice", sent[0].getString("alias"));
        assertEquals("AQID", sent[0].getString("data"));
        assertEquals("app-1", sent[0].getString("appId"));
        assertEquals("k", keys.getName());
        assertArrayEquals(new byte[]{1, 2}, keys.getPublicKey());
        keys.wipe();
        assertNull(keys.getPrivateKey());

        try {
            gateway(500, "", sent).activate(request);
            fail();
        } catch (ActivationException expected) {
            assertEquals(ActivationStatus.NETWORK_ERROR, expected.getStatus());
        }
        try {
            gateway(200, "not json", sent).activate(request);
            fail();
        } catch (ActivationException expected) {
            assertEquals(ActivationStatus.UNKNOWN_ERROR, expected.getStatus());
        }
    }

    @Test
    public void securePackageSurvivesSerializationAndRejectsTruncation() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream data = new java.io.DataOutputStream(out);
        data.write(new byte[]{0, 5, 1, 2, 0});
        data.write(bytes(32, 11));
        data.writeShort(3);
        data.write(new byte[]{7, 8, 9});
        data.writeUTF("alias");
        data.writeUTF("serial");
        data.writeUTF("description");
        data.writeUTF("AES");
        data.writeShort(2);
        data.write(new byte[]{4, 2});
        byte[] encoded = out.toByteArray();

        SecureRecord3 record = SecureRecord3.fromBytes(encoded);
        assertArrayEquals(new byte[]{0, 5}, record.getHeader());
        assertEquals(2, record.getStatus());
        assertEquals("serial", record.getPolicy().getSerial());
        assertEquals("AES", record.getCipherParams().getName());
        assertArrayEquals(new byte[]{7, 8, 9}, record.getKey());
        assertArrayEquals(encoded, record.serialize());
        try {
            SecureRecord3.fromBytes(java.util.Arrays.copyOf(encoded, 40));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void profileKindIsReadFromItsLengthPrefixedLabel() {
        ResponseParser parser = new ResponseParser();
        parser.parse(new byte[]{3, 'K', 'E', 'Y', 0x55});
        assertTrue(parser.isValid());
        assertEquals(ProtocolType.KEY, parser.getProtocolType());
        parser.parse(new byte[]{9, 'K'});
        assertTrue(!parser.isValid());
    }
}
