package app.codec;

/** Server command of kind {@link KeyKind#RESET_MPA}. */
public class WipedKeyA extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.RESET_MPA;
    }
}
