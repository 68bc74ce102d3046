package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import app.lookup.StringDecoder;

public final class Asn1Dumper {

    private static byte[] readFully(InputStream stream, int length) throws IOException {
        try {
            if (length <= 0) {
                return null;
            }
            byte[] chunk = new byte[Math.min(length, 8192)];
            ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
            int offset = 0;
            int remaining = length;
            while (true) {
                Method method = InputStream.class
                        .getMethod(StringDecoder.decode("", '&', '\u00bb', '\0'), byte[].class, int.class, int.class);
                Object result;
                try {
                    result = method.invoke(stream, new Object[] {chunk, 0, Math.min(remaining, chunk.length)});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int read = (Integer) result;
                if (read < 0 || remaining <= 0) {
                    break;
                }
                out.write(chunk, 0, read);
                offset += read;
                remaining -= read;
            }
            if (offset < length) {
                return null;
            }
            return out.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void writeEntries(InputStream stream, Writer writer, int level, Map<String, String> names) throws IOException {
        try {
            while (true) {
                Method method = InputStream.class.getMethod(StringDecoder.decodeShort("", 'p', '\u0005'));
                Object result;
                try {
                    result = method.invoke(stream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if ((Integer) result <= 0) {
                    return;
                }
                parseElement(stream, writer, level, names);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String decodeWithMap(byte[] data, Map<String, String> names) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            StringWriter writer = new StringWriter();
            try {
                writeEntries(stream, writer, 0, names);
            } catch (IOException e) {
            }
            Method method = StringWriter.class.getMethod(StringDecoder.decodeShort("", '\u0081', '\u0003'));
            Object result;
            try {
                result = method.invoke(writer, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (String) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void writeChunked(InputStream stream, Writer writer, int level, int bytesPerRow) throws IOException {
        try {
            if (bytesPerRow < 0) {
                bytesPerRow = 16;
            }
            byte[] buffer = new byte[bytesPerRow];
            Method method = InputStream.class
                    .getMethod(StringDecoder.decodeShort("", 'K', '\u0005'), byte[].class);
            Object result;
            try {
                result = method.invoke(stream, new Object[] {buffer});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            while (true) {
                int count = (Integer) result;
                if (count < 0) {
                    return;
                }
                if (count == buffer.length) {
                    writeBlock(writer, level, -1, buffer, null);
                } else {
                    byte[] chunk = new byte[count];
                    System.arraycopy(buffer, 0, chunk, 0, count);
                    writeBlock(writer, level, -1, chunk, null);
                }
                Method nextMethod = InputStream.class
                        .getMethod(StringDecoder.decode("", '\u0007', '\u0098', '\0'), byte[].class);
                try {
                    result = nextMethod.invoke(stream, new Object[] {buffer});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reads the identifier octets, following the high-tag-number form when the low five bits are all set.
    private static byte[] readTagBytes(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Method method = InputStream.class.getMethod(StringDecoder.decode("", '\u0092', '\u00a9', '\0'));
            Object result;
            try {
                result = method.invoke(stream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            if (value < 0) {
                return null;
            }
            Method writeMethod = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decode("", '\u0017', '\u00e6', '\u0001'), int.class);
            try {
                writeMethod.invoke(out, new Object[] {value});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((value & 31) == 31) {
                Method nextMethod = InputStream.class.getMethod(StringDecoder.decodeShort("", '\u00cd', '\u0003'));
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(stream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int next = (Integer) nextResult;
                Method nextWriteMethod = ByteArrayOutputStream.class
                        .getMethod(StringDecoder.decode("", 'c', 'G', '\0'), int.class);
                try {
                    nextWriteMethod.invoke(out, new Object[] {next});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                while (next > 0 && (next & 128) == 128) {
                    Method loopMethod = InputStream.class.getMethod(StringDecoder.decodeShort("", 'N', '\u0003'));
                    Object loopResult;
                    try {
                        loopResult = loopMethod.invoke(stream, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    next = (Integer) loopResult;
                    Method loopWriteMethod = ByteArrayOutputStream.class
                            .getMethod(StringDecoder.decodeShort("", '\u00f5', '\u0002'), int.class);
                    try {
                        loopWriteMethod.invoke(out, new Object[] {next});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                if (next < 0) {
                    return null;
                }
            }
            Method bytesMethod = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decode("", '(', '\u007f', '\u0003'));
            Object bytes;
            try {
                bytes = bytesMethod.invoke(out, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static boolean parseElement(InputStream stream, Writer writer, int level, Map<String, String> names) throws IOException {
        try {
            byte[] typeBytes = readTagBytes(stream);
            if (typeBytes == null || typeBytes.length == 0) {
                String text = Transliterator.decode("", '\u00cc', '\b', '\0');
                Method method = Writer.class
                        .getMethod(StringDecoder.decode("", '+', '\u009c', '\u0003'), String.class);
                try {
                    method.invoke(writer, new Object[] {text});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return false;
            }
            String namedType = names != null ? names.get(Hex.encodeHex(typeBytes)) : null;
            boolean isConstructed = (typeBytes[0] & 32) != 0;
            byte[] valueBytes = readValueBytes(stream);
            int length = readLength(valueBytes);
            byte[] lengthBytes = valueBytes;
            if (valueBytes == null) {
                namedType = Transliterator.decode("", '\u001c', '9', '\u0003');
                valueBytes = typeBytes;
            } else {
                valueBytes = new byte[typeBytes.length + lengthBytes.length];
                System.arraycopy(typeBytes, 0, valueBytes, 0, typeBytes.length);
                System.arraycopy(lengthBytes, 0, valueBytes, typeBytes.length, lengthBytes.length);
            }
            if (namedType == null) {
                byte tag = typeBytes[0];
                int typeCode = (tag & 255) >> 6;
                String typeName = null;
                switch (typeCode) {
                    case 0:
                        typeName = Transliterator.decodeShort("", '\u008c', '\u0002');
                        break;
                    case 1:
                        typeName = Transliterator.decode("", 'N', '\u00a8', '\u0002');
                        break;
                    case 2:
                        typeName = Transliterator.decode("", 'I', '\u00bf', '\u0003');
                        break;
                    case 3:
                        typeName = Transliterator.decode("", '\u0083', '9', '\u0000');
                        break;
                    default:
                        typeName = Transliterator.decodeShort("", '\u0017', '\u0001') + typeCode;
                        break;
                }
                if (tag == 22) {
                    namedType = Transliterator.decodeShort("", '\u0080', '\u0000');
                } else if (tag == 39) {
                    namedType = Transliterator.decodeShort("", 't', '\u0005');
                } else {
                    switch (tag) {
                        case 2:
                            namedType = Transliterator.decodeShort("", '\u009e', '\u0002');
                            break;
                        case 3:
                            namedType = Transliterator.decodeShort("", 'X', '\u0004');
                            break;
                        case 4:
                            namedType = Transliterator.decode("", '\u000e', '\u00ed', '\u0003');
                            break;
                        case 5:
                            namedType = Transliterator.decodeShort("", '\u0011', '\u0002');
                            break;
                        case 6:
                            namedType = Transliterator.decode("", '\u0018', '\u00b5', '\u0003');
                            break;
                        default:
                            switch (tag) {
                                case 16:
                                    namedType = Transliterator.decodeShort("", '\u0001', '\u0001');
                                    break;
                                case 17:
                                    namedType = Transliterator.decode("", '\u000e', ':', '\u0001');
                                    break;
                                default:
                                    switch (tag) {
                                        case 19:
                                            namedType = Transliterator.decode("", 'I', '\u00d6', '\u0001');
                                            break;
                                        case 20:
                                            namedType = Transliterator.decodeShort("", '\u00a2', '\u0005');
                                            break;
                                        default:
                                            namedType = null;
                                            break;
                                    }
                                    break;
                            }
                            break;
                    }
                }
                if (namedType == null) {
                    namedType = typeName;
                }
            }
            writeBlock(writer, level, -1, valueBytes, length > 0 ? namedType + Transliterator.decodeShort("", '[', '\u0000') + length + Transliterator.decodeShort("", '3', '\u0003') : namedType);
            if (length >= 0) {
                byte[] dataBytes = readFully(stream, length);
                if (isConstructed) {
                    if (dataBytes != null) {
                        ByteArrayInputStream nested = new ByteArrayInputStream(dataBytes);
                        while (true) {
                            Method method = ByteArrayInputStream.class
                                    .getMethod(StringDecoder.decodeShort("", '\u0097', '\u0002'));
                            Object result;
                            try {
                                result = method.invoke(nested, new Object[0]);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            if ((Integer) result <= 0) {
                                return true;
                            }
                            parseElement(nested, writer, level + 1, names);
                        }
                    }
                    return false;
                }
                String note = null;
                if (dataBytes != null && dataBytes.length < length) {
                    note = Transliterator.decodeShort("", '\u0091', '\u0003') + dataBytes.length + Transliterator.decodeShort("", '\u00b2', '\u0003') + length +
                            Transliterator.decode("", '\u00b3', '\u00ce', '\u0003');
                }
                writeBlock(writer, level + 1, 16, dataBytes, note);
                return typeBytes[0] != 0 || length != 0;
            }
            // Indefinite length: read children until an end-of-contents element.
            if (isConstructed) {
                while (parseElement(stream, writer, level + 1, names)) {
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String dumpToString(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            StringWriter writer = new StringWriter();
            try {
                writeChunked(stream, writer, 0, 32);
            } catch (IOException e) {
            }
            Method method = StringWriter.class.getMethod(StringDecoder.decodeShort("", '\u0088', '\0'));
            Object result;
            try {
                result = method.invoke(writer, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (String) result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Returns -1 for the indefinite-length form.
    private static int readLength(byte[] lengthBytes) {
        if (lengthBytes == null || lengthBytes.length == 0) {
            return 0;
        }
        if (lengthBytes.length == 1) {
            if ((lengthBytes[0] & 128) == 128) {
                return -1;
            }
            return lengthBytes[0] & 127;
        } else {
            int out = 0;
            for (int i = 1; i < lengthBytes.length; i++) {
                out = (out << 8) | (lengthBytes[i] & 255);
            }
            return out;
        }
    }

    public static String toText(byte[] data) {
        return decodeWithMap(data, null);
    }

    private static void writeBlock(Writer writer, int level, int bytesPerRow, byte[] data, String trailing) throws IOException {
        try {
            String encoded;
            int chunkCount = 1;
            if (data != null && data.length != 0) {
                if (bytesPerRow > 0) {
                    chunkCount = data.length / bytesPerRow + (data.length % bytesPerRow == 0 ? 0 : 1);
                }
                for (int chunkIndex = 0; chunkIndex < chunkCount; chunkIndex++) {
                    for (int depth = 0; depth < level; depth++) {
                        String indent = Transliterator.decode("", '\u0090', '\u00a6', '\u0001');
                        Method method = Writer.class
                                .getMethod(StringDecoder.decodeShort("", 'm', '\0'), String.class);
                        try {
                            method.invoke(writer, new Object[] {indent});
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    int rowSize = data.length;
                    if (bytesPerRow > 0) {
                        rowSize = chunkIndex == chunkCount - 1 && data.length % bytesPerRow != 0 ? data.length % bytesPerRow : bytesPerRow;
                    }
                    encoded = Hex.encodeHexRange(data, chunkIndex * bytesPerRow, rowSize, true);
                    Method method = Writer.class
                            .getMethod(StringDecoder.decodeShort("", '\u009e', '\u0002'), String.class);
                    try {
                        method.invoke(writer, new Object[] {encoded});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (trailing != null && chunkIndex == 0) {
                        String separator = Transliterator.decodeShort("", '\u00c8', '\u0004');
                        Method separatorMethod = Writer.class
                                .getMethod(StringDecoder.decode("", 'r', '\u00c9', '\0'), String.class);
                        try {
                            separatorMethod.invoke(writer, new Object[] {separator});
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        Method trailingMethod = Writer.class
                                .getMethod(StringDecoder.decode("", 'C', '\u0095', '\u0002'), String.class);
                        try {
                            trailingMethod.invoke(writer, new Object[] {trailing});
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    String lineEnd = Transliterator.decode("", '\u0086', '\u0099', '\u0003');
                    Method lineEndMethod = Writer.class
                            .getMethod(StringDecoder.decodeShort("", '\u00d0', '\u0001'), String.class);
                    try {
                        lineEndMethod.invoke(writer, new Object[] {lineEnd});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static byte[] readValueBytes(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Method method = InputStream.class.getMethod(StringDecoder.decode("", '\u008d', 'm', '\u0002'));
            Object result;
            try {
                result = method.invoke(stream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int value = (Integer) result;
            if (value < 0) {
                return null;
            }
            Method writeMethod = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decode("", '.', 'r', '\0'), int.class);
            try {
                writeMethod.invoke(out, new Object[] {value});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((value & 128) == 128) {
                int octets = value & 127;
                int i = 0;
                while (i < octets) {
                    Method nextMethod = InputStream.class
                            .getMethod(StringDecoder.decode("", '\u00d4', '\u00da', '\u0002'));
                    Object nextResult;
                    try {
                        nextResult = nextMethod.invoke(stream, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int next = (Integer) nextResult;
                    if (next < 0) {
                        break;
                    }
                    Method nextWriteMethod = ByteArrayOutputStream.class
                            .getMethod(StringDecoder.decodeShort("", '\u00e4', '\u0005'), int.class);
                    try {
                        nextWriteMethod.invoke(out, new Object[] {next});
                        i++;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            Method bytesMethod = ByteArrayOutputStream.class
                    .getMethod(StringDecoder.decode("", '+', ':', '\u0003'));
            Object bytes;
            try {
                bytes = bytesMethod.invoke(out, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) bytes;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
