/*
 * Builds a command with class 0x00 and instruction 0xdc, with no Le field; the ins argument fills
 * P1 and blockType fills P2.
 */
package app.codec;

/**
 * command apdu with cla 0x00 and ins 0xdc
 */
public class TypedCommandApdu extends CommandApdu {
    public static final byte CASE_TYPE_DEFAULT = 0;
    public static final byte CASE_TYPE_TWO = 2;
    public static final byte CASE_TYPE_ONE = 1;
    public static final byte CASE_TYPE_ZERO = 0;
    public static final byte CASE_TYPE_THREE = 3;
    public static final byte CASE_TYPE_FOUR = 4;

    public TypedCommandApdu(byte ins, byte blockType, byte[] payload) {
        super((byte) 0, (byte) 0xdc, ins, blockType, payload);
    }
}
