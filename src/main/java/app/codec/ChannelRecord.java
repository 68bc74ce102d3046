package app.codec;

/**
 * Card served over a secure channel or by plain command APDUs; its access rule tells which.
 */
public abstract class ChannelRecord extends CardRecord<TlvContainer> {
}
