package app.codec;

/**
 * Cardholder verification method, as coded in the third byte of a {@link DeviceStatus}.
 */
public enum ItemFlag {
    PASSCODE,
    OTHER_CD_CVM,
    MOBILE_DEVICE_PATTERN,
    SIGNATURE,
    PIN,
    PIN_ALT
}
