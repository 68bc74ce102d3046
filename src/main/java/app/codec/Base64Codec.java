package app.codec;

import android.util.Base64;

public class Base64Codec {
    public static byte[] decodeString(String text, int flags) {
        return Base64.decode(text, flags);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
