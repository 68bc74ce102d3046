package app.codec;

/**
 * One of Transliterator's string tables. Its table is not part of this build, so it returns the
 * encoded string unchanged.
 */
public class StringDecoderB extends AbstractTextCodec {

    @Override
    public String encode(String s, char c) {
        return s;
    }
}
