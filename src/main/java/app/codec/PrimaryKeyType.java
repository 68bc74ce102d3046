package app.codec;

/** Server command of kind {@link KeyKind#PARAMS}. */
public class PrimaryKeyType extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.PARAMS;
    }
}
