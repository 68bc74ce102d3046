package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.lookup.StringDecoder;

public class Asn1Reader {

    // Reads a length field; the indefinite form (0x80) yields -1.
    public static int readLength(InputStream inputStream) throws IOException {
        try {
            int result = 0;
            Method readMethod = InputStream.class.getMethod(StringDecoder.decode("", '\u00c8', '\u0004'));
            Object first;
            try {
                first = readMethod.invoke(inputStream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int intValue = (Integer) first;
            if (intValue < 0) {
                throw new CodecException2(Transliterator.translate("", 'Y', '\u0002'));
            } else if (intValue == 128) {
                return -1;
            } else {
                if ((intValue & 0x80) == 0) {
                    return intValue;
                }
                int i = intValue & 0x7f;
                byte[] lengthBytes = new byte[i];
                Method readBytesMethod = InputStream.class.getMethod(StringDecoder.decode("", '\u00be', '\u0001'), byte[].class);
                Object count;
                try {
                    count = readBytesMethod.invoke(inputStream, new Object[]{lengthBytes});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int bytesRead = (Integer) count;
                if (bytesRead < i) {
                    throw new CodecException2(new StringBuilder(Transliterator.translate("", '*', '\u0003')).append(i).append(Transliterator.translate("", '\u00c5', '\u0005')).toString());
                } else if (i > 4) {
                    throw new CodecException2(new StringBuilder(Transliterator.translate("", '\u00a6', '\u0001')).append(i).append(Transliterator.translate("", '\u0013', '\0')).toString());
                } else {
                    switch (i) {
                        case 1:
                            return lengthBytes[0] & 0xff;
                        case 2:
                            return ((lengthBytes[0] & 0xff) << 8) | (lengthBytes[1] & 0xff);
                        case 3:
                            return ((lengthBytes[0] & 0xff) << 16) | ((lengthBytes[1] & 0xff) << 8) | (lengthBytes[2] & 0xff);
                        case 4:
                            return ((lengthBytes[0] & 0xff) << 24) | ((lengthBytes[1] & 0xff) << 16) | ((lengthBytes[2] & 0xff) << 8) | (lengthBytes[3] & 0xff);
                        default:
                            return result;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean matchesName(Node node, String targetName) {
        return targetName.equals(node.getNodeName()) || targetName.equals(node.getLocalName());
    }

    private Integer parseInteger(String str) {
        try {
            return str != null ? Integer.valueOf(str) : null;
        } catch (NumberFormatException e) {
            throw new CodecException2(new StringBuilder(Transliterator.translate("", 'J', '\u0001')).append(str).append(Transliterator.translateInterned("", '\u009a', '\n', '\u0002')).toString(), e);
        }
    }

    public static List getChildElements(Element element, String tagName) {
        NodeList childNodes = element.getChildNodes();
        List arrayList = new ArrayList();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if ((item instanceof Element) && matchesName(item, tagName)) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    public List<Node2> readAll(InputStream inputStream) {
        List list = new LinkedList();
        while (true) {
            try {
                Node2 readItem = readItem(inputStream);
                if (readItem == null) {
                    return list;
                }
                list.add(readItem);
            } catch (Exception e) {
                if (e instanceof CodecException2) {
                    throw ((CodecException2) e);
                }
                throw new CodecException2(Transliterator.translate("", '\u00ec', '\u0002'), e);
            }
        }
    }

    public Node2 decodeInto(byte[] key, byte[] data) {
        try {
            Encodable item = new EncodedBytes(key);
            InputStream byteArrayInputStream = new ByteArrayInputStream(data);
            Node2 mutableRecord = new MutableRecord(item);
            if (item.isValid()) {
                for (Node2 child : readAll(byteArrayInputStream)) {
                    mutableRecord.attach(child);
                }
            } else {
                mutableRecord.setEncoded(data);
            }
            return mutableRecord;
        } catch (Exception e) {
            if (e instanceof CodecException2) {
                throw ((CodecException2) e);
            }
            throw new CodecException2(Transliterator.translateInterned("", '\u00f8', '\u00de', '\0'), e);
        }
    }

    // Reads a tag, following continuation bytes of multi-byte tag numbers.
    public byte[] readValue(InputStream inputStream) {
        try {
            Method readMethod = InputStream.class.getMethod(StringDecoder.decode("", '\u0080', '\u0003'));
            int intValue;
            try {
                try {
                    intValue = (Integer) readMethod.invoke(inputStream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
            }
            if (intValue < 0) {
                return null;
            }
            if ((intValue & 0x1f) != 31) {
                return new byte[]{(byte) intValue};
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Method firstWriteMethod = ByteArrayOutputStream.class.getMethod(StringDecoder.decodeWithKey("", 'o', '\u00ca', '\u0003'), int.class);
            try {
                try {
                    firstWriteMethod.invoke(byteArrayOutputStream, new Object[]{intValue});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
            }
            Method nextReadMethod = InputStream.class.getMethod(StringDecoder.decode("", '\u00b3', '\u0003'));
            try {
                try {
                    intValue = (Integer) nextReadMethod.invoke(inputStream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
            }
            Method nextWriteMethod = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u00de', '\u0001'), int.class);
            try {
                try {
                    nextWriteMethod.invoke(byteArrayOutputStream, new Object[]{intValue});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
            }
            while (intValue >= 0 && (intValue & 0x80) == 128) {
                Method loopReadMethod = InputStream.class.getMethod(StringDecoder.decodeWithKey("", 'h', '?', '\u0001'));
                try {
                    try {
                        intValue = (Integer) loopReadMethod.invoke(inputStream, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
                }
                Method loopWriteMethod = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", 'L', '\0'), int.class);
                try {
                    try {
                        loopWriteMethod.invoke(byteArrayOutputStream, new Object[]{intValue});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } catch (Exception e) {
                    throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
                }
            }
            Method toBytesMethod = ByteArrayOutputStream.class.getMethod(StringDecoder.decode("", '\u0080', '\u0004'));
            try {
                try {
                    return (byte[]) toBytesMethod.invoke(byteArrayOutputStream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Exception e) {
                throw new CodecException2(Transliterator.translateInterned("", '\u009a', 'k', '\u0001'), e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public RecordRegistry parseXml(InputStream xmlStream) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Keep external entities and DTDs from being resolved.
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            Element root = factory.newDocumentBuilder().parse(xmlStream).getDocumentElement();
            RecordIndex index = new RecordIndex(root.getAttribute(Transliterator.translateInterned("", '\u00a0', '\u001b', '\u0001')));
            for (Element message : (List<Element>) getChildElements(root, Transliterator.translateInterned("", '}', 'g', '\u0002'))) {
                String tlvHex = message.getAttribute(Transliterator.translate("", '\u00cc', '\u0005'));
                String alias = message.getAttribute(Transliterator.translateInterned("", 'N', '\u00ae', '\u0001'));
                String value = message.getAttribute(Transliterator.translate("", '\u00d6', '\0'));
                String defaultValue = message.getAttribute(Transliterator.translate("", '%', '\0'));
                String maxLimit = message.getAttribute(Transliterator.translate("", '\u00af', '\u0002'));
                String description = message.getAttribute(Transliterator.translateInterned("", '\u00ca', '\u00a3', '\u0002'));
                String minValue = message.getAttribute(Transliterator.translate("", '\u00dd', '\u0001'));
                String unit = message.getAttribute(Transliterator.translateInterned("", 'N', '\u00d0', '\u0003'));
                String type = message.getAttribute(Transliterator.translate("", '\u00e9', '\u0002'));
                Integer minLimit = maxLimit != null && maxLimit.length() > 0 ? parseInteger(maxLimit) : null;
                Integer maxValue = defaultValue != null && defaultValue.length() > 0 ? parseInteger(defaultValue) : null;
                Integer defaultInt = type != null && type.length() > 0 ? parseInteger(type) : null;
                Integer maxLimitInt = description != null && description.length() > 0 ? parseInteger(description) : null;
                String mandatory = message.getAttribute(Transliterator.translate("", '\u00ff', '\u0003'));
                if (tlvHex == null || tlvHex.length() <= 0) {
                    throw new CodecException2(Transliterator.translate("", '\u00fc', '\u0004'));
                }
                EncodedBytes encodable = new EncodedBytes(Hex.decodeHexString(tlvHex));
                index.register(new RecordInfo(encodable, alias, value, mandatory, minValue, unit, minLimit, maxValue, defaultInt, maxLimitInt));
            }
            return index;
        } catch (Exception e) {
            throw new CodecException2(Transliterator.translate("", '\u00cd', '\0'), e);
        }
    }

    public Node2 readItem(InputStream inputStream) throws CodecException2 {
        try {
            byte[] readValue = readValue(inputStream);
            if (readValue == null || readValue.length == 0) {
                return null;
            }
            int readLength = readLength(inputStream);
            Encodable encodedBytes = new EncodedBytes(readValue);
            boolean isValid = encodedBytes.isValid();
            if (readLength >= 0) {
                Node2 mutableRecord;
                if (isValid) {
                    byte[] readExactly = readContent(inputStream, readLength);
                    List<Node2> readAll = readAll(new ByteArrayInputStream(readExactly));
                    mutableRecord = new MutableRecord(encodedBytes);
                    for (Node2 child : readAll) {
                        mutableRecord.attach(child);
                    }
                } else {
                    byte[] readExactly = readContent(inputStream, readLength);
                    mutableRecord = new MutableRecord(encodedBytes);
                    mutableRecord.setEncoded(readExactly);
                }
                return mutableRecord;
            } else if (readLength == -1) {
                throw new CodecException2(Transliterator.translate("", '\u00b4', '\u0002'));
            } else {
                String keyHex = Hex.encodeHex(encodedBytes.toBytes());
                throw new CodecException2(new StringBuilder(Transliterator.translateInterned("", '\u009c', '_', '\0')).append(keyHex).append(Transliterator.translateInterned("", '7', '\u0094', '\u0002')).append(readLength).toString());
            }
        } catch (Exception e) {
            if (e instanceof CodecException2) {
                throw ((CodecException2) e);
            }
            throw new CodecException2(Transliterator.translateInterned("", 't', 'W', '\u0001'), e);
        }
    }

    private static byte[] readContent(InputStream inputStream, int length) throws Exception {
        final int chunkSize = 8192;
        if (length <= chunkSize) {
            return StreamUtils.readExactly(inputStream, length);
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
        int remaining = length;
        while (remaining > 0) {
            int chunk = Math.min(remaining, chunkSize);
            byte[] part = StreamUtils.readExactly(inputStream, chunk);
            buffer.write(part, 0, part.length);
            remaining -= chunk;
        }
        return buffer.toByteArray();
    }

    private static void disableFeature(DocumentBuilderFactory factory, String feature) {
        try {
            factory.setFeature(feature, false);
        } catch (ParserConfigurationException e) {
            // Not supported by this parser; its default stays in effect.
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
