package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CodecUtilsTest {

    private static byte[] hex(String s) {
        return Hex.decodeHexString(s.replace(" ", ""));
    }

    @Test
    public void checksRejectFalseArgumentsAndNulls() {
        Checks.checkArgumentMessage(true, "unused");
        try {
            Checks.checkArgumentMessage(false, "bad length");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("bad length", e.getMessage());
        }
        String value = "v";
        assertSame(value, Checks.checkNotNull(value));
        assertSame(value, Checks.checkNotNullWithMessage(value, "unused"));
        try {
            Checks.checkNotNullWithMessage(null, "no data");
            fail();
        } catch (NullPointerException e) {
            assertEquals("no data", e.getMessage());
        }
        try {
            Checks.checkNotNull(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void propagateRethrowsUncheckedAndWrapsChecked() {
        IllegalStateException unchecked = new IllegalStateException();
        try {
            throw Checks.propagate(unchecked);
        } catch (IllegalStateException e) {
            assertSame(unchecked, e);
        }
        AssertionError error = new AssertionError();
        try {
            throw Checks.propagate(error);
        } catch (AssertionError e) {
            assertSame(error, e);
        }
        IOException checked = new IOException();
        try {
            throw Checks.propagate(checked);
        } catch (RuntimeException e) {
            assertSame(checked, e.getCause());
        }
    }

    @Test
    public void concatJoinsInOrderAndToArrayListDrainsIterator() {
        assertArrayEquals(hex("01 0203 04"), Checks.concat(hex("01"), hex("0203"), hex("04")));
        assertArrayEquals(new byte[0], Checks.concat(new byte[0], new byte[0]));
        List<String> list = Checks.toArrayList(Arrays.asList("a", "b").iterator());
        assertEquals(Arrays.asList("a", "b"), list);
    }

    @Test
    public void toStringHelperListsPairsAndOmitsNullsOnlyWhenAsked() {
        assertEquals("String{a=1, b=null}", Checks.forObject("x").start().add("a", 1).addField("b", null).toString());
        assertEquals("String{a=1}", Checks.forObject("x").omitNullValues().add("b", null).append("a", 1).toString());
        assertEquals("Integer{}", Checks.forObject(5).compact().addRef("c", null).toString());
    }

    @Test
    public void hexRoundTrip() {
        byte[] bytes = {0x00, 0x7F, (byte) 0x80, (byte) 0xFF};
        assertEquals("007F80FF", Hex.encodeHex(bytes));
        assertEquals("00 7F 80 FF ", Hex.encodeHexFormatted(bytes, true));
        assertArrayEquals(bytes, Hex.decodeHexString("007f80FF"));
        assertArrayEquals(bytes, Hex.decodeHexString(" 00 7F\n80 FF"));
        assertEquals("80", Hex.toHexPair((byte) 0x80));
    }

    @Test
    public void prependLimitedCutsTheBaseToLeaveRoomForThePart() {
        assertEquals("abcdefghXYZ", Hex.prependLimited("abcdefghij", "XYZ", 11));
    }

    @Test
    public void hexRejectsOddLengthAndNonDigits() {
        try {
            Hex.decodeHexString("ABC");
            fail();
        } catch (InputFormatException expected) {
        }
        try {
            Hex.decodeHexString("0G");
            fail();
        } catch (InputFormatException e) {
            assertTrue(e.getMessage().endsWith("@2"));
        }
        try {
            Hex.encodeHexFormatted(null, false);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void intBytesReadBigEndianUnsignedAndNumberCodecTakesThreeBytes() {
        assertEquals(0xFF01, new IntBytes(hex("FF01")).toInt());
        assertEquals(0x010203, new IntBytes(hex("010203")).toInt());
        assertArrayEquals(hex("0003E7"), NumberCodec.encode(999));
        try {
            NumberCodec.encode(1000);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void streamUtilsReadAcrossShortReadsAndFailOnEarlyEnd() throws IOException {
        InputStream trickle = new ByteArrayInputStream(hex("0102 0304")) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }
        };
        assertEquals(1, StreamUtils.readByte(trickle));
        assertArrayEquals(hex("020304"), StreamUtils.readExactly(trickle, 3));
        try {
            StreamUtils.readExactly(new ByteArrayInputStream(hex("01")), 2);
            fail();
        } catch (EOFException expected) {
        }
        try {
            StreamUtils.readBytes(new ByteArrayInputStream(new byte[0]), 1);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getCause() instanceof EOFException);
        }
    }

    @Test
    public void byteBuilderKeepsOrder() {
        ByteBuilder builder = new ByteBuilder();
        builder.append((byte) 0x42);
        builder.appendArray(hex("3132"));
        builder.append((byte) 0x5E);
        assertArrayEquals(hex("42 3132 5E"), builder.toByteArray());
    }

    @Test
    public void utf16MapperSkipsSurrogatesAndWraps() {
        Utf16Mapper mapper = new Utf16Mapper();
        for (int cp : new int[]{0x800, 0xD7FF, 0xE000, 0xFFFF}) {
            assertTrue(mapper.isValid(cp));
            assertEquals(cp, mapper.compact(mapper.expand(cp)));
        }
        assertFalse(mapper.isValid(0xD800));
        assertFalse(mapper.isValid(0x7FF));
        assertEquals(0xE000, mapper.compact(0xD800 - 0x800));
        assertEquals(0xFFFF, mapper.compact(-1));
        assertEquals(0x800, mapper.compact(mapper.getCompactLimit()));
    }

    @Test
    public void valueClassesEncodeUnderTheirTagAndCheckLength() {
        assertArrayEquals(hex("9F27 01 80"), new StatusByte((byte) 0x80).toSignedForm().toBytes());
        assertArrayEquals(hex("9A 03 240131"), new ProtectedConfig(hex("240131")).toSignedForm().toBytes());
        try {
            new CipherSpec(new byte[6]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void longFieldRoundTripsThroughItsTlv() {
        long value = 0x0102030405L;
        byte[] tlv = new LongField(value).toSignedForm().toBytes();
        assertArrayEquals(hex("DF6E 08 0000000102030405"), tlv);
        assertEquals(value, new LongField(Arrays.copyOfRange(tlv, 3, tlv.length)).getValue());
        assertEquals(0xFF00L, new LongField(hex("FF00")).getValue());
    }

    @Test
    public void flagHeader2SetsCryptogramTypeAndFlags() {
        FlagHeader2 header = new FlagHeader2(FlagHeader2.EMPTY_BYTES);
        header.setTestMode(true);
        header.applyModeB();
        assertArrayEquals(hex("20 80 00 000000"), header.getBytes2());
        FlagHeader2 copy = new FlagHeader2(header);
        copy.applyApproveMode();
        copy.setCounter(300);
        copy.setLimitExceeded(true);
        assertArrayEquals(hex("10 90 2C 000000"), copy.getBytes2());
        copy.applyDeclineMode();
        assertEquals(0, copy.getBytes2()[0]);
        assertArrayEquals(hex("20 80 00 000000"), header.getBytes2());
    }

    @Test
    public void packetFrameSplitsAroundItsHeader() {
        FlagHeader2 header = new FlagHeader2(hex("102030405060"));
        PacketFrame frame = new PacketFrame(hex("0A0B"), hex("C1C2C3"), header);
        assertArrayEquals(hex("0A0B 102030405060 C1C2C3"), frame.getBytes2());
        assertArrayEquals(hex("0A0B"), frame.getFirstField());
        assertArrayEquals(hex("102030405060"), frame.getHeader().getBytes2());
        assertArrayEquals(hex("C1C2C3"), frame.getSecondField());
    }

    @Test
    public void flagHeaderReadsAndWritesItsBits() {
        FlagHeader flags = new FlagHeader(hex("00 00 A0"));
        assertTrue(flags.isFlagL());
        assertFalse(flags.isFlagM());
        assertTrue(flags.isFlagN());
        assertFalse(flags.isFlagO());
        flags.setPriority(2);
        flags.setFlagK(true);
        assertArrayEquals(hex("02 40 A0"), flags.getBytes2());
    }

    @Test
    public void fieldValueMapsCryptogramBits() {
        assertSame(FieldValue.ABSENT, FieldValue.fromBits(0x10));
        assertSame(FieldValue.PRESENT, FieldValue.fromBits(0x40));
        assertSame(FieldValue.UNSET, FieldValue.fromBits(0x80));
        assertNull(FieldValue.fromBits(0xC0));
        assertEquals(0x80, FieldValue.UNSET.getBlock().getByte(0) & 0xFF);
    }

    @Test
    public void recordsReadTheirValuesByTag() {
        BytePair2 id = AidSelector.DEFAULT_ID;
        AidSelector selector = new AidSelector(id, hex("9F17 01 03"));
        assertArrayEquals(hex("9F17 01 03"), selector.getPrimaryAid().toSignedForm().toBytes());
        try {
            new AidSelector(id, hex("9F18 01 03")).getPrimaryAid();
            fail();
        } catch (RuntimeException expected) {
        }
        TypedRecord typed = new TypedRecord(TypedRecord.KEY, hex("DF7F 01 80 DF71 01 05"));
        assertTrue(typed.readBlockThree().isInvalid());
        assertTrue(typed.hasTag(SelectAppletCommand.DEFAULT_TAG));
        assertFalse(typed.hasTag(SimpleRecord.emptyBytes));
        assertArrayEquals(hex("05"), typed.readSmallCode().getBytes2());
        assertSame(ChannelMode.DEFAULT, typed.readKind());
    }

    @Test
    public void bytePairShowsTheStatusWord() {
        assertEquals("6A83", new BytePair(new ApduBuffer2(hex("0102 6A83"))).toHexString());
        assertEquals("9000", BytePair.CODE_D.toHexString());
    }
}
