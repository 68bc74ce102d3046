package app.codec;

import com.syradex.mobile.seitc.api.payment.a_2;
import com.syradex.mobile.seitc.api.payment.c_2;
import com.syradex.mobile.seitc.api.payment.e;
import com.syradex.mobile.seitc.api.payment.f;
import com.syradex.mobile.seitc.api.payment.k;
import com.syradex.mobile.seitc.api.exceptions.PaymentException;

import app.lookup.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CvmTransaction extends BaseTransaction<CardRecord<FallbackDecoder>, TransactionInfo, CardFileFactory>
{

	private KeyBlob responseData;

	private CvmTransaction()
	{
		super(null, null, null, null, null, null);
	}

	public CvmTransaction(ServiceLocator2 clientLocator, Settings2 clientSettings, CardRecord<FallbackDecoder> cardSettings, c_2 cvmResult, TransactionInfo transactionInfo)
	{
		super(clientLocator, clientSettings, cardSettings, cvmResult, transactionInfo,
				new CardFileFactory());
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
	public BaseTransaction<CardRecord<FallbackDecoder>, TransactionInfo, CardFileFactory> createInstance()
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
			CardFile file = getAppData().createElementaryFile();
			byte[] archiveData = file.toSignedForm().toByteArray();
			blobData = Checks.concat(blobData, archiveData);
		}
		return blobData;
	}

	@Override
	public boolean decryptCardMessage(c_2 cvmResult) throws PaymentException
	{
		try
		{
			if (!super.decryptCardMessage(cvmResult))
			{
				if (cvmResult instanceof a_2)
				{
					a_2 cvmVerification = (a_2) cvmResult;
					if (!(f.NO_CD_CVM_verified.equals((f) invokeGetter(cvmVerification, StringDecoder.decodeInterned("", 'C', 'P', '\u0001'))) && e.NO_CD_CVM
							.equals((e) invokeGetter(cvmVerification, StringDecoder.decode("", '\u00a8', '\u0002')))))
					{
						throw new PaymentException(com.syradex.mobile.seitc.api.e.INVALID_CVM);
					}
				} else
				{
					if (!(cvmResult instanceof k))
					{
						throw new PaymentException(com.syradex.mobile.seitc.api.e.INVALID_CVM);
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
	private static Object invokeGetter(a_2 target, String methodName) throws Throwable
	{
		Method method = a_2.class.getMethod(methodName);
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
