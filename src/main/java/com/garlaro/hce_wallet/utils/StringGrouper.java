/*
 * Inserts a space between groups counted from the end of the string, so any short group comes
 * first: "1234567" with size 3 gives "1 234 567".
 */
package com.garlaro.hce_wallet.utils;

public class StringGrouper {
    public static String insertSpaces(String string, int groupSize) {

        if (string == null) {
            return null;
        }

        StringBuilder result = new StringBuilder();

        for (int i = 0; i < string.length(); i++) {

            result.append(string.charAt(i));

            int digitsLeft = string.length() - i - 1;

            // A groupSize of 0 makes the modulo throw ArithmeticException.
            if (i != string.length() - 1 && digitsLeft % groupSize == 0) {
                result.append(' ');
            }
        }

        return result.toString();
    }
}
