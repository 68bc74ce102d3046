package app.codec;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import app.lookup.StringDecoder;

/**
 * 十六进制与字符串工具方法.
 */
public final class Hex {

    /**
     * 每个字节高4bit对应的字符
     */
    private final static char[] highDigits = new char[256];
    /**
     * 每个字节低4bit对应的字符
     */
    private final static char[] lowDigits = new char[256];
    /**
     * 每个字节值对应的简单2字符字符串以重用
     */
    private static final String[] hexPairs = new String[256];

    static {
        char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0; i < 256; i++) {
            highDigits[i] = digits[(i & 0xF0) >> 4];
            lowDigits[i] = digits[i & 0x0F];
            hexPairs[i] = new String(new char[]{highDigits[i], lowDigits[i]});
        }
    }

    private Hex() {

    }

    /**
     * Converts a byte array to a hex string. Each byte will be converted to two hex characters and no separators will be
     * present.
     */
    public static String encodeHex(byte[] bytes) {
        return encodeHexFormatted(bytes, false);
    }


    public static byte parseHexByte(final String bytes) throws IllegalArgumentException {
        // format validation
        if (bytes == null) {
            throw new IllegalArgumentException(CodecStrings.decode("", '\u00d6', '\u0001'));
        }
        try {
            // parse byte
            final int value = Integer.parseInt(bytes, 16);
            // validate byte
            if ((value & 0xFF) != value) {
                throw new IllegalArgumentException(CodecStrings.decodeKeyed("", '\u00f2', 'Q', '\u0002'));
            }
            // return byte
            return (byte) value;
        } catch (final NumberFormatException e) {
            throw new IllegalArgumentException(CodecStrings.decode("", '$', '\0'), e);
        }
    }

    public static boolean isNumeric(final CharSequence cs) {
        if ((cs == null) || (cs.length() == 0)) {
            return false;
        }
        int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isDigit(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    public static String bytesToUtf8(byte[] bytes) {
        Checks.checkNotNull(bytes);
        try {
            return new String(bytes, CodecStrings.decodeKeyed("", '\u00fe', '9', '\u0001'));
        } catch (UnsupportedEncodingException e) {
            throw Checks.propagate(e);
        }
    }


    /**
     * Returns a String consisting of {@code length} repetitions of {@code c}.
     */
    public static String repeat(char c, int length) {
        char[] data = new char[length];
        Arrays.fill(data, c);
        return new String(data);
    }

    /**
     * Decodes a String containing pairs of hex digits. Whitespace before a pair is skipped.
     */
    public static byte[] decodeHexLoose(final CharSequence sequence) throws InputFormatException {
        if (sequence == null) {
            throw new InputFormatException(CodecStrings.decode("", '\u0012', '\0'));
        }
        final int length = sequence.length();
        int pos = 0;
        final byte[] buffer = new byte[length / 2];
        int count = 0;
        while (pos < length) {
            int nextPos = pos + 1;
            char input = sequence.charAt(pos);
            if (Character.isWhitespace(input)) {
                pos = nextPos;
                continue;
            }
            if (nextPos >= length) {
                throw new InputFormatException(CodecStrings.decodeKeyed("", 'J', 'F', '\u0002') +
                        sequence);
            }
            if ((input >= '0') && (input <= '9'))
                input -= '0';
            else if ((input >= 'A') && (input <= 'F'))
                input -= 'A' - 10;
            else if ((input >= 'a') && (input <= 'f'))
                input -= 'a' - 10;
            else {
                throw new InputFormatException(sequence, nextPos);
            }
            int high = input << 4;
            pos = nextPos + 1;
            char low = sequence.charAt(nextPos);
            if ((low >= '0') && (low <= '9'))
                low -= '0';
            else if ((low >= 'A') && (low <= 'F'))
                low -= 'A' - 10;
            else if ((low >= 'a') && (low <= 'f'))
                low -= 'a' - 10;
            else {
                throw new InputFormatException(sequence, pos);
            }
            buffer[count] = (byte) (high | low);
            count++;
        }
        if (buffer.length == count) {
            return buffer;
        }
        byte[] newbuffer = new byte[count];
        System.arraycopy(buffer, 0, newbuffer, 0, count);
        return newbuffer;
    }

    /**
     * Returns true if the given character sequence is empty or null
     *
     * @param value the character sequence to check
     * @return true if the given sequence is empty or null
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }


    /**
     * Replaces each newline character with a fixed replacement string.
     */
    public static String escapeNewlines(final CharSequence value) {
        StringBuilder writer = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            if (ch == '\n') {
                writer.append(CodecStrings.decode("", '\u00d2', '\0'));
            } else {
                writer.append(ch);
            }
        }
        return writer.toString();
    }


    public static byte[] toUtf8Bytes(String str) {
        Checks.checkNotNull(str);
        try {
            return str.getBytes(CodecStrings.decode("", '7', '\0'));
        } catch (UnsupportedEncodingException e) {
            throw Checks.propagate(e);
        }
    }



    public static byte[] decodeHexWithFill(CharSequence cs, boolean random) throws IllegalArgumentException {
        try {
            if (cs == null || cs.length() == 0) {
                throw new IllegalArgumentException(CodecStrings.decode("", '\u00b3', '\u0001'));
            }
            int len = cs.length();
            if (len % 2 != 0) {
                throw new IllegalArgumentException(CodecStrings.decode("", 'c', '\u0004'));
            }
            int nextChar = 0;
            boolean endOfMessage = false;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (!endOfMessage && nextChar < len) {
                int hi = cs.charAt(nextChar++);
                int lo = cs.charAt(nextChar++);
                byte data = -1;
                switch (hi) {
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        data = (byte) ((hi - '0') << 4 & 0xF0);
                        break;
                    case 'F':
                        if (random) {
                            if (lo == 'F') {
                                endOfMessage = true;
                            } else {
                                throw new IllegalArgumentException(CodecStrings.decode("", '\u009a', '\0'));
                            }
                        } else {
                            throw new IllegalArgumentException(CodecStrings.decodeKeyed("", '\u00e1', '\u00a3', '\0'));
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(CodecStrings.decode("", '\u0083', '\u0003'));
                }

                if (!endOfMessage) {
                    switch (lo) {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            data = (byte) ((lo - '0') & 0x0F | data);
                            break;
                        case 'F':
                            if (random) {
                                data |= 0x0F;
                                endOfMessage = true;
                            } else {
                                throw new IllegalArgumentException(CodecStrings.decodeKeyed("", ';', 'N', '\u0002'));
                            }
                            break;
                        default:
                            throw new IllegalArgumentException(CodecStrings.decode("", '\u00d1', '\0'));
                    }
                }
                Method intMethod = ByteArrayOutputStream.class
                        .getMethod(StringDecoder.decodeKeyed("", '\u00e4', '\u0097', '\u0002'), int.class);
                try {
                    intMethod.invoke(baos, (int) data);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            //在消息的其余部分为 'F' 填充。一旦我们找到填充，它的所有剩余字节都必须是 'FF'
            if (nextChar < len) {
                if (!random) {
                    throw new IllegalArgumentException(CodecStrings.decode("", '\u0099', '\u0005'));
                } else {
                    while (nextChar < len) {
                        char b1 = cs.charAt(nextChar++);
                        char b2 = cs.charAt(nextChar++);
                        if (b1 == 'F' && b2 == 'F') {
                            Method fillMethod = ByteArrayOutputStream.class
                                    .getMethod(StringDecoder.decode("", '\u00d6', '\u0004'), int.class);
                            try {
                                fillMethod.invoke(baos, -1);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } else {
                            throw new IllegalArgumentException(CodecStrings.decodeKeyed("", '\u00f8', '\u00b2', '\u0002'));
                        }
                    }
                }

            }
            Method resultMethod = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decode("", ';', '\u0002'));
            Object result;
            try {
                result = resultMethod.invoke(baos);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }


    public static String joinObjects(Object[] a) {
        int len = a.length;
        if (len == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder((12 * len));
        //用默认分隔符连接数组元素。
        for (int i = 0; i < len - 1; i++) {
            buffer.append(a[i]).append(CodecStrings.decodeKeyed("", 'A', '\u00fd', '\u0002'));
        }
        //附上最后一个（或唯一的）项目
        buffer.append(a[len - 1]);
        return buffer.toString();
    }


    public static String splitWords(CharSequence cs) {
        if (cs == null) {
            return null;
        }
        List<String> list = new LinkedList<>();
        StringBuilder sb = new StringBuilder();
        boolean uppercase = false;
        /* 循环遍历序列中的所有字符*/
        for (int i = 0; i < cs.length(); i++) {
            char item = cs.charAt(i);
            if (Character.isUpperCase(item)) {
                if (uppercase) {
                    sb.append(Character.toLowerCase(item));
                } else {
                    if (sb.length() > 0) {
                        list.add(sb.toString());
                    }
                    sb = new StringBuilder(String.valueOf(item));
                    uppercase = true;
                }
            } else {
                if (item != ' ' && item != '_') {
                    if (sb.length() == 0) {
                        sb.append(Character.toUpperCase(item));
                    } else {
                        sb.append(item);
                    }
                } else {
                    if (sb.length() > 0) {
                        list.add(sb.toString());
                    }
                    sb = new StringBuilder();
                }
                uppercase = false;
            }
        }
        list.add(sb.toString());
        StringBuilder strBuilder = new StringBuilder();
        for (String str : list) {
            strBuilder.append(str);
            strBuilder.append(' ');
        }
        return strBuilder.toString().trim();
    }

    public static String appendLimited(String str, String part, int maxLimit) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException(CodecStrings.decode("", 'g', '\u0004'));
        }
        if (part == null) {
            throw new IllegalArgumentException(CodecStrings.decode("", '\u00ee', '\0'));
        }
        int strLength = str.length();
        int partLength = part.length();
        if (strLength + partLength <= maxLimit) {
            return str + part;
        } else if (strLength < maxLimit) {
            return (str + part).substring(0, maxLimit);
        } else {
            throw new IllegalArgumentException(CodecStrings.decodeKeyed("", '?', '\u0084', '\u0003'));
        }
    }

    public static String humanize(String value) {
        if (value == null) {
            return null;
        }

        char chars[] = new char[value.length()];
        value.getChars(0, value.length(), chars, 0);

        StringBuilder sb = new StringBuilder(chars.length);
        if (chars.length > 0) {
            sb.append(Character.toUpperCase(chars[0]));
        }
        for (int i = 1; i < chars.length; i++) {
            if (Character.isUpperCase(chars[i])) {
                sb.append(' ');
                sb.append(Character.toLowerCase(chars[i]));
            } else {
                if (chars[i] == '_') {
                    sb.append(' ');
                } else {
                    sb.append(chars[i]);
                }
            }
        }

        return sb.toString().replace(CodecStrings.decode("", '\u001f', '\u0002'),
                CodecStrings.decodeKeyed("", 'B', '\u00bb', '\u0003'));
    }


    public static String encodeHexRange(byte[] array, int startIndex, int length, boolean invert) {
        byte[] subArray = new byte[length];
        System.arraycopy(array, startIndex, subArray, 0, length);
        return encodeHexFormatted(subArray, invert);
    }


    public static String toHexPair(byte b) {
        int value;

        if (b < 0) {
            value = 256 + b;
        } else {
            value = b;
        }

        return hexPairs[value];
    }


    /**
     * Decodes a String containing pairs of digits 0-9.
     * 'F' followed by 'F' is allowed as an explicit termination of the
     * encoded data at the end of the String if padRight is true.
     */

    public static byte[] decodeHex(String str, boolean padRight) {
        return decodeHexWithFill(str, padRight);
    }


    public static boolean hasText(String text) {
        return text != null && text.isEmpty() == false;
    }


    public static byte[] toBytes(String str) {
        Checks.checkNotNull(str);
        try {
            return str.getBytes(CodecStrings.decodeKeyed("", '=', '\u00d5', '\u0002'));
        } catch (UnsupportedEncodingException e) {
            throw Checks.propagate(e);
        }
    }


    public static String toWords(String cs) {
        return splitWords(cs);
    }

    /**
     * 生成校验和
     */
    public static byte checksum(byte[] bytes) {
        byte result = 0x00;
        for (int i = 0; i < bytes.length; i++) {
            result += bytes[i];
        }
        return (byte) (((result ^ 0xFF) + 0x01));
    }


    /**
     * Converts an int to bytes by decoding its hex representation.
     */
    public static byte[] intToHexBytes(int value) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(Integer.toHexString(value));

        // Prepend a 0 if the string is a single digit.
        if (strBuilder.length() < 2) {
            strBuilder.insert(0, '0');
        }

        String str = strBuilder.toString();

        if (str.length() == 2) {
            str = new StringBuilder(CodecStrings.decode("", 'F', '\u0002')).append(str).toString();
        }

        return decodeHexString(str);
    }

    /**
     * Converts a byte array to a hex string. Each byte will be converted to two hex characters.
     *
     * @param invert if true each byte will be followed by a space.
     */
    public static String encodeHexFormatted(final byte[] bytes, final boolean invert) {
        // handle null
        if (bytes == null) {
            throw new IllegalArgumentException(CodecStrings.decode("", '<', '\u0003'));
        }
        // get length of byte array
        final int bytesLength = bytes.length;
        // create char buffer
        final char chars[] = new char[invert ? bytesLength * 3 : bytesLength * 2];
        // create position offset
        int offset = 0;
        // process each byte
        if (invert)
            for (final byte b : bytes) {
                int value = b;
                if (value < 0) {
                    value += 256;
                    chars[offset++] = highDigits[value];
                    chars[offset++] = lowDigits[value];
                } else {
                    chars[offset++] = highDigits[value];
                    chars[offset++] = lowDigits[value];
                }
                chars[offset++] = ' ';
            }
        else
            for (final byte b : bytes) {
                int value = b;
                if (value < 0) {
                    value += 256;
                    chars[offset++] = highDigits[value];
                    chars[offset++] = lowDigits[value];
                } else {
                    chars[offset++] = highDigits[value];
                    chars[offset++] = lowDigits[value];
                }
            }
        return new String(chars);
    }



    public static String readStream(final InputStream input) {
        try {
            // read stream
            try {
                // get buffered reader
                final BufferedReader br = new BufferedReader(new InputStreamReader(input));
                // get string builder
                final StringBuilder sb = new StringBuilder();
                // process lines
                while (true) {
                    // get line
                    Method lineMethod = BufferedReader.class
                            .getMethod(StringDecoder.decodeKeyed("", '=', 'q', '\u0003'));
                    Object line;
                    try {
                        line = lineMethod.invoke(br);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // handle no line
                    if (line == null) {
                        break;
                    }
                    // append line
                    sb.append((String) line);
                    sb.append(CodecStrings.decode("", 'I', '\u0005'));
                }
                // close stream
                Method closeMethod = InputStream.class
                        .getMethod(StringDecoder.decodeKeyed("", '\u00f1', '\u00c2', '\u0003'));
                try {
                    closeMethod.invoke(input);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // return string
                return sb.toString();
            } catch (final IOException oops) {
                throw new RuntimeException(CodecStrings.decodeKeyed("", '0', ';', '\0'), oops);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }



    public static byte[] decodeHexString(String str) throws InputFormatException {
        return decodeHexLoose(str);
    }


    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }


    public static String escapeString(String value) {
        return escapeNewlines(value);
    }

    public static String joinIterator(String divider, Iterator<?> iterator) {
        StringBuilder results = new StringBuilder();
        if (iterator.hasNext()) {
            results.append(iterator.next());
        }
        while (iterator.hasNext()) {
            results.append(divider);
            results.append(iterator.next());
        }
        return results.toString();
    }



    public static String prependLimited(String str, String part, int maxLimit) throws IllegalArgumentException {
        if (str == null) {
            throw new IllegalArgumentException(CodecStrings.decode("", 'O', '\u0001'));
        }
        if (part == null) {
            throw new IllegalArgumentException(CodecStrings.decodeKeyed("", 'Z', '\u00a9', '\0'));
        }
        int srcLength = str.length();
        int partLength = part.length();
        StringBuilder sb;
        if (srcLength + partLength <= maxLimit) {
            sb = new StringBuilder();
        } else if (srcLength + partLength - maxLimit > srcLength) {
            throw new IllegalArgumentException(CodecStrings.decodeKeyed("", '\u007f', '\u00ad', '\0'));
        } else {
            sb = new StringBuilder();
            str = str.substring(0, maxLimit - partLength);
        }
        sb.append(str).append(part);
        return sb.toString();
    }



    public static String normalizeDn(String dn) {
        try {
            // leveraging java's built in handling for this
            X500Principal principal = new X500Principal(dn);
            dn = principal.getName(CodecStrings.decode("", '\u0087', '\u0001'));
        } catch (IllegalArgumentException iae) {
            // not a valid name: keep the input unchanged
        }
        return dn;
    }


    public static String stripHexPrefix(final String value) {
        if (value == null) {
            return null;
        }
        if (value.startsWith(CodecStrings.decodeKeyed("", ')', '\u00b6', '\u0001'))
                || value.startsWith(CodecStrings.decodeKeyed("", '\u001a', '-', '\u0003'))) {
            return humanize(value.substring(3));
        } else if (value.startsWith(CodecStrings.decode("", '\u0006', '\u0004'))) {
            return humanize(value.substring(2));
        } else {
            return humanize(value);
        }
    }


    public static String encodeHexSlice(byte[] array, int startIndex, int length) {
        byte[] subArray = new byte[length];
        System.arraycopy(array, startIndex, subArray, 0, length);
        return encodeHexFormatted(subArray, false);
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
