package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.lookup.StringDecoder;

public class EnumOrdinalMaps {

	static public final int[] VERIFIED_TYPE_ORDINALS;
	static public final int[] VERIFYING_ENTITY_ORDINALS;

	static {
		try {
			Method typeMethod = CvmVerifiedType.class
					.getMethod(StringDecoder.decode("", '8', '\u0003'));
			Object[] typeArguments = new Object[0];
			Object typeResult;
			try {
				typeResult = typeMethod.invoke(null, typeArguments);
			} catch (InvocationTargetException exception) {
				throw exception.getCause();
			}
			VERIFIED_TYPE_ORDINALS = new int[((CvmVerifiedType[]) typeResult).length];
			try {
				VERIFIED_TYPE_ORDINALS[CvmVerifiedType.MOBILE_DEVICE_PATTERN.ordinal()] = 1;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFIED_TYPE_ORDINALS[CvmVerifiedType.NO_CD_CVM.ordinal()] = 2;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFIED_TYPE_ORDINALS[CvmVerifiedType.PIN.ordinal()] = 3;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFIED_TYPE_ORDINALS[CvmVerifiedType.OTHER_CD_CVM.ordinal()] = 4;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFIED_TYPE_ORDINALS[CvmVerifiedType.PASSCODE.ordinal()] = 5;
			} catch (NoSuchFieldError ignored) {
			}
			Method entityMethod = CvmVerifyingEntity.class
					.getMethod(StringDecoder.decode("", 'i', '\u0002'));
			Object[] entityArguments = new Object[0];
			Object entityResult;
			try {
				entityResult = entityMethod.invoke(null, entityArguments);
			} catch (InvocationTargetException exception) {
				throw exception.getCause();
			}
			VERIFYING_ENTITY_ORDINALS = new int[((CvmVerifyingEntity[]) entityResult).length];
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.CLOUD.ordinal()] = 1;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.CO_RESIDING_SE_APP.ordinal()] = 2;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.MG.ordinal()] = 3;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.MOBILE_APPLICATION.ordinal()] = 4;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.MOBILE_OS.ordinal()] = 5;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.TEE_APP.ordinal()] = 6;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.WALLET.ordinal()] = 7;
			} catch (NoSuchFieldError ignored) {
			}
			try {
				VERIFYING_ENTITY_ORDINALS[CvmVerifyingEntity.NO_CD_CVM_verified.ordinal()] = 8;
			} catch (NoSuchFieldError ignored) {
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
