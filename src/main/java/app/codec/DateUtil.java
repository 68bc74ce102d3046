package app.codec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static final long MILLIS_PER_SECOND = 1000L;

    public static final long SECONDS_PER_HOUR = 3600L;

    public static String dateFormatText = "";
    private static final ThreadLocal<SimpleDateFormat> FORMATTER;

    static {
        dateFormatText = Transliterator.translate(dateFormatText, '5', (char) 2);
        FORMATTER = new DateFormatHolder();
    }

    public static String format(Date date) {
        return FORMATTER.get().format(date);
    }

    public static Date addHours(Date date, int hours) {
        long millis = date.getTime() + (long) hours * SECONDS_PER_HOUR * MILLIS_PER_SECOND;
        return new Date(millis);
    }

    public static long secondsBetween(Date date1, Date date2) {
        return (date2.getTime() - date1.getTime()) / MILLIS_PER_SECOND;
    }

    public static Date parse(String dateString) {
        SimpleDateFormat formatter = FORMATTER.get();

        try {
            return formatter.parse(dateString);
        } catch (ParseException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static int hoursBetween(Date date1, Date date2) {
        return (int) (secondsBetween(date1, date2) / SECONDS_PER_HOUR);
    }
}
