package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerifiedOption;
import com.syradex.mobile.seitc.api.payment.CvmOption;
import com.syradex.mobile.seitc.api.payment.CvmVerifiedType;
import com.syradex.mobile.seitc.api.payment.CvmVerifyingEntity;

public class CvmMapper implements Converter2 {

	private CvmVerifyingEntity toApplicationType(
			final ItemValue applicationType) {
		final CvmVerifyingEntity entity;

		switch (applicationType) {
		case CLOUD:
			entity = CvmVerifyingEntity.CLOUD;
			break;
		case CO_RESIDING_SE_APP:
			entity = CvmVerifyingEntity.CO_RESIDING_SE_APP;
			break;
		case MG:
			entity = CvmVerifyingEntity.MG;
			break;
		case WALLET:
			entity = CvmVerifyingEntity.WALLET;
			break;
		case TEE_APP:
			entity = CvmVerifyingEntity.TEE_APP;
			break;
		case MOBILE_OS:
			entity = CvmVerifyingEntity.MOBILE_OS;
			break;
		case NO_CD_CVM_verified:
			entity = CvmVerifyingEntity.NO_CD_CVM_verified;
			break;
		case TERMINAL:
			entity = CvmVerifyingEntity.TERMINAL;
			break;
		case VMPA:
			entity = CvmVerifyingEntity.VMPA;
			break;
		case AUTHORIZATION_HOST:
			entity = CvmVerifyingEntity.AUTHORIZATION_HOST;
			break;

		default:
			throw new IllegalArgumentException(new StringBuilder(
					Transliterator.translateInterned(
"", '\u00a0', 'k', '\u0001'))
					.append(applicationType).toString());
		}

		return entity;
	}

	private CvmVerifiedOption toCvmRule(final DeviceStatus context) {
		final CvmVerifiedType verifiedType = toCvmType(context.getPart3());
		final CvmVerifyingEntity verifyingEntity =
				toApplicationType(context.getPart2());

		return new CvmVerifiedOption(verifyingEntity, verifiedType);
	}

	private CvmVerifiedType toCvmType(final ItemFlag statusWord) {
		final CvmVerifiedType verifiedType;

		switch (statusWord) {
		case MOBILE_DEVICE_PATTERN:
			verifiedType = CvmVerifiedType.MOBILE_DEVICE_PATTERN;
			break;
		case OTHER_CD_CVM:
			verifiedType = CvmVerifiedType.OTHER_CD_CVM;
			break;
		case PASSCODE:
			verifiedType = CvmVerifiedType.PASSCODE;
			break;
		case SIGNATURE:
			verifiedType = CvmVerifiedType.SIGNATURE;
			break;
		case PIN:
			verifiedType = CvmVerifiedType.PIN;
			break;
		case PIN_ALT:
			verifiedType = CvmVerifiedType.PIN;
			break;

		default:
			throw new IllegalArgumentException(new StringBuilder(
					Transliterator.translate(
"", '\u00d1', '\0'))
					.append(statusWord)
					.toString());
		}

		return verifiedType;
	}

	public CvmOption toVerification(final DeviceStatus context) {
		final CvmOption verification;

		switch (context.getPart1()) {
		case ONLINE_PIN:
			verification = new CvmOption(CvmOption.CvmMethod.ONLINE_PIN);
			break;
		case SIGNATURE:
			verification = new CvmOption(CvmOption.CvmMethod.SIGNATURE);
			break;

		case CVM_RULE:
			verification = toCvmRule(context);
			break;

		default:
			throw new IllegalStateException(new StringBuilder(
					Transliterator.translate(
"", '9', '\0'))
					.append(context)
					.toString());
		}

		return verification;
	}

	@Override
	public Object convert(Object state) {
		return toVerification((DeviceStatus) state);
	}
}
