package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

public class TlvCoreTest {
    private final DefaultFactory codec = new DefaultFactory();

    private static byte[] hex(String s) {
        return Hex.decodeHexString(s.replace(" ", ""));
    }

    private static byte[] filled(int length) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) i;
        }
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        int o = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, o, p.length);
            o += p.length;
        }
        return out;
    }

    @Test
    public void lengthFormsRoundTrip() {
        assertArrayEquals(hex("7F"), Node2.encodeLength(127));
        assertArrayEquals(hex("8180"), Node2.encodeLength(128));
        assertArrayEquals(hex("81FF"), Node2.encodeLength(255));
        assertArrayEquals(hex("820100"), Node2.encodeLength(256));
        assertArrayEquals(hex("83010000"), Node2.encodeLength(65536));
        for (int length : new int[] {0, 5, 127, 128, 200, 300, 70000}) {
            byte[] value = filled(length);
            byte[] tlv = concat(hex("5A"), Node2.encodeLength(length), value);
            Node2 node = codec.parseResponse(tlv);
            assertArrayEquals(value, node.getEncoded());
            assertArrayEquals(tlv, node.toBytes());
            assertEquals(length, codec.readCount(new java.io.ByteArrayInputStream(codec.readBytes(length))));
        }
    }

    @Test
    public void tagsOfOneToThreeBytes() {
        byte[] tlvs = hex("5A 01 11  9F36 02 0102  DF8101 01 33");
        EntryMap map = codec.parseCommand(tlvs);
        assertEquals(3, map.keySet().size());
        assertArrayEquals(hex("0102"), map.get(new EncodedBytes(hex("9F36"))).getEncoded());
        assertArrayEquals(hex("33"), map.getEntryByKey(hex("DF8101")).getEncoded());
        assertFalse(new EncodedBytes(hex("9F36")).isValid());
        assertTrue(new EncodedBytes(hex("70")).isValid());
    }

    @Test
    public void nestedTemplatesEncodeAndFind() {
        byte[] inner = hex("9F36 02 0007  A5 03 88 01 02");
        byte[] tlv = concat(hex("70"), Node2.encodeLength(inner.length), inner);
        EntryMap2 map = (EntryMap2) codec.parseCommand(tlv);
        Node2 template = map.get(new EncodedBytes(hex("70")));
        Iterator<Node2> children = template.iterator();
        assertArrayEquals(hex("0007"), children.next().getEncoded());
        Node2 a5 = children.next();
        assertSame(template, a5.getParent());
        assertArrayEquals(hex("02"), map.findEntry(new EncodedBytes(hex("88"))).getEncoded());
        assertArrayEquals(tlv, template.toBytes());
        assertArrayEquals(inner, template.getValue());

        // a current node scopes finds and additions
        assertTrue(map.contains(new EncodedBytes(hex("70"))));
        assertNotNull(map.find(new EncodedBytes(hex("9F36")), false));
        map.addEntry(codec.combine(hex("5F20"), hex("41")));
        assertEquals(1, map.removeEntries(new EncodedBytes(hex("5F20"))).size());
        assertEquals(1, map.size());

        Node2 update = codec.combine(hex("70"), hex("9F36 02 0008  5F24 01 99"));
        map.reset();
        EntryMap2 other = new EntryMap2();
        other.addEntry(update);
        other.addEntry(codec.combine(hex("5F2A"), hex("0978")));
        assertEquals(3, map.mergeFrom(other, true));
        assertArrayEquals(hex("0978"), map.getEntryByKey(hex("5F2A")).getEncoded());
        assertArrayEquals(hex("0008"), map.findEntry(new EncodedBytes(hex("9F36"))).getEncoded());
        assertNotNull(map.findEntry(new EncodedBytes(hex("5F24"))));
    }

    @Test
    public void malformedInputIsRefused() {
        String[] bad = {
            "5A 05 0102",          // value shorter than its length
            "5A 82 01",            // length bytes cut off
            "9F",                  // multi-byte tag cut off
            "5A 80 00 00",         // indefinite length
            "5A 85 0000000001 00", // five length bytes
            "70 04 5A 05 0102",    // truncated inside a template
        };
        for (String input : bad) {
            try {
                codec.parseCommand(hex(input));
                fail("accepted " + input);
            } catch (CodecException2 expected) {
            }
        }
        try {
            codec.parseResponse(hex("5A 01 11 00"));
            fail("trailing byte accepted");
        } catch (CodecException2 expected) {
        }
    }

    @Test
    public void secureMessageReadsAndEditsElementsByTag() {
        ElementaryFile file = new ElementaryFile(ElementaryFile.fileIdentifier, hex("DF5F 02 ABCD  9F36 01 05"));
        assertArrayEquals(hex("ABCD"), file.getRecord().getBytes2());
        assertTrue(file.containsTag(hex("9F36")));
        assertArrayEquals(hex("9F36 01 05"), file.unwrap(hex("9F36")));
        try {
            file.wrap(hex("5A"));
            fail("absent tag read");
        } catch (ElementException expected) {
        }
        assertNull(file.unwrap(hex("5A")));

        file.selectFile(new SaltBlock(hex("0102")));
        file.updateData(hex("5A"), hex("44"));
        file.deleteKey(new EncodedBytes(hex("9F36")));
        assertArrayEquals(hex("DF5F 02 0102  5A 01 44"), file.getPayload());
        try {
            new ElementaryFile(ElementaryFile.fileIdentifier, hex("DF5F 03 01"));
            fail("truncated payload accepted");
        } catch (CodecException2 expected) {
        }
    }

    @Test
    public void bitBlockBitsLengthAndTlvForm() {
        BooleanFile flag = new BooleanFile();
        assertFalse(flag.isEnabled());
        flag.setEnabled(true);
        assertTrue(flag.isEnabled());
        assertArrayEquals(hex("01"), flag.getBytes2());
        flag.setEnabled(false);
        assertArrayEquals(hex("00"), flag.getBytes2());

        CardCapabilities caps = new CardCapabilities(hex("11 80 00"));
        assertTrue(caps.hasByte0Bit4());
        assertTrue(caps.hasByte0Bit0());
        assertTrue(caps.hasByte1Bit7());
        assertFalse(caps.hasByte2Bit7());
        assertArrayEquals(hex("9F68 03 118000"), caps.toSignedForm().toBytes());
        assertEquals(new EncodedBytes(hex("9F68")), caps.toEncodedForm());

        assertEquals(KeyTableC.values()[2], new StateFile(new byte[] {2}).getStateKind());
        try {
            new StateFile(new byte[2]);
            fail("value longer than its template accepted");
        } catch (IllegalArgumentException expected) {
        }

        byte[] composite = new CompositeFile(caps, new SaltBlock(hex("0A"))).toSignedForm().toBytes();
        assertArrayEquals(hex("77 0A 9F68 03 118000 DF5F 01 0A"), composite);
    }

    @Test
    public void bitFieldNumbersFromTheTop() {
        TlvHeader header = new TlvHeader((byte) 0x01);
        header.setFlag(true);
        assertTrue(header.isFlagSet());
        assertEquals(0x11, header.getValue());
        header.setFlag(false);
        assertTrue(header.isFlagClear());
        assertEquals(0x01, header.getValue());
    }

    @Test
    public void fixedBlocksSliceByOffset() {
        ByteFile file = new ByteFile(ByteFile.FILE_ID, hex("7F 00 00 00 00"));
        assertArrayEquals(hex("7F"), file.getSubFile().getBytes2());
        assertNull(new ByteFile(ByteFile.FILE_ID, new byte[0]).getSubFile());
        assertFalse(file.hasRange(4, 2));
        try {
            file.slice(4, 2);
            fail("slice past the end");
        } catch (ElementException expected) {
        }

        byte[] first = filled(16);
        ConcatenatedFile blocks = new ConcatenatedFile(concat(new byte[16], first));
        assertTrue(blocks.isFirstFlagSet());
        assertArrayEquals(first, blocks.getFirstRecord().getBytes2());
        assertFalse(new ConcatenatedFile(new byte[16]).isFirstFlagSet());
    }

    @Test
    public void headerPartsByOffset() {
        RecordFile2 record = new RecordFile2(hex("06 25 01 00000000"));
        assertArrayEquals(hex("05"), record.getStatus().getBytes2());
        assertArrayEquals(hex("01"), record.getTrailer().getBytes2());
        record.setHeader(new HeaderBlock(hex("0A0B0C0D"), true));
        assertArrayEquals(hex("0A0B0C0D"), record.getHeader().getBytes2());
        assertNull(new RecordFile2(hex("06")).getStatus());
    }

    @Test
    public void sequenceNumbersCompareAsUnsigned() {
        SequenceNumber low = new SequenceNumber(hex("00FF"));
        SequenceNumber high = new SequenceNumber(hex("FF00"));
        assertTrue(low.compareValue(high) < 0);
        assertTrue(high.compareValue(low) > 0);
        assertTrue(low.equals(new SequenceNumber(hex("00FF"), true)));
    }

    @Test
    public void templateBuilderGathersBytes() {
        TemplateBuilder builder = new TemplateBuilder();
        builder.appendArray(hex("5A0111"));
        builder.appendArray(hex("9F360101"));
        assertTrue(Arrays.equals(hex("5A0111 9F360101"), builder.toByteArray()));
    }
    @Test
    public void trackDataSplitsAtSeparator() {
        EncodedRecord track = new EncodedRecord(hex("476173900101001 D 2212 201 114380440000 F".replace(" ", "")));
        assertEquals("476173900101001", track.getPan().toString());
        assertEquals(16, track.getHeaderLength(track.getData()));
        assertArrayEquals(hex("2212"), track.getField().getBytes2());
        try {
            new EncodedRecord(hex("4761739001010010")).getPan();
            fail("track without separator accepted");
        } catch (ElementException expected) {
        }
    }
}
