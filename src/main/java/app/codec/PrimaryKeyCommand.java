package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Server command {@link Command#PARAMS}: answers with the device's profile and the app's
 * information.
 */
public class PrimaryKeyCommand extends AbstractCommandProcessor<PaymentRecord2, PrimaryKeyType> {

    public PrimaryKeyCommand(ServiceLocator2 locator) {
        super(locator, Command.PARAMS);
    }

    @Override
    public PaymentRecord2 execute(PrimaryKeyType request, SessionState session) throws Exception {
        SecureChannel device = channelConfig.getKeyStore();
        PaymentRecord2 answer = new PaymentRecord2();
        answer.setHeader(device.getProfileRecord());
        answer.setInfo(device.getAppInfo());
        answer.setKind(KeyHandle.createEmpty());
        return answer;
    }
}
