package app.codec;

import com.syradex.mobile.seitc.api.payment.a_2;
import com.syradex.mobile.seitc.api.payment.c_2;
import com.syradex.mobile.seitc.api.payment.k;
import com.syradex.mobile.seitc.api.e;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

/**
 * This class extends the PaymentBase in order to support payments with CVM.
 */
public class CvmPaymentFlow extends PaymentBase<CardRecord<CardRecord2>,TransactionLog,DefaultContext> {

	private SecretBlob cvmState;

	private CvmPaymentFlow() {
		super(null,null,null,null,null,null);
	}
	
	public CvmPaymentFlow(ServiceLocator2 serviceLocator, Settings2 settings, CardRecord<CardRecord2> field, c_2 result, TransactionLog log) {
		this(serviceLocator, settings, field, result, log, new DefaultContext());
	}

	public CvmPaymentFlow(ServiceLocator2 serviceLocator, Settings2 settings, CardRecord<CardRecord2> field, c_2 result, TransactionLog log, DefaultContext context) {
		super(serviceLocator, settings, field, result, log, context);
	}

	@Override
	public void setSecureData(byte[] iv) {
		cvmState.setIv(iv);
	}

	@Override
	public PaymentBase createInstance() {
		return createEmptyCopy();
	}

	private boolean sameIdentifier(DeviceStatus one, DeviceStatus two) {
		return one.equals(two);
	}

	private boolean isAllowedCvm(a_2 result) {
		// The CVM must match one of the entries configured in the record file
		RecordFile recordFile = (RecordFile) getCard().getApplicationData().getFile(RecordFile.defaultId);
		DeviceStatus identifier = errorLog.identifierOf(result);
		for(DeviceStatus other : recordFile.getOptionalBlob().getEntries()) {
			if(sameIdentifier(identifier, other)) {
				return true;
			}
		}
		return false;
	}

	public CvmPaymentFlow createEmptyCopy() {
		return new CvmPaymentFlow();
	}

	@Override
	public void setPaymentKey(KeyRecord5 keyRecord) {
		getAppData().selectFile(getCard().getState());
	}

	public byte[] getCvmPayload() {
		return cvmState.getTag();
	}

	public c_2 getCvmType() {
		return cardChannel;
	}

	@Override
	public byte[] serializeAppData() {
		final byte[] tlv = super.serializeAppData();
		byte[] input = tlv;
		if(getAppData().hasFlag(PacketCodec.trailer)) {
			input = Checks.concat(input, getAppData().getProfile().toSignedForm().toByteArray());
		}
		return input;
	}

	public byte[] getCvmResult() {
		return cvmState.getKeyId();
	}

	@Override
	public byte[] getSessionData() {
		return cvmState.getIv();
	}

	@Override
	public boolean decryptCardMessage(c_2 result) throws PaymentException {
		if(super.decryptCardMessage(result)) {
			return true;
		}

		if(result instanceof a_2) {
			if(!isAllowedCvm((a_2) result)) {
				throw new PaymentException(e.INVALID_CVM);
			}
		} else if (!(result instanceof k)) {
			throw new PaymentException(e.INVALID_CVM);
		}
		cardChannel = result;
		return true;
	}

	@Override
	public void setSessionData(byte[] tag) {
		cvmState = SecretBlob.fromBytes(tag);
	}

	@Override
	public void wipe() {
		super.wipe();
		if (cvmState != null) {
			cvmState.wipe();
		}
	}
}
