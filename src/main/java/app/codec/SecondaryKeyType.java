package app.codec;

/** Server command of kind {@link KeyKind#WIPE_CP}. */
public class SecondaryKeyType extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.WIPE_CP;
    }
}
