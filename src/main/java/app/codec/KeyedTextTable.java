package app.codec;

/**
 * ISO 7816-4 status words (SW1 SW2) returned to the terminal, one per reason a command ends.
 */
public final class KeyedTextTable {

    /** 90 00: normal processing. */
    public static final byte[] keyJade = {(byte) 0x90, 0x00};
    /** 90 00: normal processing of a data object read. */
    public static final byte[] responseKey = keyJade;
    /** 63 00: verification failed. */
    public static final byte[] keyFern = {0x63, 0x00};
    /** 67 00: wrong length. */
    public static final byte[] keyOpal = {0x67, 0x00};
    /** 69 82: security status not satisfied. */
    public static final byte[] keyCedar = {0x69, (byte) 0x82};
    /** 69 83: authentication method blocked. */
    public static final byte[] keyLoam = {0x69, (byte) 0x83};
    /** 69 84: referenced data not usable. */
    public static final byte[] keyLunar = {0x69, (byte) 0x84};
    /** 69 85: conditions of use not satisfied. */
    public static final byte[] keyAmber = {0x69, (byte) 0x85};
    /** 69 86: command not allowed. */
    public static final byte[] keyZulu = {0x69, (byte) 0x86};
    /** 6A 80: incorrect data field. */
    public static final byte[] keyNard = {0x6A, (byte) 0x80};
    /** 6A 82: file or application not found. */
    public static final byte[] FILE_NOT_FOUND = {0x6A, (byte) 0x82};
    /** 6A 83: record not found. */
    public static final byte[] RECORD_NOT_FOUND = {0x6A, (byte) 0x83};
    /** 6A 86: incorrect P1 P2. */
    public static final byte[] keyHaze = {0x6A, (byte) 0x86};
    /** 6D 00: instruction not supported. */
    public static final byte[] keyIvory = {0x6D, 0x00};
    /** 6E 00: class not supported. */
    public static final byte[] keyYankee = {0x6E, 0x00};
    /** 6F 00: no precise diagnosis. */
    public static final byte[] keyMoss = {0x6F, 0x00};

    private KeyedTextTable() {
    }
}
