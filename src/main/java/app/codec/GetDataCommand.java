package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public class GetDataCommand extends PaymentHandler4 {

    private final String tag = GetDataCommand.class.getSimpleName();

    public GetDataCommand(ServiceLocator2 serviceLocator2) {
        super(serviceLocator2);
    }

    private void checkStatusWord(CommandApdu2 commandApdu2, ScriptHeader scriptHeader) {
        String logTag = this.tag;
        if (scriptHeader.getP1() != -97 || scriptHeader.getP2() != 54) {
            String failTag = this.tag;
            throw new PayloadException(Transliterator.translateInterned("", '\u00d8', '\u00e8', '\u0003'), KeyedTextTable.keyHaze);
        }
        String doneTag = this.tag;
    }

    private ApduBuffer2 readResponse(CommandApdu2 commandApdu2, ScriptHeader scriptHeader) {
        String logTag = this.tag;
        byte[] bytes = commandApdu2.getAppData().keyRef().toSignedForm().getBytes();
        String doneTag = this.tag;
        return new ApduBuffer2(bytes, KeyedTextTable.keyJade);
    }

    public ApduBuffer2 execute(CommandApdu2 commandApdu2, ScriptHeader scriptHeader) {
        String logTag = this.tag;
        Object[] logArgs = {getSession()};
        checkStatusWord(commandApdu2, scriptHeader);
        return readResponse(commandApdu2, scriptHeader);
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.GET_DATA;
    }

    @Override
    public Byte getStatusCode() {
        return (byte) -54;
    }

    @Override
    public ApduBuffer2 process(TransactionHandler request, CommandApdu commandApdu) throws PaymentException {
        return execute((CommandApdu2) request, (ScriptHeader) commandApdu);
    }

    public ScriptHeader buildCommand(CommandApdu commandApdu) {
        byte[] bytes = commandApdu.getBytes();
        if (bytes.length == 6) {
            byte[] trimmed = new byte[5];
            System.arraycopy(bytes, 0, trimmed, 0, 5);
            bytes = trimmed;
        }
        return new ScriptHeader(bytes);
    }

    @Override
    public CommandApdu convertRequest(CommandApdu commandApdu) {
        return buildCommand(commandApdu);
    }
}
