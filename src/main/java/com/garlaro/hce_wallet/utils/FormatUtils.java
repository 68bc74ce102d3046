/*
 * Formats a minor-unit amount string with its currency code, and converts a UTC timestamp string
 * to a local display form. Both methods catch their own failures: formatAmount falls back to
 * dashes, and formatTimestamp returns null.
 */
package com.garlaro.hce_wallet.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

    public static String formatAmount(String amount, int amountScale, String currencyCode) {
        try {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            // The amount is an integer string in minor units, and the scale moves the decimal
            // point, e.g. "12345" with scale 2 is 123.45.
            BigInteger value = new BigInteger(amount);
            BigDecimal decimal = new BigDecimal(value, amountScale);
            Currency currency = Currency.getInstance(currencyCode);
            format.setCurrency(currency);

            // Uses the default-locale currency pattern, then strips the currency symbol and any
            // parentheses, trims trailing whitespace and appends the ISO code, e.g. "123.45 PLN"
            // in an English locale.
            return format.format(decimal)
                    .replace(currency.getSymbol(), "")
                    .replace("(", "")
                    .replace(")", "")
                    .replaceFirst("\\s+$", "")
                    + " " + currencyCode;
        } catch (Exception e) {
            // A non-numeric amount or an invalid currency code shows dashes in place of the
            // amount.
            return "--- " + currencyCode;
        }
    }

    public static String formatTimestamp(String timestamp) {

        if (timestamp == null) {
            return null;
        }

        // The input is read as UTC; outFormat has no zone set, so it prints in the device's
        // default zone.
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date = inFormat.parse(timestamp);
            SimpleDateFormat outFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
            return outFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unparseable input returns null, the same as null input.
        return null;
    }
}
