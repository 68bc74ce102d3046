package app.codec;

public class RecordEncoder extends SessionKey {
    private static final byte TAG_SEPARATOR = 94;
    private static final int NAME_LENGTH = 26;
    private static final byte HEADER_TAG = 66;

    public RecordEncoder(CardNumber cardNumber, RecordCodec recordCodec, ReadOnlyField readOnlyField, TrailerField trailerField, DataFile2 dataFile) {
        this(encodeFields(cardNumber, recordCodec, readOnlyField, trailerField, dataFile));
    }

    public RecordEncoder(byte[] bArr) {
        super(bArr);
    }

    private static byte[] toAsciiBytes(String str) {
        byte[] bArr = new byte[0];
        if (str != null) {
            byte[] bArr2 = new byte[str.length()];
            for (int i = 0; i < bArr2.length; i++) {
                bArr2[i] = (byte) str.charAt(i);
            }
            return bArr2;
        }
        return bArr;
    }

    private static byte[] encodeFields(CardNumber cardNumber, RecordCodec recordCodec, ReadOnlyField readOnlyField, TrailerField trailerField, DataFile2 dataFile) {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(HEADER_TAG);
        byteBuilder.appendArray(trimPadding(cardNumber.getBytes2()));
        byteBuilder.append(TAG_SEPARATOR);
        byteBuilder.appendArray(padWithSpaces(recordCodec.getBytes2(), NAME_LENGTH));
        byteBuilder.append(TAG_SEPARATOR);
        byteBuilder.appendArray(trimPadding(readOnlyField.getBytes2()));
        byteBuilder.appendArray(toAsciiBytes(trailerField.toString()));
        byteBuilder.appendArray(dataFile.getBytes2());
        return byteBuilder.toByteArray();
    }

    private static byte[] trimPadding(byte[] bArr) {
        byte[] bArr2 = new byte[0];
        if (bArr != null) {
            String encodeHex = Hex.encodeHex(bArr);
            int length = encodeHex.length();
            while (length > 0 && (encodeHex.charAt(length - 1) == 'F' || encodeHex.charAt(length - 1) == 'f')) {
                length--;
            }
            byte[] bArr3 = new byte[length];
            for (int i = 0; i < bArr3.length; i++) {
                bArr3[i] = (byte) encodeHex.charAt(i);
            }
            return bArr3;
        }
        return bArr2;
    }

    private static byte[] padWithSpaces(byte[] bArr, int length) {
        byte[] bArr2 = new byte[length];
        int i = 0;
        if (bArr != null) {
            int i2 = 0;
            while (i2 < bArr.length && i2 < length) {
                bArr2[i2] = bArr[i2];
                i2++;
            }
            i = i2;
        }
        while (i < length) {
            bArr2[i] = 32;
            i++;
        }
        return bArr2;
    }
}
