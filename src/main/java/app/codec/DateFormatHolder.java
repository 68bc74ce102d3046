package app.codec;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** One {@link SimpleDateFormat} per thread, in the pattern of {@link DateUtil#dateFormatText}. */
public class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat(DateUtil.dateFormatText, Locale.US);
    }
}
