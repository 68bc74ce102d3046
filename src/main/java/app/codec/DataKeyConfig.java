package app.codec;

/**
 * Highest counter (DF39, two bytes) a terminal accepts a PIN change at; zero when it sets none.
 */
public class DataKeyConfig extends BitBlock {
    public static final byte[] TAG = {(byte) 0xDF, (byte) 0x39};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setMarker(TAG).setLength(2).build();

    public DataKeyConfig(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public boolean isAllZero() {
        for (byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}
