package app.codec;

/** Server command of kind {@link KeyKind#INFORMATION_DELIVERY}. */
public class ZeroKeyTypeC extends SecretBuffer2 {

    @Override
    public KeyKind getKeyType() {
        return KeyKind.INFORMATION_DELIVERY;
    }
}
