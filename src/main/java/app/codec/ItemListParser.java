package app.codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.lookup.StringDecoder;

public class ItemListParser {

    public static ItemList parse(byte[] data) throws IOException {
        try {
            RsaKeyReader reader = new RsaKeyReader();
            List list = new ArrayList();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
            Throwable primary = null;
            try {
                try {
                    Parameters parsed = reader.parseKey(inputStream);
                    while (parsed != null) {
                        list.add(parsed);
                        parsed = reader.parseKey(inputStream);
                    }
                } catch (Throwable error) {
                    primary = error;
                    throw primary;
                }
            } catch (Throwable failure) {
                if (primary != null) {
                    Method method2 = InputStream.class.getMethod(StringDecoder.decode("", '3', '\u0003'), new Class[0]);
                    try {
                        try {
                            method2.invoke(inputStream, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (Throwable suppressed) {
                        primary.addSuppressed(suppressed);
                    }
                } else {
                    Method method3 = InputStream.class.getMethod(StringDecoder.decode("", '\u00cc', '\u0003'), new Class[0]);
                    try {
                        method3.invoke(inputStream, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                throw failure;
            }
            Method method = InputStream.class.getMethod(StringDecoder.decode("", '\u00d2', '\u0005'), new Class[0]);
            try {
                method.invoke(inputStream, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return new ItemList((Parameters[]) list.toArray(new Parameters[list.size()]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
