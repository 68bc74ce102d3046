package app.codec;

import java.util.HashMap;
import java.util.Map;

/**
 * Parser for a leading byte, a length-prefixed raw data block, and then a
 * series of entries. Each entry has a two-byte key, a one-byte length (or
 * 0xFF followed by a two-byte length) and a value block.
 */
public class EntryBlob extends BaseBlob {
    public static String primaryText = "";
    public static String secondaryText = "";

    static {
        primaryText = Transliterator.translate(primaryText, '\u00a1', '\u0005');
        secondaryText = Transliterator.translate(secondaryText, '\u0011', '\u0002');
    }


    public static final byte[] MARKER = new byte[]{};

    public static final Aid AID = Aid.INSTANCE;

    public static final KeyTableB KEY_TABLE_B = KeyTableB.INSTANCE;

    public static final KeyTableC KEY_TABLE_C = KeyTableC.ENTRY_BLOB;

    public static final KeyTableD KEY_TABLE_D = KeyTableD.ENTRY_BLOB;

    public static final KeyTableE KEY_TABLE_E = KeyTableE.ENTRY_BLOB;

    public static final KeyTableF KEY_TABLE_F = KeyTableF.INSTANCE;

    public static final KeyTableG KEY_TABLE_G = KeyTableG.INSTANCE;

    public static final CardProfile ENCODING_SPEC = new TemplateBuilder()
        .setPrefix(Transliterator.translateInterned("", 'm', '\u0089', '\u0003'))
        .setSuffix(Transliterator.translateInterned("", '\u00ad', 'G', '\u0003'))
        .setAid(AID)
        .setKeyB(KEY_TABLE_B)
        .setKeyC(KEY_TABLE_C)
        .setMarker(MARKER)
        .setKeyD(KEY_TABLE_D)
        .setKeyE(KEY_TABLE_E)
        .setKeyG(KEY_TABLE_G)
        .setKeyF(KEY_TABLE_F)
        .build();

    // Expected value of the first input byte (ASCII 'O')
    public static final byte[] LEADING_BYTE = {79};

    private byte[] rawData = null;

    private Map<BytePair2, SecureRecord2> entries = new HashMap<>();

    /**
     * Constructs an EntryBlob by parsing the given byte array.
     *
     * @param data the raw byte array to parse
     * @param keyFactory the factory used to create the value for each entry
     */
    public EntryBlob(byte[] data, final KeyFactory2 keyFactory){
        super(data, ENCODING_SPEC);
        // Reject null or empty input
        if (data == null || data.length <= 0) {
            throw new RuntimeException(Transliterator.translate("", '=', '\u0004'));
        }

        if (data[0] != LEADING_BYTE[0]) {
            throw new RuntimeException(Transliterator.translate("", '\u001b', '\u0005'));
        }

        if (data.length - 1 <= 0) {
            throw new RuntimeException(Transliterator.translate("", '\u00c9', '\u0001'));
        }


        String hexPair = Hex.toHexPair(data[1]);
        int rawDataLength = Integer.parseInt(hexPair, 16);
        if (data.length - 2 < rawDataLength) {
            throw new RuntimeException(Transliterator.translate("", '\u001d', '\u0002'));
        }

        rawData = new byte[rawDataLength];
        System.arraycopy(data, 2, rawData, 0, rawDataLength);

        for (int position = rawDataLength + 2; position < data.length; ) {
            if (data.length - position < 2) {
                throw new RuntimeException(Transliterator.translate("", '\u008f', '\u0002'));
            }

            BytePair2 keyTable = new BytePair2(data[position], data[position + 1]);

            int start = position + 2;
            int length;
            if (data.length - start <= 0) {
                throw new RuntimeException(Transliterator.translate("", '\u00f7', '\u0003'));
            }


            if (data[start] != (byte)0xFF) {
                start = start + 1;
                 length = Integer.parseInt(Hex.toHexPair(data[start - 1]), 16);
            } else {
                // 0xFF announces a two-byte length
                start = start + 1;
                if (data.length - (start) < 2) {
                    throw new RuntimeException(Transliterator.translate("", '\u0010', '\u0004'));
                }

                byte lengthByte0 = data[start];
                byte lengthByte1 = data[start + 1];
                if (lengthByte0 == (byte)0xFF && lengthByte1 == (byte)0xFF) {
                    throw new RuntimeException(Transliterator.translate("", '\u0005', '\u0005'));
                }

                start = start + 2;
                length = Integer.parseInt(Hex.encodeHex(new byte[] {lengthByte0,lengthByte1}), 16);
            }

            if (data.length - (start) < length) {
                throw new RuntimeException(Transliterator.translate("", '\u001d', '\u0003'));
            }

            byte[] value = new byte[length];
            System.arraycopy(data, start, value, 0, length);
            entries.put(keyTable, keyFactory.createEngine(keyTable, value));

            position = start + length;
        }
    }

    public Map<BytePair2, SecureRecord2> getEntries() {
        return entries;
    }

    public byte[] getRawData() {
        return rawData;
    }
}
