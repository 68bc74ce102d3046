package app.codec;

/**
 * Command APDU read by a handler: header, Lc and payload.
 */
public class BinaryBlock extends CommandApdu {

    public BinaryBlock(byte[] bytes) {
        super(bytes);
    }

    /**
     * @return the command data field
     */
    public byte[] getPayload() {
        return getData();
    }
}
