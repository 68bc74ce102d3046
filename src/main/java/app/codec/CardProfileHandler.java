package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Server command {@link Command#CARD_PROFILE}: answers whether the card named holds payment keys.
 */
public class CardProfileHandler extends AbstractCommandProcessor<BlobEntryRequest, BlobEntry> {

    public CardProfileHandler(ServiceLocator2 locator) {
        super(locator, Command.CARD_PROFILE);
    }

    @Override
    public BlobEntryRequest execute(BlobEntry request, SessionState session) throws Exception {
        KeyRecord6 card = cardInfo.lookupRecord(request.getSecret());
        KeyHandle handle = new KeyHandle();
        handle.setState(card != null && cardInfo.encodeKey(card) == CipherState.ACTIVE
                ? KeyState.ENABLED : KeyState.DISABLED);
        BlobEntryRequest answer = new BlobEntryRequest();
        answer.setKind(handle);
        return answer;
    }
}
