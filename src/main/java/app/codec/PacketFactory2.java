package app.codec;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class PacketFactory2 implements KeyFactory2 {
    private static final TypeName LOG = TypeNameFactory.createTypeName(PacketFactory2.class);
    private Map<BytePair2, Class<? extends SecureRecord2>> classRegistry = new HashMap<>();

    @Override
    public SecureRecord2 createEngine(BytePair2 recordNumber, byte[] data) {
        try {
            Class<? extends SecureRecord2> clazz = this.classRegistry.get(recordNumber);
            if (clazz == null) {
                if (recordNumber.equals(KeyedBytes.emptyKey)) {
                    clazz = KeyedBytes.class;
                } else if (recordNumber.toBytes8()[0] <= 0 || recordNumber.toBytes8()[0] > 20) {
                    clazz = ReadOnlyBlock.class;
                } else {
                    clazz = SignedBlock.class;
                }
            }
            TypeName typeName = LOG;
            clazz.getSimpleName();
            Hex.encodeHexFormatted(data, true);
            Constructor<? extends SecureRecord2> constructor = clazz.getConstructor(new Class[]{BytePair2.class, byte[].class});
            if (constructor != null) {
                return (SecureRecord2) constructor.newInstance(new Object[]{recordNumber, data});
            }
            throw new IllegalStateException(new StringBuilder(Transliterator.translate("", 'L', '\u00c0', '\u0002')).append(clazz.getSimpleName()).append(Transliterator.translateShort("", '\u00da', '\u0003')).toString());
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        } catch (IllegalArgumentException e3) {
            throw new RuntimeException(e3);
        } catch (InvocationTargetException e4) {
            throw new RuntimeException(e4);
        } catch (NoSuchMethodException e5) {
            throw new RuntimeException(e5);
        } catch (SecurityException e6) {
            throw new RuntimeException(e6);
        }
    }

    @Override
    public ProtocolType getParams() {
        return ProtocolType.RECORD_FACTORY;
    }
}
