package app.codec;

/**
 * ISO 7816-3 command APDU cases: 1 (header only), 2 (Le), 3 (data), 4 (data and Le), each short (S) or extended (E).
 */
public enum ApduCase {
    CASE_1(false, false, false),
    CASE_2S(false, true, false),
    CASE_2E(false, true, true),
    CASE_3S(true, false, false),
    CASE_3E(true, false, true),
    CASE_4S(true, true, false),
    CASE_4E(true, true, true);

    private final boolean data;
    private final boolean le;
    private final boolean extended;

    ApduCase(boolean data, boolean le, boolean extended) {
        this.data = data;
        this.le = le;
        this.extended = extended;
    }

    public boolean hasLe() {
        return le;
    }

    public boolean isExtended() {
        return extended;
    }

    public static boolean hasData(ApduCase apduCase) {
        return apduCase.data;
    }

    public static boolean isExtendedCase(ApduCase apduCase) {
        return apduCase.extended;
    }
}
