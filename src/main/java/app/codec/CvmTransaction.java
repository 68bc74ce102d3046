package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerification;
import com.syradex.mobile.seitc.api.payment.CvmResult;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;
import com.syradex.mobile.seitc.api.payment.CvmDefaultResult;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import app.lookup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CvmTransaction extends TransactionHandler<CardRecord<FallbackDecoder>, EventId, CardFileFactory>
{

	private KeyBlob responseData;

	private AuthMode authMode;

	private CvmTransaction()
	{
		super(null, null, null, null, null, null);
	}

	public CvmTransaction(ServiceLocator2 clientLocator, Settings2 clientSettings, CardRecord<FallbackDecoder> cardSettings, CvmResult cvmResult, EventId transactionInfo)
	{
		super(clientLocator, clientSettings, cardSettings, cvmResult, transactionInfo,
				new StaticBuilder());
	}

	/** The card of the session. */
	public CardRecord<FallbackDecoder> dataHolder()
	{
		return getCard();
	}

	/** The terminal data: the defaults GENERATE AC starts from and what the terminal sent. */
	public EventId cardState()
	{
		return getTerminal();
	}

	/** The data objects GENERATE AC builds. */
	public StaticBuilder elements()
	{
		return (StaticBuilder) getAppData();
	}

	/** The card profile's stored records, BER-TLV encoded. */
	public byte[] getRecordSource()
	{
		return getCard().getData();
	}

	/** Whether a cryptogram may still be asked for: no outcome reached yet. */
	public boolean isPending()
	{
		return !isStateActive();
	}

	public AuthMode getAuthMode()
	{
		return authMode;
	}

	public void setAuthMode(AuthMode authMode)
	{
		this.authMode = authMode;
	}

	/** Clears the cardholder authentication a previous command asked for. */
	public void resetFlags()
	{
		authMode = null;
	}

	@Override
	public byte[] getSessionData()
	{
		return responseData.getKey();
	}

	@Override
	public void setSessionData(byte[] data)
	{
		responseData = KeyBlob.fromBytes(data);
	}

	@Override
	public void setSecureData(byte[] data)
	{
		responseData.setKey(data);
	}

	@Override
	public void setPaymentKey(KeyRecord5 key)
	{
		SequenceNumber messageId = key.getKeyInfo();
		getAppData().selectFile(messageId);
	}

	@Override
	public TransactionHandler<CardRecord<FallbackDecoder>, EventId, CardFileFactory> createInstance()
	{
		return newTransaction();
	}

	public CvmTransaction newTransaction()
	{
		return new CvmTransaction();
	}

	public byte[] getResponseData()
	{
		return responseData.getSignature();
	}

	@Override
	public byte[] serializeAppData()
	{
		byte[] blobData = super.serializeAppData();
		if (getAppData().verifySignature(PacketCodec.trailer))
		{
			PacketCodec file = getAppData().createElementaryFile();
			byte[] archiveData = file.toSignedForm().toByteArray();
			blobData = Checks.concat(blobData, archiveData);
		}
		return blobData;
	}

	@Override
	public boolean decryptCardMessage(CvmResult cvmResult) throws PaymentException
	{
		try
		{
			if (!super.decryptCardMessage(cvmResult))
			{
				if (cvmResult instanceof CvmVerification)
				{
					CvmVerification cvmVerification = (CvmVerification) cvmResult;
					if (!(CvmVerifyingEntity.NO_CD_CVM_verified.equals((CvmVerifyingEntity) invokeGetter(cvmVerification, StringDecoder.decodeInterned("", 'C', 'P', '\u0001'))) && CvmVerifiedType.NO_CD_CVM
							.equals((CvmVerifiedType) invokeGetter(cvmVerification, StringDecoder.decode("", '\u00a8', '\u0002')))))
					{
						throw new PaymentException(com.syradex.mobile.seitc.api.ErrorCode.INVALID_CVM);
					}
				} else
				{
					if (!(cvmResult instanceof CvmDefaultResult))
					{
						throw new PaymentException(com.syradex.mobile.seitc.api.ErrorCode.INVALID_CVM);
					}
				}
				return true;
			}
			return true;
		} catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	// Calls a no-argument getter looked up by name and unwraps exceptions it throws
	private static Object invokeGetter(CvmVerification target, String methodName) throws Throwable
	{
		Method method = CvmVerification.class.getMethod(methodName);
		try
		{
			return method.invoke(target, new Object[0]);
		} catch (InvocationTargetException ex)
		{
			throw ex.getCause();
		}
	}

	@Override
	public void wipe()
	{
		super.wipe();
		if (responseData != null)
			responseData.wipe();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
