package app.codec;

import com.syradex.mobile.seitc.api.SeitcConstants;
import com.syradex.mobile.seitc.api.exceptions.ActivationException;
import com.syradex.mobile.seitc.api.payment.ActivationInfo;

/**
 * The public activation service, served by the locator's key manager.
 */
public class ActivationServiceImpl implements com.syradex.mobile.seitc.api.ActivationService {
    private final ServiceLocator2 locator;

    public ActivationServiceImpl(ServiceLocator2 locator) {
        this.locator = locator;
    }

    @Override
    public byte[] activate(String pin, String incData, String srvValue) throws ActivationException {
        return locator.getKeyManager().requestActivationData(pin, incData, srvValue);
    }

    @Override
    public boolean isActivated() {
        return locator.getKeyManager().isActivated();
    }

    @Override
    public ActivationInfo getMpaInfo() {
        final boolean activated = isActivated();
        return new ActivationInfo() {
            @Override
            public boolean isActivated() {
                return activated;
            }

            @Override
            public byte[] getMpaId() {
                try {
                    return locator.getKeyStore().getCachedDeviceId();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public String getUserId() {
                return ServiceConfig.getInstance().getAppId();
            }

            @Override
            public String getSeitcSDKVersion() {
                return SeitcConstants.VERSION;
            }
        };
    }
}
