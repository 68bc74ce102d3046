package app.codec;

/** Server command of kind {@link KeyKind#CHANGE_PIN}. */
public class SecureMap extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.CHANGE_PIN;
    }
}
