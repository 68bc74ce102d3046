package app.codec;

import com.syradex.mobile.seitc.api.payment.b_2;
import com.syradex.mobile.seitc.api.payment.d;
import com.syradex.mobile.seitc.api.payment.e;
import com.syradex.mobile.seitc.api.payment.f;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.lookup.StringDecoder;

public class PinAuthProfile
        extends CardRecord {

    @Override
    public Body2 getApplicationData() {
        return getProfile();
    }

    @Override
    public ProtocolType getAccessRule() {
        return ProtocolType.PIN_AUTH;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public List<? extends d> getFiles() throws IllegalAccessException, NoSuchMethodException {
        try {
            b_2 option = new b_2();
            option.setOption(d.a_2.CONSUMER_DEVICE);
            // The two setters are looked up by name at runtime.
            Method pinMethod = b_2.class.getMethod(
                    StringDecoder.decode("", 'd', '\u00eb', '\0'), e.class);
            try {
                pinMethod.invoke(option, new Object[]{e.PIN});
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            Method hostMethod = b_2.class.getMethod(
                    StringDecoder.decode("", '1', '\u009a', '\u0001'), f.class);
            try {
                hostMethod.invoke(option, new Object[]{f.AUTHORIZATION_HOST});
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            List<d> allOptions = new ArrayList<d>();
            allOptions.add(option);
            return allOptions;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AttributeSet2 getProfile() {
        return (AttributeSet2) super.getApplicationData();
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
