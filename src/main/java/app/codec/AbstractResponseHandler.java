package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public abstract class AbstractResponseHandler<TransactionType extends TransactionHandler> extends PaymentHandler4 {

    public AbstractResponseHandler(final ServiceLocator2 serviceLocator) {
        super(serviceLocator);
    }

    public abstract byte[] transformData(final byte[] recordData, final byte requestSfi);

    public ApduBuffer2 processTransaction(final TransactionType transaction, final ByteHeader apdu) {
        getSession();

        final TlvContainer tlv = transaction.getCard().getApplicationData();
        final byte requestSfi = apdu.getHighBits();
        final byte p2 = apdu.getCheck();
        final SecureRecord2 record;
        try {
            record = tlv.getTagByBytes(requestSfi, p2);
        } catch (IllegalArgumentException e) {
            return new ApduBuffer2(new byte[0], ResponseStatus.OK_NO_DATA);
        }
        if (RecordTypes.EXPECTED_TYPE.equals(record.getMeta().getType())) {
            return new ApduBuffer2(transformData(record.getPayload(), requestSfi), ResponseStatus.OK_DATA);
        } else {
            return new ApduBuffer2(new byte[0], ResponseStatus.OK_NO_DATA);
        }
    }

    @Override
    public Byte getStatusCode() {
        return (byte) -78;
    }

    @Override
    public ApduBuffer2 process(final TransactionHandler transaction, final CommandApdu apdu) throws PaymentException {
        return processTransaction((TransactionType) transaction, (ByteHeader) apdu);
    }

    public ByteHeader wrapRequest(final CommandApdu apdu) {
        return new ByteHeader(apdu.getBytes());
    }

    @Override
    public CommandApdu convertRequest(final CommandApdu consumed) {
        return wrapRequest(consumed);
    }
}
