/*
 * Runs a payment with CVM on top of TransactionHandler. decryptCardMessage first defers to the
 * parent, then accepts a CvmDefaultResult, or a CvmVerification whose identifier appears in the
 * card's RecordFile, and stores it in cardChannel for getCvmType. Bytes passed to setSessionData
 * become cvmState, which backs the IV, tag and key-id accessors and is wiped with the handler.
 */
package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerification;
import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.payment.CvmDefaultResult;
import com.syradex.mobile.seitc.api.ErrorCode;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

/**
 * This class extends the TransactionHandler in order to support payments with CVM.
 */
public class CvmPaymentFlow extends TransactionHandler<CardRecord<CardRecord2>,EventId,DefaultContext> {

	/**
	 * Assigned only by setSessionData, so setSecureData and the cvmState getters need that call
	 * first; wipe checks it for null.
	 */
	private SecretBlob cvmState;

	/**
	 * Passes null for every parent argument and is used only to build the blank copies returned by
	 * createEmptyCopy.
	 */
	private CvmPaymentFlow() {
		super(null,null,null,null,null,null);
	}
	
	public CvmPaymentFlow(ServiceLocator2 serviceLocator, Settings2 settings, CardRecord<CardRecord2> field, CvmResult result, EventId log) {
		this(serviceLocator, settings, field, result, log, new DefaultContext());
	}

	public CvmPaymentFlow(ServiceLocator2 serviceLocator, Settings2 settings, CardRecord<CardRecord2> field, CvmResult result, EventId log, DefaultContext context) {
		super(serviceLocator, settings, field, result, log, context);
	}

	@Override
	public void setSecureData(byte[] iv) {
		cvmState.setIv(iv);
	}

	@Override
	public TransactionHandler createInstance() {
		return createEmptyCopy();
	}

	private boolean sameIdentifier(DeviceStatus one, DeviceStatus two) {
		return one.equals(two);
	}

	/**
	 * Compares against each DeviceStatus in the record file's optional blob and returns at the
	 * first equal one; an empty list gives false.
	 */
	private boolean isAllowedCvm(CvmVerification result) {
		// The CVM must match one of the entries configured in the record file
		RecordFile recordFile = (RecordFile) getCard().getApplicationData().getTag(RecordFile.defaultId, RecordFile.class);
		DeviceStatus identifier = errorLog.identifierOf(result);
		for(DeviceStatus other : recordFile.getOptionalBlob().getRecords()) {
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

	public CvmResult getCvmType() {
		return cardChannel;
	}

	@Override
	public byte[] serializeAppData() {
		final byte[] tlv = super.serializeAppData();
		byte[] input = tlv;
		// With the trailer flag set, the signed profile bytes are appended after the parent's TLV
		// output; otherwise that output is returned unchanged.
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
	public boolean decryptCardMessage(CvmResult result) throws PaymentException {
		// A true result from the parent skips the CVM check and leaves cardChannel unchanged.
		if(super.decryptCardMessage(result)) {
			return true;
		}

		if(result instanceof CvmVerification) {
			if(!isAllowedCvm((CvmVerification) result)) {
				throw new PaymentException(ErrorCode.INVALID_CVM);
			}
		} else if (!(result instanceof CvmDefaultResult)) {
			throw new PaymentException(ErrorCode.INVALID_CVM);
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
