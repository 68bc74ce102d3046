package app.codec;

import com.syradex.mobile.seitc.api.Command;

public class WipeCommand extends AbstractCommandProcessor {

    public static final String label;


    static {
        label = "";
    }

    public WipeCommand(ServiceLocator2 serviceLocator) {
        super(serviceLocator, Command.WIPE_CP);
    }

    @Override
    public AbstractRecord execute(SecretBuffer2 request, SessionState session)
            throws Exception {
        return wipeKeys((SecondaryKeyType) request, session);
    }

    /**
     * Deletes the key record named by the request.
     */
    public NullRecord wipeKeys(SecondaryKeyType info, SessionState session)
            throws Exception {
        String message = WipeCommand.label;
        Object[] logArgs = {info.getSecret()};
        KeyRecord6 key = cardInfo.lookupRecord(info.getSecret());
        cardInfo.deleteRecord(key);
        NullRecord r = new NullRecord();
        KeyHandle kl = KeyHandle.createEmpty();
        r.setKind(kl);
        return r;
    }

}
