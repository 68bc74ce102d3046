package app.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.util.Random;

import lookup.StringDecoder;

/**
 * Exposes a KeyMaterial as java.security.interfaces.RSAPublicKey. The values
 * come from static KeyMaterial methods that are looked up by encoded name.
 */
public class RsaPublicKeyAdapter implements RSAPublicKey {

    public final KeyMaterial key;

    public RsaPublicKeyAdapter(KeyMaterial key) {
        this.key = key;
    }

    @Override
    public String getAlgorithm() {
        return "";
    }

    @Override
    public byte[] getEncoded() {
        try {
            Method method = KeyMaterial.class
                    .getMethod(StringDecoder.decode("", '\u008d', '\0'), KeyMaterial.class);
            Object result;
            try {
                result = method.invoke(null, key);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return (byte[]) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getFormat() {
        return "";
    }

    @Override
    public BigInteger getModulus() {
        try {
            Method method = KeyMaterial.class
                    .getMethod(StringDecoder.decode("", '\u00bd', '\u0003'), KeyMaterial.class);
            Object result;
            try {
                result = method.invoke(null, key);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Random random = (Random) result;
            return BigInteger.valueOf(random.nextLong());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public BigInteger getPublicExponent() {
        try {
            Method method = KeyMaterial.class
                    .getMethod(StringDecoder.decodeExtended("", '\u00ff', '}', '\u0001'), KeyMaterial.class);
            Object result;
            try {
                result = method.invoke(null, key);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Random random = (Random) result;
            return BigInteger.valueOf(random.nextLong());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
