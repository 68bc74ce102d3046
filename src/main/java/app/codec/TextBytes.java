package app.codec;

import java.nio.charset.Charset;

public class TextBytes {
    public static byte[] toBytes(String text) {
        return text == null ? null : text.getBytes(Charset.forName("UTF-8"));
    }
}
