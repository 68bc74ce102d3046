package app.codec;

import com.syradex.mobile.seitc.api.Command;

/**
 * Server command {@link Command#KEY} with its data as text: hands the key data to the reader of
 * the card's kind, which stores it.
 */
public class KeyCommand2 extends AbstractCommandProcessor<DataEntryRequest, DataEntry> {

    public KeyCommand2(ServiceLocator2 locator) {
        super(locator, Command.KEY);
    }

    @Override
    public DataEntryRequest execute(DataEntry request, SessionState session) throws Exception {
        KeyRecord6 card = cardInfo.lookupRecord(request.getSecret());
        ChannelService reader = channelConfig.lookupService(card.getLabel());
        reader.putRecord(card, request.getData());
        DataEntryRequest answer = new DataEntryRequest();
        answer.setKind(KeyHandle.createEmpty());
        return answer;
    }
}
