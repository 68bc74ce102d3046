package app.codec;

import java.security.SecureRandom;

/** Random filler text, written over rows before they are deleted. */
public class RandomText {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate(int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) ('a' + RANDOM.nextInt(26));
        }
        return new String(chars);
    }

    public static String nextText(int length) {
        return generate(length);
    }
}
