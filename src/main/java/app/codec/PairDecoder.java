package app.codec;

/**
 * One of Transliterator's pair rules. Its table is not part of this build, so it returns the
 * encoded string unchanged.
 */
public class PairDecoder extends DecoderBase {

    @Override
    public String decodeRange(String s, char min, char max) {
        return s;
    }
}
