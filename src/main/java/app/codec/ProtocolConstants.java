package app.codec;

/** The card-profile kinds that hold payment keys. */
public class ProtocolConstants {
    public static final Integer DEFAULT_TYPE = ProtocolType.DEFAULT_TYPE.getTypeCode();
    public static final String FIRST_TYPE = ProtocolType.STANDARD.getType();
    public static final String SECOND_TYPE = ProtocolType.CARD_STATE.getType();
}
