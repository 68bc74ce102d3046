package app.codec;

import app.lookup.StringDecoder;
import com.syradex.mobile.seitc.api.payment.CvmVerification;
import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;
import com.syradex.mobile.seitc.api.payment.CvmDefaultResult;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CvmCardSession extends TransactionHandler<CardRecord<CardSession3>, PaddedPayload, RawBytesHolder> {
    private KeyMaterial secretData;

    private CvmCardSession() {
        super(null, null, null, null, null, null);
    }

    public CvmCardSession(ServiceLocator2 cardContext, Settings2 protocolConfig, CardRecord<CardSession3> file, CvmResult cvmResult, PaddedPayload wrappedData) {
        super(cardContext, protocolConfig, file, cvmResult, wrappedData, new RawBytesHolder());
    }

    @Override
    public void setSecureData(byte[] bArr) {
        this.secretData.setKey(bArr);
    }

    @Override
    public TransactionHandler createInstance() {
        return newInstance();
    }

    @Override
    public void setPaymentKey(KeyRecord5 keyRecord) {
        SequenceNumber keyInfo = keyRecord.getKeyInfo();
        getAppData().selectFile(keyInfo);
    }

    public CvmCardSession newInstance() {
        return new CvmCardSession();
    }

    @Override
    public byte[] serializeAppData() {
        byte[] serializeAppData = super.serializeAppData();
        if (getAppData().verifySignature(FlagsRecord2.signature)) {
            return Checks.concat(serializeAppData, getAppData().getHeaderA().toSignedForm().getSignedBytes());
        }
        return serializeAppData;
    }

    @Override
    public byte[] getSessionData() {
        return this.secretData.getKey();
    }

    @Override
    public boolean decryptCardMessage(CvmResult cvmResult) throws PaymentException {
        try {
            if (super.decryptCardMessage(cvmResult)) {
                return true;
            }
            if (cvmResult instanceof CvmVerification) {
                CvmVerification cvmVerification = (CvmVerification) cvmResult;
                CvmVerifyingEntity expectedVerified = CvmVerifyingEntity.NO_CD_CVM_verified;
                Method verifiedMethod = CvmVerification.class
                        .getMethod(StringDecoder.decode("", 'E', '\u0004'));
                Object[] verifiedArgs = new Object[0];
                Object verified;
                try {
                    verified = verifiedMethod.invoke(cvmVerification, verifiedArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                if (expectedVerified.equals((CvmVerifyingEntity) verified)) {
                    CvmVerifiedType expectedType = CvmVerifiedType.NO_CD_CVM;
                    Method typeMethod = CvmVerification.class
                            .getMethod(StringDecoder.decode("", '\u00b0', '\0'));
                    Object[] typeArgs = new Object[0];
                    Object type;
                    try {
                        type = typeMethod.invoke(cvmVerification, typeArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    if (expectedType.equals((CvmVerifiedType) type)) {
                        return true;
                    }
                }
                throw new PaymentException(com.syradex.mobile.seitc.api.ErrorCode.INVALID_CVM);
            }
            if (!(cvmResult instanceof CvmDefaultResult)) {
                throw new PaymentException(com.syradex.mobile.seitc.api.ErrorCode.INVALID_CVM);
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setSessionData(byte[] bArr) {
        this.secretData = KeyMaterial.fromBytes(bArr);
    }

    public byte[] getSecret() {
        return this.secretData.getIv();
    }

    @Override
    public void wipe() {
        super.wipe();
        KeyMaterial keyMaterial = this.secretData;
        if (keyMaterial != null) {
            keyMaterial.wipe();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
