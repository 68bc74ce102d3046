package app.codec;

import com.syradex.mobile.seitc.api.exceptions.PaymentException;

public class CvmHandler extends AbstractResponseHandler {

    private final String logTag = CvmHandler.class.getSimpleName();

    public ByteHeader expectedStatus = new ByteHeader((byte) 1, (byte) 12);

    public CvmHandler(ServiceLocator2 serviceLocator) {
        super(serviceLocator);
    }


    private void processResponse(CvmTransaction cvmTransaction) {
        if (KeyTableC.ITEM_2.equals(cvmTransaction.getSessionKeys())) {
            ItemStateHelper.updateMode(cvmTransaction);

        } else {
            cvmTransaction.setState(SessionStatus.ERROR);
        }
    }

    @Override
    public byte[] transformData(byte[] data, byte code) {
        return data;
    }

    @Override
    public ApduBuffer2 processTransaction(TransactionHandler secureSession, ByteHeader responseCode) {
        CvmTransaction cvmSession = (CvmTransaction) secureSession;
        return processCommand(cvmSession, responseCode);
    }

    @Override
    public ProtocolType getSession() {
        return ProtocolType.CVM_SESSION;
    }

    @Override
    public ApduBuffer2 process(TransactionHandler secureSession, CommandApdu responseCode) throws PaymentException {
        CvmTransaction cvmSession = (CvmTransaction) secureSession;
        return processCommand(cvmSession, (ByteHeader) responseCode);
    }

    public ApduBuffer2 processCommand(CvmTransaction cvmTransaction, ByteHeader responseCode) {
        KeyBundle decoder = cvmTransaction.getCard().getApplicationData().getTag(KeyBundle.defaultVersion, KeyBundle.class);

        if (decoder.createBody().endsWith(responseCode)) {
            processResponse(cvmTransaction);
        }

        if (expectedStatus.equals(responseCode)) {
            return new ApduBuffer2(cvmTransaction.getResponseData(), KeyedTextTable.keyJade);
        }

        return super.processTransaction(cvmTransaction, responseCode);
    }

}
