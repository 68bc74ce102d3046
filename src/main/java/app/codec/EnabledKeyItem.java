package app.codec;

/** Server command of kind {@link KeyKind#ENABLE_CARD}. */
public class EnabledKeyItem extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.ENABLE_CARD;
    }
}
