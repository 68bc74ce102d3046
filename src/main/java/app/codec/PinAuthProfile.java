package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerifiedOption;
import com.syradex.mobile.seitc.api.payment.CvmOption;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.lookup.StringDecoder;

public class PinAuthProfile
        extends CardRecord {

    @Override
    public TlvContainer getApplicationData() {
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
    public List<? extends CvmOption> getFiles() throws IllegalAccessException, NoSuchMethodException {
        try {
            CvmVerifiedOption option = new CvmVerifiedOption();
            option.setOption(CvmOption.CvmMethod.CONSUMER_DEVICE);
            // The two setters are looked up by name at runtime.
            Method pinMethod = CvmVerifiedOption.class.getMethod(
                    StringDecoder.decode("", 'd', '\u00eb', '\0'), CvmVerifiedType.class);
            try {
                pinMethod.invoke(option, new Object[]{CvmVerifiedType.PIN});
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            Method hostMethod = CvmVerifiedOption.class.getMethod(
                    StringDecoder.decode("", '1', '\u009a', '\u0001'), CvmVerifyingEntity.class);
            try {
                hostMethod.invoke(option, new Object[]{CvmVerifyingEntity.AUTHORIZATION_HOST});
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            List<CvmOption> allOptions = new ArrayList<CvmOption>();
            allOptions.add(option);
            return allOptions;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TlvContainer getProfile() {
        return (TlvContainer) super.getApplicationData();
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
