package app.codec;

/** Server command of kind {@link KeyKind#CARD_PROFILE}. */
public class BlobEntry extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.CARD_PROFILE;
    }
}
