package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Server command {@link Command#RESET_MPA}: takes the SDK back to its installed state.
 */
public class ResetMpaCommand extends AbstractCommandProcessor<WipedKeyRequest, WipedKeyA> {

    public ResetMpaCommand(ServiceLocator2 locator) {
        super(locator, Command.RESET_MPA);
    }

    @Override
    public WipedKeyRequest execute(WipedKeyA request, SessionState session) throws Exception {
        channelConfig.getKeyManager().reset();
        WipedKeyRequest answer = new WipedKeyRequest();
        answer.setKind(KeyHandle.createEmpty());
        return answer;
    }
}
