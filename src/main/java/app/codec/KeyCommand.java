package app.codec;

import com.syradex.mobile.seitc.api.Command;

public class KeyCommand extends AbstractCommandProcessor {

    private final ReflectiveMapper store;
    public static final String label;

    static {
        label = "";
    }

    public KeyCommand(ServiceLocator2 serviceLocator) {
        super(serviceLocator, Command.KEY);
        store = new ReflectiveMapper();
    }

    @Override
    public AbstractRecord execute(SecretBuffer2 request, SessionState session)
            throws Exception {
        return processRequest((DataEntry) request, session);
    }

    /**
     * Stores the key data for the record named by the request and returns the
     * converted key state.
     */
    public CipherStateItem processRequest(DataEntry data, SessionState session)
            throws Exception {
        String message = KeyCommand.label;
        Object[] logArgs = {data};
        KeyRecord6 keyRecord = cardInfo.lookupRecord(data.getSecret());

        ChannelService usbService = channelConfig.lookupService(keyRecord
                .getLabel());
        usbService.putRecord(keyRecord, data.getData());
        CipherStateItem cs = new CipherStateItem();
        KeyHandle kl = KeyHandle.createEmpty();
        cs.setKind(kl);
        CipherState kr = cardInfo.encodeKey(keyRecord);
        EngineReturn r = store.convert(kr);
        cs.setCipherState(r);
        return cs;
    }

}
