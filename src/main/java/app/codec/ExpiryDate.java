package app.codec;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Application expiration date (EMV tag 5F24): YYMMDD in BCD; the card expires at the end of that day (UTC).
 */
public class ExpiryDate extends BitBlock {
    public static final byte[] TAG = {(byte) 0x5F, 0x24};
    private static final CardProfile TEMPLATE = new TemplateBuilder().setTag(TAG).setLength(3).build();

    public ExpiryDate(byte[] bytes) {
        super(bytes, TEMPLATE);
    }

    public Date toDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(2000 + bcd(0), bcd(1) - 1, bcd(2));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    private int bcd(int index) {
        int value = getByte(index) & 0xFF;
        if ((value >> 4) > 9 || (value & 0x0F) > 9) {
            throw new IllegalArgumentException("not a BCD date: " + Hex.encodeHex(getBytes2()));
        }
        return (value >> 4) * 10 + (value & 0x0F);
    }
}
