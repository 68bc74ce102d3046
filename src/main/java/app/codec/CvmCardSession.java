package app.codec;

import app.lookup.StringDecoder;
import com.syradex.mobile.seitc.api.payment.a_2;
import com.syradex.mobile.seitc.api.payment.c_2;
import com.syradex.mobile.seitc.api.payment.e;
import com.syradex.mobile.seitc.api.payment.f;
import com.syradex.mobile.seitc.api.payment.k;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CvmCardSession extends CardSessionBase<CardRecord<CardSession3>, PaddedPayload, RawBytesHolder> {
    private KeyMaterial secretData;

    private CvmCardSession() {
        super(null, null, null, null, null, null);
    }

    public CvmCardSession(CardContext cardContext, ProtocolConfig protocolConfig, CardRecord<CardSession3> file, c_2 cvmResult, PaddedPayload wrappedData) {
        super(cardContext, protocolConfig, file, cvmResult, wrappedData, new RawBytesHolder());
    }

    @Override
    public void setSecureData(byte[] bArr) {
        this.secretData.setKey(bArr);
    }

    @Override
    public CardSessionBase createInstance() {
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
        if (getAppData().verifySignature(FlagsRecord.SIGNED_FLAG)) {
            return Checks.concat(serializeAppData, getAppData().getHeaderA().toSignedForm().getSignedBytes());
        }
        return serializeAppData;
    }

    @Override
    public byte[] getSessionData() {
        return this.secretData.getKey();
    }

    @Override
    public boolean decryptCardMessage(c_2 cvmResult) throws PaymentException {
        try {
            if (super.decryptCardMessage(cvmResult)) {
                return true;
            }
            if (cvmResult instanceof a_2) {
                a_2 cvmVerification = (a_2) cvmResult;
                f expectedVerified = f.NO_CD_CVM_verified;
                Method verifiedMethod = a_2.class
                        .getMethod(StringDecoder.decode("", 'E', '\u0004'));
                Object[] verifiedArgs = new Object[0];
                Object verified;
                try {
                    verified = verifiedMethod.invoke(cvmVerification, verifiedArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                if (expectedVerified.equals((f) verified)) {
                    e expectedType = e.NO_CD_CVM;
                    Method typeMethod = a_2.class
                            .getMethod(StringDecoder.decode("", '\u00b0', '\0'));
                    Object[] typeArgs = new Object[0];
                    Object type;
                    try {
                        type = typeMethod.invoke(cvmVerification, typeArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    if (expectedType.equals((e) type)) {
                        return true;
                    }
                }
                throw new PaymentException(com.syradex.mobile.seitc.api.e.INVALID_CVM);
            }
            if (!(cvmResult instanceof k)) {
                throw new PaymentException(com.syradex.mobile.seitc.api.e.INVALID_CVM);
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
