package app.codec;

/**
 * Entity that verified the cardholder, as coded in the second byte of a {@link DeviceStatus}.
 */
public enum ItemValue {
    NO_CD_CVM_verified,
    CO_RESIDING_SE_APP,
    TEE_APP,
    WALLET,
    CLOUD,
    MOBILE_OS,
    AUTHORIZATION_HOST,
    MG,
    TERMINAL,
    VMPA
}
