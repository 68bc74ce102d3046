/*
 * Builds a command with class 0x00, instruction 0x88 and P1 0x00; an le of 0 adds no Le field.
 */
package app.codec;

public class SecureCommandApdu extends CommandApdu
{
    public static final byte CLA_SECURE = (byte) 0x80;
    public static final byte CLA_PLAIN = (byte) 0x00;

    public SecureCommandApdu(byte p2, byte[] body, byte le) {
        super(CLA_PLAIN, (byte) 0x88, (byte) 0x00, p2, body, le);
    }
}
