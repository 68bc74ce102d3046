package app.codec;

/**
 * Outcome flags of the card risk analysis of a GENERATE AC: 1 terminal and card data matched,
 * 2 referral, 4 decline, 8 go online, 16 offline amount left exceeded, 32 online capable.
 */
public class BitFlags {
    private int bits;

    private void set(int flag, boolean set) {
        bits = set ? bits | flag : bits & ~flag;
    }

    public void setDataMatched(boolean set) {
        set(1, set);
    }

    public void setFlag2(boolean set) {
        set(2, set);
    }

    public void setFlag4(boolean set) {
        set(4, set);
    }

    public void setFlag8(boolean set) {
        set(8, set);
    }

    public void setFlag16(boolean set) {
        set(16, set);
    }

    public void setFlag32(boolean set) {
        set(32, set);
    }

    public boolean isFlag1() {
        return (bits & 1) != 0;
    }

    public boolean isFlag8() {
        return (bits & 8) != 0;
    }

    public boolean isFlag32() {
        return (bits & 32) != 0;
    }

    /** Whether the card declines (an AAC). */
    public boolean isDeclineSelected() {
        return (bits & 4) != 0;
    }

    /** Whether the card asks for a referral. */
    public boolean isReferralSelected() {
        return (bits & 2) != 0;
    }

    /** Whether the card goes online (an ARQC): asked for, or an offline limit exceeded. */
    public boolean isOnlineSelected() {
        return (bits & (8 | 16)) != 0;
    }
}
