package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmVerification;

/**
 * Turns the cardholder verification a wallet reports into the {@link DeviceStatus} the card profile lists.
 */
public class CommandResultConverter {

    /**
     * @param verification verifying entity and method reported for the payment
     * @return the consumer device CVM entry for them
     * @throws IllegalArgumentException if the card profile has no code for the entity or method
     */
    public DeviceStatus identifierOf(CvmVerification verification) {
        ItemValue entity = ItemValue.valueOf(verification.getCvmVerifyingEntity().name());
        ItemFlag method = ItemFlag.valueOf(verification.getCvmVerifiedType().name());
        return new DeviceStatus(new byte[]{DeviceStatus.Kind.CVM_RULE.getCode(),
                (byte) entity.ordinal(), (byte) method.ordinal()});
    }
}
