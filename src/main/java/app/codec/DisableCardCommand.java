/*
 * Handles the disable-card command. execute casts the incoming buffer to TertiaryKeyType and asks
 * cardInfo to disable that card id. It then returns a fresh EphemeralKey whose KeyHandle is marked
 * DISABLED.
 */
package app.codec;

import com.syradex.mobile.seitc.api.Command;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class DisableCardCommand extends AbstractCommandProcessor {
    public static final String TAG = "";

    public DisableCardCommand(ServiceLocator2 c) {
        super(c, Command.DISABLE_CARD);
    }

    @Override
    public AbstractRecord execute(SecretBuffer2 pp, SessionState sm) throws Exception {
        // The cast throws ClassCastException if any other SecretBuffer2 subtype arrives.
        EphemeralKey ephemeralKey = handleRequest((TertiaryKeyType) pp, sm);
        return ephemeralKey;
    }

    public EphemeralKey handleRequest(TertiaryKeyType e, SessionState sm)
            throws GeneralSecurityException, IOException {
        // Disabling runs before the result is built, so a failure here returns no key.
        cardInfo.disableCard(e.getCardId());
        EphemeralKey data = new EphemeralKey();
        KeyHandle handle = new KeyHandle();
        handle.setState(KeyState.DISABLED);
        data.setKind(handle);
        return data;
    }

}
