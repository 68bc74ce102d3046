package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public class PaymentCommandHandler extends PaymentHandler4 {
    private final String tag = PaymentCommandHandler.class.getSimpleName();

    public PaymentCommandHandler(ServiceLocator2 serviceLocator) {
        super(serviceLocator);
    }

    private byte[] transformWithKey(byte[] bytes, RecordProvider provider) {
        return (provider.decryptWithAny(bytes));
    }

    private ApduMessage buildResponse(CommandApdu2 cardData, ScriptHeader header) {
        String tag0 = this.tag;
        byte[] result;
        if (header.getP1() == (byte) 159 /* 0x9F */ && header.getP2() == (byte) 54 /* 0x36 */) {
            result = cardData.getAppData().keyRef().toSignedForm().toByteArray();
            String tag1 = this.tag;
            Object[] args = new Object[1];
            args[0] = Hex.encodeHex(result);
        } else if (header.getP1() == (byte) 159 /* 0x9F */ && header.getP2() == (byte) 23 /* 0x17 */) {
            result = cardData.getCard().getApplicationData().getTag(AidSelector.DEFAULT_ID, AidSelector.class).getPrimaryAid().toSignedForm().toByteArray();
            String tag2 = this.tag;
            Object[] args2 = new Object[1];
            args2[0] = Hex.encodeHex(result);
        } else {
            RecordProvider provider = cardData.getCard().getApplicationData();
            byte[] bytes = buildStatusBytes(header);
            byte[] decrypted = transformWithKey(bytes, provider);
            if (decrypted != null) {
                result = new DefaultFactory().combine(bytes, decrypted).toByteArray();
            } else {
                result = new byte[0];
            }
            String tag3 = this.tag;
            Object[] args3 = new Object[1];
            args3[0] = Hex.encodeHex(result);
        }
        String tag4 = this.tag;
        return new ApduMessage(result, KeyedTextTable.responseKey);
    }

    private byte[] buildStatusBytes(ScriptHeader header) {
        if (header.getP1() == 0) {
            return new byte[]{header.getP2()};
        }
        return new byte[]{header.getP1(), header.getP2()};
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.DEFAULT;
    }

    @Override
    public Byte getStatusCode() {
        return (byte) -54;
    }

    @Override
    public ApduMessage process(TransactionHandler secretData, CommandApdu keyHeader) throws PaymentException {
        return handleCommand((CommandApdu2) secretData, (ScriptHeader) keyHeader);
    }

    public ScriptHeader parseCommand(CommandApdu commandApdu) {
        return new ScriptHeader(commandApdu.getBytes());
    }

    @Override
    public CommandApdu convertRequest(CommandApdu commandApdu) {
        return parseCommand(commandApdu);
    }

    public ApduMessage handleCommand(CommandApdu2 cardData, ScriptHeader keyHeader) {
        String tag1 = this.tag;
        Object[] args = new Object[1];
        args[0] = getSession();
        return buildResponse(cardData, keyHeader);
    }
}
