package app.codec;

/**
 * A card key kept as its own card record: its payment key, kind and expiration date.
 */
public abstract class KeyInfoBase extends CardState {

    public abstract KeyRecord5 getPublicKey();

    public abstract ProtocolType getKeyType();

    @Override
    public KeyRecord5 findCard() {
        return getPublicKey();
    }

    @Override
    public ProtocolType getAccessRule() {
        return getKeyType();
    }

    public ExpiryDate getExpiry() {
        return getApplicationData().getThresholds().getExpiry();
    }
}
