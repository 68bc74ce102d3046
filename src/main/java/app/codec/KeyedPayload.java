package app.codec;

import java.util.Arrays;

/**
 * GET PROCESSING OPTIONS command: its data field is the command template (tag 83) holding the
 * values the card asked for in its PDOL.
 */
public class KeyedPayload extends CommandApdu {

    public KeyedPayload(byte[] bytes) {
        super(bytes);
    }

    /**
     * @return the value of the command template, empty when the data field holds no template
     */
    public byte[] getKeyBytes() {
        byte[] data = getData();
        if (data.length < 2) {
            return new byte[0];
        }
        int length = data[1] & 0xFF;
        return Arrays.copyOfRange(data, 2, Math.min(data.length, 2 + length));
    }
}
