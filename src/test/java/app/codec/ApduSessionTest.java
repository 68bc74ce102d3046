package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerification;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Command APDUs as the handlers read them, their status words, and the CVM entries of a session.
 */
public class ApduSessionTest {

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void getProcessingOptionsCarriesTheCommandTemplateValues() {
        KeyedPayload gpo = new KeyedPayload(bytes(0x80, 0xA8, 0x00, 0x00, 0x05, 0x83, 0x03, 0x01, 0x02, 0x03, 0x00));
        assertEquals((byte) 0xA8, gpo.getIns());
        assertEquals(5, gpo.getLc());
        assertEquals(256, gpo.getLe());
        assertArrayEquals(bytes(0x01, 0x02, 0x03), gpo.getKeyBytes());

        KeyedPayload empty = new KeyedPayload(bytes(0x80, 0xA8, 0x00, 0x00, 0x02, 0x83, 0x00, 0x00));
        assertArrayEquals(new byte[0], empty.getKeyBytes());
    }

    @Test
    public void commandCasesAreTellApartByTheirLengths() {
        CommandApdu readRecord = new CommandApdu(bytes(0x00, 0xB2, 0x01, 0x0C, 0x00));
        assertEquals(256, readRecord.getLe());
        assertEquals(0, readRecord.getData().length);
        assertEquals(0, new CommandApdu(bytes(0x00, 0x84, 0x00, 0x00, 0x08)).getLc());
        assertEquals(0, new CommandApdu(bytes(0x00, 0xA4, 0x04, 0x00)).getLc());

        BinaryBlock select = new BinaryBlock(bytes(0x00, 0xA4, 0x04, 0x00, 0x07,
                0xA0, 0x00, 0x00, 0x00, 0x04, 0x10, 0x10));
        assertEquals(-1, select.getLe());
        assertArrayEquals(bytes(0xA0, 0x00, 0x00, 0x00, 0x04, 0x10, 0x10), select.getPayload());

        byte[] body = new byte[300];
        CommandApdu generateAc = new CommandApdu((byte) 0x80, (byte) 0xAE, (byte) 0x80, (byte) 0x00, body, 256);
        assertTrue(generateAc.hasLeField());
        assertEquals(300, generateAc.getLc());
        assertEquals(300, generateAc.getData().length);

        BlockHeader header = generateAc.getHeader3();
        assertArrayEquals(bytes(0x80, 0xAE, 0x80, 0x00), header.toByteArray());
    }

    @Test
    public void malformedCommandsAreRejected() {
        try {
            new CommandApdu(bytes(0x00, 0xB2, 0x01));
            fail("header cut short");
        } catch (IllegalArgumentException expected) {
        }
        try {
            new CommandApdu(bytes(0x00, 0xCA, 0x9F, 0x36, 0x04, 0x01, 0x02));
            fail("Lc larger than the data");
        } catch (ApduException expected) {
            assertTrue(expected.getMessage().contains("6700"));
        }
    }

    @Test
    public void rejectedCommandsAnswerWithTheirStatusWord() {
        PayloadException rejected = new CommandRejectedException("", KeyedTextTable.keyHaze);
        assertArrayEquals(bytes(0x6A, 0x86), rejected.getPayload());
        rejected.getPayload()[0] = 0;
        assertArrayEquals(bytes(0x6A, 0x86), rejected.getPayload());
        assertArrayEquals(bytes(0x90, 0x00), ResponseStatus.OK_DATA);
    }

    @Test
    public void verifiedCvmMapsOntoTheCardProfileEntry() {
        CvmVerification verification = new CvmVerification();
        verification.setCvmVerifyingEntity(CvmVerifyingEntity.TEE_APP);
        verification.setCvmVerifiedType(CvmVerifiedType.PIN);

        DeviceStatus status = new CommandResultConverter().identifierOf(verification);
        assertEquals(DeviceStatus.Kind.CVM_RULE, status.getPart1());
        assertEquals(ItemValue.TEE_APP, status.getPart2());
        assertEquals(ItemFlag.PIN, status.getPart3());
        assertTrue(status.equals(new DeviceStatus(status.getBytes2())));
        assertFalse(status.equals(new DeviceStatus(bytes(0x1F, ItemValue.WALLET.ordinal(), ItemFlag.PIN.ordinal()))));

        verification.setCvmVerifyingEntity(CvmVerifyingEntity.MOBILE_APPLICATION);
        try {
            new CommandResultConverter().identifierOf(verification);
            fail("entity without a code");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cvmEntriesAreThreeBytesWithAKnownMethod() {
        assertEquals(DeviceStatus.Kind.ONLINE_PIN, new DeviceStatus(bytes(0x02, 0, 0)).getPart1());
        assertEquals(DeviceStatus.Kind.SIGNATURE, new DeviceStatus(bytes(0x1E, 0, 0)).getPart1());
        try {
            new DeviceStatus(bytes(0x05, 0, 0)).getPart1();
            fail("unknown CVM code");
        } catch (IllegalStateException expected) {
        }
        try {
            new DeviceStatus(bytes(0x1F, 0));
            fail("short entry");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sessionStatesAndKinds() {
        assertFalse(SessionStatus.INITIAL.isActive());
        assertFalse(SessionStatus.STATE_READY.isActive());
        assertTrue(SessionStatus.ACTIVE.isActive());
        assertTrue(SessionStatus.ERROR.isActive());
        assertEquals(ProtocolType.PIN_AUTH, ProtocolType.fromLabel(ProtocolType.PIN_AUTH.getName()));
        assertNull(ProtocolType.fromLabel("none"));
    }
}
