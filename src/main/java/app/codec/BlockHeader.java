package app.codec;

/**
 * The four header bytes CLA INS P1 P2 of a command APDU, as a case 1 command.
 */
public class BlockHeader extends CommandApdu {

    public BlockHeader(byte cla, byte ins, byte p1, byte p2) {
        super(cla, ins, p1, p2, (byte[]) null);
    }
}
