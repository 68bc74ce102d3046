package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Server command {@link Command#ENABLE_CARD}: enables the card named again.
 */
public class SecretBufferCommand extends AbstractCommandProcessor<SecretBuffer, EnabledKeyItem> {

    public SecretBufferCommand(ServiceLocator2 locator) {
        super(locator, Command.ENABLE_CARD);
    }

    @Override
    public SecretBuffer execute(EnabledKeyItem request, SessionState session) throws Exception {
        cardInfo.enableCard(request.getSecret());
        SecretBuffer answer = new SecretBuffer();
        KeyHandle handle = new KeyHandle();
        handle.setState(KeyState.ENABLED);
        answer.setKind(handle);
        return answer;
    }
}
